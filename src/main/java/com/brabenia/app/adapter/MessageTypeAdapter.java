/*
 * Shows message type tabs. When selectType is 1 the label is name, otherwise cdataname. The
 * selected item is shown in the highlight colour with its indicator view visible. A count badge
 * appears when the item's count is not zero.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.MessageTypeModel;

import java.util.List;

public class MessageTypeAdapter extends BaseQuickAdapter<MessageTypeModel, BaseViewHolder> {

    /**
     * Defaults to 0, so labels come from cdataname until setSelectType(1) is called and the rows
     * are rebound.
     */
    private int selectType;

    public MessageTypeAdapter(List<MessageTypeModel> models) {
        super(R.layout.adapter_message_type_item, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeModel item) {
        if (selectType == 1) {
            helper.setText(R.id.tv_1, item.getName());
            if (item.isSelect()) {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#ff4082fa"));
                helper.setVisible(R.id.view1, true);
            } else {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#333333"));
                helper.setVisible(R.id.view1, false);
            }
        } else {
            helper.setText(R.id.tv_1, item.getCdataname());
            if (item.isSelect()) {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#ff4082fa"));
                helper.setVisible(R.id.view1, true);
            } else {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#333333"));
                helper.setVisible(R.id.view1, false);
            }
        }
        TextView tv_sl = helper.getView(R.id.tv_sl);
        // Any nonzero count shows the badge, negative counts included.
        if (item.getSl() != 0) {
            tv_sl.setVisibility(View.VISIBLE);
            // Both branches show the plain number, so a count of 150 shows as 150.
            if (item.getSl() > 99) {
                tv_sl.setText("" + item.getSl());
            } else {
                tv_sl.setText(item.getSl() + "");
            }
        } else {
            tv_sl.setVisibility(View.GONE);
        }
    }

    /**
     * Only rows bound after this call use the new label source.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
