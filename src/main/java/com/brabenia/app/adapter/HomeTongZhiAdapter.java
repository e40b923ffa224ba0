/*
 * Renders notification rows that are either check-ins (type 6) or exams. The title, both time
 * labels and the button text switch on that type. Pressing the button first posts the row's pushid
 * through dianji, then opens a screen: VideoPlayActivity in check-in mode for type 6, or
 * KaoShiActivity for type 2.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KaoShiActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.base.TongZhiListModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class HomeTongZhiAdapter extends BaseQuickAdapter<TongZhiListModel, BaseViewHolder> {
    public HomeTongZhiAdapter(List<TongZhiListModel> data) {
        super(R.layout.adapter_tongzhi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongZhiListModel item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_kssj = helper.getView(R.id.tv_kssj);
        TextView tv_jssj = helper.getView(R.id.tv_jssj);
        TextView tv_btn = helper.getView(R.id.tv_btn);

        // Every type other than 6 is worded as an exam, but only type 2 opens a screen when
        // clicked. Other types just send the status request.
        tv_title.setText("《"+ StringUtil.getZyHtml(item.getCourse_name())+"》的"+(item.getType()==6?"签到":"考试"));
        tv_kssj.setText((item.getType()==6?"签到开始时间:":"考试开始时间：")+""+item.getStart_time()+"");
        tv_jssj.setText((item.getType()==6?"签到结束时间:":"考试结束时间：")+""+item.getEnd_time()+"");
        tv_btn.setText(item.getType()==6?"去签到":"去考试");
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status request is sent before navigation and is not awaited, so the next
                // screen opens whatever the request's outcome.
                dianji(item.getPushid());
                if (item.getType()==6){
                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", item.getCid());
                    bundle.putString("title",StringUtil.getZyHtml(item.getCourse_name()));
                    // isQd set to true tells VideoPlayActivity that it was opened for a check-in.
                    // The cid and the escaped course name go along as the title.
                    bundle.putBoolean("isQd",true);
                    mContext.startActivity(new Intent(mContext, VideoPlayActivity.class).putExtras(bundle));

                }else if (item.getType()==2){

                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", item.getCid());
                    bundle.putInt("outexpire", 0);
                    bundle.putString("title","考试");
                    mContext.startActivity(new Intent(mContext, KaoShiActivity.class)
                            .putExtras(bundle));
                }
            }
        });

    }


    /**
     * Posts a single "pushid" parameter to AppConfig.uppushcheckstatus, using the adapter's
     * context. Both callbacks are empty, so neither success nor failure changes the list or
     * notifies the user.
     */
    public void dianji(int pushid){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pushid",pushid);
        ApiClient.requestNetPost(mContext, AppConfig.uppushcheckstatus,"",params,new ResultListener(){

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {

            }
        });
    }
}
