/*
 * Shows recently studied courses as rows with a cover, the course name followed by its term
 * number, and a progress percentage. The percentage is visible only for items flagged as updated,
 * and tapping a row opens the study detail screen for that course.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class MyZuijinXxAdapter extends BaseQuickAdapter<ZuiJinXuexiModel, BaseViewHolder> {
    public MyZuijinXxAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_wode_xx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuiJinXuexiModel item) {
        GlideUtils.yuanjiao(item.getCoursecoverurl(), (ImageView) helper.getView(R.id.iv_img),3,  R.mipmap.img_hotlist1);
        // The course name is passed through StringUtil.getZyHtml before the term number is
        // appended.
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename())+"  第"+item.getTermnum()+"学期");
        helper.setText(R.id.tv_tag, item.getProgress()+"%");
        // Only isupdated 1 shows the tag; the progress text is still set when it is hidden, and
        // the visibility is reset on every bind so recycled rows don't keep it.
        if(item.getIsupdated()==1){
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The cid goes in as an int under the key cid, so the receiving screen has to read
                // it as an int.
                bundle.putInt("cid",item.getCid());
                mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(bundle));
            }
        });
    }
}
