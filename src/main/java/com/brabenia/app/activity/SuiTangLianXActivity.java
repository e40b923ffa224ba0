/*
 * Lists the tasks for one cid, with the request chosen by the title extra. initData maps the title
 * to a mode. Mode 1 fetches all parts from partworklist in one call and flattens their children.
 * The other modes page through getmyworklist ten rows at a time, until the loaded rows reach the
 * server's count. mList is the data shared with LianxiAdapter and is changed only inside the
 * response callbacks before notifyDataSetChanged. A reload from page 1 comes from initLogic,
 * onResume, pull-to-refresh and event 13, and load-more asks for the next page.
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
import com.brabenia.app.adapter.LianxiAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.SuiTangLianxiModel;
import com.brabenia.app.entity.SuiTangLianxiModel1;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuiTangLianXActivity extends BaseActivity {


    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    boolean issx = false;
    int cid = 0;
    int taskid = 0;
    String title = "";
    LianxiAdapter adapter;
    List<SuiTangLianxiModel> mList = new ArrayList<>();
    /**
     * Page number of the last request. A refresh resets it to 1, and load-more raises it by one.
     */
    int p = 1;
    /**
     * Mode 1 keeps this value so all parts come back in one response, and every other mode sets it
     * to 10.
     */
    int limit = 9999;
    int outexpire;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sui_tang_lian_x);
    }

    /**
     * Reloads page 1 each time the screen comes back, so changes made on screens opened from this
     * list show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData(true);
    }

    @Override
    protected void initLogic() {
        setTitle(title);
        setNoColor();
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives title and outexpire, so getBundleExtras must have filled them
        // before this runs.
        adapter = new LianxiAdapter(mList, title, outexpire);
        mRecycle.setAdapter(adapter);
        initClick();
        initData(true);
    }

    private void addSuiTangList(LeafModel item) {
        if (item == null) return;
        if (StringUtil.isEmpty(item.getTask_type())) return;
        if (!item.getTask_type().equals("practise")) return;
        SuiTangLianxiModel practiseModel = new SuiTangLianxiModel();
        practiseModel.setStarttime(item.getStart_time());
        practiseModel.setEndtime(item.getEnd_time());
        practiseModel.setTaskname(item.getTask_name());
        practiseModel.setMarknums(0);
        practiseModel.setEid(item.getAbout_id());
        mList.add(practiseModel);
    }

    private void initData(boolean b) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("searchtxt", "");
        // Example: a title matching the second string gives 2, one matching the third gives 4, and
        // a title matching none of the three stays 0.
        int cclxmold = title.equals("作业") ? 1 : 0;
        cclxmold = title.equals("考试") ? 2 : cclxmold;
        cclxmold = title.equals("练习") ? 4 : cclxmold;
        // Mode 0 still asks for worktype 1 but adds iseval 1.
        if (cclxmold != 0) {
            params.put("worktype", cclxmold);
        } else {
            params.put("worktype", 1);
            params.put("iseval", 1);
        }
        if (b) {
            p = 1;
            // Load-more is turned on for every refresh except in mode 1, which has no further
            // pages.
            mSmart.setEnableLoadmore(cclxmold != 1);
        } else {
            p++;
        }
        if (cclxmold != 1) {
            limit = 10;
        }
        params.put("p", p);
        params.put("limit", limit);
        if (cclxmold == 1) {
            ApiClient.requestNetPost(mContext, AppConfig.partworklist, "", params, new ResultListener() {
                @Override
                public void onSuccess(String dataArray, String msg) {
                    // Each part's worksnum and partname are copied onto its children, and the
                    // children are appended in part order. Parts with null children add nothing,
                    // so two parts with 3 and 2 children give 5 rows.
                    List<SuiTangLianxiModel1> partList = FastJsonUtil.getList(dataArray, SuiTangLianxiModel1.class);
                    List<SuiTangLianxiModel> taskList = new ArrayList<>();
                    if (partList != null) {
                        for (SuiTangLianxiModel1 part : partList) {
                            List<SuiTangLianxiModel> children = part.getChildren();
                            if (children != null) {
                                for (SuiTangLianxiModel task : children) {
                                    task.setWorksnum(part.getWorksnum());
                                    task.setPartname(part.getPartname());
                                    task.setPartname(part.getPartname());
                                }
                                taskList.addAll(children);
                            }
                        }
                    }
                    // Mode 1 has no paging, so each response replaces the whole list.
                    mList.clear();
                    mList.addAll(taskList);
                    adapter.notifyDataSetChanged();
                    if (mList.size() == 0) {
                        showNodata("暂无任务");
                    } else {
                        hideNodata();
                    }
                    finishRefresh(mSmart);
                }

                @Override
                public void onFailure(String dataArray) {
                    toast(dataArray);
                    finishRefresh(mSmart);
                }
            });
        } else {
            limit = 10;
            ApiClient.requestNetPost(mContext, AppConfig.getmyworklist, "", params, new ResultListener() {
                @Override
                public void onSuccess(String dataArray, String msg) {
                    // This response holds the page of rows under "info" and the total number of
                    // rows under "count".
                    List<SuiTangLianxiModel> taskList = FastJsonUtil.getList(dataArray, "info", SuiTangLianxiModel.class);
                    int count = FastJsonUtil.getInt(dataArray, "count");
                    if (taskList != null) {
                        // A refresh replaces the list, and a load-more appends the new page to it.
                        if (b) {
                            mList.clear();
                            mList.addAll(taskList);
                        } else {
                            mList.addAll(taskList);
                        }
                        // Example: with count 23, page 1 gives 10 rows and page 2 gives 20. Page 3
                        // gives 23, which is not below 23, so load-more is turned off.
                        if (mList.size() >= count) {
                            mSmart.setEnableLoadmore(false);
                        }
                        adapter.notifyDataSetChanged();
                        if (b) {
                            mSmart.finishRefresh();
                        } else {
                            mSmart.finishLoadmore();
                        }
                        if (mList.size() == 0) {
                            showNodata("暂无任务");
                        } else {
                            hideNodata();
                        }
                    } else {
                        // A null list shows the empty view but leaves mList and the adapter
                        // unchanged.
                        showNodata("暂无任务");
                    }
                    finishRefresh(mSmart);
                }

                @Override
                public void onFailure(String dataArray) {
                    if (!b) {
                        // Undoes the page increment so the next load-more asks for the same page
                        // again.
                        p--;
                    }
                    toast(dataArray);
                    finishRefresh(mSmart);
                }
            });
        }
    }

    private void initClick() {
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event 13 reloads the list from page 1, and other event codes are ignored.
        if (eventCenter.getEventCode() == 13) {
            initData(true);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 for a missing key. title must be present, because initData calls equals
        // on it.
        cid = extras.getInt("cid");
        taskid = extras.getInt("taskid");
        outexpire = extras.getInt("outexpire");
        title = extras.getString("title");
    }
}
