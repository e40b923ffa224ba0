/*
 * Binds home-page course rows: cover, title, teacher and organisation, participant count, an
 * open-status label and a week label. The two labels are hidden when their values are empty, and
 * the status label is coloured by the item's openstatus. Tapping a row opens the course detail
 * screen with the item's cid.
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
import com.brabenia.app.entity.HomeDataModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class NewHomeListAdapter extends BaseQuickAdapter<HomeDataModel.NewExpressconse, BaseViewHolder> {
    public NewHomeListAdapter(List<HomeDataModel.NewExpressconse> data) {
        super(R.layout.adapte_new_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.NewExpressconse item) {
        GlideUtils.yuanjiao(item.getCoursecover(), (ImageView) helper.getView(R.id.img_pic), 8,R.mipmap.img_hotlist);
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCname()+""));
        helper.setText(R.id.tv_name_context, item.getUsername()+"  "+StringUtil.getZyHtml(item.getOrgname()));
        // The raw study count is formatted by ClassListAdapter.initNumS before the participant
        // label is appended.
        helper.setText(R.id.tv_num, ClassListAdapter.initNumS(item.getStudynum())+"人参加");
        helper.setText(R.id.tv_time, item.getOpenflag());
        TextView tv=helper.getView(R.id.tv_xxz);
        helper.setText(R.id.tv_time, item.getOpenflag());
        // Visibility is decided from the raw value, not from the text, which string concatenation
        // fills with null when the value is null.
        tv.setText(item.getCweeks()+"");
        if(StringUtil.isEmpty(item.getCweeks())){
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isEmpty(item.getOpenflag())){
            helper.setVisible(R.id.tv_time,false);
        }else {
            helper.setVisible(R.id.tv_time,true);
        }
        // Only openstatus 1, 2 and 3 set a colour; any other value keeps the layout's default
        // colour.
        TextView tvTime = helper.getView(R.id.tv_time);
        // On a view's first bind its layout colour is saved in a tag keyed by the tv_time id.
        // Every later bind restores that colour before applying the status colour, so a recycled
        // row does not keep the previous item's status colour.
        if (tvTime.getTag(R.id.tv_time) == null) {
            tvTime.setTag(R.id.tv_time, tvTime.getTextColors());
        }
        tvTime.setTextColor((ColorStateList) tvTime.getTag(R.id.tv_time));
        if(item.getOpenstatus()==1){
            helper.setTextColor(R.id.tv_time,Color.parseColor("#FF5722"));
        }
        if(item.getOpenstatus()==2){
            helper.setTextColor(R.id.tv_time,Color.parseColor("#4E7FF2"));
        }
        if(item.getOpenstatus()==3){
            helper.setTextColor(R.id.tv_time,Color.parseColor("#ff333333"));
        }
        // A new listener is set on each bind so the click carries the cid of the item now shown in
        // the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });
    }
}
