/*
 * Lists saved courses, each with a selection toggle that is shown only in edit mode. isBj turns
 * edit mode on or off for every item and redraws. Tapping a toggle flips that item's select flag,
 * then reports to the SelectListener whether all items are now selected. Tapping the row itself
 * opens the course detail screen with the item's cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.MyShouCangModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class MyScListAdapter extends BaseQuickAdapter<MyShouCangModel, BaseViewHolder> {
    public interface SelectListener{
        void select(boolean isAll);
    }
    /**
     * Set through isSelect; the toggle handler calls it without a null check, so it must be set
     * before any toggle can be tapped.
     */
    SelectListener mSelectListener;
    public MyScListAdapter(List<MyShouCangModel> data) {
        super(R.layout.adapter_sc_list, data);
    }
    public void isSelect(SelectListener selectListener){
        mSelectListener=selectListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyShouCangModel item) {
        GlideUtils.yuanjiao(item.getCoverurl(), (ImageView) helper.getView(R.id.img_pic),8, R.mipmap.img_hotlist);
        // String concatenation turns a null name into the text null instead of an empty label.
        helper.setText(R.id.tv_title,item.getCname()+"");
        helper.setText(R.id.tv_name_context,item.getUname()+"  "+item.getOname());
        helper.setText(R.id.tv_num,item.getStudynums()+"人学习");
        helper.setText(R.id.tv_time,item.getCstatus()+"");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));

            }
        });
        helper.getView(R.id.img_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The icon is set on every bind because recycled rows would otherwise keep the previous
        // item's icon.
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_xz);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_wxz);
        }
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSelect()){
                    item.setSelect(false);
                    helper.setImageResource(R.id.iv_select,R.mipmap.ic_wxz);
                }else {
                    item.setSelect(true);
                    helper.setImageResource(R.id.iv_select,R.mipmap.ic_xz);
                }
                // Checks the whole data list after the flip: with three items and two selected,
                // tapping the third reports true, and tapping any selected one again reports
                // false.
                mSelectListener.select(isAllSelect(getData()));
                notifyDataSetChanged();
            }
        });
        if(item.isBj()){
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
    /**
     * The loop does not stop early, and an empty list returns true.
     */
    public boolean isAllSelect(List<MyShouCangModel> data){
         boolean isallselect=true;
         for(int i=0;i<data.size();i++){
            if(!data.get(i).isSelect()){
                isallselect=false;
            }
         }
         return  isallselect;
    }
    /**
     * 1 shows every toggle and any other value hides them all; the flag is stored on each item and
     * read back in convert.
     */
    public void isBj(int i){
        for(int j=0;j<getData().size();j++){
            if(i==1){
                getData().get(j).setBj(true);
            }else {
                getData().get(j).setBj(false);
            }
        }
        notifyDataSetChanged();
    }
}
