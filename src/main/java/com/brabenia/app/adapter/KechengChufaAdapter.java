/*
 * Shows course-penalty records as rows: course name, video and exam anomaly values, whether it
 * recurred, whether study is disabled, the disable time, the operator and the appeal state.
 * Tapping a row opens YichangInfoActivity with a type derived from the appeal status and the row's
 * cid and study id; the appeal button opens ShenSuActivity while its text reads "申诉". A private
 * helper deletes an appeal on the server and drops the row locally.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.ShenSuActivity;
import com.brabenia.app.activity.YichangInfoActivity;
import com.brabenia.app.entity.KechengChufaModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class KechengChufaAdapter extends BaseQuickAdapter<KechengChufaModel, BaseViewHolder> {


    public KechengChufaAdapter(List<KechengChufaModel> datas) {
        super(R.layout.adapter_yichangkecheng, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, KechengChufaModel model){

        // The course name goes inside book-title brackets, followed by the word for anomaly.
        holder.setText(R.id.tv_name,"《"+model.getCoursename()+"》异常");
        holder.setText(R.id.tv_spyc,"" + model.getAbvideo());
        holder.setText(R.id.tv_ksyc,"" + model.getAbexam());

        String czyc="";
        // frequency 0 reads as 否 and every other value as 是; disable_status below follows the same
        // rule.
        if(model.getFrequency()==0){
            czyc="否";
        }else{
            czyc="是";
        }

        holder.setText(R.id.tv_czyc,""+czyc);

        String isjy="";
        if(model.getDisable_status()==0){
            isjy="否";
        }else{
            isjy="是";
        }

        holder.setText(R.id.tv_sfjy,""+isjy);
        holder.setText(R.id.tv_jztime,""+model.getDistime());
        holder.setText(R.id.tv_czjs,""+model.getOprator());

        // type becomes "1" for no appeal, "2" for status "0", and "3" for status "1" or "2". An
        // unknown status keeps "0" with an empty label. tv_ssbtn is hidden for null, "0" and "1".
        // Status "2" shows it, and an unknown status leaves its visibility as it was.
        String type="0";
        String sszt="";
        if(model.getAppealstatus()==null){
            holder.setVisible(R.id.tv_ssbtn,false);
            type="1";
        }else{
            if(model.getAppealstatus().equals("0")){
                holder.setTextColor(R.id.tv_ss_zt,Color.parseColor("#4082FA"));
                sszt="已申诉";
                type="2";
                holder.setVisible(R.id.tv_ssbtn,false);
            }else if(model.getAppealstatus().equals("1")){//1-操作：立即申诉   已申诉   撤销处罚   维持处罚
                sszt="撤销处罚";
                holder.setTextColor(R.id.tv_ss_zt,Color.parseColor("#4082FA"));
                type="3";
                holder.setVisible(R.id.tv_ssbtn,false);
            }else if(model.getAppealstatus().equals("2")) {
                sszt = "维持处罚";
                holder.setTextColor(R.id.tv_ss_zt,Color.parseColor("#FA4040"));
                type="3";
                holder.setVisible(R.id.tv_ssbtn,true);
            }
        }



        // The label is set after the branches, so an unknown status writes an empty string over
        // any text left on a recycled view.
        holder.setText(R.id.tv_ss_zt,sszt);

        // The anonymous listener can only capture effectively final locals, so type, reassigned
        // above, is copied first.
        String finalType = type;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,YichangInfoActivity.class);
                intent.putExtra("type", finalType);
                // type1 "2" and isKccf true are the same for every row; only type, cid and id
                // vary.
                intent.putExtra("type1", "2");
                intent.putExtra("cid", model.getCid() + "");
                intent.putExtra("id", model.getStudyid() + "");
                intent.putExtra("isKccf",true);
                mContext.startActivity(intent);
            }
        });

        // Nothing in this adapter sets the button text, so which branch a click takes depends on
        // the text the layout gives it.
        TextView ssbtn=holder.getView(R.id.tv_ssbtn);


        ssbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An appeal starts with atype "2" and the same cid and study id that the row click
                // sends.
                if(ssbtn.getText().toString().equals("申诉")){

                    Intent intent=new Intent(mContext,ShenSuActivity.class);
                    intent.putExtra("atype", "2");
                    intent.putExtra("cid", model.getCid() + "");
                    intent.putExtra("id", model.getStudyid() + "");
                    mContext.startActivity(intent);
                }else if(ssbtn.getText().toString().equals("取消申诉")){
                }



            }
        });
    }

    /**
     * Posts apid to AppConfig.appealdel. On success it removes the item that was at position when
     * called, wherever it now is, and on failure it toasts the server message.
     */
    private void delectShensu(String apid, int position){

        HashMap<String,Object> map=new HashMap<>();


        // The server identifies the appeal by apid alone; position only selects the local item to
        // remove.
        map.put("apid",apid);
        KechengChufaModel item = getItem(position);

        ApiClient.requestNetPost(mContext, AppConfig.appealdel, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {


                getData().remove(item);
                // The whole list is redrawn because the removed item's current index is not looked
                // up.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }
}
