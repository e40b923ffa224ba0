/*
 * Binds each new-course entry from the home data to the hot-course row layout. The row shows the
 * course cover with 8-unit rounded corners and img_hotlist1 as the placeholder, plus the course
 * name. Tapping the row opens the course detail screen with the entry's cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.HomeDataModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class HomeNewAdapter extends BaseQuickAdapter<HomeDataModel.NewExpressconse, BaseViewHolder> {
    public HomeNewAdapter(List<HomeDataModel.NewExpressconse> data) {
        super(R.layout.adapter_home_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.NewExpressconse item) {
        GlideUtils.yuanjiao(item.getCoursecover(),(ImageView) helper.getView(R.id.iv_img),8,R.mipmap.img_hotlist1);
        helper.setText(R.id.tv_title,""+item.getCname());
        // The click listener is set on every bind, so a recycled row opens the course it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class)
                        .putExtra("cid",item.getCid()));
            }
        });
    }
}
