/*
 * Lists peer-review tasks for one course. The course id and screen title come from the extras. On
 * the first load and on every pull-to-refresh, getRenwuList fetches all tasks in a single page. It
 * then either builds a new adapter over the result or shows the empty message. Load-more is
 * switched off since one request covers the whole list.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.HupiRwAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.HuPiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.List;

public class HuPiRenwuActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    /**
     * Screen title taken from the extras.
     */
    String title;
    /**
     * Course id from the extras, sent as cid. It is 0 if the extra is absent.
     */
    int cid;

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_hu_pi_renwu);
    }

    @Override
    protected void initLogic() {
        setTitle(title);
        getRenwuList();
        // Disabled because the request asks for up to 999 items at once, so there is no next page
        // to load.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRenwuList();
            }
        });
    }

    private void getRenwuList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        // Type 1 and page 1 are fixed; only cid varies between calls.
        params.put("type", 1);
        params.put("p", 1);
        params.put("limit", 999);
        ApiClient.requestNetPost(mContext, AppConfig.getmyevallist, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<HuPiModel> Result = FastJsonUtil.getList(result, "info", HuPiModel.class);
                // A null and an empty result both show the empty message, and an adapter from an
                // earlier load is not removed.
                if (Result == null || Result.size() == 0) {
                    showNodata("暂无互批任务");
                } else {

                    // A fresh adapter per load replaces the previous one, so refreshing never
                    // appends duplicates.
                    HupiRwAdapter adapter = new HupiRwAdapter(Result);
                    mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecycle.setAdapter(adapter);
                    hideNodata();
                }
                // Called on both success and failure so the refresh indicator always stops.
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        title = extras.getString("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
