/*
 * Draws a vertical timeline of cut records, each showing its create_time and its cuttimes value
 * with an "s" suffix.
 */
package com.brabenia.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.TaskYichangModel;

import java.util.List;

public class CutInfoAdapter extends BaseQuickAdapter<TaskYichangModel.CutInfoBean, BaseViewHolder> {

    public CutInfoAdapter(List<TaskYichangModel.CutInfoBean> data) {
        super(R.layout.adapter_cut_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskYichangModel.CutInfoBean item) {
        holder.setText(R.id.tv_time, item.getCreate_time());

        holder.setText(R.id.tv_ms, item.getCuttimes() + "s");


        // hide the connector line above the first and below the last entry
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.top_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_view).setVisibility(View.VISIBLE);
        }

        // A single-entry list hides both lines, since position 0 is also size minus 1. INVISIBLE
        // rather than GONE keeps the row's layout spacing, and the VISIBLE branches undo this on
        // recycled holders.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.getView(R.id.bottom_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        }
    }
}
