/*
 * Shows the user's certificates in a pull-to-refresh list with an empty-state overlay. initLogic
 * disables load-more, loads once and hooks refresh to the same loader. Each load posts type 1 and
 * reads the list under the key arr. Every reply, success or failure, ends the refresh animation.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.ZhengShuAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.CertiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.List;

public class MyCertiFicateActivity extends BaseActivity {
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mMSmart;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_certi_ficate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("我的证书");
        mTvNodataText.setText("暂无证书");
        // No paging is used, so load-more is turned off and only pull-to-refresh remains.
        mMSmart.setEnableLoadmore(false);
        initData();
        mMSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the full request rather than appending to the list.
                initData();
            }
        });
    }

    private void initData() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", 1);
        String url = AppConfig.getmycertlist;
        ApiClient.requestNetPost(mContext, url, "", paramMap, new ResultListener() {
            @Override
            public void onSuccess(String bizCode, String data) {
                // The certificate array sits under arr in the reply; a missing or empty array
                // counts as no data.
                List<CertiModel> certiModelList = FastJsonUtil.getList(bizCode, "arr", CertiModel.class);
                if (certiModelList!=null&&certiModelList.size()!=0){
                    // Each successful load builds a fresh adapter and layout manager instead of
                    // updating an existing one.
                    ZhengShuAdapter adapter = new ZhengShuAdapter(certiModelList);
                    mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    mRvRecycle.setAdapter(adapter);
                    mRvNodata.setVisibility(View.GONE);
                }else{
                    // With no certificates the overlay is shown, its text set to 暂无证书 in
                    // initLogic.
                    mRvNodata.setVisibility(View.VISIBLE);
                }
                // Called after either branch so the refresh indicator stops even when no data came
                // back.
                mMSmart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                // Failures show no message; they only stop the indicator and leave the current
                // list and overlay as they were.
                mMSmart.finishRefresh();
            }
        });
    }
}
