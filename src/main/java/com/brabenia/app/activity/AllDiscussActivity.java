/*
 * Shows a paged list of discussion posts for the course id taken from the launch extras, loading
 * ten rows per request from the discussinfo endpoint. Pull-to-refresh, scroll-to-load-more, the
 * filter popup, returning to the screen and event code 16 all go through getData, which rewrites
 * the shared page counter p and the list mList that the adapter draws from. The filter popup sets
 * dflabel to 0 or 1 before reloading from page 1. The four text tabs and the list view itself each
 * open TaoLunActivity with a fixed type from 1 to 5 plus the course id, and tapping a row opens
 * TaoLunPinglunActivity with that row's model.
 */
package com.brabenia.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.AllTaolunAdapter;
import com.brabenia.app.adapter.PopRecycleAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllDiscussActivity extends BaseActivity {

    @BindView(R.id.tv_zhtl)
    TextView mTvZhtl;
    @BindView(R.id.tv_kttl)
    TextView mTvKttl;
    @BindView(R.id.tv_jsjd)
    TextView mTvJsjd;
    @BindView(R.id.tv_jht)
    TextView mTvJht;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.ll_jscy)
    LinearLayout ll_jscy;
    @BindView(R.id.tv_isjscy)
    TextView tv_isjscy;
    PopupWindow popupjscy;

    /**
     * Course id read from the "cid" extra; it stays 0 when no extras arrive, and getData sends it
     * as both "cid" and "point".
     */
    int cid = 0;
    /**
     * Backing list handed to the adapter once; it is only cleared and appended in place, so
     * notifyDataSetChanged sees every change.
     */
    List<TaolunModel> mList =new ArrayList<>();
    AllTaolunAdapter allTaolunAdapter;
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails or returns no rows.
     */
    int p=1;
    int limit=10;
    /**
     * Filter flag sent to the server: 0 for the "不限" choice and 1 for the other popup choice.
     */
    int dflabel=0;
    /**
     * Stays false until initLogic has finished, so onResume reloads only once that first setup is
     * done.
     */
    boolean fanhui;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_discuss);
    }

    @Override
    protected void initLogic() {
        setTitle("全部讨论");
        initAdapter();
        getData(true);
        initClick();
        // Set last, after the first load, so that later returns to this screen refresh the list
        // through onResume.
        fanhui=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fanhui){
            getData(true);
        }
    }

    private void initClick() {
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        ll_jscy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJscy();
            }
        });
    }

    /**
     * Builds the request from the fixed fields plus cid, dflabel, p and limit; a refresh restarts
     * at page 1 and replaces mList, while a load-more asks for the next page and appends to it.
     */
    private void getData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("module","0");
        map.put("cid",cid);
        map.put("type",1);
        map.put("point",cid);
        map.put("dflabel",dflabel);
        map.put("identity","student");
        if(isRefresh){
            p=1;
            // Load-more is switched back on here because an earlier response may have switched it
            // off when the list was complete.
            mSmart.setEnableLoadmore(true);
        }else{
            p++;
        }
        map.put("p",p);
        map.put("limit",limit);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String errorCode) {
                // Reads the "rows" array as the new page and "count" as the server's total number
                // of posts.
                List<TaolunModel> list = FastJsonUtil.getList(result, "rows", TaolunModel.class);
                int count = FastJsonUtil.getInt(result, "count");
                if(list!=null){
                    if(isRefresh){
                        mList.clear();
                        mList.addAll(list);
                    }else{
                        mList.addAll(list);
                    }
                    // Stops paging once every post is held; for example, with count 23 and limit
                    // 10, the third page brings the list to 23, and 23 >= 23 disables load-more.
                    if(mList.size()>=count){
                        mSmart.setEnableLoadmore(false);
                    }
                    allTaolunAdapter.notifyDataSetChanged();
                    if(isRefresh){
                        mSmart.finishRefresh();
                    }else{
                        mSmart.finishLoadmore();
                    }
                    if(mList.size()==0){
                        showNodata("当前讨论区版块暂无讨论数据");
                    }else{
                        hideNodata();
                    }
                }else{
                    // A null rows list on load-more undoes the increment so the same page is asked
                    // for again; on refresh the old list is left as it is.
                    if(!isRefresh){
                        p--;
                    }
                    showNodata("当前讨论区版块暂无讨论数据");
                }
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String errorMessage) {
                toast(errorMessage);
                // Failed load-more requests roll the page back for the same reason; the list is
                // left untouched and only the error text is shown.
                if(!isRefresh){
                    p--;
                }
                finishRefresh(mSmart);
            }
        });
    }

    private void initAdapter() {
        // The adapter gets the mList reference itself, which is why getData never assigns a new
        // list.
        allTaolunAdapter = new AllTaolunAdapter(mList,this);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycle.setAdapter(allTaolunAdapter);

        allTaolunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Posts whose identity is 2 open the comment screen with type 2; every other
                // identity gets type 0.
                if (mList.get(position).getIdentity()==2){
                    bundle.putInt("type", 2);
                }else{
                    bundle.putInt("type", 0);
                }
                bundle.putInt("cid", cid);
                bundle.putSerializable("model", mList.get(position));
                toActivity(TaoLunPinglunActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 16 reloads the list from page 1; all other events are ignored.
        if (eventCenter.getEventCode() == 16) {
            getData(true);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
    }

    /**
     * Each tab starts the same screen, and only the type differs: 1 to 4 for the text tabs and 5
     * for the recycler view.
     */
    @OnClick({R.id.tv_zhtl, R.id.tv_kttl, R.id.tv_jsjd, R.id.tv_jht, R.id.rv_recycle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhtl:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("cid", cid);
                toActivity(TaoLunActivity.class, bundle);
                break;
            case R.id.tv_kttl:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                bundle1.putInt("cid", cid);
                toActivity(TaoLunActivity.class, bundle1);
                break;
            case R.id.tv_jsjd:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 3);
                bundle2.putInt("cid", cid);
                toActivity(TaoLunActivity.class, bundle2);
                break;
            case R.id.tv_jht:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 4);
                bundle3.putInt("cid", cid);
                toActivity(TaoLunActivity.class, bundle3);
                break;
            case R.id.rv_recycle:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 5);
                bundle4.putInt("cid", cid);
                toActivity(TaoLunActivity.class, bundle4);
                break;
        }
    }
    /**
     * Builds a fresh popup on every call, with two fixed choices; picking one updates dflabel and
     * the label text, closes the popup and reloads from page 1.
     */
    private void showJscy() {
        final View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recycle);
        List<String> jscy = new ArrayList<>();
        jscy.add("不限");
        jscy.add("教师参与");
        final PopRecycleAdapter peopRecycleAdapter = new PopRecycleAdapter (jscy, tv_isjscy);
        recyclerView.setAdapter(peopRecycleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        peopRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // The choice is matched by its text, so any entry other than "不限" sets the flag to
                // 1.
                if(jscy.get(i).equals("不限")){
                    dflabel = 0;
                }else{
                    dflabel = 1;
                }
                tv_isjscy.setText(jscy.get(i));
                dismisJscyPop();
                getData(true);
            }
        });
        // The last argument makes the window focusable, so it takes input while it is open.
        popupjscy = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupjscy.setTouchable(true);

        popupjscy.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupjscy.showAsDropDown(tv_isjscy);
        popupjscy.showAsDropDown(tv_isjscy,0,-30);
        popupjscy.showAtLocation(tv_isjscy, Gravity.CENTER,0,0);
    }
    /**
     * popupjscy stays null until the first showJscy call, hence the check.
     */
    public void dismisJscyPop() {
        if (popupjscy != null) {
            popupjscy.dismiss();
        }
    }
}
