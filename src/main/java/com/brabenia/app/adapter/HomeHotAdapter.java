/*
 * Shows popular courses as a rounded cover image with the course name, and a tap on a row opens
 * the course detail screen with the course id passed as cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.HomeDataModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class HomeHotAdapter extends BaseQuickAdapter<HomeDataModel.CourseBean,BaseViewHolder> {
    public HomeHotAdapter(List<HomeDataModel.CourseBean> list) {
        super(R.layout.adapter_home_hot, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.CourseBean item) {
        GlideUtils.yuanjiao(item.getCoursecover(), (ImageView) helper.getView(R.id.iv_img),8,R.mipmap.img_hotlist1);
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null to setText.
        helper.setText(R.id.tv_title,""+item.getCname());
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext,KechengInfoActivity.class).putExtra("cid",item.getCid()));
        });
    }
}
