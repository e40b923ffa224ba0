/*
 * Draws one numbered answer-sheet cell per item, numbered by adapter position plus one. The text
 * resets to #ff999999 on each bind. Types 0, 1 and 2 each pick a different rounded background, and
 * type 4 uses bg_yuanjiao_huiall with #2196F3 text.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.TIkaItemModel;

import java.util.List;

public class TikaItemAdapter extends BaseQuickAdapter<TIkaItemModel, BaseViewHolder> {
    public TikaItemAdapter(@Nullable List<TIkaItemModel> data) {
        super(R.layout.adapter_tika_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TIkaItemModel item) {
        // The number comes from the position, not from the item, so the first cell shows "1".
        helper.setText(R.id.tv_num,(helper.getAdapterPosition()+1)+"");
        helper.setTextColor(R.id.tv_num, Color.parseColor("#ff999999"));
        // Other types, such as 3, set no background, so the cell keeps the one it had when last
        // bound.
        if(item.getType()==0){
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_yuanjiao_baia);
        }
        if(item.getType()==1){
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_yuanjiao_lan);
        }
        if(item.getType()==2){
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_yuanjiao_lhong);
        }
        if(item.getType()==4){
            helper.setTextColor(R.id.tv_num, Color.parseColor("#2196F3"));
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_yuanjiao_huiall);
        }
    }
}
