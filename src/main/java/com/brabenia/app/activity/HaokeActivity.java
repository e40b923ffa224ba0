/*
 * Shows a paged list of courses with pull-to-refresh and load-more. The type extra picks the title
 * and whether a quality filter is sent. getDataList tracks the page in p and either replaces or
 * appends to typeInfo. It also tells the refresh layout when a gesture ends and when all count
 * items are loaded. Refresh restarts at page 1, while load-more advances one page and steps back
 * on failure.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.ClassListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.TypeInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HaokeActivity extends BaseActivity {

    @BindView(R.id.rv_class_list)
    RecyclerView mRvClassList;
    /**
     * Backing list shared with the adapter. It is only cleared and appended to, never replaced.
     */
    List<TypeInfoModel> typeInfo = new ArrayList<>();
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;

    /**
     * Number of the last requested page, starting at 1.
     */
    int p = 1;
    int limit = 10;
    ClassListAdapter mClassListAdapter;

    /**
     * Values 1 and 2 change the title, and 2 also adds quality=1 to each request. Other values
     * keep the default title and send no filter.
     */
    int type;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        hideSoftKeyboard();
        setContentView(R.layout.activity_haoke);
    }

    @Override
    protected void initLogic() {
        if (type==1){
            setTitle("好课推荐");
        }else if (type==2){
            setTitle("国家精品");
        }
        initAdapter();
        getDataList(true);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataList(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getDataList(false);
            }
        });
    }

    private void initAdapter() {

        // The linear manager set after this replaces the grid, so the list ends up one item per
        // row.
        mRvClassList.setLayoutManager(new GridLayoutManager(mContext,2));
        mClassListAdapter = new ClassListAdapter(typeInfo);
        mRvClassList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvClassList.setAdapter(mClassListAdapter);

    }

    public void getDataList(boolean isRefresh) {
        // Example: after pages 1 and 2, load-more asks for p=3. If that fails, onFailure sets p
        // back to 2, so the next load-more asks for 3 again.
        if (isRefresh){
            p=1;
        }else {
            p++;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", p);
        params.put("limit", limit);
        params.put("cate", 0);
        params.put("status", 0);
        params.put("sort", 0);
        if (type==2){
            params.put("quality", 1);
        }

        // Re-enables load-more before each request, so a refresh after the end was reached allows
        // paging again.
        mSmart.setLoadmoreFinished(false);
        ApiClient.requestNetPost(mContext, AppConfig.clistinfo, "获取中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                int count = FastJsonUtil.getInt(result, "count");
                List<TypeInfoModel> Result = FastJsonUtil.getList(result, "course", TypeInfoModel.class);
                // A null course list leaves the items and empty view untouched, but the gesture is
                // still finished below.
                if (Result != null) {
                    if (isRefresh) {
                        typeInfo.clear();
                        typeInfo.addAll(Result);
                    } else {
                        typeInfo.addAll(Result);
                    }
                    // Stops load-more once every item is held. With count 23 and limit 10, pages 1
                    // to 3 bring 23 items, and the third response ends paging.
                    if (typeInfo.size() >= count) {
                        mSmart.setLoadmoreFinished(true);
                    }
                    mClassListAdapter.notifyDataSetChanged();
                    if (typeInfo.size() == 0) {
                        rv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rv_nodata.setVisibility(View.GONE);
                    }
                }
                // Ends the matching gesture so the layout stops its indicator whether or not data
                // came back.
                if (isRefresh) {
                    mSmart.finishRefresh();
                } else {
                    mSmart.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
                // Only the load-more page is rolled back, because a failed refresh already left p
                // at 1.
                if (isRefresh) {
                    mSmart.finishRefresh();
                } else {
                    p--;
                    mSmart.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
