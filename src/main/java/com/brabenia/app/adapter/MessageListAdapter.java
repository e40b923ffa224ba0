/*
 * Renders message rows with a shared heading, each item's time and its title converted by
 * StringUtil.getZyHtmlStrig. Tapping a row opens MessageInfoActivity with the title, time, msgid
 * and the adapter-wide selectType, but no message subtype.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.MessageInfoActivity;
import com.brabenia.app.entity.MessageList1Model;
import com.zds.base.util.StringUtil;

import java.util.List;

public class MessageListAdapter extends BaseItemDraggableAdapter<MessageList1Model, BaseViewHolder> {
    /**
     * One heading for all rows. Changing it through setTitle shows only on rows bound after the
     * change.
     */
    String title = "全部";
    int selectType;

    public MessageListAdapter(List<MessageList1Model> data) {
        super(R.layout.adapter_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList1Model item) {
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_context, StringUtil.getZyHtmlStrig(item.getTitle()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", StringUtil.getZyHtmlStrig(item.getTitle()));
                bundle.putString("time", item.getCreate_time());
                // Concatenation sends msgid as a string extra, so it must be read back with
                // getString.
                bundle.putString("msgid",""+item.getMsgid());
                bundle.putInt("selectType",selectType);
                mContext.startActivity(new Intent(mContext, MessageInfoActivity.class).putExtras(bundle));
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read at click time, so a change reaches the next detail screen opened without rebinding
     * rows.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
