/*
 * Shows the detail page of one course, whose id is held in cid: a header, an optional video, three
 * switchable panels and several action buttons, all filled from a single getcourseinfo reply
 * stored in model. getData posts that request. initUI then fills the header and calls setVideo,
 * initJianjie (which chains the teacher, book, FAQ and template lists) and initPlType, which
 * reloads the first page of ratings through initPingjia. The tab buttons call initTab to show one
 * of mLlJianjie, mLlDagang or mLlPingjia. Pulling the SmartRefreshLayout either reruns getData or
 * asks initPingjia for the next page; page, limit and plType are shared between those calls.
 * Several builders read nested parts of model without their own null check, so they run after a
 * successful reply has set it. The collect and study-state buttons post requests keyed by cid and
 * then reload the page through getData or getData1.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.SeekParameters;
import com.liys.dialoglib.LDialog;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BookAdapter;
import com.brabenia.app.adapter.DialogKkzqAdapter;
import com.brabenia.app.adapter.KechengJjAdapter;
import com.brabenia.app.adapter.KechengZdyAdapter;
import com.brabenia.app.adapter.PingJiaAdapter;
import com.brabenia.app.adapter.PopRecycleAdapter;
import com.brabenia.app.adapter.TeacherAdapter;
import com.brabenia.app.adapter.outline.FileDirectoryOneAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.BookModel;
import com.brabenia.app.entity.FenxiangModel;
import com.brabenia.app.entity.KechengInfoModel;
import com.brabenia.app.entity.PingJiaModel;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.Utils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 课程详情
 */
public class KechengInfoActivity extends BaseActivity {

    /**
     * model holds the last parsed getcourseinfo reply. It stays null until the first successful
     * getData or getData1, and most panel builders read its nested course and batch parts
     * directly.
     */
    KechengInfoModel model, model1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    /**
     * Shown only when the course info's course_credit equals 1, as decided in initUI.
     */
    @BindView(R.id.tv_isxfk)
    ImageView tv_isxfk;
    /**
     * Displays the course status text and colour chosen from cstatus 0, 1 or 2 in initUI and
     * getData1.
     */
    @BindView(R.id.tv_sfkk)
    TextView mTvSfkk;
    @BindView(R.id.tv_kkzq)
    TextView mTvKkzq;
    /**
     * mTv1 to mTv3 are the three tab buttons; initTab colours the chosen one and shows its
     * matching underline among mView1 to mView3.
     */
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view3)
    View mView3;
    /**
     * The player is released in onDestroy and paused and resumed together with the activity in
     * onPause and onResume.
     */
    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
    /**
     * Exactly one of these three panels is visible at a time, set by initTab; initPingjia checks
     * mLlPingjia's visibility to decide whether load-more may stay on.
     */
    @BindView(R.id.ll_jianjie)
    LinearLayout mLlJianjie;
    @BindView(R.id.ll_dagang)
    RelativeLayout mLlDagang;
    @BindView(R.id.ll_pingjia)
    LinearLayout mLlPingjia;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.rv_book)
    RecyclerView mRvBook;
    @BindView(R.id.rv_zhiliao)
    RecyclerView mRvZhiliao;
    /**
     * Pull-to-refresh reruns getData, and load-more requests the next rating page; both indicators
     * are finished by the rating and course callbacks.
     */
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rv_dagang_recycle)
    RecyclerView mRvDagangRecycle;
    @BindView(R.id.tv_plbq)
    TextView mTvPlbq;
    @BindView(R.id.tv_plqb)
    TextView mTvPlqb;
    @BindView(R.id.rv_pjrecycle)
    RecyclerView mRvPjrecycle;
    /**
     * Shows the term number of the current batch and, when tapped, opens the popup that lists
     * every batch so another cid can be picked.
     */
    @BindView(R.id.tv_jckk)
    TextView mTvJckk;
    /**
     * The collect toggle; its text and colours are redrawn from model.isCollect() after every
     * course reload.
     */
    @BindView(R.id.tv_sc)
    TextView tv_sc;
    /**
     * The study-state action button; its text comes from statename's name, and its click runs the
     * action chosen by statename's code.
     */
    @BindView(R.id.tv_jrkc)
    TextView tv_jrkc;
    @BindView(R.id.ll_ckzl)
    LinearLayout ll_ckzl;
    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;
    @BindView(R.id.ll_ptjt)
    LinearLayout ll_ptjt;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    /**
     * Created once in initLogic over pjList. initPingjia replaces or extends that same list and
     * then calls notifyDataSetChanged, so the list object must never be swapped out.
     */
    PingJiaAdapter adapter;
    List<PingJiaModel> pjList = new ArrayList<>();
    @BindView(R.id.ratingbar)
    AndRatingBar ratingbar;
    @BindView(R.id.tv_pf)
    TextView tv_pf;
    /**
     * Stays 0 until getBundleExtras reads it. Picking a batch in the popup overwrites it, and
     * every later request (details, books, ratings, share, collect, study state) then uses the new
     * value.
     */
    int cid = 0;
    /**
     * The empty-state view of the outline panel, shown by initDaGange when the course has no
     * parts.
     */
    @BindView(R.id.rl_nodata1)
    RelativeLayout rl_nodata1;
    /**
     * One shared empty-state label whose text initTab rewrites for each tab.
     */
    @BindView(R.id.tv_nodata_text)
    TextView tv_nodata_text;

    @BindView(R.id.rv_cjwt)
    RecyclerView rv_cjwt;

    @BindView(R.id.rv_zdy)
    RecyclerView rv_zdy;

    /**
     * tv_jj, tv_mb and tv_zs are WebViews filled with HTML by HtmlUtils.initRichText in
     * initJianjie.
     */
    @BindView(R.id.tv_jj)
    WebView tv_jj;

    @BindView(R.id.tv_mb)
    WebView tv_mb;

    @BindView(R.id.tv_zs)
    WebView tv_zs;

    boolean isTokaoshi = false;
    /**
     * Created lazily in setVideo, only once a video URL exists. Every other use checks it for null
     * first, except the fullscreen button handler, which only exists once setVideo has created it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Holds the last popup built by showPopWindow, so that dismisPop can close it after a batch is
     * picked.
     */
    PopupWindow popupWindow;

    /**
     * Page size sent with every rating request. A reply whose row count differs from it is treated
     * as the last page.
     */
    int limit = 20;
    /**
     * The rating page last requested. It is reset to 1 on a fresh load, moved forward before each
     * load-more, and moved back if that load-more fails.
     */
    int page = 1;
    /**
     * The rating type, 1 or 2, chosen by initPlType and sent as the string "type". Load-more
     * reuses it so that later pages stay on the same type.
     */
    int plType = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecheng_info);
    }

    /**
     * Posts cid to scancourse once per initLogic run. Success and failure are only logged, so the
     * page behaves the same whether or not the call works.
     */
    private void initLljl() {
        HashMap map = new HashMap<>();
        map.put("cid", cid);
        AppConfig.scancourse(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                XLog.e("新增浏览记录：" + data);
            }

            @Override
            public void onFailure(String msg) {
                XLog.e("新增浏览记录：" + msg);
            }

        });
    }

    /**
     * Runs with model still null. initTab(1) therefore only sets up the tab look and skips
     * initJianjie, and the panels are filled later when getData's reply calls initUI.
     */
    @Override
    protected void initLogic() {
        img_right.setImageResource(R.mipmap.ic_fenxiang);
        img_right.setVisibility(View.VISIBLE);
        mStandardGSYVideoPlayer.hideQxd();
        initTab(1);
        initClick();
        // The course request is sent before the rating adapter is built below. The adapter must
        // exist before initPingjia's reply reaches notifyDataSetChanged.
        initData();
        adapter = new PingJiaAdapter(pjList);
        mRvPjrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPjrecycle.setAdapter(adapter);
        initLljl();
    }

    private void initData() {

        getData();

    }

    /**
     * Loads one page of ratings, and on type "1" or "2" also fills tv_pf and ratingbar from that
     * type's avg and count. Type "1" uses the course's course_id as id, and type "2" uses its
     * cbatchid. isjz false starts a fresh list and isjz true appends the next page.
     */
    private void initPingjia(String type, boolean isjz) {
       // Batch ratings (type "2") return here when the batch rating is null. Type "1" reads its
       // score from the course rating instead.
       if("2".equals(type) && model.getCbatch().getBatchrate()==null){
           toast("无评分数据");
           mSmart.finishRefresh();
           mSmart.finishLoadmore();
           return;
       }
        HashMap<String, Object> map = new HashMap<>();
        if (type.equals("1")) {
            map.put("id", model.getCourse().getCinfo().getCourse_id());
            // The avg string is parsed, rounded by getFormatValue1, parsed again and narrowed to
            // float for the rating bar. A null or non-numeric avg throws and is swallowed here,
            // leaving the previous score text and stars showing.
            try {
                tv_pf.setText(StringUtil.getFormatValue11(model.getCourse().getCourserate().getAvg()) + "分（" + model.getCourse().getCourserate().getCount() + "条评价）");
                String rate = Double.parseDouble(StringUtil.getFormatValue1(Double.parseDouble(model.getCourse().getCourserate().getAvg()))) + "";
                float rtr = Float.parseFloat(rate);
                ratingbar.setRating(rtr);
            } catch (Exception e) {

            }
        } else if (type.equals("2")) {
            try {
                tv_pf.setText(StringUtil.getFormatValue11(model.getCbatch().getBatchrate().getAvg()) + "分（" + model.getCbatch().getBatchrate().getCount() + "条评价）");
                String rate = Double.parseDouble(StringUtil.getFormatValue1(Double.parseDouble(model.getCbatch().getBatchrate().getAvg()))) + "";
                float rtr = Float.parseFloat(rate);
                ratingbar.setRating(rtr);
            } catch (Exception e) {

            }
            // Unlike type "1", the id for batch ratings is the course's cbatchid.
            map.put("id", model.getCourse().getCbatchid());
        }
        map.put("type", type);

        // A fresh load (isjz false) restarts at page 1 and re-enables load-more on the rating tab.
        // A load-more call moves page forward before sending, so the request asks for the next
        // page, e.g. 2 after the first 20 rows.
        if (!isjz) {
            page = 1;
            mSmart.setEnableLoadmore(mLlPingjia.getVisibility() == View.VISIBLE);
        } else {
            page++;
        }
        map.put("p", page);
        map.put("limit", limit);

        ApiClient.requestNetPost(mContext, AppConfig.getRateList, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Rows are read from the reply's "rows" array. A null result skips the list update
                // entirely and only shows the empty state.
                List<PingJiaModel> list = FastJsonUtil.getList(data, "rows", PingJiaModel.class);
                if (list != null) {
                    if (!isjz) {
                        // A fresh load replaces the list, so switching rating type never mixes the
                        // rows of the two types.
                        pjList.clear();
                        pjList.addAll(list);
                    } else {
                        pjList.addAll(list);
                    }

                    // A short page (fewer than limit rows) is taken as the last page and turns
                    // load-more off. For example, with limit 20, a reply of 20 rows keeps it on
                    // and a reply of 7 turns it off. An empty reply, or a hidden rating tab, also
                    // turns it off.
                    if (list.size() != limit || mLlPingjia.getVisibility() != View.VISIBLE) {
                        mSmart.setEnableLoadmore(false);
                    } else {
                        mSmart.setEnableLoadmore(true);
                    }
                    adapter.notifyDataSetChanged();
                    // After a fresh load that returned no rows, the list is hidden and the shared
                    // empty-state text is shown instead.
                    if (pjList.size() == 0) {
                        mRvPjrecycle.setVisibility(View.GONE);
                        showNodata("该课程下暂无评分");
                    } else {
                        mRvPjrecycle.setVisibility(View.VISIBLE);
                        hideNodata();
                    }

                } else {
                    mRvPjrecycle.setVisibility(View.GONE);
                    showNodata("该课程下暂无评分");
                }

            }

            // Both the refresh and the load-more indicators are stopped here, whichever gesture
            // started this request.
            @Override
            public void onFinsh() {
                super.onFinsh();
                mSmart.finishRefresh();
                mSmart.finishLoadmore();
            }

            @Override
            public void onFailure(String msg) {
                // Rolling page back keeps the next load-more on the same page. For example, page
                // goes from 1 to 2 for the request, the request fails, page returns to 1, and the
                // next load-more asks for 2 again.
                if (isjz) {
                    page--;
                }
                toast(msg);
            }

        });
    }

    /**
     * 初始化大纲
     */
    private void initDaGange() {
        // This builder checks model itself, so initTab(2) can run before the first reply arrives
        // and then only shows a toast.
        if (model == null) {
            toast("信息获取失败,请稍后再试!");
            return;
        }
        // A new FileDirectoryOneAdapter is built on every visit to tab 2, so the list always
        // reflects the current model's parts.
        if (model.getCourse() != null && model.getCourse().getPart() != null && model.getCourse().getPart().size() != 0) {
            rl_nodata1.setVisibility(View.GONE);
            FileDirectoryOneAdapter adapter = new FileDirectoryOneAdapter(model.getCourse().getPart());
            mRvDagangRecycle.setLayoutManager(new LinearLayoutManager(mContext));
            mRvDagangRecycle.setAdapter(adapter);
        } else {//没有课程大纲
            rl_nodata1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, and the orientation listener is released
        // only if setVideo created it.
        mStandardGSYVideoPlayer.release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    /**
     * 初始化简介
     */
    private void initJianjie() {
        // Expects model and its cbatch to be non-null. When cbatchinfo is missing it returns
        // early, so the teacher, book, FAQ and template lists are not refreshed either.
        if (model.getCbatch().getCbatchinfo() == null) {
            toast("数据获取失败");
            return;
        }

        // Each HTML section has its own try block, so a failure in the description does not stop
        // the purpose or prerequisite sections from loading.
        try {
            HtmlUtils.initRichText(mContext, tv_jj, StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_desc()));
        } catch (Exception e) {

        }

        try {
            HtmlUtils.initRichText(mContext, tv_mb, StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getPurpose()));
        }catch (Exception e){

        }
        try {
            HtmlUtils.initRichText(mContext, tv_zs, StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getBefore_study()));
        }catch (Exception e){

        }
        // The chained builders run in this order: teacher list, materials request (asynchronous),
        // FAQ list and template list.
        initTearch();
        initBook();
        initWenti();
        initZdymb();
    }

    /**
     * 初始化问题
     */
    private void initWenti() {
        // A null or empty FAQ list leaves rv_cjwt untouched rather than clearing it.
        if (model.getCbatch().getFaq() != null && model.getCbatch().getFaq().size() != 0) {
            rv_cjwt.setLayoutManager(new LinearLayoutManager(mContext));
            rv_cjwt.setAdapter(new KechengJjAdapter(model.getCbatch().getFaq()));
        }

    }

    private void initZdymb() {
        // Same rule as initWenti: the template list is only given an adapter when the list has
        // entries.
        if (model.getCbatch().getComplate() != null && model.getCbatch().getComplate().size() != 0) {
            rv_zdy.setLayoutManager(new LinearLayoutManager(mContext));
            rv_zdy.setAdapter(new KechengZdyAdapter(model.getCbatch().getComplate()));
        }
    }

    /**
     * Requests the materials for cid and splits them by cm_type. Type 1 goes to mRvBook and every
     * other type goes to mRvZhiliao; for example, types 1, 2, 1 give two items in mRvBook and one
     * in mRvZhiliao.
     */
    private void initBook() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        ApiClient.requestNetPost(mContext, AppConfig.getCourseMaterials, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BookModel> list = FastJsonUtil.getList(data, BookModel.class);
                List<BookModel> listCb = new ArrayList<>();
                List<BookModel> listZl = new ArrayList<>();
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCm_type() == 1) {
                            listCb.add(list.get(i));
                        } else {
                            listZl.add(list.get(i));
                        }
                    }

                    BookAdapter adapter = new BookAdapter(listCb);
                    mRvBook.setAdapter(adapter);
                    // A one-span horizontal grid lays the items out as a single row that scrolls
                    // sideways.
                    mRvBook.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView
                            .HORIZONTAL, false));
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener
                            () {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Both lists route taps to showBookInfo, which reads the item from
                            // whichever adapter was tapped.
                            showBookInfo(adapter, position);
                        }
                    });

                    BookAdapter adapter1 = new BookAdapter(listZl);
                    mRvZhiliao.setAdapter(adapter1);
                    mRvZhiliao.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView
                            .HORIZONTAL, false));
                    adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener
                            () {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            showBookInfo(adapter, position);

                        }
                    });
                    // A section whose half of the split is empty is hidden, while the other
                    // section keeps its list.
                    if (listCb.size() == 0) {
                        ll_ptjt.setVisibility(View.GONE);
                    }
                    if (listZl.size() == 0) {
                        ll_ckzl.setVisibility(View.GONE);
                    }

                } else {
                    ll_ptjt.setVisibility(View.GONE);
                    ll_ckzl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

        });
    }

    /**
     * Builds a dialog from the tapped BookModel showing its cover (falling back to ic_no_book),
     * HTML title, edition, author with " 著" appended, and press. tv_qx is both the cancel button
     * and the only click handled.
     */
    private void showBookInfo(BaseQuickAdapter adapter, int position) {
        BookModel mode = (BookModel) adapter.getItem(position);
        LDialog dialog = new LDialog(mContext, R.layout.dialog_book_info);
        GlideUtils.yuanjiao(mode.getCm_cover(), (ImageView) dialog.with().getView(R.id.iv_img), 2, R.mipmap.ic_no_book);
        dialog.with().setText(R.id.tv_title, HtmlUtils.initHtml(mode.getCm_title()))
                .setText(R.id.tv_cbs, mode.getCm_edition())
                .setText(R.id.tv_cbr, mode.getCm_author() + " 著")
                .setText(R.id.tv_cbs1, mode.getCm_press())
                .setCancelBtn(R.id.tv_qx)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        int id = view.getId();
                        if (id == R.id.tv_qx) {
                            dialog.dismiss();
                        }
                    }
                }, R.id.tv_qx).show();
    }


    private void initTearch() {
        // With no course team the method returns before building an adapter, so mRvTeacher keeps
        // whatever it showed before.
        if (model.getCourse().getCourseteam() == null) {
            toast("教师数据获取失败");
            return;
        }
        TeacherAdapter adapter = new TeacherAdapter(model.getCourse().getCourseteam());
        mRvTeacher.setAdapter(adapter);
        mRvTeacher.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The teacher is looked up in the current model at tap time by position, and its
                // user_id is passed as the string extra "id".
                bundle.putString("id", model.getCourse().getCourseteam().get(position).getUser_id() + "");
                toActivity(TearchInfoActivity.class, bundle);
            }
        });
    }

    private void initClick() {
        // Pull-to-refresh reloads the whole course, including the video, through getData rather
        // than only the visible tab.
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current plType, so later pages always match the list already
                // shown.
                initPingjia(plType + "", true);
            }
        });

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("cid", cid);
                // The reply data is used directly as the share URL. Description, title and cover
                // are taken from the loaded model, and any missing nested part lands in the catch
                // and shows the failure toast.
                ApiClient.requestNetPost(mContext, AppConfig.getsc_ur, "分享中...", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            FenxiangModel modelF = new FenxiangModel();
                            // A null description is replaced by a placeholder text before being
                            // stripped for sharing.
                            String con = model.getCbatch().getCbatchinfo().getCourse_desc() == null ? "暂无简介" : model.getCbatch().getCbatchinfo().getCourse_desc();
                            modelF.setContext(StringUtil.getZyHtmlStrig(con));
                            modelF.setTitle(StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
                            modelF.setImgurl(model.getCbatch().getCbatchinfo().getCourse_coverurl());
                            modelF.setUrl(data);
                            fenxiang(modelF);
                        } catch (Exception e) {
                            toast("参数错误分享失败!");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });

            }
        });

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

        mTvPlbq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTvPlbq selects rating type 1 and mTvPlqb selects type 2; both reload from page
                // 1.
                initPlType(1);
            }
        });

        mTvPlqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPlType(2);
            }
        });

        mTvJckk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(mTvJckk);
            }
        });

        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a loaded model. The request goes through collectcourse, whose reply
                // reloads the page so that tv_sc is redrawn from the new isCollect value.
                if (model == null) {
                    toast("信息获取失败,请重试");
                    return;
                }
                if (!model.isCollect()) {
                    collectcourse(cid + "");
                } else {
                    collectcourse(cid + "");
                }
            }
        });

        tv_jrkc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which Utils.isFastClick() returns false are ignored, so a quick double
                // tap sends the account check only once.
                if(!Utils.isFastClick()){
                    return;
                }
                AppConfig.getzhuxiao(mContext, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The account status is checked before any course action. cancelstatus 1
                        // or 2, or delstatus 1, clears the stored user, posts event 9, closes this
                        // page and opens LoginActivity.
                        int status = FastJsonUtil.getInt(data,"cancelstatus");
                        int status1 = FastJsonUtil.getInt(data,"delstatus");
                        if (status == 1 || status == 2||status1==1) {//账号待提交/已提交注销申请
                            MyApplication.getInstance().cleanUserInfo();
                            EventBus.getDefault().post(new EventCenter<>(9));
                            finish();
                            startActivity(LoginActivity.class);
                            toast("账号已提交注销申请或已注销");
                        } else {
                            if (model == null) {
                                toast("正在加载数据,请稍后再试!");
                                return;
                            }

                            if (model.getStatename() != null) {
                                // Dispatches on the state code from the course info. "book" and
                                // "quit" post that code directly, "join" first shows the pre-study
                                // dialog, "continue" and "inclass" open VideoPlayActivity, and any
                                // other code, such as "0", does nothing.
                                switch (model.getStatename().getCode()) {
                                    case "book":
                                        //预约课程
                                        YuyueKecheng(model.getStatename().getCode());
                                        break;
                                    case "join":
                                        jiaruDialog();
                                        break;
                                    case "continue":
                                        // "continue" passes the cid, the stripped course title and
                                        // the button's current text, while "inclass" passes only
                                        // the cid.
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("cid", cid);
                                        bundle2.putString("title", "" + StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
                                        bundle2.putString("typeString", tv_jrkc.getText().toString());
                                        toActivity(VideoPlayActivity.class, bundle2);
                                        break;
                                    case "quit":
                                        //退出课程
                                        YuyueKecheng(model.getStatename().getCode());
                                        break;
                                    case "inclass":
                                        //进入上课页面
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("cid", cid);
                                        toActivity(VideoPlayActivity.class, bundle1);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });

            }
        });
    }

    /**
     * Fetches the pre-study rules for cid with rtype 1 and shows them in a dialog with a scoring
     * pie chart, the schedule, a list and an agreement checkbox. Only after the checkbox is ticked
     * does confirming post the "join" state through YuyueKecheng.
     */
    public void jiaruDialog() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("rtype", 1);
        ApiClient.requestNetPost(mContext, AppConfig.getreading, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                XueQianBiDuModel bidu = FastJsonUtil.getObject(data, XueQianBiDuModel.class);

                LDialog dialog = new LDialog(mContext, R.layout.jiarukecheng_layout, R.style.custom_dialog2);
                TextView tv_title = (TextView) dialog.with().getView(R.id.tv_title);
                TextView kkzq = (TextView) dialog.with().getView(R.id.kkzq);
                RecyclerView rv_recycle = (RecyclerView) dialog.with().getView(R.id.rv_recycle);
                TextView tv_queding1 = (TextView) dialog.with().getView(R.id.tv_queding1);
                ImageView imgcheckbox = (ImageView) dialog.with().getView(R.id.imgcheckbox);
                TextView checkboxtxt = (TextView) dialog.with().getView(R.id.checkboxtxt);
                TextView khbz = (TextView) dialog.with().getView(R.id.khbz);

                LinearLayout tv_khbz = (LinearLayout) dialog.with().getView(R.id.tv_khbz);
                LinearLayout tv_khbz1 = (LinearLayout) dialog.with().getView(R.id.tv_khbzw);
                // crule_frozen equal to 1 shows tv_khbz, and any other value shows tv_khbzw
                // instead.
                if(bidu.getRule().getCrule_frozen()==1){
                    tv_khbz.setVisibility(View.VISIBLE);
                    tv_khbz1.setVisibility(View.GONE);
                }else{
                    tv_khbz.setVisibility(View.GONE);
                    tv_khbz1.setVisibility(View.VISIBLE);
                }
                // The checkbox's tag is the agreement state, "0" or "1", so the layout must give
                // imgcheckbox a tag. The text and the icon toggle it the same way and recolour
                // tv_queding1 to match.
                checkboxtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgcheckbox.getTag().toString().equals("0")) {
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }

                    }
                });
                imgcheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgcheckbox.getTag().toString().equals("0")) {
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }

                    }
                });
                // The schedule shows a fixed "不限" text when cinfo, stime or etime is missing.
                // Otherwise it shows stime and etime on separate lines joined by "至".
                if (bidu.getCinfo() == null || bidu.getCinfo().getStime() == null || bidu.getCinfo().getEtime() == null) {
                    kkzq.setText("不限");
                } else {
                    kkzq.setText(bidu.getCinfo().getStime() + "\n至\n" + bidu.getCinfo().getEtime());
                }
                if (bidu.getEinfo() != null && bidu.getEinfo().size() != 0) {
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(new DialogKkzqAdapter(bidu.getEinfo()));
                }
                AnimatedPieView mAnimatedPieView = (AnimatedPieView) dialog.with().getView(R.id.mPieChart);
                //设置配置
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                //设置扇形
                List<SimplePieInfo> mData = new ArrayList<>();
                // Each non-zero weight adds one coloured pie slice and appends its name and value
                // to str, while zero weights are left out of both. For example, video 60 and exam
                // 40 give two slices, and str gains "视频60%、考试40%、", with the numbers printed as
                // the getters return them.
                String str = "1.本课程考核评分中,综合成绩100分的构成占比为：";

                if (bidu.getRule().getWeight_video() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(bidu.getRule().getWeight_video()) + "%"));
                    str += "视频" + bidu.getRule().getWeight_video() + "%、";

                }
                if (bidu.getRule().getWeight_doc() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(bidu.getRule().getWeight_doc()) + "%"));
                    str += "图文" + bidu.getRule().getWeight_doc() + "%、";
                }
                if (bidu.getRule().getWeight_exam() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(bidu.getRule().getWeight_exam()) + "%"));
                    str += "考试" + bidu.getRule().getWeight_exam() + "%、";
                }
                if (bidu.getRule().getWeight_homework() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(bidu.getRule().getWeight_homework()) + "%"));
                    str += "作业" + bidu.getRule().getWeight_homework() + "%、";
                }
                if (bidu.getRule().getWeight_practice() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(bidu.getRule().getWeight_practice()) + "%"));
                    str += "练习" + bidu.getRule().getWeight_practice() + "%、";
                }
                if (bidu.getRule().getWeight_discuss() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(bidu.getRule().getWeight_discuss()) + "%"));
                    str += "讨论" + bidu.getRule().getWeight_discuss() + "%、";
                }
                if (bidu.getRule().getWeight_grade() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(bidu.getRule().getWeight_grade()) + "%"));
                    str += "线下成绩" + bidu.getRule().getWeight_grade() + "%、";
                }
                if (bidu.getRule().getWeight_sign() != 0) {
                    mData.add(new SimplePieInfo(bidu.getRule().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(bidu.getRule().getWeight_sign()) + "%"));
                    str += "签到" + bidu.getRule().getWeight_sign() + "%、";
                }
                // When no weight is non-zero the pie chart is hidden, and the unchanged prefix is
                // cut down to "1." by the check below.
                if (mData.size() == 0) {
                    mAnimatedPieView.setVisibility(View.GONE);
                } else {
                    mAnimatedPieView.setVisibility(View.VISIBLE);
                }
                if(str.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")){
                    str=str.replace("1.本课程考核评分中,综合成绩100分的构成占比为：","1.");
                }
                String ss;
                // Three cases follow. A qualified grade with no excellent grade gives a single
                // pass line. Both grades give a pass range and an excellent line; for example, 60
                // and 85 give "≥60 and <85 pass, ≥85 excellent". A qualified grade of 0 gives the
                // not-set text whatever the excellent grade is.
                if (bidu.getRule().getQualified_grade()!=0&&bidu.getRule().getExcellent_grade()==0) {
                    ss = str + "课程总分: 课程总分 <font color='#FF0000'>100</font>分，总成绩大于等于  <font color='#FF0000'>" + StringUtil.getFormatValue(bidu.getRule().getQualified_grade()) + "</font> 分为合格";
                } else if (bidu.getRule().getQualified_grade()!=0&&bidu.getRule().getExcellent_grade()!=0) {
                    ss = str + "课程总分: 课程总分<font color='#FF0000'>100</font>分，总成绩大于等于<font color='#FF0000'>" +
                            StringUtil.getFormatValue(bidu.getRule().getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(bidu.getRule().getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(bidu.getRule().getExcellent_grade()) + "</font> 分为优秀";
                }else{
                    ss=str+"总成绩 合格标准暂未设置";
                }
                // Html.fromHtml turns the font tags into coloured spans, so the thresholds are
                // shown in red.
                khbz.setText(Html.fromHtml(ss));
                config.startAngle(-90)//设置开始角度
                        .addDatas(mData)//添加数据
                        .drawText(true)//绘制说明文字
                        .guideLineMarginStart(40)//指引线开始的一段直线的长度
                        .textSize(28)//文字大小
                        .textGravity(32)
                        .duration(2000);//动画时长
                mAnimatedPieView.applyConfig(config);
                mAnimatedPieView.start();
                tv_title.setText("学前必读");
                // The dialog background is transparent and the width is 90% of the screen. Closing
                // uses iv_dismis1, and tv_queding1 joins only when the checkbox tag is "1".
                dialog.with().setBgColor(Color.parseColor("#00000000"))
                        .setWidthRatio(0.9)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View view, LDialog dialog) {
                                switch (view.getId()) {
                                    case R.id.iv_dismis1:
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_queding1:
                                        if (imgcheckbox.getTag().toString().equals("0")) {
                                            toast("请认真阅读并同意上述内容");
                                        } else {
                                            dialog.dismiss();
                                            YuyueKecheng("join");
                                        }

                                        break;
                                }
                            }
                        }, R.id.tv_queding1, R.id.iv_dismis1)
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                // This one server message is replaced by a hint to join with a class invitation
                // code; every other error is shown as sent.
                if (msg.equals("spoc课程不可自主操作")) {
                    toast("请扫描班级邀请码加入课程");
                } else {
                    toast(msg);
                }

            }
        });

    }

    /**
     * Returns black for a null or empty string and adds a missing '#', so "FF0000" becomes
     * "#FF0000". Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    private int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        return Color.parseColor(color);
    }

    /**
     * Posts a study-state code ("book", "join" or "quit" in this activity) with cid to
     * handleStudyInfo. A successful "join" opens VideoPlayActivity, and every success refreshes
     * the page through getData1, which leaves the video alone.
     */
    public void YuyueKecheng(final String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("cid", cid);

        ApiClient.requestNetPost(mContext, AppConfig.handleStudyInfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                if(code.equals("join")){
                    if (model == null) {
                        toast("课程标题数据获取失败!");
                        return;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("cid", cid);
                    bundle2.putString("title", "" + StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
                    // tv_jrkc's text is read here before getData1 has redrawn it, so
                    // VideoPlayActivity receives the button text as it was when the join was made.
                    bundle2.putString("typeString", tv_jrkc.getText().toString());
                    toActivity(VideoPlayActivity.class, bundle2);
                }

                getData1();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Error code 10000 from this request opens the account activation prompt, in
                // addition to the default handling in the superclass.
                if (code == 10000) {
                    isQujihuo();
                }
            }
        });
    }

    /**
     * Asks whether to activate the account. tv_confirm closes this page and opens
     * UserInfoActivity, and tv_cancel only closes the dialog.
     */
    public void isQujihuo() {
        LDialog dialog = new LDialog(mContext, R.layout.dialog_confirm1);
        dialog.with().setText(R.id.tv_content, "此账号未激活,是否前往激活？").setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                //激活账号
                                finish();
                                toActivity(UserInfoActivity.class);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Event code 14 reloads the whole course; all other event codes are ignored here.
        if (center.getEventCode() == 14) {
            getData();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when the "cid" key is missing, so the requests would then be
        // sent with cid 0.
        cid = extras.getInt("cid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned by this bind call and stay null before it.
        ButterKnife.bind(this);
    }

    /**
     * 切换评价类型并重新加载评价
     *
     * @param i
     */
    public void initPlType(int i) {
        // A value of 1 highlights mTvPlbq and selects type 1. Any other value highlights mTvPlqb
        // and selects type 2. Both branches restart the list at page 1.
        if (i == 1) {
            mTvPlbq.setTextColor(Color.parseColor("#FFFFFF"));
            mTvPlbq.setBackgroundColor(Color.parseColor("#FF7129"));
            mTvPlqb.setTextColor(Color.parseColor("#999999"));
            mTvPlqb.setBackgroundColor(Color.parseColor("#F5F5F5"));
            plType = 1;
            initPingjia(plType + "", false);
        } else {
            mTvPlqb.setTextColor(Color.parseColor("#FFFFFF"));
            mTvPlqb.setBackgroundColor(Color.parseColor("#FF7129"));
            mTvPlbq.setTextColor(Color.parseColor("#999999"));
            mTvPlbq.setBackgroundColor(Color.parseColor("#F5F5F5"));
            plType = 2;
            initPingjia(plType + "", false);
        }
    }

    public void initTab(int i) {
        // Load-more is switched off first. Only tab 3 turns it back on, and initPingjia then
        // narrows that down by page size. Values other than 1, 2 or 3 only switch it off.
        mSmart.setEnableLoadmore(false);
        if (i == 1) {
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mLlJianjie.setVisibility(View.VISIBLE);
            mLlDagang.setVisibility(View.GONE);
            mLlPingjia.setVisibility(View.GONE);
            // initJianjie needs a loaded model, so on the first call from initLogic the panel
            // stays empty until initUI fills it.
            if (model != null) {
                initJianjie();
            }
            tv_nodata_text.setText("暂无课程简介");
        }
        if (i == 2) {
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mLlDagang.setVisibility(View.VISIBLE);
            mLlJianjie.setVisibility(View.GONE);
            mLlPingjia.setVisibility(View.GONE);
            initDaGange();
            tv_nodata_text.setText("暂无课程大纲");
        }
        if (i == 3) {
            // Load-more is turned on before the panels change. The fresh initPingjia call below
            // sets it again from mLlPingjia's visibility and the size of the reply.
            mSmart.setEnableLoadmore(true);
            mTv3.setTextColor(Color.parseColor("#ff4082fa"));
            mView3.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mLlPingjia.setVisibility(View.VISIBLE);
            mLlDagang.setVisibility(View.GONE);
            mLlJianjie.setVisibility(View.GONE);
            initPingjia(plType + "", false);
            tv_nodata_text.setText("暂无课程评价");
        }
    }

    /**
     * Posts cid with position "desc", adding user_type and orgid when a user is stored. A
     * successful reply replaces model and redraws everything through initUI, including the video
     * and the ratings.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("position", "desc");
        UserInfo userInfo= MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        ApiClient.requestNetPost(mContext, AppConfig.getcourseinfo, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Any missing nested field throws inside this block. The error is logged and shown
                // and the refresh is finished, but the page can stay partly filled.
                try {
                    model = FastJsonUtil.getObject(data, KechengInfoModel.class);
                    // An empty parse result closes the page, because nothing on it can be drawn
                    // without model.
                    if (model == null) {
                        toast("课程信息解析失败");
                        finish();
                        return;
                    }
                    initUI();
                    model = FastJsonUtil.getObject(data, KechengInfoModel.class);
                    // The rating area is hidden only when is_closeeval and is_corecourse both
                    // equal 1. For example, values of 1 and 0 keep it visible.
                    if(model.getCbatch().getCbatchinfo().getIs_closeeval()==1&&model.getCbatch().getCbatchinfo().getIs_corecourse()==1){
                        ll_pj.setVisibility(View.GONE);
                    }else{
                        ll_pj.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("json", "--" + e.getMessage());
                    toast("课程信息解析失败");
                    mSmart.finishRefresh();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                mSmart.finishRefresh();
            }

        });
    }

    /**
     * Sends the same request as getData but redraws only the header, the intro lists, the ratings,
     * the collect button and the state button. It leaves the video, tv_isxfk and ll_pj unchanged,
     * and parse errors are only logged.
     */
    public void getData1() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("position", "desc");
        UserInfo userInfo= MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        ApiClient.requestNetPost(mContext, AppConfig.getcourseinfo, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    model = FastJsonUtil.getObject(data, KechengInfoModel.class);
                    if (model == null) {
                        toast("课程信息解析失败");
                        finish();
                        return;
                    }

                    if (model != null) {
                        mTvTitle.setText(StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
                        mTvContext.setText(model.getCourse().getCinfo().getOrg_name() + "    " + model.getCourse().getCinfo().getTrue_name() + "    |    学习人数 " + model.getCourse().getStudynum() + "人");
                        String status = "";
                        // cstatus 0, 1 and 2 each set a text and a colour. Any other value leaves
                        // the text empty and the previous colour in place.
                        if (model.getCourse().getCinfo().getCstatus() == 0) {
                            status = "开课中";
                            mTvSfkk.setTextColor(Color.parseColor("#00c957"));
                        }
                        if (model.getCourse().getCinfo().getCstatus() == 1) {
                            status = "未开始";
                            mTvSfkk.setTextColor(Color.parseColor("#FF5722"));
                        }
                        if (model.getCourse().getCinfo().getCstatus() == 2) {
                            status = "已结课";
                            mTvSfkk.setTextColor(Color.parseColor("#ff333333"));
                        }
                        mTvSfkk.setText(status);
                        mTvJckk.setText("第" + model.getCourse().getCinfo().getTerm_num() + "次开课");
                        mTvKkzq.setText("开课周期  " + (model.getCourse().getCinfo().getStart_time() == null ? "" : model.getCourse().getCinfo().getStart_time()) + " ~ " + (model.getCourse().getCinfo().getEnd_time() == null ? "" : model.getCourse().getCinfo().getEnd_time()));
                        initJianjie();
                        initPlType(plType);

                        if (model.isCollect()) {
                            tv_sc.setText("取消收藏");
                            tv_sc.setTextColor(Color.parseColor("#999999"));
                            tv_sc.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                        } else {
                            tv_sc.setText("　收藏　");
                            tv_sc.setTextColor(Color.parseColor("#ffffff"));
                            tv_sc.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                        }
                        tv_jrkc.setText(model.getStatename().getName());
                        // A state code of "0" greys the button out, and every other code uses the
                        // active blue style.
                        if (model.getStatename().getCode().equals("0")) {
                            tv_jrkc.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_jrkc.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tv_jrkc.setTextColor(Color.parseColor("#ffffff"));
                            tv_jrkc.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                        }
                    }
                } catch (Exception e) {
                    Log.e("json", "--" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

        });
    }

    /**
     * Redraws the whole page from model. It sets the header and status, shows the credit mark,
     * sets up the video, fills the intro panel and reloads page 1 of the current rating type, then
     * styles the collect and state buttons.
     */
    private void initUI() {
        if (model != null) {
            mTvTitle.setText(StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
            mTvContext.setText(model.getCourse().getCinfo().getOrg_name() + "    " + model.getCourse().getCinfo().getTrue_name() + "    |    学习人数 " + model.getCourse().getStudynum() + "人");
            String status = "";
            if (model.getCourse().getCinfo().getCstatus() == 0) {
                status = "开课中";
                mTvSfkk.setTextColor(Color.parseColor("#00c957"));
            }
            if (model.getCourse().getCinfo().getCstatus() == 1) {
                status = "未开始";
                mTvSfkk.setTextColor(Color.parseColor("#FF5722"));
            }
            if (model.getCourse().getCinfo().getCstatus() == 2) {
                status = "已结课";
                mTvSfkk.setTextColor(Color.parseColor("#ff333333"));
            }
            mTvSfkk.setText(status);
            mTvJckk.setText("第" + model.getCourse().getCinfo().getTerm_num() + "次开课");
            mTvKkzq.setText("开课周期  " + (model.getCourse().getCinfo().getStart_time() == null ? "" : model.getCourse().getCinfo().getStart_time()) + " ~ " + (model.getCourse().getCinfo().getEnd_time() == null ? "" : model.getCourse().getCinfo().getEnd_time()));
            // Only a course_credit of exactly 1 shows the mark; any other value hides it.
            if (model.getCourse().getCinfo().getCourse_credit() == 1) {
                tv_isxfk.setVisibility(View.VISIBLE);
            } else {
                tv_isxfk.setVisibility(View.GONE);
            }
            // setVideo runs before initJianjie, so a failure in the intro builders cannot stop the
            // video from being set up.
            setVideo();
            initJianjie();
            initPlType(plType);

            if (model.isCollect()) {
                tv_sc.setText("取消收藏");
                tv_sc.setTextColor(Color.parseColor("#999999"));
                tv_sc.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
            } else {
                tv_sc.setText("　收藏　");
                tv_sc.setTextColor(Color.parseColor("#ffffff"));
                tv_sc.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
            }
            tv_jrkc.setText(model.getStatename().getName());
            if (model.getStatename().getCode().equals("0")) {
                tv_jrkc.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                tv_jrkc.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_jrkc.setTextColor(Color.parseColor("#ffffff"));
                tv_jrkc.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
            }
        }
    }

    private void setVideo() {
        // Without a course, course info or file URL, the cover image is shown with rounded corners
        // (falling back to img_vedio_fm) and the player is hidden.
        if (model.getCourse() == null || model.getCourse().getCinfo() == null || StringUtil.isEmpty(model.getCourse().getCinfo().getCw_fileurl())) {
            iv_fm.setVisibility(View.VISIBLE);
            GlideUtils.yuanjiao(model.getCbatch().getCbatchinfo().getCourse_coverurl(), iv_fm, 8, R.mipmap.img_vedio_fm);
            mStandardGSYVideoPlayer.setVisibility(View.GONE);
            return;
        }
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        //是否可以滑动调整
        mStandardGSYVideoPlayer.setIsTouchWiget(true);

        // The URL comes from the course info and the title is the stripped course name; playback
        // starts immediately after setup.
        mStandardGSYVideoPlayer.setUp(model.getCourse().getCinfo().getCw_fileurl(), true, StringUtil.getZyHtml(model.getCbatch().getCbatchinfo().getCourse_name()));
        mStandardGSYVideoPlayer.startPlayLogic();//立即播放

        GSYVideoType.setShowType(4);
        iv_fm.setVisibility(View.GONE);
        mStandardGSYVideoPlayer.setSettingSpeed(false);
        mStandardGSYVideoPlayer.stopSeekBar(false);
        mStandardGSYVideoPlayer.setVisibility(View.VISIBLE);

        // The same OrientationUtils instance is reused when setVideo runs again, for example after
        // collecting or switching batch, since the player view stays the same.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        }
        //初始化不打开外部的旋转
        GSYVideoType.setShowType(1);
        // Rotation stays disabled until onPrepared enables it according to isRotateWithSystem.
        orientationUtils.setEnable(false);

        orientationUtils.setEnable(false);

        mStandardGSYVideoPlayer.setStartAfterPrepared(true);
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        // The callbacks apply setSettingSpeed(false) and stopSeekBar(false) again at each player
        // event: prepared, entering fullscreen, completion, start error and leaving fullscreen.
        mStandardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                Debuger.printfError("***** onPrepared **** " + objects[0]);
                Debuger.printfError("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(mStandardGSYVideoPlayer.isRotateWithSystem());
                // When the player engine is ExoPlayer, seeks use SeekParameters.NEXT_SYNC, so they
                // land on the first sync frame after the requested position.
                if (mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                    ((Exo2PlayerManager) (mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer())).setSeekParameter(SeekParameters.NEXT_SYNC);
                    Debuger.printfError("***** setSeekParameter **** ");
                }
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                mStandardGSYVideoPlayer.stopSeekBar(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                mStandardGSYVideoPlayer.stopSeekBar(false);

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                mStandardGSYVideoPlayer.stopSeekBar(false);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                mStandardGSYVideoPlayer.stopSeekBar(false);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                mStandardGSYVideoPlayer.stopSeekBar(false);
                // Leaving fullscreen also returns the screen to portrait through the orientation
                // helper.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player controls disables rotation, and unlocking enables it again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否隐藏actionbar，第二个是否隐藏statusbar
                mStandardGSYVideoPlayer.startWindowFullscreen(KechengInfoActivity.this, false, true);
            }
        });
        //返回按键
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the page is in the background and resumed in onResume.
        mStandardGSYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStandardGSYVideoPlayer.onVideoResume();
    }

    /**
     * Posts cid to collectcourse and then reloads the whole page with getData. That also runs
     * setVideo again, so the video is set up and started anew.
     */
    public void collectcourse(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", id);

        ApiClient.requestNetPost(mContext, AppConfig.collectcourse, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);

                getData();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

        });
    }

    private void showPopWindow(View v) {
        // The popup needs model because it lists the batches from model's cbatch clist.
        if (model == null) {
            toast("数据错误");
            return;
        }
        View view = LayoutInflater
                .from(mContext)
                .inflate(
                        R.layout.pop_recycle,
                        null);
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);

        List<String> stringList = new ArrayList<>();
        // One row per batch with its term number, for example "第3次开课" for term 3.
        for (int i = 0; i < model.getCbatch().getClist().size(); i++) {
            stringList.add("第" + model.getCbatch().getClist().get(i).getTerm_num() + "次开课");
        }

        PopRecycleAdapter adapter = new PopRecycleAdapter(stringList, mTvJckk);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击切换课程
                cid = model.getCbatch().getClist().get(position).getCourse_id();
                getData();
                dismisPop();
            }
        });

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow.showAsDropDown(v);
        popupWindow.showAsDropDown(v, 0, -30);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public void dismisPop() {
        // Exceptions from dismiss are swallowed, so calling this when the popup is gone has no
        // effect.
        try {
            if (popupWindow != null)
                popupWindow.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns the screen to portrait. If the player was in window fullscreen,
        // backFromWindowFull handles the press and the page stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // The player callbacks are cleared before the activity finishes, so that they no longer
        // reach this page.
        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private void initVideo() {}
}
