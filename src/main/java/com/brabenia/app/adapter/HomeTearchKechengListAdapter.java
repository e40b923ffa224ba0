/*
 * Binds each TearchModel course entry to a row showing its rounded cover, escaped name, user and
 * organisation, and participant count. The count is formatted by ClassListAdapter.initNumS and
 * followed by 人参加. A start label comes from stime. Tapping the row opens the course detail screen
 * with the entry's cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.util.TearchModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class HomeTearchKechengListAdapter extends BaseQuickAdapter<TearchModel.CourseBean, BaseViewHolder> {
    public HomeTearchKechengListAdapter(List<TearchModel.CourseBean> data) {
        super(R.layout.adapter_tearch_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TearchModel.CourseBean item) {
        GlideUtils.yuanjiao(item.getCoursecover(),(ImageView) helper.getView(R.id.img_pic),8,R.mipmap.img_hotlist);
        helper.setText(R.id.tv_title, ""+StringUtil.getZyHtml(item.getName()));
        helper.setText(R.id.tv_name_context, item.getUsername() + "  " + StringUtil.getZyHtml(item.getOrgname()));
        helper.setText(R.id.tv_num,ClassListAdapter.initNumS(item.getNums()) + "人参加");
        // A null stime means the course has started, so the label reads 已开课. Otherwise the part of
        // stime before its first space is shown, followed by 日开课.
        if (item.getStime() == null) {
            helper.setText(R.id.tv_time, "已开课");
        } else {
            helper.setText(R.id.tv_time, item.getStime().split(" ")[0] + "日开课");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class)
                        .putExtra("cid",item.getCid()));
            }
        });

    }
}
