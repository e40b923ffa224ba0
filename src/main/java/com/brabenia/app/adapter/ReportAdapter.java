/*
 * Shows JuBaoModel choices as single-select rows: each bind draws a selected or unselected icon
 * from the item's select flag and shows its cdata_name. Tapping a row clears every flag, sets the
 * tapped item's flag and redraws the whole list, so after a tap exactly one item is selected.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.JuBaoModel;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<JuBaoModel, BaseViewHolder> {

    public ReportAdapter (List<JuBaoModel> data) {
        super(R.layout.adapter_report, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, JuBaoModel item) {
        ImageView img = (ImageView) helper.getView(R.id.iv_img);
        TextView text = (TextView) helper.getView(R.id.tv_text);
        if (item.isSelect()) {
            img.setImageResource(R.mipmap.ic_tsxz);
        } else {
            img.setImageResource(R.mipmap.ic_ts_wxz);
        }

        text.setText("" + item.getCdata_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }

                // The position is read when the tap happens, not when the row was bound, so the
                // flag goes to the item the row shows now.
                getData().get(helper.getAdapterPosition()).setSelect(true);
                notifyDataSetChanged();
            }
        });
    }
}
