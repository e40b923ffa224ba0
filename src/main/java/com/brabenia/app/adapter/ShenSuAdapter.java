/*
 * Shows appeal records (ShensuJiluMode) with their kind, task, time, result and a status label,
 * and routes taps two ways. Tapping a row opens YichangInfoActivity with a type code that convert
 * works out from astatus. What the button does depends on the text it currently shows: one text
 * opens ShenSuActivity to file an appeal, another calls delectShensu. delectShensu posts the
 * item's abid to the appealdel endpoint.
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
import com.brabenia.app.entity.ShensuJiluMode;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ShenSuAdapter extends BaseQuickAdapter<ShensuJiluMode, BaseViewHolder> {

    public ShenSuAdapter (List<ShensuJiluMode> data) {
        super(R.layout.adapter_shensu, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShensuJiluMode item) {
        helper.setText(R.id.tv_name, item.getCoursename());
        helper.setText(R.id.tv_kjmc, item.getTaskname());
        String text = "";
        // type becomes the detail screen's "type" extra. A null astatus gives "1", 0 gives "2",
        // and 1 or 2 give "3". Any other value leaves it at "0".
        String type="0";
        // atype values "0", "1" and "2" each pick a kind label. Any other value leaves the label
        // empty, and a null atype throws here.
        if(item.getAtype().equals("0")){
            text = "异常行为申诉";
        }
        if(item.getAtype().equals("1")){
            text = "任务处罚申诉";
        }
        if(item.getAtype().equals("2")){
            text = "课程禁用申诉";
        }

        helper.setText(R.id.tv_yc_type, text);
        helper.setText(R.id.tv_ss_time, item.getCtime());
        helper.setText(R.id.tv_ss_jieguo,item.getAresult()==null?"暂无":item.getAresult());
        // astatus is a boxed value, and null means no appeal has been filed yet, so the button
        // shows and the status text is cleared. The == comparisons below unbox it only after this
        // null check.
        if(item.getAstatus()==null){
            helper.setVisible(R.id.tv_ssbtn, true);
            helper.setText(R.id.tv_ssbtn,"申诉");
            text = "";
            type="1";
        }else if(item.getAstatus()==0){
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#4082FA"));
            helper.setVisible(R.id.tv_ssbtn, false);
            helper.setText(R.id.tv_ssbtn,"已申诉");
            text = "已申诉";
            type="2";
        }else if(item.getAstatus()==1){
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#4082FA"));
            helper.setVisible(R.id.tv_ssbtn, false);
            text = "撤销处罚";
            type="3";
        }else if(item.getAstatus()==2){
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#FA4040"));
            helper.setVisible(R.id.tv_ssbtn, false);
            text = "维持处罚";
            type="3";
        }
        // For an astatus outside null and 0 to 2, text still holds the appeal kind label, so that
        // label is what shows in the status field.
        helper.setText(R.id.tv_ss_zt, text);
        // Copied into a final local so the anonymous listener can capture it.
        final String finalType = type;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YichangInfoActivity.class);
                intent.putExtra("type", finalType);
                intent.putExtra("type1", "3");
                intent.putExtra("cid", ""+item.getCid());
                intent.putExtra("id", ""+item.getAppealid());
                // Only atype "2" adds isKccf as true; other kinds leave the extra out.
                if(item.getAtype().equals("2")) {
                    intent.putExtra("isKccf", true);
                }
                mContext.startActivity(intent);
            }
        });

        // The button's action is chosen from its displayed text at tap time rather than from item
        // fields, so it follows whatever convert last set on this view.
        final TextView ssbtn = (TextView)helper.getView(R.id.tv_ssbtn);
        ssbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ssbtn.getText().toString().equals("申诉")){
                    Intent intent = new Intent(mContext, ShenSuActivity.class);
                    intent.putExtra("atype", "1");
                    intent.putExtra("cid", ""+item.getCid());
                    intent.putExtra("id", ""+item.getAbid());
                    mContext.startActivity(intent);
                }else if(ssbtn.getText().toString().equals("取消申诉")){
                    // Passes the current adapter position; delectShensu resolves it to the item
                    // before the request is sent.
                    delectShensu(""+item.getAbid(),helper.getAdapterPosition());
                }

            }
        });
    }


    /**
     * Sends the item's abid as "apid" and, on success, removes the item tapped at that time,
     * wherever it now is. A failure only shows a toast.
     */
    private void delectShensu(String apid, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("apid", apid);
        final ShensuJiluMode item = getItem(position);
        ApiClient.requestNetPost(mContext, AppConfig.appealdel, "", map, new ResultListener() {
            @Override
            public void onSuccess(String msg, String m) {
                getData().remove(item);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }
}
