/*
 * Binds each YichangChufaModel to an adapter_yichangchufa row showing course name, reason, time, a
 * penalty-type label and an appeal-state label. The appeal state also sets whether the tv_ssbtn
 * button is visible and which type code a row tap passes to YichangInfoActivity. Tapping the
 * button opens ShenSuActivity when its text is "申诉". delectShensu posts to AppConfig.appealdel and
 * drops the matching row on success.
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
import com.brabenia.app.entity.YichangChufaModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:异常处罚
 */

public class YichangChufaAdapter extends BaseQuickAdapter<YichangChufaModel, BaseViewHolder> {

    public YichangChufaAdapter(List<YichangChufaModel> data) {
        super(R.layout.adapter_yichangchufa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YichangChufaModel
            item) {
        helper.setText(R.id.tv_name, item.getCoursename());
        helper.setText(R.id.tv_info, item.getPreason());
        helper.setText(R.id.tv_time, item.getPtime());

        // ptype 1 to 4 map to fixed labels: 1 clears learning records, 2 voids the paper, 3 redoes
        // the paper and 4 re-scores. Any other value, including 0, shows "未知".
        helper.setText
(R.id.tv_cf_type, item.getPtype() == 1 ? "清除学习记录" : item.getPtype() == 2 ? "作废试卷" : item.getPtype() == 3 ? "重做试卷" : item.getPtype() == 4 ? "重新打分" : "未知");


        //type:1未申诉, 2已申诉, 3已处理, 0其他
        String type;
        String appealstatus;
        // A null appealstatus means no appeal yet: the button is hidden and type is "1". "0" is
        // pending (type "2"), "1" is penalty revoked and "2" is penalty upheld (both type "3").
        // Anything else gives type "0" and an empty label. The "2" branch and the fallback show
        // the button.
        if (item.getAppealstatus() == null) {
            helper.setVisible(R.id.tv_ssbtn, false);
            type = "1";
            appealstatus = "";
        } else if (item.getAppealstatus().equals("0")) {
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#4082FA"));
            helper.setVisible(R.id.tv_ssbtn, false);
            appealstatus = "已申诉";
            type = "2";
        } else if (item.getAppealstatus().equals("1")) {
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#4082FA"));
            helper.setVisible(R.id.tv_ssbtn, false);
            appealstatus = "撤销处罚";
            type = "3";
        } else if (item.getAppealstatus().equals("2")) {
            helper.setTextColor(R.id.tv_ss_zt, Color.parseColor("#FA4040"));
            helper.setVisible(R.id.tv_ssbtn, true);
            appealstatus = "维持处罚";
            type = "3";
        } else {
            helper.setVisible(R.id.tv_ssbtn, true);
            appealstatus = "";
            type = "0";
        }
        helper.setText(R.id.tv_ss_zt, appealstatus);
        // Copied into a final local because type is assigned in several branches, and the
        // anonymous listener below can only capture effectively final variables.
        final String finalType = type;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YichangInfoActivity.class);
                intent.putExtra("type", finalType);
                // Every row tap sends type1 "1" alongside the type code, with cid and abid as
                // strings under "cid" and "id".
                intent.putExtra("type1", "1");
                intent.putExtra("cid", item.getCid() + "");
                intent.putExtra("id", item.getAbid() + "");
                mContext.startActivity(intent);
            }
        });
        final TextView ssbtn = helper.getView(R.id.tv_ssbtn);
        ssbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action follows the button's current text, not the appeal state: only "申诉"
                // opens ShenSuActivity, with atype "1" and the same cid and id extras as the row
                // tap.
                if (ssbtn.getText().toString().equals("申诉")) {
                    Intent intent = new Intent(mContext, ShenSuActivity.class);
                    intent.putExtra("atype", "1");
                    intent.putExtra("cid", item.getCid() + "");
                    intent.putExtra("id", item.getAbid() + "");
                    mContext.startActivity(intent);
                } else if (ssbtn.getText().toString().equals("取消申诉")) {
                }
            }
        });
    }


    /**
     * Deletes the appeal with this id on the server. On success it removes the item that was at
     * position when called, wherever it now is.
     */
    private void delectShensu(String appealid, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("apid", appealid);
        final YichangChufaModel item = getItem(position);
        ApiClient.requestNetPost(mContext, AppConfig.appealdel, "", params, new ResultListener() {
            @Override
            public void onSuccess(String message, String success) {
                // List.remove(Object) deletes the first element equal to the captured item, or
                // changes nothing if none is left. The whole list is then redrawn.
                getData().remove(item);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String events) {
                ToastUtil.toast(events);
            }
        });
    }


}
