/*
 * Shows a list of study records from the getstudycourselist endpoint, split into five tabs whose
 * number is sent to the server as status, with paging and a keyword search on the first two tabs
 * only. initTab highlights a tab, records status, shows or hides the search bar and starts a fresh
 * load through initwDXX. initwDXX posts the page request and fills mList, the list the adapter
 * displays. Pull-to-refresh reloads page 1, load-more asks for the next page, and the search
 * button or the keyboard search key reloads with the current keywords. A tap on an item's top
 * control goes through setIsTop, which updates that item's is_top flag once the server accepts the
 * change.
 */
package com.brabenia.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.WodexxNewIsTopListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WodeXuexiActivity extends BaseActivity {
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.view4)
    View mView4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.view5)
    View mView5;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    /**
     * Selected tab, 1 to 5. It is sent as the status request parameter and passed to the adapter,
     * and only tabs 1 and 2 allow keyword search. It starts from the launch extra and is replaced
     * by each initTab call.
     */
    int status = 1;

    WodexxNewIsTopListAdapter adapter;
    /**
     * Page number of the last page requested, starting at 1. A fresh load resets it, load-more
     * raises it, and a failed load-more lowers it again.
     */
    int p = 1;
    /**
     * Rows shown by the list. They are handed to the adapter in initAdapter, so this list is
     * cleared and extended in place and each change is followed by a notify call.
     */
    List<ZuiJinXuexiModel> mList = new ArrayList<>();
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Trimmed search text, kept in step with the search box by the text watcher. It is sent only
     * when the tab is 1 or 2 and the text is not empty.
     */
    private String keywords = "";
    private static final long SEARCH_DELAY = 500L; // 搜索延迟时间毫秒
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wode_xuexi);
    }

    @Override
    protected void initLogic() {
        initTab(status);
        initAdapter();
        initwDXX(true);
        initClick();
        setTitle("我的学习");
        
        // 初始化搜索监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (searchRunnable != null) {
                    searchHandler.removeCallbacks(searchRunnable);
                }
                
                // Typing only records the keywords; no request starts until the search button or
                // the keyboard's search action fires.
                keywords = s.toString().trim();
            }
        });

        // 搜索按钮点击事件
        btnSearch.setOnClickListener(v -> {
            // 隐藏键盘
            hideKeyboard(etSearch);
            // 重新请求接口
            initwDXX(true);
        });

        // 监听键盘回车事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action is routed through performClick so it hides the keyboard
            // and reloads exactly as a button tap does. Returning true consumes the action, while
            // other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                btnSearch.performClick();
                return true;
            }
            return false;
        });
    }

    private void initClick() {
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(1);
            }
        });

        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(2);
            }
        });

        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(3);
            }
        });

        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(4);
            }
        });

        mTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(5);
            }
        });

        // Pull-to-refresh starts over from page 1 and load-more appends the following page. Both
        // stop the layout's spinner through finishRefresh once the request returns, on success or
        // failure.
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initwDXX(true);
            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initwDXX(false);
            }
        });
    }

    /**
     * isXiala picks a fresh load (true) or an append (false). A fresh load resets p to 1 and
     * re-enables load-more; an append increments p before the request, so with pages 1 and 2 shown
     * it asks for p = 3 with limit 10.
     */
    private void initwDXX(boolean isXiala) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("status", status);
        if (isXiala) {
            p = 1;
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        map.put("p", p);
        map.put("limit", 10);
        // Keywords go out only on tabs 1 and 2 and only when non-empty, so an empty box asks for
        // the unfiltered list.
        if((status == 1 || status == 2)){
            if(!keywords.isEmpty()){
                map.put("keywords", keywords);
            }
        }
        
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null list clears mList on a fresh load, leaves it as it was on load-more, and
                // still shows the empty-state message.
                List<ZuiJinXuexiModel> mlist_temp = FastJsonUtil.getList(result, "info", ZuiJinXuexiModel.class);
                if (mlist_temp != null) {
                    if (isXiala) {
                        mList.clear();
                        mList.addAll(mlist_temp);
                        // A page shorter than the limit of 10 is treated as the last one: 7 rows
                        // back means load-more stays off until the next fresh load turns it on
                        // again.
                        if (mlist_temp.size() < 10) {
                            mSmart.setEnableLoadmore(false);
                        }
                    } else {
                        mList.addAll(mlist_temp);
                    }
                    if (mlist_temp.size() < 10) {
                        mSmart.setEnableLoadmore(false);
                    }
                    // The empty-state message follows the accumulated list, so an append that
                    // returns no rows after earlier pages keeps those rows visible.
                    if (mList == null || mList.size() == 0) {
                        showNodata("暂无最近学习的记录哦");
                    } else {
                        hideNodata();
                    }
                } else {
                    if (isXiala) {
                        mList.clear();
                    }
                    showNodata("暂无最近学习的记录哦");
                }
                adapter.notifyDataSetChanged();
                finishRefresh(mSmart);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toast(s);
                // Only an append rolls p back, so a failed request for page 3 leaves p at 2 and
                // the next load-more asks for page 3 again; a fresh load keeps p at 1.
                if (!isXiala) {
                    p--;
                }
                finishRefresh(mSmart);
            }
        });
    }


    /**
     * Sets up a vertical list over mList. The adapter's click callback reports the row's current
     * top status and cid; a status of 1 sends quittop and any other value sends istop.
     */
    private void initAdapter() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WodexxNewIsTopListAdapter(mList, new WodexxNewIsTopListAdapter.Datalistener() {
            @Override
            public void click(int ordertopstatus, int cid) {
                setIsTop(ordertopstatus != 1, cid);
            }
        });
        mRecycle.setAdapter(adapter);
        if (adapter != null) {
            adapter.setStatus(status);
        }
    }

    /**
     * Posts code istop when top is true and quittop when false, for the given cid. On success
     * every row with that cid gets is_top 1 or 0 to match, and the last matching row is redrawn;
     * if no row matches, index stays 0 and row 0 is redrawn.
     */
    public void setIsTop(final boolean top, final int cid) {
        Map<String, Object> map = new HashMap<>();
        if (top) {
            map.put("code", "istop");
        } else {
            map.put("code", "quittop");
        }
        map.put("cid", cid);
        AppConfig.handleTop(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                int index = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCid() == cid) {
                        if(!top){
                            mList.get(i).setIs_top(0);
                        }else{
                            mList.get(i).setIs_top(1);
                        }
                        index = i;
                    }
                }
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onFailure(String s) {
                toast(s);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The initial tab comes from the status extra, defaulting to 1; initLogic then opens that
        // tab.
        status = extras.getInt("status", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Selecting a tab repaints all five headers, stores the new status and always triggers a fresh
     * load. A value outside 1 to 5 matches no case, so every header stays unselected, but the
     * value is still stored and sent.
     */
    public void initTab(int status) {
        resetAllTabs();
        TextView selectedTv = null;
        View selectedView = null;

        // 设置选中的
        switch (status) {
            case 1:
                selectedTv = mTv1;
                selectedView = mView1;
                break;
            case 2:
                selectedTv = mTv2;
                selectedView = mView2;
                break;
            case 3:
                selectedTv = mTv3;
                selectedView = mView3;
                break;
            case 4:
                selectedTv = mTv4;
                selectedView = mView4;
                break;
            case 5:
                selectedTv = mTv5;
                selectedView = mView5;
                break;

        }

        if (selectedTv != null) {
            selectedTv.setTextColor(Color.parseColor("#ff4082fa"));
            // selectedView is set together with selectedTv in every case, so it is non-null here.
            selectedView.setVisibility(View.VISIBLE);
        }

        this.status = status;

        // 只有前两个tab显示搜索框
        if(status == 1 || status == 2){
            llSearch.setVisibility(View.VISIBLE);
        } else {
            // Leaving the search tabs clears both the stored keywords and the box. setText also
            // runs the text watcher, which stores the trimmed empty text again.
            llSearch.setVisibility(View.GONE);
            // 切换到其他tab时清空搜索内容
            keywords = "";
            etSearch.setText("");
        }

        // initLogic calls initTab before initAdapter, so the adapter can still be null on the
        // first call; initAdapter then applies status itself.
        if (adapter != null) {
            adapter.setStatus(this.status);
        }
        initwDXX(true);
    }

    /**
     * Underline views become INVISIBLE rather than GONE, so they keep their space in the layout
     * while unselected.
     */
    private void resetAllTabs() {
        TextView[] textViews = {mTv1, mTv2, mTv3, mTv4, mTv5};
        View[] views = {mView1, mView2, mView3, mView4, mView5};

        for (TextView tv : textViews) {
            tv.setTextColor(Color.parseColor("#999999"));
        }

        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the soft keyboard using the given view's window token; nothing happens if no
     * InputMethodManager is returned.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理搜索相关的资源
        if (searchHandler != null) {
            // Drops any callbacks or messages still queued on searchHandler so none run after the
            // activity is destroyed.
            searchHandler.removeCallbacksAndMessages(null);
        }
    }
}
