/*
 * Binds ZuiJinXuexiModel records to the adapte_new_istop_list row and adds a pin control, tv_zdd,
 * whose taps are passed to a Datalistener instead of being handled here. A status shared by the
 * whole adapter and set through setStatus decides whether that control is shown. Together with
 * openstatus, it also decides which activity a row tap opens. Titles get a term suffix only when
 * cstatus has text, and tv_time here shows cstatus rather than the week label.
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

public class WodexxNewIsTopListAdapter extends BaseQuickAdapter<ZuiJinXuexiModel,BaseViewHolder> {


    /**
     * Mode shared by all rows; it stays 0 until setStatus is called, and the pin control is shown
     * only for 1 or 2. Binding reads it when a row is bound, while the row listener reads it at
     * tap time.
     */
    int status;
    Datalistener datalistener;
    public WodexxNewIsTopListAdapter(List<ZuiJinXuexiModel> data,Datalistener datalistener) {
        super(R.layout.adapte_new_istop_list,data);
        this.datalistener=datalistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuiJinXuexiModel item) {
        TextView tv_xxz=(TextView) holder.getView(R.id.tv_xxz);
        TextView tv_zdd=(TextView) holder.getView(R.id.tv_zdd);
        TextView tv_time=(TextView) holder.getView(R.id.tv_time);


        GlideUtils.yuanjiao(item.getCoursecoverurl(),(ImageView) holder.getView(R.id.img_pic),8, R.mipmap.img_hotlist);

       String fen="  第"+item.getTermnum()+"学期";

        holder.setText(R.id.tv_name_context,item.getTruename()+ "  "+ StringUtil.getZyHtml(item.getOrgname()));
        holder.setText(R.id.tv_num,item.getStunum()+"人参加");
        holder.setText(R.id.tv_time,item.getCstatus());

        tv_xxz.setText(""+item.getCweeks());
        if (StringUtil.isEmpty(item.getCweeks())){
            tv_xxz.setVisibility(View.GONE);

        }else {
            tv_xxz.setVisibility(View.GONE);
        }

          if (status==1||status==2){
              tv_zdd.setVisibility(View.VISIBLE);

          }else {
              tv_zdd.setVisibility(View.GONE);
          }

        // A credit course always shows the fixed label, whatever is_top says. Otherwise is_top 0
        // offers to pin the course, and any other value shows the pinned label.
        if (item.getCourse_credit()==1){ //是学分课
            tv_zdd.setText("学分课");

        }else {
            if (item.getIs_top()==0){
                tv_zdd.setText("设置置顶");

            }else {
                tv_zdd.setText("置顶");

            }
        }

        tv_zdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getCourse_credit()==1){ //是学分课,点击不处理

                    return;
                }

                // The current is_top and cid are passed to the listener, which is responsible for
                // changing the pin state and refreshing the list; this adapter never changes
                // is_top itself.
                datalistener.click(item.getIs_top(),item.getCid());

            }
        });


        // With termnum 2 and a non-empty cstatus, the title becomes the escaped name plus "
        // 第2学期". With an empty cstatus, both the suffix and tv_time are dropped.
        if (StringUtil.isEmpty(item.getCstatus())){
            tv_time.setVisibility(View.GONE);
            holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename()));
        }else {
            tv_time.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename())+fen);
        }

            // The grey default is reset first for reused rows; openstatus 1 gives #FF5722, 2 gives
            // #4E7FF2 and 3 gives #ff333333.
            holder.setTextColor(R.id.tv_time, Color.parseColor("#ff999999"));
        if (item.getOpenstatus()==1){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#FF5722"));


        }
        if (item.getOpenstatus()==2){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#4E7FF2"));

        }
        if (item.getOpenstatus()==3){
            holder.setTextColor(R.id.tv_time,Color.parseColor("#ff333333"));

        }

        if (item.getIsupdated()==1){//是否更改学习进度
            holder.getView(R.id.tv_jindu).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_jindu).setVisibility(View.GONE);

        }
        holder.setText(R.id.tv_jindu,item.getProgress()+"%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                    // Status 5 sends every row to KechengInfoActivity, regardless of openstatus.
                    if (item.getOpenstatus()==1||status==5){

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
    /**
     * Rows already on screen keep their pin visibility until they are rebound, so callers should
     * refresh the adapter after changing the mode; tap navigation uses the new value at once.
     */
    public void setStatus(int status){
        this.status=status;
    }

    private  String getType(int coursecategory){
        String type="";
        if (coursecategory==1){
            type="[学分课]";
        }
        return type;
    }
    /**
     * Callback for pin taps; its first argument receives the item's is_top value, not the adapter
     * status.
     */
    public  interface Datalistener{
        void click(int status,int cid);
    }

}
