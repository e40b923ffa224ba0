/*
 * Binds each child entry of a ClassifyInfo to an adapter_classify_goods cell, loading its
 * thumbnail into img_pic through GlideUtils and writing its name into tv_name;
 * AdapterClassifyItemList creates one of these per category row as the adapter of a nested grid.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ClassifyInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterClassifyItem extends BaseQuickAdapter<ClassifyInfo.ChildBean, BaseViewHolder> {

    public AdapterClassifyItem(List<ClassifyInfo.ChildBean> data) {
        super(R.layout.adapter_classify_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyInfo.ChildBean item) {
        GlideUtils.loadImageViewLodingCir(item.getThumb(), (ImageView) helper.getView(R.id.img_pic),4);
        helper.setText(R.id.tv_name, item.getName());
    }
}
