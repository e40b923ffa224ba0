package com.brabenia.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 清晰度选择对话框：列出每个清晰度的名称，点中一项后关闭并回调它的位置
 */
public class SwitchVideoTypeDialog extends Dialog {

    private ListView listView;

    public SwitchVideoTypeDialog(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
    }

    public void initList(List<SwitchVideoModel> data, final OnListItemClickListener onItemClickListener) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }
}
