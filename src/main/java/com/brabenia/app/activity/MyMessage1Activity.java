/*
 * Shows the user's notices in three tabs, with a read/unread toggle, a sub-type filter row for the
 * first tab, paged loading and swipe-to-delete. The tab choice sets selectType, the toggle sets
 * status, and the filter row marks one entry of mTypeList as selected. getData reads all three to
 * build each noticelist request, and the results go into mList. initLogic builds the tabs, the
 * swipe menu, the adapters and the filter row, and initMessageType then sends the first count and
 * list requests. Badge counts on the filter row are written by getData, getYcSL and delectMessage
 * through mTypeList indexes 1 and 2.
 */
package com.brabenia.app.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.MessageList1Adapter;
import com.brabenia.app.adapter.MessageTypeAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.MessageList1Model;
import com.brabenia.app.entity.MessageTypeModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mTypeList and mList are handed to the two adapters in initAdapter. After that they are only
 * changed in place with clear, addAll and remove, and each change is followed by a notify call.
 */
public class MyMessage1Activity extends BaseActivity {
    @BindView(R.id.recycel)
    SwipeRecyclerView mRecycel;
    @BindView(R.id.tv_yd)
    TextView mTvYd;
    @BindView(R.id.tv_wd)
    TextView mTvWd;
    @BindView(R.id.rv_message_type)
    RecyclerView mRvMessageType;
    MessageTypeAdapter mTypeAdapter;
    /**
     * After the first initMessageType call this holds three entries: all, course and warning at
     * indexes 0 to 2. The badge code reads those indexes directly.
     */
    List<MessageTypeModel> mTypeList = new ArrayList<>();
    MessageList1Adapter adapterList;
    List<MessageList1Model> mList = new ArrayList<>();
    @BindView(R.id.ll_type)
    RelativeLayout ll_type;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mMSmart;
    /**
     * Read-state filter sent as "status": 1 for unread, the starting value, or 2 for read. The
     * tv_wd and tv_yd buttons set it.
     */
    public int status = 1;
    /**
     * Number of the last requested page. It is reset to 1 on refresh, advanced on load-more and
     * rolled back if that load fails.
     */
    int p = 1;//当前页
    int limit = 10;//显示数量

    String cata = "0";
    @BindView(R.id.tblayout)
    TabLayout tblayout;

    /**
     * Tab position plus one. It is sent as "cate" and decides whether the sub-type filter applies.
     */
    int selectType = 1;//课程通知1   系统通知2   用户意见反馈3
    String cataid;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_message1);
    }

    @Override
    protected void initLogic() {
        setTitle("我的消息");
        tblayout.addTab(tblayout.newTab().setText("课程通知"));
        tblayout.addTab(tblayout.newTab().setText("系统通知"));
        tblayout.addTab(tblayout.newTab().setText("用户意见反馈"));
        // Switching tabs rebuilds the filter row (first tab only) and reloads page one of the new
        // category.
        tblayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectType = tblayout.getSelectedTabPosition() + 1;
                initMessageType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each row gets a right-side delete menu, and tapping it goes to mItemMenuClickListener.
        mRecycel.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecycel.setOnItemMenuClickListener(mItemMenuClickListener);
        // initMessageType and initClick both use mTypeAdapter, so initAdapter has to run before
        // them.
        initAdapter();
        initMessageType();
        initClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one every time the activity resumes.
        try {
            getData(true);
        }catch (Exception e){

        }

    }
    private void initClick() {
        // Selecting a filter entry makes it the only selected one, which getData sends as "type",
        // and then reloads page one.
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int j = 0; j < mTypeList.size(); j++) {
                    mTypeList.get(j).setSelect(false);
                }
                mTypeList.get(position).setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
                getData(true);
            }
        });
        mMSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 getData(true);
            }
        });
        // Load-more asks for the next page and appends it to the list.
        mMSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    /**
     * Fetches badge counts with one-row requests (limit 1) in category 1. Type 1 fills the course
     * badge at index 1 under the unread filter, and type 2 resets the warning badge at index 2 to
     * zero. Both callbacks swallow exceptions, so if mTypeList has fewer than three entries the
     * badges stay as they are instead of crashing.
     */
    public void getYcSL() {
        Map<String, Object> map = new HashMap<>();
        String apiUrl = AppConfig.noticelist;
        map.put("cate", 1);
        map.put("status", 1);//status  int   默认0；0全部，1未读，2已读
        map.put("type", 1);

        map.put("p", 1);
        map.put("limit", 1);
        ApiClient.
                requestNetPost(mContext, apiUrl, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String server_time) {
                        try {
                            int count = FastJsonUtil.getInt(data, "count");//未读
                            if (status == 1) {
                                mTypeList.get(1).setSl(count);
                            } else {
                                mTypeList.get(1).setSl(0);
                            }
                            mTypeAdapter.notifyDataSetChanged();
                        }catch (Exception e){ }

                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
        map.put("type", 2);
        ApiClient.
                requestNetPost(mContext, apiUrl, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String server_time) {
                        try {
                            FastJsonUtil.getInt(data, "count");
                            mTypeList.get(2).setSl(0);
                            mTypeAdapter.notifyDataSetChanged();
                        }catch (Exception e){ }

                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
    }
    /**
     * 获取消息列表
     */
    private void getData(boolean isUpLoad) {
        Map<String, Object> map = new HashMap<>();
        String apiUrl = AppConfig.noticelist;
        // true means a fresh load: back to page 1 with load-more turned on again, since reaching a
        // last page earlier may have turned it off. false advances to the next page before
        // sending.
        if (isUpLoad) {
            p = 1;
            mMSmart.setEnableLoadmore(true);
        } else {
            p = p + 1;
        }

        map.put("cate", selectType);
        map.put("status", status);//status  int   默认0；0全部，1未读，2已读

        // Only the course tab sends a sub-type. If several entries are selected the last one wins,
        // and 0 (all) is sent if none is.
        if (selectType ==1){
            int type = 0;
            for (int j = 0; j < mTypeList.size(); j++) {
                if (mTypeList.get(j).isSelect()) {
                    type = mTypeList.get(j).getType();
                }
            }
            map.put("type", type);
        }

        map.put("p", p);
        map.put("limit", limit);
        ApiClient.
                requestNetPost(mContext, apiUrl, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String server_time) {
                        // rows holds this page's items, and count is the total for the current
                        // filter, used below to stop paging. nored_coursenums feeds the course
                        // badge.
                        final List<MessageList1Model> carLists = FastJsonUtil.getList(data, "rows", MessageList1Model.class);
                        int nored_coursenums = FastJsonUtil.getInt(data, "nored_coursenums");//原预警消息数
                        int count = FastJsonUtil.getInt(data, "count");//通知条数
                        // The badge update follows the selected filter entry. The course entry
                        // shows the unread count only under the unread filter, and any other entry
                        // clears its own badge.
                        if (mTypeList.get(1).isSelect()){//课程消息
                            if (status == 1){//未读数量
                                mTypeList.get(1).setSl(nored_coursenums);
                            }else{
                                mTypeList.get(1).setSl(0);
                            }
                        }else if (mTypeList.get(2).isSelect()){//预警消息
                            mTypeList.get(2).setSl(0);
                        }else{//全部
                            mTypeList.get(0).setSl(0);
                        }
                        mTypeAdapter.notifyDataSetChanged();
                        // A null rows list leaves mList and the empty view untouched.
                        // finishRefresh below still ends any running animation.
                        if (carLists != null) {
                            if (isUpLoad) {
                                mList.clear();
                                mList.addAll(carLists);
                            } else {
                                mList.addAll(carLists);
                            }
                            // Load-more stops once the loaded total reaches the server count. For
                            // example, with count 25 and limit 10 the list grows to 10, 20, then
                            // 25, and the third page turns load-more off.
                            if (mList.size() >= count) {
                                mMSmart.setEnableLoadmore(false);
                            }
                            adapterList.notifyDataSetChanged();
                            adapterList.setSelectType(selectType);
                            if (isUpLoad) {
                                mMSmart.finishRefresh();
                            } else {
                                mMSmart.finishLoadmore();
                            }
                            // The empty view shows whenever the merged list is empty, including
                            // after a refresh that returns no rows.
                            if (mList.size() == 0) {
                                mRvNodata.setVisibility(View.VISIBLE);
                            } else {
                                mRvNodata.setVisibility(View.GONE);
                            }
                        }
                        // Badge counts are fetched again after every successful list load.
                        getYcSL();
                        finishRefresh();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                        // Undoes the page advance, so the next load-more asks for the same page
                        // again. A failed refresh leaves p at 1.
                        if (!isUpLoad) {
                            p = p - 1;
                        }
                        finishRefresh();
                    }
                });
    }

    /**
     * Ends only the animations that are running, so it can follow the success branch's own
     * finishRefresh and finishLoadmore calls without repeating them.
     */
    public void finishRefresh() {
        if (mMSmart.isRefreshing())
            mMSmart.finishRefresh();
        if (mMSmart.isLoading())
            mMSmart.finishLoadmore();
    }


    OnItemSwipeListener onItemSwipeListener;

    /**
     * The filter row is a one-row horizontal grid and the message list is vertical. selectType is
     * passed to the list adapter here and again after each load or delete.
     */
    private void initAdapter() {
        mTypeAdapter = new MessageTypeAdapter(mTypeList);
        mRvMessageType.setAdapter(mTypeAdapter);
        mRvMessageType.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        adapterList = new MessageList1Adapter(mList);
        adapterList.setSelectType(selectType);
        mRecycel.setAdapter(adapterList);
        mRecycel.setLayoutManager(new LinearLayoutManager(mContext));
        onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("adapter", "---1");
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("adapter", "---2");
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("adapter", "---3");
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                Log.e("adapter", "---4");
            }
        };
    }

    /**
     * Builds one delete item in the right menu for every view type. It has white text on the red
     * color resource and is as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText("  删除  ");
            deleteItem.setTextSize(16);
            deleteItem.setTextColor(Color.parseColor("#ffffff"));
            deleteItem.setBackground(R.color.hong_color);
            deleteItem.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            deleteItem.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The position was captured when the menu was tapped. The item at that position is
            // kept and removed by reference after the server replies.
            menuBridge.closeMenu();
            delectMessage(mList.get(position).getMsgid(),position);
        }
    };

    /**
     * 删除消息
     */
    private void delectMessage(int msgid, int position) {
        // The endpoint depends on the message's msgstype: 1 goes to noticedel and anything else to
        // customnoticedel. The request always sends the message id with type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("msgid", msgid);
        map.put("type", 2);

        String apiUrl = AppConfig.noticedel;
        final MessageList1Model item = mList.get(position);
        if (mList.get(position).getMsgstype() == 1){
            apiUrl = AppConfig.noticedel;
        }else{
            apiUrl = AppConfig.customnoticedel;
        }
        ApiClient.
                requestNetPost(mContext, apiUrl, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String server_time) {
                        toast(server_time);

                        mList.remove(item);
                        adapterList.setSelectType(selectType);

                        // Under the unread filter, a deleted course item was unread, so the course
                        // badge drops by one. It does not go below zero.
                        if (status == 1) {
                            if (selectType == 1 && mTypeList.get(1).getSl() > 0) {
                                mTypeList.get(1).setSl(mTypeList.get(1).getSl() - 1);
                            }

                        } else {
                            // Outside the unread filter the course badge is cleared rather than
                            // lowered.
                            mTypeList.get(1).setSl(0);

                        }
                        adapterList.notifyDataSetChanged();
                        // Only the filter cell at position 1, the course badge, is redrawn.
                        mTypeAdapter.notifyItemChanged(1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Rebuilds the filter row for the course tab as three new entries with "all" (type 0)
     * selected, which drops any earlier selection. Other tabs hide the row but keep mTypeList as
     * it was, so its indexes stay valid for the badge code. Counts and page one of the list are
     * then fetched.
     */
    private void initMessageType() {
        // This local mList shadows the message-list field and only stages the new filter entries.
        List<MessageTypeModel> mList = new ArrayList<>();
        if (selectType == 1) {
            ll_type.setVisibility(View.VISIBLE);
            MessageTypeModel model1 = new MessageTypeModel();
            model1.setCdataname("全部");
            model1.setSelect(true);
            model1.setType(0);
            MessageTypeModel model2 = new MessageTypeModel();
            model2.setCdataname("课程消息");
            model2.setType(1);
            MessageTypeModel model3 = new MessageTypeModel();
            model3.setCdataname("预警消息");
            model3.setType(2);

            mList.add(model1);
            mList.add(model2);

            mList.add(model3);
            mTypeList.clear();
            mTypeList.addAll(mList);
        } else if (selectType == 2) {
            ll_type.setVisibility(View.GONE);
        } else {
            ll_type.setVisibility(View.GONE);
            mTypeAdapter.notifyDataSetChanged();
        }
        getYcSL();
        getData(true);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the tv_yd/tv_wd click handler through
        // MyMessage1Activity_ViewBinding. The bound fields stay null until this runs, after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Toggles the read filter: tv_yd selects read (status 2) and tv_wd selects unread (status 1).
     * The chosen button gets white text and the selected background, the other goes grey, and page
     * one reloads.
     */
    @OnClick({R.id.tv_yd, R.id.tv_wd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yd:
                mTvYd.setTextColor(Color.parseColor("#FFFFFF"));
                mTvYd.setBackgroundResource(R.drawable.bg_yuanjiao_select);
                status = 2;
                mTvWd.setTextColor(Color.parseColor("#999999"));
                mTvWd.setBackgroundResource(R.drawable.bg_yuanjiao_noselect);
                //获取已读消息
                getData(true);
                break;
            case R.id.tv_wd:
                mTvWd.setTextColor(Color.parseColor("#FFFFFF"));
                mTvWd.setBackgroundResource(R.drawable.bg_yuanjiao_select);
                status = 1;
                mTvYd.setTextColor(Color.parseColor("#999999"));
                mTvYd.setBackgroundResource(R.drawable.bg_yuanjiao_noselect);
                //获取未读消息
                getData(true);
                break;
        }
    }
}
