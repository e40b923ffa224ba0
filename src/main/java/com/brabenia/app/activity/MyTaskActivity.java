/*
 * Shows the user's study-task courses in two tabs, filtered by a department and plan year chosen
 * from a horizontal type list, and lets the user select courses in edit mode and send join or quit
 * requests for them. initLogic sets up the course adapter and click handlers, then initData loads
 * the type list, selects its first entry and calls getList. getList refills the shared mList that
 * TaskListAdapter displays. The status field links the tabs to the server: tab one sends status 2
 * and submits join, and tab two sends status 1 and submits quit. Each successful join or quit
 * switches tabs, which reloads the list and leaves edit mode through initZt.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liys.dialoglib.LDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.TaskListAdapter;
import com.brabenia.app.adapter.TaskTypeAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.entity.ZyTypeModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.recycle_type)
    RecyclerView mRecycleType;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.ll_botton_btn)
    LinearLayout ll_botton_btn;
    @BindView(R.id.rv_nodata_info)
    RelativeLayout rv_nodata_info;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * The adapter is built over mList itself, and getList changes mList in place before notifying,
     * so the field must keep pointing at the same list object.
     */
    TaskListAdapter mInfoAdapter;
    /**
     * Edit-mode flag toggled by the right title button; while it is true the bottom bar holding
     * the select-all box and submit button is visible.
     */
    boolean isbj = false;
    List<ZuiJinXuexiModel> mList = new ArrayList<>();
    /**
     * Sent as the list request's status and used to pick the submit action: 2 (the first tab and
     * the default) submits join, 1 (the second tab) submits quit.
     */
    int status = 2;
    /**
     * Copied from the selected type item; both stay 0 until initData or a type click sets them, so
     * a tab click before then requests with 0.
     */
    int deptid, planyear;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_task);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyTaskActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void initLogic() {
        // Starts outside edit mode; the first course load comes from initData rather than from
        // selectType, so no tab styling is applied yet.
        setRightText("编辑");
        setTitle("我的任务");
        mInfoAdapter = new TaskListAdapter(mList);
        mRecycleList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleList.setAdapter(mInfoAdapter);
        initClick();
        initData();
    }

    private void initClick() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips edit mode, swaps the right button text and bottom bar visibility, then
                // passes the new state to the adapter via isBj.
                if (mInfoAdapter == null) return;
                if (isbj) {
                    isbj = false;
                    setRightText("编辑");
                    ll_botton_btn.setVisibility(View.GONE);
                } else {
                    isbj = true;
                    setRightText("取消");
                    ll_botton_btn.setVisibility(View.VISIBLE);
                }
                mInfoAdapter.isBj(isbj);
            }
        });
        // The tab handlers change the submit label to match the action that status will select;
        // selectType also reloads the list and leaves edit mode.
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(1);
                mSubmit.setText("选择");
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(2);
                mSubmit.setText("退课");
            }
        });
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the refresh animation; it does not reload any data.
                mSmart.finishRefresh();
            }
        });
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 to selectAll when the box becomes checked and 2 when it is unchecked.
                if (mCheckbox.isChecked()) {
                    mInfoAdapter.selectAll(1);
                } else {
                    mInfoAdapter.selectAll(2);
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes ahead only when Utils.isFastClick() returns true, then sends join or quit
                // based on status; any other status value sends nothing.
                if (Utils.isFastClick()) {
                    if (status == 2) {
                        submit("join");
                    } else if (status == 1) {
                        submit("quit");
                    }
                }
            }
        });
    }

    /**
     * Highlights the chosen tab and shows its underline, sets status (tab 1 gives 2, tab 2 gives
     * 1) and reloads the list; initZt then drops edit mode for any ty, so other values only leave
     * edit mode.
     */
    public void selectType(int ty) {
        if (ty == 1) {
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#707070"));
            mView2.setVisibility(View.GONE);
            status = 2;
            getList();
        } else if (ty == 2) {
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#707070"));
            mView1.setVisibility(View.GONE);
            status = 1;
            getList();
        }
        initZt();
    }

    /**
     * Collects, in list order, the cid of every item in mList whose isSelect flag is set; the
     * result is empty when nothing is selected.
     */
    public List<Integer> getSelectCid() {
        List<Integer> mlists = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                mlists.add(mList.get(i).getCid());
            }
        }
        return mlists;
    }

    /**
     * Sends one request per selected cid, spaced one second apart: with three selected, requests
     * fire at 0, 1000 and 2000 ms, and with none selected nothing is sent. Each HashMap is created
     * inside the loop, so each delayed runnable keeps its own code and cid.
     */
    private void submit(String code) {
        List<Integer> mlistCid = getSelectCid();
        for (int i = 0; i < mlistCid.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("cid", mlistCid.get(i));
            // 延迟操作来循环请求
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    YuyueKecheng(hashMap);
                }
            }, i * 1000);
        }
    }

    /**
     * Posts one join or quit request. On success it shows the server message and moves to the tab
     * the course now belongs to: join leads to selectType(2) and quit to selectType(1). With
     * several cids, each success triggers its own tab switch and list reload.
     */
    public void YuyueKecheng(HashMap<String, Object> hashMap) {
        ApiClient.requestNetPost(mContext, AppConfig.handleStudyInfo, "", hashMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                String code = (String) hashMap.get("code");
                if (code.equals("join")) {
                    selectType(2);
                }
                if (code.equals("quit")) {
                    selectType(1);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Failure code 10000 opens the activation prompt and 204 shows the message; other
                // codes get only what the super implementation does.
                if (code == 10000) {
                    isQujihuo();
                } else if (code == 204) {
                    toast(msg);
                }
            }
        });
    }

    /**
     * Confirm dialog: cancel dismisses it, and confirm closes this activity and opens
     * UserInfoActivity.
     */
    public void isQujihuo() {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with().setText(R.id.tv_content, "此账号未激活,是否前往激活？")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                //跳转相关页面
                                finish();
                                toActivity(UserInfoActivity.class);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * Resets edit mode on the adapter, the flag, the bottom bar and the right button text. It is
     * shared by selectType and a non-empty getList result, so those reloads start outside edit
     * mode.
     */
    private void initZt() {
        mInfoAdapter.isBj(false);
        isbj = false;
        ll_botton_btn.setVisibility(View.GONE);
        getRightTextView().setText("编辑");

    }

    /**
     * Loads the type list with a loading message. A null or empty result shows mRvNodata and
     * stops, so no course list is requested. Otherwise it selects the first item, copies its
     * deptid and planyear, and loads the courses.
     */
    public void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiClient.requestNetPost(mContext, AppConfig.getuserdept, "查询中...", hashMap,
                new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ZyTypeModel> list = FastJsonUtil.getList(data, ZyTypeModel.class);
                        if (list == null || list.size() == 0) {
                            mRvNodata.setVisibility(View.VISIBLE);
                            return;
                        }
                        TaskTypeAdapter adapter = new TaskTypeAdapter(list);
                        mRecycleType.setAdapter(adapter);
                        // A one-row horizontal grid, so type items scroll sideways.
                        mRecycleType.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single selection: clears every flag, marks the tapped item,
                                // copies its deptid and planyear, and reloads the list.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setSelect(false);
                                }
                                list.get(position).setSelect(true);
                                deptid = list.get(position).getDeptid();
                                planyear = list.get(position).getPlanyear();
                                adapter.notifyDataSetChanged();
                                getList();
                            }
                        });
                        // The first type is the default; for a list [A, B], A is marked and A's
                        // courses are loaded.
                        list.get(0).setSelect(true);
                        deptid = list.get(0).getDeptid();
                        planyear = list.get(0).getPlanyear();
                        adapter.notifyDataSetChanged();
                        mRvNodata.setVisibility(View.GONE);
                        getList();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(msg);
                    }
                });
    }

    /**
     * Requests page 1 with limit 999, so up to 999 courses arrive in one response, for the current
     * status, deptid and planyear.
     */
    private void getList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "3");
        hashMap.put("status", status);
        hashMap.put("dept", deptid);
        hashMap.put("planyear", planyear);
        hashMap.put("p", 1);
        hashMap.put("limit", 999);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "", hashMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ZuiJinXuexiModel> lists = FastJsonUtil.getList(data, "info", ZuiJinXuexiModel.class);
                // An empty result clears the list, shows the empty view and returns before edit
                // mode is touched.
                if (lists == null || lists.size() == 0) {
                    rv_nodata_info.setVisibility(View.VISIBLE);
                    mList.clear();
                    mInfoAdapter.notifyDataSetChanged();
                    return;
                }
                rv_nodata_info.setVisibility(View.GONE);
                mList.clear();
                mList.addAll(lists);
                mInfoAdapter.notifyDataSetChanged();
                initZt();
            }

            @Override
            public void onFailure(String msg) {
                // These three server messages are treated like an empty result, clearing the list
                // and showing the empty view; any other failure only shows a toast and keeps the
                // current list.
                if (msg.equals("无任务学习记录") || msg.equals("丢失重要参数") || msg.equals("当前站点下无任务课程")) {
                    rv_nodata_info.setVisibility(View.VISIBLE);
                    mList.clear();
                    mInfoAdapter.notifyDataSetChanged();
                } else {
                    toast(msg);
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
