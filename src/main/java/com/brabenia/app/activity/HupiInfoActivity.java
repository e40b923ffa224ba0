/*
 * Shows a two-tab list for the cid and eid from the launch extras, with pull-to-refresh. Picking a
 * tab through selectTab sets evasstatus, restyles both tab headers and calls getRenwuInfoList.
 * That method posts to one of two endpoints chosen by evasstatus and parses the reply to match.
 * Each reply replaces the contents of mList, the list handed to the adapter, and shows or hides
 * the no-data view. Pull-to-refresh and event code 12 re-run the same request for whichever tab is
 * current.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brabenia.app.adapter.HupiRwInfoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.HuPiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HupiInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fs)
    TextView mTvFs;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    /**
     * Built in initLogic over mList; its py flag is set on each reply to match the tab the data
     * came from.
     */
    HupiRwInfoAdapter adapter;
    /**
     * Filled in place by getRenwuInfoList (clear, then addAll) and never reassigned, so it stays
     * the same object that was passed to the adapter's constructor.
     */
    List<HuPiModel>mList = new ArrayList<>();
    int cid;
    int eid;
    /**
     * 0 while the first tab is selected and 1 for the second; it picks the endpoint, the
     * evasstatus request value and how the reply is parsed.
     */
    int evasstatus = 0;
    String title;
    String etitle;

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_hupi_info);
    }

    @Override
    protected void initLogic() {
        setTitle(title);
        mTvName.setText(etitle+"");

        mLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });
        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
            }
        });

        // Only one page is ever requested (p 1, limit 999), so load-more stays off and a refresh
        // reloads the whole list.
        mSmart.setEnableLoadmore(false);

        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRenwuInfoList();
            }
        });

        // Selecting the first tab also sends the first request.
        selectTab(1);

        adapter = new HupiRwInfoAdapter(mList);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(adapter);
    }

    private void getRenwuInfoList() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("cid",cid);
        map.put("eid",eid);
        map.put("type",2);
        map.put("p",1);
        map.put("limit",999);
        String url = AppConfig.getmyevallist;
        // Captured so the callback can tell whether the user switched tabs while this request was
        // in flight.
        final int status = evasstatus;
        // Tab 1 (evasstatus 0) posts to getmyevallist with an empty evasstatus value; tab 2
        // (evasstatus 1) posts to evaldetail with evasstatus 0.
        if (evasstatus == 0 ){
            url = AppConfig.getmyevallist;
            map.put("evasstatus","");
        }else {
            url = AppConfig.evaldetail;
            map.put("evasstatus",0);
        }
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String url) {
                // A reply for a tab that is no longer selected is dropped. For example, a request
                // goes out with status 0, the user taps tab 2 so evasstatus becomes 1, and the old
                // reply is ignored while tab 2's own request fills the list.
                if (status != evasstatus) {
                    return;
                }
                List<HuPiModel> list = new ArrayList<>();
                // The first endpoint's list sits under the "info" key; the second endpoint's reply
                // is parsed as the list itself.
                if (evasstatus == 0){
                    list = FastJsonUtil.getList(result, "info", HuPiModel.class);
                    adapter.setPy(true);
                }else {
                    list = FastJsonUtil.getList(result, HuPiModel.class);
                    adapter.setPy(false);
                }
                // A null parse keeps the previous items, while an empty list clears them.
                if (list != null ){
                    mList.clear();
                    mList.addAll(list);
                }
                // The empty view follows mList, not the parsed reply, so items kept after a null
                // parse still count.
                if (mList.size() == 0){
                    rv_nodata.setVisibility(View.VISIBLE);
                }else {
                    rv_nodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                // On failure the current items stay on screen and only the refresh spinner is
                // stopped.
                toast(message);
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Every other event code is ignored.
        if (eventCenter.getEventCode() == 12){
            mSmart.autoRefresh();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        etitle = extras.getString("etitle");
        // getInt returns 0 when a key is missing, and that 0 is then sent in every request.
        cid = extras.getInt("cid");
        eid = extras.getInt("eid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HupiInfoActivity_ViewBinding, with the window's decor
        // view as the lookup root.
        ButterKnife.bind(HupiInfoActivity.this);
    }

    public void selectTab(int id){
        // Any id other than 1 selects the second tab. The selected tab gets blue text and a
        // visible indicator view, and the other gets grey text with its indicator hidden.
        if (id == 1){
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.GONE);
            evasstatus = 0;
        }else {
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.GONE);
            evasstatus = 1;
        }
        getRenwuInfoList();
    }
}
