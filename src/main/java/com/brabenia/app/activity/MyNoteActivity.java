/*
 * Lists the courses that notes belong to: a POST to AppConfig.getstudycourselist returns course
 * records, and each one is turned into a NoteListModel and shown in a RecyclerView through
 * NoteListAdapter. The same fetch runs on first setup, on pull-to-refresh and when an event with
 * code 19 arrives. The adapter wraps mList, so each fetch rewrites that list in place and then
 * notifies the adapter. An empty answer shows the no-data view, and a failed one shows a toast.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.NoteListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.NoteListModel;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**我的笔记页面*/
public class MyNoteActivity  extends BaseActivity{

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;


    /**
     * Never reassigned: the adapter holds this same instance, so updates must clear and refill it
     * rather than replace it.
     */
    List<NoteListModel> mList = new ArrayList<>();
    NoteListAdapter adapter;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_note);
    }

    @Override
    protected void initLogic() {
        setTitle("我的笔记");
        initData();
        initClick();
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoteListAdapter(mList);
        mRecycle.setAdapter(adapter);
    }
    private void initClick(){
        //下拉刷新
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initwDXX();
            }
        });
        // Load-more is off because one request asks for up to 99 items on page 1, and no further
        // page is ever requested.
        mSmart.setEnableLoadmore(false);
    }
    /**获取笔记对应的课程列表*/
    private void initwDXX(){

        Map<String,Object> mapParam = new HashMap<>();
        mapParam.put("type",2);
        mapParam.put("status",1);
        mapParam.put("p",1);
        mapParam.put("limit",99);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", mapParam, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data,"info",ZuiJinXuexiModel.class);
                // A null or empty result clears the list and shows the no-data view.
                if(list!=null&&list.size()!=0){
                    hideNodata();
                    mList.clear();
                    for (int i = 0; i <list.size() ; i++) {
                        // Each course keeps its cid and course name, and its org name goes through
                        // StringUtil.getZyHtml before display.
                        NoteListModel modell = new NoteListModel(list.get(i).getCid(),list.get(i).getCoursename(),StringUtil.getZyHtml( list.get(i).getOrgname()));
                        mList.add(modell);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    showNodata("暂无笔记");
                }
                // Reached on both branches and also called in onFailure, so the pull-to-refresh
                // indicator stops whatever the outcome.
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
                mSmart.finishRefresh();
            }
        });
    }
    private void initData(){
        initwDXX();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Any other event code is ignored, and code 19 reruns the full fetch.
        if(eventCenter.getEventCode()==19){
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the window's views, after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
