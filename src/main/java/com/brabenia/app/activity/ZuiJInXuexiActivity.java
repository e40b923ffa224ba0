/*
 * Shows the recent study list in a pull-to-refresh RecyclerView. initLogic starts the first load,
 * attaches the adapter to the shared mList and reloads on each pull. initZjxx posts type 1, status
 * 1, page p and limit, then replaces or appends to mList, toggles the empty view and notifies the
 * adapter. On success, empty result and failure alike the refresh spinner is stopped.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.WodexxListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuiJInXuexiActivity extends BaseActivity {
    @BindView(R.id.recycel)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    List<ZuiJinXuexiModel>mList=new ArrayList<>();
    /**
     * p is the page number sent to the server, reset to 1 on refresh; limit 9999 asks for
     * everything in one page.
     */
    int p=1;
    int limit=9999;
    WodexxListAdapter adapter;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zui_j_in_xuexi);
    }
    @Override
    protected void initLogic() {
        setTitle("最近学习");
        initZjxx(true);
        initAdapter();
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initZjxx(true);
            }
        });

    }

    private void initAdapter() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps the same mList instance that initZjxx clears and fills, so later
        // changes only need notifyDataSetChanged.
        adapter = new WodexxListAdapter(mList);
        mRecycle.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    private void initZjxx(boolean isXiala) {
        Map<String,Object>map=new HashMap<>();
        map.put("type",1);
        map.put("status",1);
        // A refresh resets to page 1 and turns load-more off; any other call moves to the next
        // page, e.g. p goes from 1 to 2.
        if (isXiala){
            p=1;
            mSmart.setEnableLoadmore(false);
        }else {
            p=p+1;
        }
        map.put("p",p);
        map.put("limit",limit);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist,"查询中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data, ZuiJinXuexiModel.class);
                // A null parse result counts as no data: on a refresh the old rows are removed,
                // and the empty view is shown either way.
                if (list == null) {
                    if (isXiala) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    showNodata("暂无最近学习的记录哦");
                    finishRefresh(mSmart);
                    return;
                }


                if (isXiala) {
                    mList.clear();
                    mList.addAll(list);
                } else {
                    mList.addAll(list);
                }
                // A page with fewer than 10 rows ends paging, e.g. 7 results turn load-more off;
                // with limit 9999 a full page rarely stays under that.
                if (list.size() < 10) {
                    mSmart.setEnableLoadmore(false);
                }

                // The empty view follows the whole list rather than the last page, so an empty
                // appended page keeps existing rows visible.
                if (mList==null||mList.size()==0){showNodata("暂无最近学习的记录哦"); }else {
                    hideNodata();
                }
                adapter.notifyDataSetChanged();
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list is left as it was and only the message and spinner stop are
                // handled.
                ToastUtil.toast(msg);
                finishRefresh(mSmart);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
