/*
 * Binds each ZuiJinXuexiModel to an adapte_new_list row showing the cover, course title, name and
 * organisation, participant count, status text and progress. The status colour and the screen a
 * tap opens both depend on openstatus. BaseQuickAdapter owns the list and calls convert for each
 * row it shows.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 描述:新的我的学习
 */

public class WodexxNewListAdapter extends BaseQuickAdapter<ZuiJinXuexiModel, BaseViewHolder> {

    public WodexxNewListAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapte_new_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZuiJinXuexiModel item) {

        final TextView tv_time1 = helper.getView(R.id.tv_xxz);
        final TextView tv_time2 = helper.getView(R.id.tv_time);

        ImageView img_pic = helper.getView(R.id.img_pic);
        GlideUtils.yuanjiao(item.getCoursecoverurl(), img_pic, 8, R.mipmap.img_hotlist);

        // Term suffix added to the title only when cstatus is non-empty; termnum 3 gives "  第3学期".
        String xueqi = "  第" + item.getTermnum() + "学期";
        //姓名+机构名称
        helper.setText(R.id.tv_name_context, item.getTruename() + "  " + (StringUtil.getZyHtml(item.getOrgname())));

        helper.setText(R.id.tv_num, item.getStunum() + "人参加");
        helper.setText(R.id.tv_time, item.getCstatus());
        tv_time1.setText(item.getCweeks() + "");

        if (StringUtil.isEmpty(item.getCweeks())) {
            tv_time1.setVisibility(View.GONE);
        } else {
            tv_time1.setVisibility(View.GONE);
        }

        // An empty cstatus hides the status view and shows just the converted course name;
        // otherwise the status shows and the title gets the suffix, so a course "Java" with
        // termnum 2 reads "Java  第2学期".
        if (StringUtil.isEmpty(item.getCstatus())) {
            tv_time2.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename()));
        } else {
            tv_time2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename()) + xueqi);
        }

        // Grey is set first because row views are recycled: without it, an openstatus other than
        // 1, 2 or 3 would keep the colour left by the item the view showed before.
        helper.setTextColor(R.id.tv_time, Color.parseColor("#ff999999"));
        if (item.getOpenstatus() == 1) {//开课
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF5722"));
        }
        if (item.getOpenstatus() == 2) {//预开课
            helper.setTextColor(R.id.tv_time, Color.parseColor("#4E7FF2"));
        }

        if (item.getOpenstatus() == 3) {//结束课
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ff333333"));
        }

        //判断更新状态
        if (item.getIsupdated() == 1) {
            // tv_jindu is shown only when isupdated is 1; any other value hides it.
            helper.getView(R.id.tv_jindu).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_jindu).setVisibility(View.GONE);
        }
        // The text is set whether or not the view is visible; progress 45 shows "45%".
        helper.setText(R.id.tv_jindu, item.getProgress() + "%");

        // The listener is replaced on every bind, so it always captures the item this row
        // currently shows. openstatus 1 opens KechengInfoActivity, and any other value opens
        // XuexiInfoActivity. Both get cid as an int extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              if (item.getOpenstatus()==1){
                  Bundle bundle = new Bundle();
                  bundle.putInt("cid", item.getCid());
                  mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(bundle));

              }else {
                  Bundle bundle = new Bundle();
                  bundle.putInt("cid", item.getCid());
                  mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(bundle));
              }

            }
        });


    }
}
