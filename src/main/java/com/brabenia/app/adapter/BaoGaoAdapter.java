/*
 * Shows one row per entry with its label, final score, progress as stu over sum, and weight.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.BaoGaoModel1;

import java.util.List;

public class BaoGaoAdapter extends BaseQuickAdapter<BaoGaoModel1, BaseViewHolder> {

    public BaoGaoAdapter(List<BaoGaoModel1> data) {
        super(R.layout.adapter_baogao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoGaoModel1 item) {
        helper.setText(R.id.tv_name, item.getLabel());
        // A score of "/" is shown bare, and any other text gets the points unit, so "85" becomes
        // "85分"; progress of 3 out of 5 reads "3 / 5".
        if (item.getFinalscore().equals("/")) {
            helper.setText(R.id.tv_df, item.getFinalscore());
        } else {
            helper.setText(R.id.tv_df, item.getFinalscore() + "分");
        }
        helper.setText(R.id.tv_jd, "" + item.getStu() + " / " + item.getSum());
        String qz = String.valueOf(item.getWeight());
        // The weight, as text, is shown bare only when it reads "/"; otherwise it gets a percent
        // sign, so 20 shows as "20%".
        if (qz.equals("/")) {
            helper.setText(R.id.tv_qz, qz);
        } else {
            helper.setText(R.id.tv_qz, qz + "%");
        }

    }
}
