/*
 * Shows the user's complaints as a paged list of ten per page with pull-to-refresh and load-more.
 * getData handles every load: a refresh resets to page 1 and replaces mLis, while load-more moves
 * to the next page and appends. The page counter p, the shared mLis and the load-more switch on
 * mSmart are kept in step by getData's callbacks. Tapping an entry opens its detail screen, and
 * event code 39 triggers a reload from the first page.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.ReportListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ReportListModel;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉列表
 */
public class ReportListActivity extends BaseActivity {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;

    ReportListAdapter reportListAdapter;
    /**
     * Backing list of reportListAdapter; getData changes it in place and then notifies.
     */
    List<ReportListModel> mLis = new ArrayList<>();
    /**
     * One-based number of the page last requested.
     */
    int p = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_list);
    }

    @Override
    protected void initLogic() {
        setTitle("投诉列表");
        initAdapter();

        getData(true);

        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData(false);
            }
        });

    }


    private void initAdapter() {
        reportListAdapter = new ReportListAdapter(mLis);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(reportListAdapter);

        reportListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens RecomInfoActivity with the complaint id and course name as strings, and
                // isjs true only when the entry's status equals the literal compared here.
                String id = "" + mLis.get(position).getRecomid();
                Bundle bundle = new Bundle();
                bundle.putString("recomid", id);
                bundle.putString("course_name", "" + mLis.get(position).getCourse_name());
                bundle.putBoolean("isjs", mLis.get(position).getStatus().equals("已结束"));
                toActivity(RecomInfoActivity.class, bundle);
            }
        });

    }


    private void getData(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        // The page number is changed before the request; a failed load-more moves p back.
        if (isRefresh) {
            p = 1;
        } else {
            p++;
        }
        map.put("p", p);
        map.put("limit", 10);
        map.put("isapp", 1);

        AppConfig.usercomplain_list(
                mContext,
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String info, String message) {
                        // Items are read from the "info" field of the response; a null result
                        // leaves the list and the load-more switch unchanged but still refreshes
                        // the adapter.
                        List<ReportListModel> reportListModels = FastJsonUtil.getList(info, "info", ReportListModel.class);

                        if (reportListModels != null) {
                            if (isRefresh) {
                                mSmart.setEnableLoadmore(true);
                                mLis.clear();
                                mLis.addAll(reportListModels);
                            } else {
                                mLis.addAll(reportListModels);
                            }
                            // A page shorter than ten is treated as the last and disables
                            // load-more until the next refresh re-enables it; a refresh returning
                            // 10 keeps it on, and a following page 2 returning 4 turns it off.
                            if (reportListModels.size() < 10) {
                                mSmart.setEnableLoadmore(false);
                            }
                            if (mLis.size() == 0) {
                                showNodata("暂无投诉数据");
                            } else {
                                hideNodata();
                            }
                        }
                        reportListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinsh() {
                        super.onFinsh();

                        mSmart.finishRefresh();
                        mSmart.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!isRefresh) {
                            p--;
                        }
                        toast(message);
                    }
                });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 39 reloads the list from page 1.
        if (eventCenter.getEventCode() == 39) {
            getData(true);
        }
    }
}
