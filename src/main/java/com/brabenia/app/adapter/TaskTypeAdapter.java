/*
 * Shows each type's department name with its plan year in brackets. A selected item gets the
 * bg_yuanjiao_all_lan background and white text, and the others get no background and black text.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ZyTypeModel;

import java.util.List;

public class TaskTypeAdapter extends BaseQuickAdapter<ZyTypeModel, BaseViewHolder> {
    public TaskTypeAdapter(@Nullable List<ZyTypeModel> data) {
        super(R.layout.adapter_task_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZyTypeModel item) {
        helper.setText(R.id.tv_name, item.getDeptname());
        helper.setText(R.id.tv_time, "(" + item.getPlanyear() + ")");
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_yuanjiao_all_lan);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ffffff"));
        } else {
            // Resource 0 removes the background, so a recycled row that was selected loses its
            // highlight.
            helper.setBackgroundRes(R.id.ll_bg, 0);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#000000"));
        }
    }
}
