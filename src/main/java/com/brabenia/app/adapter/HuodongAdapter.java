/*
 * Fills each activity row with its hot number and its count. The tag always reads 进行中, whatever
 * the item holds.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.HuodongModel;

import java.util.List;

public class HuodongAdapter extends BaseQuickAdapter<HuodongModel, BaseViewHolder> {

    public HuodongAdapter(List<HuodongModel> data) {
        super(R.layout.adapter_huodong_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuodongModel item) {


   // Each setText returns the holder, so the three calls chain on one statement.
   helper.setText(R.id.tv_huo_num,item.getHotnum())
           .setText(R.id.tv_num,item.getNum())
           .setText(R.id.tv_tag,"进行中");

    }
}
