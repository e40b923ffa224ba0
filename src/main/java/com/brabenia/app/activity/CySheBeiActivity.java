/*
 * Shows the user's common devices fetched from the server, along with the current device's
 * manufacturer. The adapter and the activity share mList, so every change to the list must be
 * followed by a notify call on the adapter. The right-hand title text is both the edit toggle and
 * its state: pressing it sets every item's isbj flag to true or to false. tv_btn posts an update
 * of type 1. On success it clears the stored user's tcflag, then reloads the list. Event code 40
 * also reloads the list.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.SheBeiAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.SheBeiModel;
import com.brabenia.app.entity.UserInfo;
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

/**
 * 常用设备管理
 */

public class CySheBeiActivity extends BaseActivity {
    @BindView(R.id.tv_dqsb)
    TextView tvDqsb;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    SheBeiAdapter adapter;
    List<SheBeiModel> mList = new ArrayList<>();
    @BindView(R.id.tv_btn)
    TextView tv_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_cy_she_bei);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        setTitle("常用设备管理");
        // The adapter must exist before getdata runs, because the request callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        tvDqsb.setText("设备型号：" + MyApplication.getInstance().getManufacturer());
        getdata();
        setRightText("编辑");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only record of the mode: "编辑" means not editing, so
                // pressing it switches to editing and changes the label to "取消".
                if (getRightTextView().getText().toString().equals("编辑")) {
                    setRightText("取消");
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).setIsbj(true);
                    }
                } else {
                    setRightText("编辑");
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).setIsbj(false);
                    }
                }
                // The items in mList are changed in place, so one full refresh redraws every row.
                adapter.notifyDataSetChanged();

            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateeQuip(1);
            }
        });
    }

    private void getdata(){
        AppConfig.getequips(mContext, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // The list is emptied and refreshed before parsing, so old rows vanish even when
                // the new response is empty.
                mList.clear();
                adapter.notifyDataSetChanged();
                // Both an empty response string and a parsed list of size zero show the no-data
                // view.
                if (StringUtil.isEmpty(data)){
                    rv_nodata.setVisibility(View.VISIBLE);
                }else {
                    List<SheBeiModel> mlist = FastJsonUtil.getList(data, SheBeiModel.class);
                    if (mlist.size() == 0){
                        rv_nodata.setVisibility(View.VISIBLE);
                    }else {
                        mList.clear();
                        mList.addAll(mlist);
                        rv_nodata.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
                // A reload always leaves the toggle labelled "编辑", whether or not the items came
                // back flagged.
                setRightText("编辑");
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    private void initAdapter() {
        adapter = new SheBeiAdapter(mList);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
    }

    /**
     * Sends type as the only parameter; the screen only ever passes 1.
     */
    private void updateeQuip(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        ApiClient.requestNetPost(mContext, AppConfig.updateequip, "获取中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast(message);
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                // On success, tcflag in the stored user info is set to 0 and saved before the list
                // is fetched again.
                userInfo.setTcflag(0);
                MyApplication.getInstance().saveUserInfo(userInfo);
                getdata();
                setRightText("编辑");
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 40 triggers a reload; every other event is ignored.
        if (eventCenter.getEventCode()==40){
            getdata();
        }
    }
}
