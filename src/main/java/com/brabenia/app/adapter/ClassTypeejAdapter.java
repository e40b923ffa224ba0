/*
 * Shows the child entries of a CateBean with the same adapter_cate_item layout and selection
 * display as the top-level list. The name is blue when isSelect is true and dark grey otherwise,
 * and the colour is reset on each bind.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.HomeDataModel;

import java.util.List;

public class ClassTypeejAdapter extends BaseQuickAdapter<HomeDataModel.CateBean.ChildBean, BaseViewHolder> {

    public ClassTypeejAdapter(List<HomeDataModel.CateBean.ChildBean> data) {
        super(R.layout.adapter_cate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataModel.CateBean.ChildBean item) {
        holder.setText(R.id.tv_name, item.getName());
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff4082fa"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }
    }
}
