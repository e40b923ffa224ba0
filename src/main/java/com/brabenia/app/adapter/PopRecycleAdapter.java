/*
 * Lists strings in a popup and colours blue (#4082FA) the entry that exactly equals the given
 * TextView's current text; every other entry is dark (#252525).
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;

import java.util.List;

public class PopRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    TextView mTextView;

    public PopRecycleAdapter(List<String> data, TextView textView) {
        super(R.layout.pop_item, data);
        mTextView = textView;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // The TextView's text is read on each bind, so a change shows only after the rows are
        // rebound.
        if (item.equals(mTextView.getText().toString()))
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4082FA"));
        else
            helper.setTextColor(R.id.tv_name, Color.parseColor("#252525"));
    }
}
