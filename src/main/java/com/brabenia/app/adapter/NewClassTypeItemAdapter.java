/*
 * Renders the child categories of a ClassTypeModel as chips styled from each child's select flag.
 * Selected chips get white text on one rounded background, the others dark grey text on another.
 * Selection is only read here, so callers change the flags and refresh the adapter.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ClassTypeModel;

import java.util.List;

public class NewClassTypeItemAdapter extends BaseQuickAdapter<ClassTypeModel.ChildBean, BaseViewHolder> {

    public NewClassTypeItemAdapter(List<ClassTypeModel.ChildBean> data) {
        super(R.layout.layout_class_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassTypeModel.ChildBean item) {
        holder.setText(R.id.tv_name,item.getName());
        // Both branches restyle the chip, because a recycled view would otherwise keep the
        // previous item's colours.
        if (item.isSelect()){
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ffffffff"));
            holder.setBackgroundRes(R.id.tv_name,R.drawable.bg_yuanjiaolan);
        }else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            holder.setBackgroundRes(R.id.tv_name,R.drawable.bg_yuanjiaohui);
        }
    }
}
