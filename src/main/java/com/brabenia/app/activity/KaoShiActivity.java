/*
 * Lists work items for one cid in a pull-to-refresh RecyclerView backed by KaoshiAdapter.
 * getBundleExtras fills cid, taskid, outexpire and title. initLogic builds the adapter over mList,
 * wires the refresh listeners and makes the first request. initData posts fixed filters with page
 * and limit to AppConfig.getmyworklist, then refills mList and notifies the adapter. Later
 * resumes, pull-to-refresh and event code 13 all reload from page 1.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.KaoshiAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.SuiTangLianxiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaoShiActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    KaoshiAdapter adapter;
    /**
     * Stays false until initLogic has made the first load, so onResume reloads only on resumes
     * after that.
     */
    boolean issx = false;
    int cid = 0;
    int taskid = 0;
    int outexpire = 0;
    String title = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sui_tang_lian_x);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (issx) {
            initData(true);
        }
    }

    /**
     * Passed to the adapter at construction and then updated in place with clear and addAll,
     * followed by notifyDataSetChanged, rather than being reassigned.
     */
    List<SuiTangLianxiModel> mList = new ArrayList<>();

    @Override
    protected void initLogic() {
        setTitle(title);
        setNoColor();
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // cid, title and outexpire are passed by value here, so they must already hold the extras,
        // and later changes to them do not reach this adapter.
        adapter = new KaoshiAdapter(mList, cid, title,outexpire);
        mRecycle.setAdapter(adapter);
        initClick();
        initData(true);
        issx = true;
    }

    int page = 1;
    int limit = 999;

    private void initData(boolean isrefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("searchtxt", "");
        params.put("worktype", 2);
        params.put("iseval", 1);
        params.put("isvisit", 1);


        // A refresh resets to page 1 and turns off load-more. A load-more call increments page
        // before the request, so starting from 1 the next request asks for page 2.
        if (isrefresh) {
            page = 1;
            mSmart.setEnableLoadmore(false);
        } else {
            page++;
        }
        params.put("p", page);
        params.put("limit", limit);

        ApiClient.requestNetPost(mContext, AppConfig.getmyworklist, "", params, new ResultListener() {

            @Override
            public void onSuccess(String msg, String extra) {
                // Parses the info array from the response. The previous items are cleared and
                // replaced rather than appended to.
                List<SuiTangLianxiModel> data = FastJsonUtil.getList(msg, "info", SuiTangLianxiModel.class);
                List<SuiTangLianxiModel> list = new ArrayList<>();
                mList.clear();
                mList.addAll(data);
                adapter.notifyDataSetChanged();
                if (mList.size()==0){
                    showNodata("暂无任务");
                }else {
                    hideNodata();
                }
                finishRefresh(mSmart);
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                finishRefresh(mSmart);

            }
        });
    }

    private void initClick() {
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData(false);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 13) {
            // autoRefresh fires the OnRefreshListener set in initClick, which reloads from page 1.
            mSmart.autoRefresh();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        taskid = extras.getInt("taskid");
        outexpire = extras.getInt("outexpire");
        title = extras.getString("title");
    }
}
