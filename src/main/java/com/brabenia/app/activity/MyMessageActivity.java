package com.brabenia.app.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.brabenia.app.adapter.MessageListAdapter;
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

/**
 * Message screen with three tabs. selectType follows the selected tab (1, 2 or 3) and picks both
 * the endpoint and which category key is sent.
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.recycel)
    SwipeRecyclerView mRecycel;

    @BindView(R.id.tv_yd)
    TextView mTvYd;
    @BindView(R.id.tv_wd)
    TextView mTvWd;
    @BindView(R.id.rv_message_type)
    RecyclerView mRvMessageType;
    @BindView(R.id.ll_type)
    RelativeLayout ll_type;

    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mMSmart;
    @BindView(R.id.tblayout)
    TabLayout tblayout;

    List<MessageTypeModel> mTypeList=new ArrayList<>();
    /**
     * Backing list of adapterList. It is only cleared, added to or removed from, never reassigned,
     * so the adapter keeps seeing the same instance.
     */
    List<MessageList1Model> mList=new ArrayList<>();
    MessageTypeAdapter mTypeAdapter;
    MessageListAdapter adapterList;
    OnItemSwipeListener onItemSwipeListener;

    /**
     * Sent as the "type" parameter. It starts at 1, tv_wd sets it to 1 and tv_yd sets it to 2.
     */
    public int type=1;
    /**
     * p is the 1-based page last requested without failing, and limit is the number of rows asked for per page.
     */
    int p=1;int limit=10;
    /**
     * cata is sent only on tab 1; cataid is sent on tabs 2 and 3.
     */
    String cata="0";
    int selectType=1;
    String cataid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_message);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("我的消息");

        tblayout.addTab(tblayout.newTab().setText("用户消息"));
        tblayout.addTab(tblayout.newTab().setText("系统通知"));
        tblayout.addTab(tblayout.newTab().setText("处罚配置公告"));

        // The listener is attached after the tabs are added, so the initial selection does not
        // fire it. That is why initMessageType is also called directly below.
        tblayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0..2 becomes selectType 1..3; for example the third tab gives 3.
                selectType=tblayout.getSelectedTabPosition()+1;
                initMessageType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These calls must come before initAdapter, because SwipeRecyclerView only takes a menu
        // creator before an adapter is set. initAdapter must also run before initMessageType,
        // which uses both adapters.
        mRecycel.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecycel.setOnItemMenuClickListener(mItemMenuClickListener);
        initAdapter();
        initMessageType();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions thrown while starting the request are swallowed here. Server errors still
        // arrive through onFailure.
        try {
            getYcSL();
        } catch (Exception e) {
        }
    }

    private void initClick() {
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is cleared before the tapped one is marked.
                for (int i = 0; i < mTypeList.size(); i++) {
                    mTypeList.get(i).setSelect(false);
                }
                mTypeList.get(position).setSelect(true);
                // Tab 1 categories carry a name, while the other tabs use cdataname.
                if(selectType==1){
                    adapterList.setTitle(mTypeList.get(position).getName());
                }else if(selectType==2){
                    adapterList.setTitle(mTypeList.get(position).getCdataname());
                }else{
                    adapterList.setTitle(mTypeList.get(position).getCdataname());
                }
                // Both keys are set on every tap, and getData picks the one that fits selectType.
                cata=mTypeList.get(position).getTypeid();
                cataid=mTypeList.get(position).getCdataid()+"";
                mTypeAdapter.setSelectType(selectType);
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
        mMSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    /**
     * Fixed query used only to fetch the count in getYcSL.
     */
    public HashMap getMap(){
        HashMap hashMap=new HashMap();
        hashMap.put("p", 1);
        hashMap.put("cata", 5);
        hashMap.put("limit", 1);
        hashMap.put("type", 1);
        return hashMap;
    }



    /**
     * Only "count" from the response is used. It becomes the sl of every type entry named "异常行为".
     * If the type list is still empty, nothing changes.
     */
    public void getYcSL(){
        String url= AppConfig.notice;
        ApiClient.requestNetPost(mContext, url, "", getMap(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                FastJsonUtil.getList(data, "rows", MessageList1Model.class);
                int count = FastJsonUtil.getInt(data,"count");
                for (int i = 0; i < mTypeList.size(); i++) {
                    if("异常行为".equals(mTypeList.get(i).getName())){
                        mTypeList.get(i).setSl(count);
                    }
                }
              mTypeAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * type1 true reloads from page 1 and replaces the list; false requests the next page and
     * appends it.
     */
    private void getData(boolean type1) {
        HashMap<String,Object> map=new HashMap<>();
        String url;
        if(selectType==1){
            url= AppConfig.notice;
            map.put("cata", cata);
        }else if(selectType==2){
            url=AppConfig.customnotice;
            map.put("cataid", cataid);
        }else{
            url=AppConfig.punishnotice;
            map.put("cataid", cataid);
        }
        if(type1){
            p=1;
            // Turns load-more back on after an earlier list reached count.
            mMSmart.setEnableLoadmore(true);
        }else{
            // p is advanced before the request is sent.
            p+=1;
        }
        map.put("p", p);
        map.put("limit", limit);
        map.put("type", type);
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // This local mList shadows the field, so the field is reached through
                // MyMessageActivity.this.
                List<MessageList1Model> mList = FastJsonUtil.getList(data, "rows", MessageList1Model.class);
                int count = FastJsonUtil.getInt(data,"count");
                // A null rows list leaves the list and the empty view unchanged; only the spinners
                // are stopped.
                if(mList!=null){
                    if(type1){
                        MyMessageActivity.this.mList.clear();
                        MyMessageActivity.this.mList.addAll(mList);
                    }else{
                        MyMessageActivity.this.mList.addAll(mList);
                    }
                    // Load-more stops once every row is held. For example, with count 23 and limit
                    // 10 the third page brings the size to 23 and disables it.
                    if(MyMessageActivity.this.mList.size()>=count){
                        mMSmart.setEnableLoadmore(false);
                    }
                    adapterList.setSelectType(selectType);
                    adapterList.notifyDataSetChanged();
                    if(type1){
                        mMSmart.finishRefresh();
                    }else{
                        mMSmart.finishLoadmore();
                    }
                    // The empty view is updated only after a successful parse.
                    if(MyMessageActivity.this.mList.size()==0){
                        mRvNodata.setVisibility(View.VISIBLE);
                    }else{
                        mRvNodata.setVisibility(View.GONE);
                    }
                }
                finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                if(!type1){
                    p-=1;
                }
                finishRefresh();
            }
        });

    }
    public void finishRefresh(){
        if (mMSmart.isRefreshing()) {
            mMSmart.finishRefresh();
        }
        if (mMSmart.isLoading()) {
            mMSmart.finishLoadmore();
        }
    }

    private void initAdapter() {
        mTypeAdapter = new MessageTypeAdapter(mTypeList);
        mRvMessageType.setAdapter(mTypeAdapter);
        mRvMessageType.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));
        adapterList=new MessageListAdapter(mList);
        adapterList.setSelectType(selectType);
        mRecycel.setAdapter(adapterList);
        mRecycel.setLayoutManager(new LinearLayoutManager(mContext));


        onItemSwipeListener=new OnItemSwipeListener() {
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
     * Tab 1 deletes through noticedel, and tabs 2 and 3 through customnoticedel. The row is
     * removed from mList as the item found at its click-time position, and only after the server
     * reports success.
     */
    private void delectMessage(int msgid, int position) {
        final MessageList1Model item = mList.get(position);
        HashMap<String,Object> nmap=new HashMap<>();
        nmap.put("msgid", msgid);
        nmap.put("type", 2);
        String url;
        if(selectType==1){
            url = AppConfig.noticedel;
        }else{
            url = AppConfig.customnoticedel;
        }
        ApiClient.requestNetPost(mContext, url, "", nmap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                mList.remove(item);
                adapterList.setSelectType(selectType);
                adapterList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Reloads the categories for the current tab, selects the first one and loads its messages
     * from page 1.
     */
    private void initMessageType() {
        HashMap<String,Object> map=new HashMap<>();
        ll_type.setVisibility(View.VISIBLE);
        String url;
        if(selectType==1){
            url = AppConfig.noticetype;
            adapterList.setTitle("全部");
        }else if(selectType==2){
            url=AppConfig.customnoticetype;
            adapterList.setTitle("维护通知");
        }else{
            // Penalty notices use a fixed local category list instead of a request
            adapterList.setTitle("全部");
            // The first entry is preselected, so its cataid "0" is what the first request sends.
            List<MessageTypeModel> mlist = new ArrayList<>();
            MessageTypeModel model=new MessageTypeModel();
            model.setCdataname("全部");
            model.setSelect(true);
            model.setCdataid(0);
            MessageTypeModel model2=new MessageTypeModel();
            model2.setCdataname("平台");
            model2.setCdataid(5);
            MessageTypeModel model3=new MessageTypeModel();
            model3.setCdataname("机构");
            model3.setCdataid(6);
            MessageTypeModel model4=new MessageTypeModel();
            model4.setCdataname("课程");
            model4.setCdataid(7);
            mlist.add(model);
            mlist.add(model2);
            mlist.add(model3);
            mlist.add(model4);
            mTypeList.clear();
            mTypeList.addAll(mlist);
            mTypeAdapter.setSelectType(selectType);
            mTypeAdapter.notifyDataSetChanged();
            cataid=mTypeList.get(0).getCdataid()+"";
           getData(true);
           return;
        }
        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // If the list is empty, getData is not called, so the message list keeps whatever
                // the previous tab showed.
                List<MessageTypeModel> list = FastJsonUtil.getList(data, MessageTypeModel.class);
                if(list!=null){
                    mTypeList.clear();
                    mTypeList.addAll(list);
                    if(mTypeList.size()!=0){
                        mTypeList.get(0).setSelect(true);
                        if(selectType==1){
                            cata=mTypeList.get(0).getTypeid();
                        }else{
                            cataid=mTypeList.get(0).getCdataid()+"";
                        }
                        getData(true);
                    }

                }
                mTypeAdapter.setSelectType(selectType);
                mTypeAdapter.notifyDataSetChanged();
                // Called after the type list is rebuilt so the count lands on the new entries.
                getYcSL();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);

            }
        });


    }

    /**
     * One delete button on the right side; its width fits the text and its height fills the row.
     */
    SwipeMenuCreator mSwipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText("  删除  ");
            deleteItem.setTextSize(16);
            deleteItem.setTextColor(Color.parseColor("#ffffff"));
            deleteItem.setBackground(R.color.hong_color);
            deleteItem.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    OnItemMenuClickListener mItemMenuClickListener=new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the request, so it does not stay open while waiting or
            // after a failure.
            menuBridge.closeMenu();
            delectMessage(mList.get(adapterPosition).getMsgid(),adapterPosition);
        }
    };

    /**
     * Swaps the highlight between the two filters, sets type, and reloads from page 1.
     */
    @OnClick({R.id.tv_yd,R.id.tv_wd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yd:
                mTvYd.setTextColor(Color.parseColor("#FFFFFF"));
                mTvYd.setBackgroundResource(R.drawable.bg_yuanjiao_select);
                type=2;
                mTvWd.setTextColor(Color.parseColor("#999999"));
                mTvWd.setBackgroundResource(R.drawable.bg_yuanjiao_noselect);
                getData(true);

                break;
            case R.id.tv_wd:
                mTvWd.setTextColor(Color.parseColor("#FFFFFF"));
                mTvWd.setBackgroundResource(R.drawable.bg_yuanjiao_select);
                type=1;
                mTvYd.setTextColor(Color.parseColor("#999999"));
                mTvYd.setBackgroundResource(R.drawable.bg_yuanjiao_noselect);
                getData(true);
                break;
        }
    }


}
