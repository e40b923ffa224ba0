/*
 * Shows three paged server lists in one RecyclerView, switched by three tabs, with the second tab
 * offering a sub-switch between two kinds of trigger record. The field type picks the tab and
 * chufaType picks the sub-list. initAdapter installs the adapter for that pair. A loader
 * (getYichang, getChufaLeft or getShensuList) then fetches a page into the matching list and
 * notifies that adapter. Pull-to-refresh and load-more route to the same loaders, which all share
 * the one page counter p, so a first-page load resets paging for whichever list is on screen.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brabenia.app.adapter.KechengChufaAdapter;
import com.brabenia.app.adapter.ShenSuAdapter;
import com.brabenia.app.adapter.YichangAdapter;
import com.brabenia.app.adapter.YichangChufaAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.KechengChufaModel;
import com.brabenia.app.entity.ShensuJiluMode;
import com.brabenia.app.entity.YichangChufaModel;
import com.brabenia.app.entity.YichangModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 异常记录
 */
public class YichangJiluActivity extends BaseActivity {

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.ll_chufa)
    LinearLayout ll_chufa;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    @BindView(R.id.tv_yichangcf)
    TextView tvYichangcf;
    @BindView(R.id.tv_kechengchufa)
    TextView tvKechengchufa;

    boolean toinfo;
    String id;

    YichangAdapter adapte;
    YichangChufaAdapter yichangChufaAdapter;
    KechengChufaAdapter kechengChufaAdapter;
    ShenSuAdapter shenSuAdapter;

    List<YichangModel> ycList = new ArrayList<>();
    List<YichangChufaModel> ycChufaList = new ArrayList<>();
    List<KechengChufaModel> kcChufaList = new ArrayList<>();
    List<ShensuJiluMode> ssList = new ArrayList<>();

    /**
     * Tab selector, 1 to 3. Any other value makes initAdapter and the refresh handlers do nothing.
     */
    int type = 1;
    /**
     * Read only while type is 2. Values other than 1 and 2 leave initAdapter without an adapter to
     * set.
     */
    int chufaType = 1;//1.异常警告触发记录 2课程触发记录
    /**
     * p is the 1-based page last requested, shared by all three loaders. limit is the page size
     * sent with every request.
     */
    int p = 1;
    int limit = 20;

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives false here and null for id, as Bundle defaults do.
        toinfo = extras.getBoolean("toinfo");
        id = extras.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so it must come after the layout has
        // been set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yichang_jilu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the current tab from page 1. The adapter is
        // rebuilt first so that it wraps the list being refreshed.
        try {
            initAdapter(type);
            if (type == 1) {
                getYichang(true);
            } else if (type == 2) {
                getChufaLeft(true);
            } else if (type == 3) {
                getShensuList(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initLogic() {
        setTitle("异常记录");
        // Listeners are wired once here, then the first tab's adapter is installed and its first
        // page requested.
        click();
        initAdapter(type);
        getYichang(true);
    }

    private void click() {
        llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                selectTab(type);
            }
        });
        llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                selectTab(type);
            }
        });
        llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                selectTab(type);
            }
        });

        // The sub-switch recolors its two labels and records the choice, then rebuilds the adapter
        // before loading, since initAdapter picks the trigger adapter from chufaType.
        tvYichangcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvYichangcf.setTextColor(Color.parseColor("#4082FA"));
                tvKechengchufa.setTextColor(Color.parseColor("#424242"));
                chufaType = 1;
                initAdapter(type);
                getChufaLeft(true);
            }
        });
        tvKechengchufa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvKechengchufa.setTextColor(Color.parseColor("#4082FA"));
                tvYichangcf.setTextColor(Color.parseColor("#424242"));
                chufaType = 2;
                initAdapter(type);
                getChufaLeft(true);
            }
        });

        // Pull-to-refresh reloads page 1 of the current tab, and load-more asks for the next page
        // of it.
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (type == 1) {
                    getYichang(true);
                } else if (type == 2) {
                    getChufaLeft(true);
                } else if (type == 3) {
                    getShensuList(true);
                }

            }
        });
        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (type == 1) {
                    getYichang(false);
                } else if (type == 2) {
                    getChufaLeft(false);
                } else if (type == 3) {
                    getShensuList(false);
                }
            }
        });
    }

    /**
     * isxiala true restarts at page 1 and clears the target list; false advances p. chufaType
     * chooses both the endpoint and the list that is filled.
     */
    private void getChufaLeft(boolean isxiala) {
        HashMap<String, Object> maps = new HashMap<>();
        if (isxiala) {
            p = 1;
            // Re-enabled on each first-page load, because an earlier list may have switched
            // load-more off when it reached its end.
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        maps.put("p", p);
        maps.put("limit", limit);
        String getdatas;
        if (chufaType == 1) {
            if (isxiala) {
                ycChufaList.clear();
            }
            getdatas = AppConfig.getpunishdata;
        } else {
            if (isxiala) {
                kcChufaList.clear();
            }
            getdatas = AppConfig.getcopunishdata;
        }
        // The sub-list and page are captured when the request is made. A response therefore lands
        // in the list it was asked for even if chufaType changes before it arrives.
        final int reqChufaType = chufaType;
        final int page = p;
        ApiClient.requestNetPost(this, getdatas, "", maps, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (reqChufaType == 1) {
                    List list = FastJsonUtil.getList(json, "info", YichangChufaModel.class);
                    if (isxiala) {
                        ycChufaList.clear();
                    }
                    int count = FastJsonUtil.getInt(json, "count");
                    if (list != null) {
                        ycChufaList.addAll(list);
                        // Load-more ends once the list holds count items. For example, count 45
                        // with limit 20 stops after page 3 (20 + 20 + 5).
                        if (ycChufaList.size() >= count) {
                            mSmart.setEnableLoadmore(false);
                        }
                    }
                    yichangChufaAdapter.notifyDataSetChanged();
                    if (ycChufaList.size() == 0) {
                        rv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rv_nodata.setVisibility(View.GONE);
                    }
                } else {
                    List list = FastJsonUtil.getList(json, "info", KechengChufaModel.class);
                    if (isxiala) {
                        kcChufaList.clear();
                    }
                    int count = FastJsonUtil.getInt(json, "count");
                    if (list != null) {
                        kcChufaList.addAll(list);
                        if (kcChufaList.size() >= count) {
                            mSmart.setEnableLoadmore(false);
                        }
                    } else {
                        // With no info list in the response, paging stops for this sub-list.
                        mSmart.setEnableLoadmore(false);
                    }
                    kechengChufaAdapter.notifyDataSetChanged();
                    if (kcChufaList.size() == 0) {
                        rv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rv_nodata.setVisibility(View.GONE);
                    }
                }
                // Both indicators are finished, since the callback does not know whether a refresh
                // or a load-more started the request.
                finisShuaxin();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                // The page advance is undone only for a failed load-more, and only if no later
                // call has moved p. With p at 2, a load-more sets p to 3; if that fails, p returns
                // to 2, so the next load-more asks for page 3 again.
                if (!isxiala && p == page) {
                    p--;
                }
                finisShuaxin();
            }
        });
    }

    //完成刷新
    private void finisShuaxin() {
        mSmart.finishRefresh();
        mSmart.finishLoadmore();
    }

    private void initAdapter(int type) {
        // Each call installs a fresh layout manager and a new adapter over the activity's list for
        // the tab. The loaders notify the adapter stored in the matching field, so that field must
        // be set before a response for its tab arrives.
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        if (type == 1) {
            adapte = new YichangAdapter(ycList);
            rv_recycle.setAdapter(adapte);
        } else if (type == 2 && chufaType == 1) {
            yichangChufaAdapter = new YichangChufaAdapter(ycChufaList);
            rv_recycle.setAdapter(yichangChufaAdapter);
        } else if (type == 2 && chufaType == 2) {
            kechengChufaAdapter = new KechengChufaAdapter(kcChufaList);
            rv_recycle.setAdapter(kechengChufaAdapter);
        } else if (type == 3) {
            shenSuAdapter = new ShenSuAdapter(ssList);
            rv_recycle.setAdapter(shenSuAdapter);
        }
    }

    /**
     * The parameter shadows the field. The click handlers set the field to the same value first,
     * so refresh and load-more follow the new tab. Tab 2 keeps the last sub-switch choice, because
     * chufaType is not reset here.
     */
    public void selectTab(int type) {
        initAdapter(type);
        if (type == 1) {
            tvTab1.setTextColor(Color.parseColor("#ff427ff7"));
            view1.setVisibility(View.VISIBLE);
            tvTab2.setTextColor(Color.parseColor("#000000"));
            view2.setVisibility(View.GONE);
            tvTab3.setTextColor(Color.parseColor("#000000"));
            view3.setVisibility(View.GONE);
            // The sub-switch row is visible only while tab 2 is selected.
            ll_chufa.setVisibility(View.GONE);
            getYichang(true);
        } else if (type == 2) {
            tvTab2.setTextColor(Color.parseColor("#ff427ff7"));
            view2.setVisibility(View.VISIBLE);
            ll_chufa.setVisibility(View.VISIBLE);
            tvTab1.setTextColor(Color.parseColor("#000000"));
            view1.setVisibility(View.GONE);
            tvTab3.setTextColor(Color.parseColor("#000000"));
            view3.setVisibility(View.GONE);
            getChufaLeft(true);
        } else if (type == 3) {
            tvTab3.setTextColor(Color.parseColor("#ff427ff7"));
            view3.setVisibility(View.VISIBLE);
            tvTab1.setTextColor(Color.parseColor("#000000"));
            view1.setVisibility(View.GONE);
            tvTab2.setTextColor(Color.parseColor("#000000"));
            view2.setVisibility(View.GONE);
            ll_chufa.setVisibility(View.GONE);
            getShensuList(true);
        }
    }

    /*
     * 异常记录
     */
    private void getYichang(boolean isxiala) {
        // Loads page p of the first tab's list and passes a loading message to the request.
        HashMap<String, Object> maps = new HashMap<>();
        if (isxiala) {
            p = 1;
            ycList.clear();
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        maps.put("p", p);
        maps.put("limit", limit);
        final int page = p;
        ApiClient.requestNetPost(this, AppConfig.getabndatas, "加载中...", maps, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List list = FastJsonUtil.getList(json, "info", YichangModel.class);
                int count = FastJsonUtil.getInt(json, "count");
                if (isxiala) {
                    ycList.clear();
                }
                if (list != null) {
                    ycList.addAll(list);
                }
                // Checked whether or not info was present, so a response with no list still ends
                // paging once the list size reaches count. For example, count 30 with limit 20:
                // page 1 gives 20, and page 2 gives 10 and stops.
                if (ycList.size() >= count) {
                    mSmart.setEnableLoadmore(false);
                }
                // Notifies the adapter that initAdapter put over ycList, which redraws the rows
                // from the updated list.
                adapte.notifyDataSetChanged();
                finisShuaxin();
                if (ycList.size() == 0) {
                    rv_nodata.setVisibility(View.VISIBLE);
                } else {
                    rv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                // Same rollback as in getChufaLeft: p drops back only if this failed load-more is
                // still the latest page request.
                if (!isxiala && p == page) {
                    p--;
                }
                finisShuaxin();
            }
        });
    }

    /*
     * 申述记录
     */
    private void getShensuList(boolean isxiala) {
        HashMap<String, Object> maps = new HashMap<>();
        // Same paging rules as getYichang: the list is cleared before the request and again on success.
        if (isxiala) {
            p = 1;
            ssList.clear();
            mSmart.setEnableLoadmore(true);
        } else {
            p++;
        }
        maps.put("p", p);
        maps.put("limit", limit);
        final int page = p;
        // Loads page p of the third tab's list.
        ApiClient.requestNetPost(this, AppConfig.getappealdata, "", maps, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List list = FastJsonUtil.getList(json, "info", ShensuJiluMode.class);
                if (isxiala) {
                    ssList.clear();
                }
                int count = FastJsonUtil.getInt(json, "count");
                if (list != null) {
                    ssList.addAll(list);
                    // Checked only when info is present, so a response without it leaves load-more
                    // enabled.
                    if (ssList.size() >= count) {
                        mSmart.setEnableLoadmore(false);
                    }
                }
                shenSuAdapter.notifyDataSetChanged();
                finisShuaxin();
                if (ssList.size() == 0) {
                    rv_nodata.setVisibility(View.VISIBLE);
                } else {
                    rv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                if (!isxiala && p == page) {
                    p--;
                }
                finisShuaxin();
            }
        });
    }


}
