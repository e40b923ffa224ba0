/*
 * Fills the adapter_wode_xuexi layout from ZuiJinXuexiModel entries with the same rules as the
 * adapter_wode_1 list. The title carries the term number, and an empty cstatus or cweeks hides its
 * view. Openstatus picks the colour of the week label, and isupdated shows the progress
 * percentage. A tap opens KechengInfoActivity when openstatus is 1 and XuexiInfoActivity
 * otherwise.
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
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class WodexxListAdapter extends BaseQuickAdapter<ZuiJinXuexiModel,BaseViewHolder> {

    public WodexxListAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_wode_xuexi,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuiJinXuexiModel item) {

        GlideUtils.yuanjiao(item.getCoursecoverurl(),(ImageView) holder.getView(R.id.iv_img),8, R.mipmap.img_hotlist);

        // For termnum 3 this appends "  第3学期" after the escaped course name.
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename())+"  第"+item.getTermnum()+"学期");
        holder.setText(R.id.tv_name_context,item.getTruename()+ "  "+ StringUtil.getZyHtml(item.getOrgname()));
        holder.setText(R.id.tv_num,item.getStunum()+"人参加");
        holder.setText(R.id.tv_time,item.getCweeks());
        holder.setText(R.id.tv_xxz,item.getCstatus());

        if (StringUtil.isEmpty(item.getCstatus())){
            holder.getView(R.id.tv_xxz).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_xxz).setVisibility(View.VISIBLE);
        }

        // The divider view_lins and tv_time are switched together, so the divider appears only
        // when there is a week label beside it.
        if (StringUtil.isEmpty(item.getCweeks())){
            holder.setVisible(R.id.view_lins,false);
            holder.setVisible(R.id.tv_time,false);

        }else {
            holder.setVisible(R.id.view_lins,true);
            holder.setVisible(R.id.tv_time,true);


        }
        // The colour is reset first because a recycled row would otherwise keep an earlier colour
        // when openstatus is none of 1, 2 or 3. A value of 1 yields #FF5722, 2 yields #00c957, and
        // 3 gives the same grey as the reset.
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
        // The text is set whether or not tv_jindu is visible; progress 75 shows "75%".
        holder.setText(R.id.tv_jindu,item.getProgress()+"%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Both branches build the same Bundle with cid as an int. Only the target activity
                // depends on openstatus, which is read from the bound item when the row is tapped.
                if (item.getOpenstatus()==1){
                    Bundle bundle=new Bundle();
                    bundle.putInt("cid",item.getCid());
                    mContext.startActivity(new Intent(mContext,
                            KechengInfoActivity.class).putExtras(bundle));

                }else {
                    Bundle bundle=new Bundle();
                    bundle.putInt("cid",item.getCid());
                    mContext.startActivity(new Intent(mContext,
                            XuexiInfoActivity.class).putExtras(bundle));
                }



            }
        });
    }
}
