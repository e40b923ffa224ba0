/*
 * Binds each course summary to a row with a rounded cover, an HTML-escaped title, the user and
 * organisation names, a participant count and an open-state label. The label's visibility and
 * colour depend on the item. Tapping the row opens the course detail screen with the course's id
 * as the "cid" extra.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.TypeInfoModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class HomeInfoListAdapter extends BaseQuickAdapter<TypeInfoModel, BaseViewHolder> {
    public HomeInfoListAdapter(List<TypeInfoModel> data) {
        super(R.layout.adapter_home_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeInfoModel item) {
        GlideUtils.yuanjiao(item.getCoursecover(),(ImageView) helper.getView(R.id.img_pic),8,R.mipmap.img_hotlist);
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(""+item.getName()));
        helper.setText(R.id.tv_name_context, item.getUsername() + "  " +StringUtil.getZyHtml(item.getOrgname()));
        helper.setText(R.id.tv_num,ClassListAdapter.initNumS(item.getNums()) + "人参加");
        helper.setText(R.id.tv_num, ClassListAdapter.initNumS(item.getNums()) + "人参加");
        // The open flag text goes into the label as is. When it is empty, the next branch hides
        // both the label and the divider view.
        helper.setText(R.id.tv_time,item.getOpenflag());
        // Both branches set visibility, so a recycled row never keeps the visibility chosen for
        // the item it showed before.
        if (StringUtil.isEmpty(item.getOpenflag())){
            helper.setVisible(R.id.view_lins, false);
            helper.setVisible(R.id.tv_time, false);
        }else {
            helper.setVisible(R.id.view_lins, true);
            helper.setVisible(R.id.tv_time, true);
        }
        // Only openstatus 1, 2 and 3 set a colour; any other value keeps the layout's default
        // colour.
        TextView tvTime = helper.getView(R.id.tv_time);
        // The layout's original colour list is saved once, in the view's own tag keyed by tv_time,
        // the first time this view is bound. It is then restored on every bind before any status
        // colour applies. Without this, a recycled row would keep an orange or green colour from
        // an earlier item.
        if (tvTime.getTag(R.id.tv_time) == null) {
            tvTime.setTag(R.id.tv_time, tvTime.getTextColors());
        }
        tvTime.setTextColor((ColorStateList) tvTime.getTag(R.id.tv_time));
        if (item.getOpenstatus() ==1 ){
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF5722"));
        }
        if (item.getOpenstatus()==2){
            helper.setTextColor(R.id.tv_time, Color.parseColor("#00c957"));
        }
        if (item.getOpenstatus()==3){
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ff333333"));
        }
        // The listener is replaced on each bind, so a tap always uses the cid of the item
        // currently shown in this row, not one from before recycling.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class)
                        .putExtra("cid",item.getCid()));
            }
        });

    }
}
