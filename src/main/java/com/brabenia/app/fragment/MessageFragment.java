/*
 * Builds a study dashboard from five server lists: two headline statistics, a horizontal strip of
 * type 1 status 1 courses, up to six type 2 status 1 courses, every type 2 status 4 course, and a
 * two-column grid of at most two entries from scancourse_list. initLogic calls initData, which
 * sends five POST requests at once. Each success callback returns early if the view is unbound,
 * otherwise it parses the response and fills a RecyclerView or shows an empty-state view, while
 * failures toast the returned text. An event with code 14 reruns all five, and the header links
 * open further list screens.
 */
package com.brabenia.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabenia.app.R;
import com.brabenia.app.activity.KechengjiluActivity;
import com.brabenia.app.activity.WodeXuexiActivity;
import com.brabenia.app.activity.ZuiJInXuexiActivity;
import com.brabenia.app.adapter.LishijiluAdapter;
import com.brabenia.app.adapter.MyZuijinXxAdapter;
import com.brabenia.app.adapter.WodejiekeListAdapter;
import com.brabenia.app.adapter.WodexxNewListAdapter;
import com.brabenia.app.base.BaseFragment;
import com.brabenia.app.entity.JoncourseModel;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.tv_nodata_text)
    TextView mTvNodataText;
    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.rv_zjxx_recycle)
    RecyclerView mRvZjxxRecycle;
    @BindView(R.id.rv_wdxx_recycle)
    RecyclerView mRvWdxxRecycle;
    @BindView(R.id.tv_gd_zjxx)
    TextView mTvGdZjxx;
    @BindView(R.id.tv_gd_wdxx)
    TextView mTvGdWdxx;
    /**
     * Set in onCreateView and cleared in onDestroyView; each request callback treats null as a
     * sign that the view is gone and does nothing.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_noxx)
    LinearLayout ll_noxx;

    @BindView(R.id.tv_ljkc)
            TextView tv_ljkc;
    @BindView(R.id.tv_ljsc)
            TextView tv_ljsc;
    @BindView(R.id.tv_jjjk_gd)
            TextView tv_jjjk_gd;
    @BindView(R.id.rv_jjjk_recycle)
    RecyclerView rv_jjjk_recycle;

    @BindView(R.id.tv_llkc_gd)
            TextView tv_llkc_gd;
    @BindView(R.id.rv_llkc_recycle)
    RecyclerView rv_llkc_recycle;
    @BindView(R.id.ll_llkc)
    LinearLayout ll_llkc;
    @BindView(R.id.ll_nojieke)
    LinearLayout ll_nojieke;

    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_unt1)
    TextView mTvUnt1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_unt2)
    TextView mTvUnt2;

    /**
     * No arguments are read; the hook is left empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        // Binds every @BindView field and the @OnClick handler against this root; the returned
        // Unbinder is the only record that the views are live.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super and then nulling the field lets late network callbacks see the
        // null and skip touching released views.
        unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    protected void initLogic() {
        initBar();
        initData();
        // This link is wired by hand instead of through onClick and starts KechengjiluActivity.
        tv_llkc_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMActivity(KechengjiluActivity.class);
            }
        });
    }

    /**
     * The requests are sent back to back without waiting, so callbacks may finish in any order;
     * each touches only its own views, so that order does not matter.
     */
    public void initData() {
        initXXsc();
        initZjxx();
        initwDXX();
        initJJJK();
        initllJL();
    }

    /**
     * Asks scancourse_list for page 1 with limit 2, so the grid shows at most two entries in one
     * row of two columns; an empty or missing list hides the whole section.
     */
    private void initllJL() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", 2);
        objectMap.put("status", 4);
        objectMap.put("p", 1);
        objectMap.put("limit", 2);
        ApiClient.requestNetPost(mContext, AppConfig.scancourse_list, "查询中...", objectMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // Same guard in every callback: after onDestroyView the bound views are null, so
                // the callback stops here.
                if (unbinder == null) return;
                List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data, "info", ZuiJinXuexiModel.class);
                if (list == null || list.size() == 0) {
                    ll_llkc.setVisibility(View.GONE);
                } else {
                    initNew(list);
                    ll_llkc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String data) {
                ToastUtil.toast(data);
            }
        });
    }

    /**
     * A fresh layout manager and adapter are created on each load, so a reload after event 14
     * replaces the old grid rather than adding to it.
     */
    private void initNew(List<ZuiJinXuexiModel> list) {
        rv_llkc_recycle.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        LishijiluAdapter adapter = new LishijiluAdapter(list);
        rv_llkc_recycle.setAdapter(adapter);
    }

    private void initJJJK() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", 2);
        objectMap.put("status", 4);
        objectMap.put("p", 1);
        // limit 999 with p 1 asks for everything in a single page.
        objectMap.put("limit", 999);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", objectMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (unbinder == null) return;
                final List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data, "info", ZuiJinXuexiModel.class);
                // The placeholder and the list are always toggled together, so exactly one of them
                // is visible.
                if (list == null || list.size() == 0) {
                    ll_nojieke.setVisibility(View.VISIBLE);
                    rv_jjjk_recycle.setVisibility(View.GONE);
                } else {
                    ll_nojieke.setVisibility(View.GONE);
                    rv_jjjk_recycle.setVisibility(View.VISIBLE);
                    rv_jjjk_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    WodejiekeListAdapter adapter = new WodejiekeListAdapter(list);
                    rv_jjjk_recycle.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(String data) {
                ToastUtil.toast(data);
            }
        });
    }

    /**
     * Formats a number without trailing zeros or exponent: 3.0 becomes "3.0" and then "3"; 100.0
     * strips to 1E+2 and toPlainString gives "100"; 12.5 stays "12.5". Going through
     * String.valueOf keeps the short decimal form, since new BigDecimal(0.1) would carry the full
     * binary expansion.
     */
    private String convertDoubleToString(double num) {
        BigDecimal bd = new BigDecimal(String.valueOf(num));
        return bd.stripTrailingZeros().toPlainString();
    }

    private void initXXsc() {
        HashMap<String, Object> objectMap = new HashMap<>();
        // Sent with no parameters; the response's info list supplies the two headline statistics.
        ApiClient.requestNetPost(mContext, AppConfig.getuserstudydata, "查询中...", objectMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (unbinder == null) return;
                List<JoncourseModel> list = FastJsonUtil.getList(data, "info", JoncourseModel.class);
                // The first entry fills the left number, unit and title, and the second entry
                // fills the right ones; each number passes through convertDoubleToString.
                if (list.size() != 0) {
                    tv_ljkc.setText(convertDoubleToString(list.get(0).getNum()));
                    mTvUnt1.setText(list.get(0).getUnit());
                    tv_name1.setText(list.get(0).getTitle());
                    tv_ljsc.setText(convertDoubleToString(list.get(1).getNum()));
                    mTvUnt2.setText("" + list.get(1).getUnit());
                    tv_name2.setText(list.get(1).getTitle());
                }
            }

            @Override
            public void onFailure(String data) {
                ToastUtil.toast(data);
            }
        });
    }

    /**
     * Page 1 of type 2, status 1 courses, capped at six; the ll_noxx placeholder shows when none
     * come back.
     */
    private void initwDXX() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", 2);
        objectMap.put("status", 1);
        objectMap.put("p", 1);
        objectMap.put("limit", 6);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", objectMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (unbinder == null) return;
                List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data, "info", ZuiJinXuexiModel.class);
                if (list != null && list.size() != 0) {
                    ll_noxx.setVisibility(View.GONE);
                    WodexxNewListAdapter adapter = new WodexxNewListAdapter(list);
                    mRvWdxxRecycle.setAdapter(adapter);
                    mRvWdxxRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    ll_noxx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String data) {
                ToastUtil.toast(data);
            }
        });
    }

    /**
     * Type 1, status 1 courses, all in one page.
     */
    private void initZjxx() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", 1);
        objectMap.put("status", 1);
        objectMap.put("p", 1);
        objectMap.put("limit", 999);
        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", objectMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (unbinder == null) return;
                // Unlike the other callbacks, the list is parsed from data itself rather than from
                // an info key.
                List<ZuiJinXuexiModel> list = FastJsonUtil.getList(data, ZuiJinXuexiModel.class);
                // Empty results go through showNodata with a fixed message; otherwise hideNodata
                // runs and the courses fill a single-row horizontal grid.
                if (list == null || list.size() == 0) {
                    showNodata("暂无最近学习的记录哦");
                } else {
                    hideNodata();
                    mRvZjxxRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
                    mRvZjxxRecycle.setAdapter(new MyZuijinXxAdapter(list));
                }
            }

            @Override
            public void onFailure(String data) {
                ToastUtil.toast(data);
            }
        });
    }

    /**
     * Events with any other code are ignored; code 14 reloads every section by rerunning initData.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 14) {
            initData();
        }
    }

    /**
     * Handles the three links bound by annotation; tv_llkc_gd is wired separately in initLogic.
     */
    @OnClick({R.id.tv_gd_zjxx, R.id.tv_gd_wdxx, R.id.tv_jjjk_gd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gd_zjxx:
                toActivity(ZuiJInXuexiActivity.class);
                break;
            case R.id.tv_gd_wdxx:
                toActivity(WodeXuexiActivity.class);
                break;
            case R.id.tv_jjjk_gd:
                // status 4 matches the status sent by initJJJK, so the opened screen is passed the
                // same value that section requested.
                Bundle bundle = new Bundle();
                bundle.putInt("status", 4);
                toActivity(WodeXuexiActivity.class, bundle);
                break;
        }
    }
}
