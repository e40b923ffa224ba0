/*
 * Binds check-in records into rows. The signed flag picks the status text, image and button
 * visibility, then the start and end times are compared with the current clock, which overrides
 * the status and may hide the button. Button taps reach the adapter's item-child click handling.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.base.QianDao1Model;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.util.List;

public class QiandaoAdapter extends BaseQuickAdapter<QianDao1Model, BaseViewHolder> {

    public QiandaoAdapter(List<QianDao1Model> data) {
        super(R.layout.adapter_qiandao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianDao1Model item) {
        TextView tv_title = helper.getView(R.id.tv_title);//标题
        TextView tv_btn = helper.getView(R.id.tv_btn);//签到按钮
        TextView tv_qdzt = helper.getView(R.id.tv_qdzt);//状态
        TextView tv_sfqd = helper.getView(R.id.tv_sfqd);//已签到/未签到
        TextView tv_qdfs = helper.getView(R.id.tv_qdfs);//签到方式
        TextView tv_kssj = helper.getView(R.id.tv_kssj);//开始时间
        TextView tv_jssj = helper.getView(R.id.tv_jssj);//结束时间
        ImageView iv_tp = helper.getView(R.id.iv_tp);//图片
        tv_kssj.setText(item.getStarttime());
        tv_jssj.setText(item.getEndtime());
        // Only issign 0 means not yet signed; any other value is shown as signed.
        if(item.getIssign() == 0) {
            tv_btn.setVisibility(View.VISIBLE);
            tv_sfqd.setText("未签到");
            iv_tp.setImageResource(R.mipmap.wqd);
        }else {
            tv_btn.setVisibility(View.GONE);
            tv_sfqd.setText("已签到");
            iv_tp.setImageResource(R.mipmap.yqd);
        }
        tv_qdfs.setText(item.getSignmethod());
        try {
            // Both times are turned into millisecond stamps by StringUtil.dateToStamp. A
            // ParseException skips all the time-based status and leaves the issign-based state.
            long jieshushijan = StringUtil.dateToStamp(item.getEndtime());
            long kaishitime = StringUtil.dateToStamp(item.getStarttime());
            long nowtime = System.currentTimeMillis();
            // The expiry check runs first, and the not-started check then overwrites the status.
            // For example, when now is before the start, the row reads 未开始 with the button hidden
            // and keeps the image chosen by issign.
            if (jieshushijan < nowtime) {
                tv_btn.setVisibility(View.GONE);
                tv_qdzt.setText("已过期");
                iv_tp.setImageResource(R.mipmap.ygq);
            }
            else {
                tv_qdzt.setText("进行中");
                iv_tp.setImageResource(item.getIssign() == 0 ? R.mipmap.wqd : R.mipmap.yqd);
            }
            if(nowtime < kaishitime) {
                tv_qdzt.setText("未开始");
                tv_btn.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_title.setText("《" + item.getChrtitle() + "》");
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Registers tv_btn so its taps are delivered to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_btn);
    }
}
