/*
 * Lists capture records as a timeline: each row shows its time, a label chosen by catchtype and a
 * rounded image loaded with GlideUtils. Clicks on the image are registered with
 * addOnClickListener, so the owning screen handles them through the adapter's child-click
 * listener.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.SnapInfoModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class PaiZhaoAdapter extends BaseQuickAdapter<SnapInfoModel, BaseViewHolder> {
    public PaiZhaoAdapter(List<SnapInfoModel> data) {
        super(R.layout.adapter_cut_paizhao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapInfoModel item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Catchtype 0 gets the face-capture label; every other value, not just 1, gets the
        // screen-capture label.
        if (item.getCatchtype()==0){
            helper.setText(R.id.tv_ztlx,"抓拍人脸");
        }else {
            helper.setText(R.id.tv_ztlx,"抓拍屏幕");
        }
        // The connector above the first row and the one below the last row are made invisible
        // rather than gone, so the spacing stays; with a single item both are hidden.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.top_view).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.top_view).setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition()==getData().size()-1){
            helper.getView(R.id.bottom_view).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideUtils.yuanjiao(item.getSeo_pic(), imageView, 5);
        helper.addOnClickListener(R.id.iv_img);
    }
}
