/*
 * Fills the adapter_wode_xuexi layout from ZuiJinXuexiModel records as a record list. Unlike the
 * other learning lists, it shows the course name without a term suffix and takes the participant
 * count from studynums instead of stunum. Colour, visibility and progress follow openstatus,
 * cweeks, cstatus and isupdated. Every tap opens KechengInfoActivity, whatever the openstatus.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class WodexxListJiluAdapter extends BaseQuickAdapter<ZuiJinXuexiModel,BaseViewHolder> {

    public WodexxListJiluAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_wode_xuexi,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuiJinXuexiModel item) {
        GlideUtils.yuanjiao(item.getCoursecoverurl(),(ImageView) holder.getView(R.id.iv_img),8, R.mipmap.img_hotlist);

        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename()));
        holder.setText(R.id.tv_name_context,item.getTruename()+ "  "+ StringUtil.getZyHtml(item.getOrgname()));
        // Studynums 12 renders as "12人参加".
        holder.setText(R.id.tv_num,item.getStudynums()+ "人参加");
        holder.setText(R.id.tv_time,item.getCweeks());
        holder.setText(R.id.tv_xxz,item.getCstatus());

        if (StringUtil.isEmpty(item.getCstatus())){
            holder.getView(R.id.tv_xxz).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_xxz).setVisibility(View.VISIBLE);
        }

        // The divider and the week label share one visibility, so they appear together only when
        // cweeks has text.
        if (StringUtil.isEmpty(item.getCweeks())){
            holder.setVisible(R.id.view_lins,false);
            holder.setVisible(R.id.tv_time,false);

        }else {
            holder.setVisible(R.id.view_lins,true);
            holder.setVisible(R.id.tv_time,true);


        }
        // Resetting the colour before the openstatus checks keeps a reused row from showing the
        // previous item's colour; 1 gives #FF5722 and 2 gives #00c957.
        holder.setTextColor(R.id.tv_time, Color.parseColor("#ff333333"));
        if (item.getOpenstatus()==1){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#FF5722"));


        }
        if (item.getOpenstatus()==2){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#00c957"));

        }
        if (item.getOpenstatus()==3){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#ff333333"));

        }

        if (item.getIsupdated()==1){//是否更改学习进度
            holder.getView(R.id.tv_jindu).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_jindu).setVisibility(View.GONE);

        }
        holder.setText(R.id.tv_jindu,item.getProgress()+ "%");

        // There is no openstatus branch here: the cid int extra always goes to
        // KechengInfoActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                    Bundle bundle=new Bundle();
                    bundle.putInt("cid",item.getCid());
                    mContext.startActivity(new Intent(mContext,
                            KechengInfoActivity.class).putExtras(bundle));



            }
        });
    }
}
