/*
 * Lists schools from the school endpoint, filtered by the text typed into et_word. Each text
 * change sends a new request, and myKey records the latest text. Responses whose keyword no longer
 * matches myKey are discarded, so only the newest search fills the list. Pull-to-refresh repeats
 * the search for myKey, and each response replaces the whole list because there is no paging.
 * Tapping an item opens UniversitiesActivity, passing the item's oid as "id".
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.UniversAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.UniversListModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UniversListActivity extends BaseActivity {

    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.et_word)
    EditText et_word;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mMSmart;
    UniversAdapter adapter;
    /**
     * Shared with the adapter, so item positions in click callbacks index directly into this list.
     */
    List<UniversListModel> mList = new ArrayList<>();

    /**
     * Latest search text, compared against each response's keyword to drop outdated results; ""
     * means no filter.
     */
    String myKey = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_univers_list);
    }

    @Override
    protected void initLogic() {
        setTitle("院校展示");
        initAdapter();
        // There is no paging here: each request returns and replaces the full result set.
        mMSmart.setEnableLoadmore(false);
        mMSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(myKey);
            }
        });

        et_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData(s.toString());
                // After this line myKey matches the newest text. For example, after typing "a"
                // then "ab", a late reply for "a" no longer matches "ab" and is ignored.
                myKey = s.toString();
            }
        });
        getData(myKey);
    }

    private void initAdapter() {
        adapter = new UniversAdapter(mList);
        mRvRecycle.setAdapter(adapter);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mList, which is the adapter's own data. The item's oid is
                // what UniversitiesActivity reads back as "id".
                bundle.putInt("id",mList.get(position).getOid());
                toActivity(UniversitiesActivity.class,bundle);
            }
        });
    }


    public void getData(String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty keyword sends no "txt" parameter, which asks for the unfiltered list. keyword
        // must not be null.
        if (!keyword.equals("")) {
            map.put("txt", keyword);
        }
        ApiClient.requestNetPost(mContext, AppConfig.school, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // This drops the result of an older search. In that case the list and the refresh
                // indicator are left as they are.
                if (!keyword.equals(myKey)) {
                    return;
                }
                List<UniversListModel> list = FastJsonUtil.getList(data, UniversListModel.class);
                // A null list keeps the previous items, but the empty-state check below still
                // runs.
                if (list != null) {
                    mList.clear();
                    mList.addAll(list);
                }

                adapter.notifyDataSetChanged();
                mMSmart.finishRefresh();
                if (mList.size() == 0) {
                    showNodata("未找到更多院校信息");
                } else {
                    hideNodata();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                mMSmart.finishRefresh();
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
