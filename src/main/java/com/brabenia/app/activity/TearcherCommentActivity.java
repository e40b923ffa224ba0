/*
 * Lists teachers fetched from the server, with pull-to-refresh and a keyword search, and opens a
 * teacher's details when a row is tapped. initLogic wires the refresh listener, starts getData
 * with an empty keyword and builds the adapter over mList. Each getData reply replaces mList's
 * contents, notifies the adapter, ends the refresh and shows or hides the no-data view. mList is
 * the one list shared by the adapter, the click handler and the network callback.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.TeacherListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.TeacherModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TearcherCommentActivity extends BaseActivity  {
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ed_text)
    EditText mEdText;
    @BindView(R.id.tv_sousuo)
    TextView mTvSousuo;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;

    /**
     * A single list instance is handed to the adapter. The callbacks change its contents in place
     * and never replace it, so the adapter always shows the current data.
     */
    List<TeacherModel> mList=new ArrayList<>();
    TeacherListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tuijian_jiaoshi);
    }

    @Override
    protected void initLogic() {
        setTitle("推荐教师");
        // Load-more is off, so only pull-to-refresh reloads. A refresh always fetches with an
        // empty keyword, which drops any search in progress.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mTvNodataText.setText("未搜索到相关的教师");
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData("");
            }
        });
        // onSuccess calls adapter.notifyDataSetChanged, but adapter is only created by initAdapter
        // on the next line. The reply must therefore not be handled before initLogic returns.
        getData("");
        initAdapter();
    }


    private void initAdapter() {
        adapter=new TeacherListAdapter(mList);
        mRecycle.setAdapter(adapter);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The uid is turned into a string because TearchInfoActivity reads "id" with
                // getString. position indexes mList, which matches the adapter's rows because both
                // share the same list.
                bundle.putString("id",""+mList.get(position).getUid());
                toActivity(TearchInfoActivity.class,bundle);
            }
        });
        mTvSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str=mEdText.getText().toString();
                // Only an exactly empty box is rejected with a toast. Text made only of spaces
                // passes and is sent as the keyword.
                if(str.equals("")){
                    toast("请输入搜索内容");
                    return;
                }
                getData(str);
                // The keyboard is hidden only after a non-empty search has been sent.
                hideSoftKeyboard2();
            }
        });
    }
    /**
     * Posts txt as the "txt" parameter to AppConfig.teachlist. The first load and every refresh
     * send an empty txt.
     */
    public void getData(String txt){
        Map<String,Object> params=new HashMap<>();
        params.put("txt",txt);
        ApiClient.requestNetPost(mContext, AppConfig.teachlist, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String otherData) {
                mList.clear();
                // Clearing first makes each reply replace the previous results instead of
                // appending to them. The resulting count then drives the no-data view; for
                // example, a reply with zero teachers makes it visible.
                mList.addAll(FastJsonUtil.getList(data, TeacherModel.class));
                adapter.notifyDataSetChanged();
                // finishRefresh is called on both success and failure, so the refresh indicator is
                // always stopped.
                mSmartRefreshLayout.finishRefresh();
                if(mList.size()==0){
                    mRvNodata.setVisibility(View.VISIBLE);
                }else{
                    mRvNodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the previous list stays on screen unchanged.
                toast(msg);
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

}
