package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;

import java.util.List;

/**
 * Search history: one tag per past keyword. Taps are handled by the screen's item click listener.
 */
public class SearchJlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchJlAdapter(List<String> data) {
        super(R.layout.adapter_search_jl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
