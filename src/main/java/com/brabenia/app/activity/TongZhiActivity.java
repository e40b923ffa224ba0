/*
 * Shows a paged, pull-to-refresh list of push notices from the morepushnotice endpoint. getTzData
 * loads every page. A reload (true) resets the page counter p to 1 and replaces mList, while
 * load-more (false) advances p and appends to it. mList is the list the adapter renders, so each
 * response changes it in place and then notifies the adapter. The empty-state view takes the
 * list's place when mList is empty, and load-more is switched on only after a response returns a
 * full page.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.HomeTongZhiAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.TongZhiListModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TongZhiActivity extends BaseActivity {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;

    private HomeTongZhiAdapter adapter;
    /**
     * The same list object is handed to the adapter and is never reassigned, so responses must
     * clear and add to it rather than replace it.
     */
    private List<TongZhiListModel> mList = new ArrayList<>();
    /**
     * Current 1-based page number: set to 1 by a reload, raised by load-more, and lowered again
     * when a load-more request fails.
     */
    int p = 1;
    /**
     * Page size sent to the server.
     */
    int limit = 10;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity comes back to the foreground, so the list
        // starts from page 1 again.
        getTzData(true);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tong_zhi);
    }

    @Override
    protected void initLogic() {
        setTitle("通知消息");
        setNoColor();
        initAdapter();
        mSmart.setPrimaryColors(Color.parseColor("#FFB9F0FF"));
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTzData(true);
            }
        });
        // Load-more stays off until a response shows a full page, so it cannot ask for page 2
        // before page 1 has arrived.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getTzData(false);
            }
        });
        getTzData(true);

    }

    private void initAdapter() {
        adapter = new HomeTongZhiAdapter(mList);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
    }

    public void getTzData(boolean isxiala) {
        if (isxiala) {
            p = 1;
            // A reload turns load-more off until its own response decides whether more pages
            // exist.
            mSmart.setEnableLoadmore(false);
        } else {
            p++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("p", p);
        map.put("limit", limit);
        ApiClient.requestNetPost(mContext, AppConfig.morepushnotice, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response nests the items as data.pushlist.lists.
                String pushlist = FastJsonUtil.getString(data, "pushlist");
                List<TongZhiListModel> list = FastJsonUtil.getList(pushlist, "lists", TongZhiListModel.class);
                // A null list leaves mList, p and the load-more switch untouched, but the adapter
                // and empty view below are still refreshed.
                if (list != null) {
                    if (isxiala) {
                        mList.clear();
                        mList.addAll(list);
                    } else {
                        mList.addAll(list);
                    }
                    // A short page means the server has nothing more. For example, if page 3
                    // returns 4 items, load-more is turned off; if it returns 10, it stays on for
                    // page 4.
                    if (list.size() < 10) {
                        mSmart.setEnableLoadmore(false);
                    } else {
                        mSmart.setEnableLoadmore(true);
                    }
                }
                adapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    rvRecycle.setVisibility(View.GONE);
                    rv_nodata.setVisibility(View.VISIBLE);
                } else {
                    rvRecycle.setVisibility(View.VISIBLE);
                    rv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed load-more gives its page back, unless a reload has reset the counter.
                if (!isxiala && p == (Integer) map.get("p")) {
                    // For example, p was 2, load-more raised it to 3 and sent 3. On failure p goes
                    // back to 2, so the next load-more asks for page 3 again.
                    p--;
                }
            }

            @Override
            public void onFinsh() {
                super.onFinsh();
                // Stops both indicators, whichever gesture started this request, so neither is
                // left spinning.
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching generated TongZhiActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
