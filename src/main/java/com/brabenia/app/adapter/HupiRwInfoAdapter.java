/*
 * Shows one row per person in one of two modes, chosen by the ispy flag. In reviewing mode, the
 * row offers tv_py to review or tv_ck to view, and shows the remark time and score. In the other
 * mode, only tv_ck is offered, with the remarker's name and the remark time. Because convert and
 * both click handlers read ispy, setPy must run before rows bind, or the list must be redrawn
 * afterwards.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.PiyueTaskActivity;
import com.brabenia.app.activity.PiyueTaskYulanActivity;
import com.brabenia.app.entity.HuPiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;

import java.util.List;

public class HupiRwInfoAdapter extends BaseQuickAdapter<HuPiModel, BaseViewHolder> {

    /**
     * Defaults to false, so rows show the view-results mode until setPy(true) is called.
     */
    boolean ispy = false;
    public HupiRwInfoAdapter(List<HuPiModel> data) {
        super(R.layout.adapter_hprw_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuPiModel item) {
        // The avatar is loaded for every row first. Anonymous rows then reload it with an empty
        // URL, so the default circle placeholder replaces it.
        GlideUtils.yuanxing(item.getUser_headurl(),(ImageView)helper.getView(R.id.iv_avater),R.mipmap.img_default_avatar_circle);
        if (ispy){
            // evasstatus 1 shows only the view button. Any other value shows only the review
            // button.
            if (item.getEvasstatus()!=1){
                helper.getView(R.id.tv_py).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ck).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_py).setVisibility(View.GONE);
                helper.getView(R.id.tv_ck).setVisibility(View.VISIBLE);
            }
            // Reviewing mode checks is_anonymous, while the other mode checks isanonymous. These
            // are two separate fields of HuPiModel.
            if (item.getIs_anonymous()==1){
                helper.setText(R.id.tv_title,"匿名");
                GlideUtils.yuanxing("",(ImageView)helper.getView(R.id.iv_avater),R.mipmap.img_default_avatar_circle);
            }else{
                // The display name falls back from truename to username, then to "--" when both
                // are null.
                if (item.getTruename()!=null){
                    helper.setText(R.id.tv_title,""+item.getTruename());
                }else if (item.getUsername()!=null){
                    helper.setText(R.id.tv_title,""+item.getUsername());
                }else{
                    helper.setText(R.id.tv_title,""+"--");
                }
            }

            helper.setText(R.id.tv_time,(item.getRemarktime() != null ? item.getRemarktime().split(" ")[0] : "--"));
            // A null or empty score shows "批阅成绩: --". Any other value, for example "85", shows
            // "批阅成绩: 85 分".
            helper.setText(R.id.tv_fs,(item.getScore() != null && !item.getScore().equals("")? "批阅成绩: " + item.getScore() + " 分" : "批阅成绩: --"));
        }else{
            helper.getView(R.id.tv_ck).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_py).setVisibility(View.GONE);
            // In this mode a non-anonymous row shows the remarker, with no fallback if it is null.
            if (item.getIsanonymous()==1){
                helper.setText(R.id.tv_title,"匿名");
                GlideUtils.yuanxing("",(ImageView)helper.getView(R.id.iv_avater),R.mipmap.img_default_avatar_circle);
            }else{
                helper.setText(R.id.tv_title,""+item.getRemarker());
            }
            helper.setText(R.id.tv_time,(item.getRemark_time() != null ? item.getRemark_time().split(" ")[0] : "--"));
            // When status is 0, a score of "0.00" is also treated as missing. Status 0 with "0.00"
            // shows "批阅成绩: --", while status 1 with "0.00" shows "批阅成绩: 0.00 分".
            if (item.getStatus()!=0){
                helper.setText(R.id.tv_fs,(item.getScore() != null && !item.getScore().equals("")? "批阅成绩: " + item.getScore() + " 分" : "批阅成绩: --"));
            }else{
                helper.setText(R.id.tv_fs,(item.getScore() != null && !item.getScore().equals("") && !item.getScore().equals("0.00") ? "批阅成绩: " + item.getScore() + " 分" : "批阅成绩: --"));
            }
        }




        helper.getView(R.id.tv_py).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isinanswer of 0 stops here with a toast, and no screen opens.
                if (item.getIsinanswer()==0){
                    ToastUtil.toast("答案暂未入库,请稍后再试!");
                    return;
                }
                Bundle bundle =new Bundle();
                // The item's sesuffix is passed under the key "msuffix".
                bundle.putInt("msuffix",item.getSesuffix());
                bundle.putInt("seid",item.getSeid());
                bundle.putInt("cid",item.getCid());
                //批阅
                bundle.putInt("type",1);
                mContext.startActivity(new Intent(mContext,PiyueTaskActivity.class).putExtras(bundle));
            }
        });
        helper.getView(R.id.tv_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only view-results mode blocks rows with status 0. In reviewing mode, tv_ck
                // always opens the preview.
                if (!ispy&&item.getStatus()==0){
                    ToastUtil.toast("还未被批阅,请稍后再试!");
                    return;
                }
                Bundle bundle =new Bundle();
                bundle.putInt("eid",item.getExamid());
                bundle.putInt("evasid",item.getEvasid());
                bundle.putInt("seid",item.getSeid());
                bundle.putInt("cid",item.getCid());
                bundle.putInt("msuffix",item.getSesuffix());
                // isPy passes the current mode on, so the preview screen knows whether it was
                // opened from reviewing mode.
                bundle.putBoolean("isPy",ispy);
                mContext.startActivity(new Intent(mContext,PiyueTaskYulanActivity.class).putExtras(bundle));
            }
        });

    }

    public void setPy(boolean ispy){
        this.ispy = ispy;
    }
}
