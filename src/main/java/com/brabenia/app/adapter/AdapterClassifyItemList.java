/*
 * Lists ClassifyInfo categories, each row showing the category name above a nested grid of that
 * category's child entries. The grid's adapter and layout manager are rebuilt on every bind, so a
 * recycled row never keeps the previous category's children.
 */
package com.brabenia.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyItemList extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {

    public AdapterClassifyItemList(List<ClassifyInfo> data) {
        super(R.layout.adapter_classify_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh AdapterClassifyItem is built per bind from this category's getChild list; with
        // three cells per grid row, six children fill two rows.
        AdapterClassifyItem adapter = new AdapterClassifyItem(item.getChild());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


}
