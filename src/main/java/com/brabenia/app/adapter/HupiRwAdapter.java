/*
 * Lists HuPiModel tasks, each with its title, a start–end range and a progress line. The row
 * button opens HupiInfoActivity, passing the escaped course name, the task title, cid and examid
 * (as "eid").
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.HupiInfoActivity;
import com.brabenia.app.entity.HuPiModel;
import com.zds.base.util.StringUtil;

import java.util.List;

public class HupiRwAdapter extends BaseQuickAdapter<HuPiModel, BaseViewHolder> {
    public HupiRwAdapter(List<HuPiModel> data) {
        super(R.layout.adapter_hprw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuPiModel item) {

        helper.setText(R.id.tv_title,item.getEtitle());
        // A null start or end time is replaced by an empty string. With both missing, the range
        // reads just " ~ ".
        helper.setText(R.id.tv_time,(item.getStarttime() == null ? "" : item.getStarttime())
                +" ~ "+ (item.getEndtime() != null ? "" + item.getEndtime() : ""));
        // The first fraction is ybp over bptotal. The second uses wyipi over waitnum plus wyipi.
        // For example, wyipi 2 and waitnum 3 give "2/5".
        helper.setText(R.id.tv_context,"被批阅情况"+item.getYbp()+"/"+item.getBptotal()+"   ~   待批阅个数"+ item.getWyipi()+"/"+(item.getWaitnum()+item.getWyipi()));
        helper.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", StringUtil.getZyHtml(item.getCoursename()));
                bundle.putString("etitle", item.getEtitle());
                bundle.putInt("cid",item.getCid());
                bundle.putInt("eid",item.getExamid());
                mContext.startActivity(new Intent(mContext,HupiInfoActivity.class).putExtras(bundle));
            }
        });

    }
}
