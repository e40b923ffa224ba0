/*
 * Lists top-level category names. Each name is painted blue when the item's select flag is true
 * and dark grey otherwise, and both colours are set on every bind so a recycled row never keeps
 * the previous item's highlight.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.HomeDataModel;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<HomeDataModel.CateBean, BaseViewHolder> {

    public ClassTypeAdapter(List<HomeDataModel.CateBean> data) {
        super(R.layout.adapter_cate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataModel.CateBean item) {
        holder.setText(R.id.tv_name, item.getName());
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff4082fa"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }
    }
}
