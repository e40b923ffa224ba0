/*
 * Shows the user's wrong-answer questions for one course at a time, in a single-row list that
 * scrolls sideways. On start it fetches the course list and takes the first course's cid;
 * initErrorData then fetches that course's questions and filters them by the chosen question type.
 * Tapping the course name or the type label opens a popup list. Choosing an entry updates cid or
 * type and calls initErrorData again. cid, type and mList are the shared state that each reload
 * reads and rewrites.
 */
package com.brabenia.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.CuoTiAdapter;
import com.brabenia.app.adapter.PopRecycleAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.CuoTiModel;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.PagingScrollHelper;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyErrorTopicActivity extends BaseActivity {
    @BindView(R.id.rv_nodata1)
    RelativeLayout rv_nodata1;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.tv_txtype)
    TextView tv_txtype;
    @BindView(R.id.tv_kc_name)
    TextView tv_kc_name;
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    PagingScrollHelper mPagingScrollHelper;
    /**
     * A new PopupWindow replaces each of these every time its list opens, and the dismiss helpers
     * act on the latest one.
     */
    PopupWindow popupWindow,popupWindow1;
    /**
     * Course id sent to getqedetail. It stays 0 until a course list has loaded.
     */
    int cid;
    List<CuoTiModel>mList=new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * 0 means all types. Any other value is the popup position, which is compared directly with
     * each question's qtype.
     */
    int type =0;//错题类型

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_my_error_topic);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("错题集");
        initAadapter();
        // Passes the course label so the default course name can be shown when the list arrives.
        initData(tv_kc_name);
        tv_kc_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPop(tv_kc_name);
            }
        });
        tv_txtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow1(tv_txtype);
            }
        });
    }
    private void initAadapter() {
        CuoTiAdapter mAdapter = new CuoTiAdapter(mList);
        rv_recycle.setAdapter(mAdapter);
        // One span in horizontal orientation gives a single row that scrolls sideways, and the
        // paging helper is then attached to this view.
        rv_recycle.setLayoutManager(new GridLayoutManager(mContext, 1,GridLayoutManager.HORIZONTAL,false));
        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setUpRecycleView(rv_recycle);

    }
    /**
     * Picks the first course from the first page of up to 100 as the default. On failure the error
     * message is shown, cid stays 0 and no wrong answers are loaded.
     */
    private void initData(TextView tv_kc_name) {
        Map<String, Object> classifymap = new HashMap<>();
        classifymap.put("type", 2);
        classifymap.put("status", 1);
        classifymap.put("p",1);
        classifymap.put("limit", 100);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", classifymap, new ResultListener() {
            @Override
            public void onSuccess(String result, String values) {
                // This local list shadows the field mList, so the course list never replaces the
                // question list.
                List<ZuiJinXuexiModel> mList = FastJsonUtil.getList(result, "info", ZuiJinXuexiModel.class);
                if(mList==null||mList.size()==0){
                    showNodata("暂无错题");
                }else{
                    hideNodata();
                    // The first course becomes the default, and its name appears in the course
                    // label before its questions load.
                    cid = mList.get(0).getCid();
                    tv_kc_name.setText(StringUtil.getZyHtml(mList.get(0).getCoursename()));
                    initErrorData();
                }
            }
            @Override
            public void onFailure(String str) {
                ToastUtil.toast(str);
            }
        });

    }
    private void initErrorData() {
        HashMap<String, Object> qedetailmap = new HashMap<>();
        qedetailmap.put("cid", cid);
        // qtype is always sent empty, and type filtering happens on the client after the response
        // arrives.
        qedetailmap.put("qtype","");
        ApiClient.requestNetPost(mContext, AppConfig.getqedetail, "", qedetailmap, new ResultListener() {
            @Override
            public void onSuccess(String result, String values) {
                List<CuoTiModel> list = FastJsonUtil.getList(result, CuoTiModel.class);
                if(list==null||list.size()==0){
                    rv_nodata1.setVisibility(View.VISIBLE);
                    rv_recycle.setVisibility(View.GONE);
                }else{
                    List<CuoTiModel>list3= new ArrayList<>();
                    // For example, type 2 keeps only questions whose qtype is 2, while type 0
                    // copies the whole response.
                    if(type!=0){
                        for (int i = 0; i <list.size() ; i++) {
                            if(list.get(i).getQtype()==type){
                                list3.add(list.get(i));
                            }
                        }
                        mList.clear();
                        mList.addAll(list3);
                    }else{
                        mList.clear();
                        mList.addAll(list);
                    }
                    // Every reload builds a new adapter and paging helper over the refreshed
                    // mList.
                    initAadapter();
                    // The filter can leave nothing even when the server returned questions, so
                    // emptiness is checked again here.
                    if(mList.size()==0){
                        rv_nodata1.setVisibility(View.VISIBLE);
                        rv_recycle.setVisibility(View.GONE);
                    }else{
                        rv_nodata1.setVisibility(View.GONE);
                        rv_recycle.setVisibility(View.VISIBLE);
                    }
                }

            }
            @Override
            public void onFailure(String str) {
                // A failed request hides the list but leaves mList as it was.
                rv_nodata1.setVisibility(View.VISIBLE);
                rv_recycle.setVisibility(View.GONE);
            }
        });

    }
    private void initPop(TextView tv_kc_name) {
        Map<String, Object> classifymap = new HashMap<>();
        classifymap.put("type", 2);
        classifymap.put("status", 1);
        classifymap.put("p",1);
        // Asks for up to 999 courses each time the label is tapped, where initData asked for 100.
        classifymap.put("limit", 999);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", classifymap, new ResultListener() {
            @Override
            public void onSuccess(String result, String values) {
                List<ZuiJinXuexiModel> mList = FastJsonUtil.getList(result, "info", ZuiJinXuexiModel.class);
                if(mList==null||mList.size()==0){
                    // An empty course list shows the page's no-data view and opens no popup.
                    mRvNodata.setVisibility(View.VISIBLE);
                }else{
                    mRvNodata.setVisibility(View.GONE);
                    showPopWindow(tv_kc_name, mList);
                }
            }
            @Override
            public void onFailure(String str) {
                ToastUtil.toast(str);
            }
        });
    }

    private void showPopWindow(TextView v, List<ZuiJinXuexiModel> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);
        List<String> spList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            spList.add(StringUtil.getZyHtml(list.get(i).getCoursename()));
        }
        // Positions in spList match positions in list, which lets the click handler read the cid
        // by position.
        PopRecycleAdapter mAdapter = new PopRecycleAdapter(spList, tv_kc_name);
        recycle.setAdapter(mAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a course keeps the current type filter, so the reload applies both.
                cid = list.get(position).getCid();
                v.setText(StringUtil.getZyHtml(list.get(position).getCoursename()));
                initErrorData();
                dismisPop();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        //将这个Popwindow显示在对应View 的下方
        popupWindow.showAsDropDown(v);
        popupWindow.showAsDropDown(v, 0, -30);//第二个第三个参数指x,y轴的偏移量
        // 显示的view为v这个按钮，位置是在其正中央(Gravity.CENTER),x,y偏移为0
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public void dismisPop() {
        // This is null until the course popup has been shown once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showPopWindow1(TextView v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_recycle, null);
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);
        List<String> spList = new ArrayList<>();
        // Labels are in position order. The reload compares the chosen position with qtype, so
        // positions 1 to 5 must match the server's qtype codes for these labels.
        spList.add("全部");
        spList.add("单选题");
        spList.add("多选题");
        spList.add("判断题");
        spList.add("填空题");
        spList.add("简答题");
        PopRecycleAdapter mAdapter = new PopRecycleAdapter(spList, tv_txtype);
        recycle.setAdapter(mAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismisPop1();
                // The position itself becomes the filter value, so "全部" at position 0 turns
                // filtering off.
                type = position;
                initErrorData();
                v.setText(spList.get(position));
            }
        });

        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        //将这个Popwindow显示在对应View 的下方
        popupWindow1.showAsDropDown(v);
        popupWindow1.showAsDropDown(v, 0, -30);//第二个第三个参数指x,y轴的偏移量
        // 显示的view为v这个按钮，位置是在其正中央(Gravity.CENTER),x,y偏移为0
        popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }
}
