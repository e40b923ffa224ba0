/*
 * Binds ZuiJinXuexiModel records to the adapter_wode_1 row: the cover, a title with the term
 * number, teacher and organisation, student count, a week label, a status label and a progress
 * percentage. Openstatus sets both the colour of the week label and where a tap leads. A value of
 * 1 opens KechengInfoActivity and any other value opens XuexiInfoActivity, each with the cid as an
 * int extra under "cid".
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

public class WodejiekeListAdapter extends BaseQuickAdapter<ZuiJinXuexiModel,BaseViewHolder> {

    public WodejiekeListAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_wode_1,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuiJinXuexiModel item) {

        GlideUtils.yuanjiao(item.getCoursecoverurl(),(ImageView) holder.getView(R.id.iv_img),8, R.mipmap.img_hotlist);

        // With termnum 2 the title reads as the escaped course name followed by "  第2学期".
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename())+"  第"+item.getTermnum()+"学期");
        holder.setText(R.id.tv_name_context,item.getTruename()+ "  "+ StringUtil.getZyHtml(item.getOrgname()));
        holder.setText(R.id.tv_num,item.getStunum()+"人参加");
        holder.setText(R.id.tv_time,item.getCweeks());
        holder.setText(R.id.tv_xxz,item.getCstatus());

        // Both branches set visibility explicitly because RecyclerView reuses row views; setting
        // only one side would let a recycled row keep the previous item's state.
        if (StringUtil.isEmpty(item.getCstatus())){
            holder.getView(R.id.tv_xxz).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_xxz).setVisibility(View.VISIBLE);
        }

        if (StringUtil.isEmpty(item.getCweeks())){
            holder.setVisible(R.id.view_lins,false);
            holder.setVisible(R.id.tv_time,false);

        }else {
            holder.setVisible(R.id.view_lins,true);
            holder.setVisible(R.id.tv_time,true);
        }
        // The default colour is applied first, so an openstatus outside 1 to 3 still clears a
        // colour left over from a recycled row. A value of 1 gives #FF5722 and 2 gives #00c957,
        // while 3 repeats the default.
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

        // The progress text is set even while the view is hidden, so isupdated only changes
        // visibility; progress 40 shows "40%".
        if (item.getIsupdated()==1){
            holder.getView(R.id.tv_jindu).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_jindu).setVisibility(View.GONE);

        }
        holder.setText(R.id.tv_jindu,item.getProgress()+"%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cid is stored with putInt, so both target screens must read it with getInt.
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
