/*
 * Lists the server's push message types on a settings screen. initLogic attaches an adapter over
 * the shared mList first and then requests the types. The reply refills mList in place and
 * notifies the adapter, so the order of those two calls matters.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.MessageSettingAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.MessageSettingModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageSettingActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter; updated with clear and addAll rather than replaced.
     */
    List<MessageSettingModel> mList = new ArrayList<>();
    MessageSettingAdapter adapter;

    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("定向推送消息设置");
        initAdapter();
        // Must follow initAdapter, since the success callback calls notifyDataSetChanged on
        // adapter.
        getData();
    }

    private void initAdapter() {
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageSettingAdapter(mList);
        mRvRecycle.setAdapter(adapter);
    }

    private void getData() {
        // The type list request sends no parameters.
        HashMap<String, Object> paramMap = new HashMap<>();
        String url = AppConfig.getPushType;
        ApiClient.requestNetPost(mContext, url, "", paramMap,
                new ResultListener() {
                    @Override
                    public void onSuccess(String bizCode, String data) {
                        List<MessageSettingModel> messageSettingModels = FastJsonUtil.getList(bizCode, MessageSettingModel.class);
                        // A missing or empty list is treated as an error: the screen toasts and
                        // closes itself instead of showing an empty list.
                        if (messageSettingModels == null || messageSettingModels.size() == 0) {
                            toast("获取消息类型数据失败");
                            finish();
                        } else {
                            // Clearing first keeps the list from holding duplicate entries if this
                            // runs again.
                            mList.clear();
                            mList.addAll(messageSettingModels);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // A network failure only toasts and leaves the screen open with the list
                        // still empty.
                        toast(msg);
                    }
                });
    }
}
