/*
 * Renders category tabs. The selected tab shows its indicator view and a black title. Every other
 * tab removes the indicator with GONE and uses a light grey title.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.HomeDataModel;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeDataModel.CateBean, BaseViewHolder> {
    public HomeTypeAdapter(List<HomeDataModel.CateBean> data) {
        super(R.layout.adapter_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.CateBean item) {
        helper.setText(R.id.tv_title,""+item.getName());

        // Selection lives in each CateBean's isSelect flag, which this adapter only reads. Both
        // branches set the indicator and colour, so recycled rows never keep a stale highlight.
        if (item.isSelect()){
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#000000"));
        }else{
            helper.getView(R.id.view).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#cccccc"));
        }


    }
}
