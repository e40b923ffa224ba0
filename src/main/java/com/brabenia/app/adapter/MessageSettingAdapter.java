/*
 * Lists push notification categories, each with a switch. A tap updates the clicked model's
 * selected flag, then gathers the ids of every selected category and posts them to savePushAccept.
 * The server's message is shown as a toast on success and on failure.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.MessageSettingModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageSettingAdapter extends BaseQuickAdapter<MessageSettingModel, BaseViewHolder> {
    public MessageSettingAdapter(List<MessageSettingModel> mData) {
        super(R.layout.adapter_message_setting, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSettingModel item) {
        Switch sw = helper.getView(R.id.switch1);
        helper.setText(R.id.tv_text, item.getCdata_name());
        // Selected 0 turns the switch off and any other value turns it on. getSelectId counts only
        // items whose value is exactly 1.
        if (item.getSelected() == 0) {
            sw.setChecked(false);
        } else {
            sw.setChecked(true);
        }

        // A click listener, not a checked-change listener, so the setChecked calls during binding
        // never trigger a save.
        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sw.isChecked()) {
                    getData().get(helper.getAdapterPosition()).setSelected(1);
                } else {
                    getData().get(helper.getAdapterPosition()).setSelected(0);
                }
                // The whole current selection is sent on each tap, not just the item that changed.
                saveMessage(getSelectId());
            }
        });
    }

    private void saveMessage(String selectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accept", selectId);
        ApiClient.requestNetPost(mContext, AppConfig.savePushAccept, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Joins the cdata ids with commas. With ids 3 and 5 selected, list.toString() gives "[3, 5]",
     * which becomes "3,5". No selection gives an empty string. Any spaces inside an id are removed
     * too.
     */
    public String getSelectId() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelected() == 1) {
                list.add(getData().get(i).getCdata_id());
            }
        }
        if (list.size() != 0) {
            return list.toString().replace("[", "")
                    .replace("]", "").replace(" ", "");
        } else {
            return "";
        }
    }

}
