/*
 * Builds the home tab: it binds the layout's views, sizes the top banner, wires clicks and loads
 * the page from the server. getHomeData's success callback hands each section of HomeDataModel to
 * an init helper that fills a RecyclerView or banner, and it may open a push dialog. The category
 * strip shares typeList between initHotType, getHashMap and its click listener, and each selection
 * reloads the course list through getTypeInfo. A scanned course code arrives as event 102 and is
 * looked up by code. showErCodeDataDialog then sends the user either through jiaruDialog, the
 * read-before-joining rules, or straight to addKc, which picks a screen from the course's start
 * and end time.
 */
package com.brabenia.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.liys.dialoglib.LDialog;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.activity.CodeActivity;
import com.brabenia.app.activity.HaokeActivity;
import com.brabenia.app.activity.KaoShiActivity;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.QianDaoActivity;
import com.brabenia.app.activity.SearchActivity;
import com.brabenia.app.activity.TearcherCommentActivity;
import com.brabenia.app.activity.TongZhiActivity;
import com.brabenia.app.activity.UniversListActivity;
import com.brabenia.app.activity.UserInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.WebViewActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.adapter.DialogKkzqAdapter;
import com.brabenia.app.adapter.HomeHotAdapter;
import com.brabenia.app.adapter.HomeInfoListAdapter;
import com.brabenia.app.adapter.HomeNewsAdapter;
import com.brabenia.app.adapter.HomeTypeAdapter;
import com.brabenia.app.adapter.HomeYuanXiaoAdapter;
import com.brabenia.app.adapter.ImageAdapter;
import com.brabenia.app.adapter.MyBannerAdapter;
import com.brabenia.app.adapter.NewHomeListAdapter;
import com.brabenia.app.banner.ChangeBanner;
import com.brabenia.app.banner.adapter.MediaVideoBannerAdapter;
import com.brabenia.app.banner.manager.BannerVideoManager;
import com.brabenia.app.base.BaseFragment;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.ActBannerModel;
import com.brabenia.app.entity.ErCodeKcDataModel;
import com.brabenia.app.entity.HomeDataModel;
import com.brabenia.app.entity.QRCodeModel;
import com.brabenia.app.entity.ResourceBean;
import com.brabenia.app.entity.TypeInfoModel;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.view.dialog.CommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.saoma)
    ImageView saoma;
    @BindView(R.id.rv_news_recycle)
    RecyclerView rv_news_recycle;
    @BindView(R.id.iv_yuanxiao_recycle)
    RecyclerView iv_yuanxiao_recycle;
    @BindView(R.id.tv_gdzx)
    TextView tv_gdzx;
    @BindView(R.id.rv_xksd_recycle)
    RecyclerView rv_xksd_recycle;
    @BindView(R.id.rv_hot_type_recycle)
    RecyclerView rv_hot_type_recycle;
    @BindView(R.id.rv_hot_recycle)
    RecyclerView rv_hot_recycle;
    @BindView(R.id.rv_hot_type_list_recycle)
    RecyclerView rv_hot_type_list_recycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_xkgd)
    TextView tv_xkgd;
    @BindView(R.id.tv_yxzs)
    TextView tv_yxzs;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.mstj)
    LinearLayout mMstj;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    /**
     * Request code passed to ScanUtil.startScan in requestPermission when the scanner is launched.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;

    /**
     * Backing list for HomeTypeAdapter. initHotType refills it in place with clear and addAll, so
     * the adapter, its click listener and getHashMap all index the same list by position.
     */
    List<HomeDataModel.CateBean> typeList = new ArrayList<>();
    @BindView(R.id.gjjp)
    LinearLayout mGjjp;
    @BindView(R.id.hktj)
    LinearLayout mHktj;
    @BindView(R.id.img_click)
    LinearLayout mImgClick;
    @BindView(R.id.llxksd)
    LinearLayout llxksd;
    @BindView(R.id.zthd)
    LinearLayout mZthd;
    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.mBanner)
    Banner banner;
    /**
     * Top banner that mixes images and videos. initLogic sizes it, and initBanner fills it from
     * the home data.
     */
    @BindView(R.id.banner)
    ChangeBanner TopBanner;
    MyBannerAdapter adapter;
    // 新的轮播图
    MediaVideoBannerAdapter mAdapter;
    /**
     * Stays null until initBanner runs after the first successful home request, so every lifecycle
     * and event path checks it before use.
     */
    BannerVideoManager mBannerVideoManager;
    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Every @BindView field is null until this bind call runs, so any code that touches views
        // must run after onCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected void initLogic() {
        // Gives the top banner the full screen width and a 1280:480 aspect ratio. For a 1080 px
        // wide screen the height is 1080 * 480 / 1280 = 405 px. The multiplication comes before
        // the division so the integer arithmetic does not drop the fraction early.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TopBanner.getLayoutParams();
        layoutParams.width = (int) DensityUtils.getWidthInPx(mContext);
        layoutParams.height = layoutParams.width * 480 / 1280;
        TopBanner.setLayoutParams(layoutParams);
        initNoColorBar();


        // Click wiring comes before the requests start, so the refresh listener is in place before
        // the first load finishes.
        initClick();
        getHomeData();
        getZtBanner();
        // Shows the device prompt only for a logged-in user whose tcflag is set; see
        // aBnormalDialog.
        aBnormalDialog();
        // Only pull-to-refresh is used. Its listener in initClick requests both the home data and
        // the activity banner again.
        mSmart.setEnableLoadmore(false);
        mSmart.setPrimaryColors(Color.parseColor("#2D74F6"));
    }


    /**
     * Used when the home data carries more than one push entry. The number shown is the server's
     * pushlist count, not the size of the list. Any exception while building the dialog is
     * swallowed, and then no dialog appears.
     */
    private void toTongZhilistDialog(int size) {
        try {
            LDialog dialog = new LDialog(mContext, R.layout.home_qiandao, R.style.custom_dialog2);
            TextView tv_title = ((TextView) dialog.with().getView(R.id.tv_title));
            tv_title.setText("您有" + size + "条推送消息，是否查看？");

            // The transparent background lets the layout draw its own shape. The listener is
            // attached only to the confirm and close ids given after it.
            dialog.with()
                    .setBgColor(Color.parseColor("#00000000")).setOnClickListener(new LDialog.DialogOnClickListener() {
                @Override
                public void onClick(View view, LDialog dialog) {
                    switch (view.getId()) {
                        case R.id.tv_queding1:
                            dialog.dismiss();
                            toActivity(TongZhiActivity.class);
                            break;
                        case R.id.iv_dismis1:
                            dialog.dismiss();
                            break;
                    }

                }
            }, R.id.tv_queding1, R.id.iv_dismis1).show();
        } catch (Exception e) {

        }
    }

    //推送消息
    public void homeTisDialog(HomeDataModel.PushListBean.ListsBean listsBean) {
        // Builds the dialog for a single push entry. Type 2 is an exam and type 6 is a sign-in.
        // For any other type the button text, the label and the visibility of hlfpks keep their
        // layout defaults.
        LDialog dialog = new LDialog(mContext, R.layout.home_kaoshi, R.style.custom_dialog2);
        TextView tv_title = ((TextView) dialog.with().getView(R.id.tv_title));//标题
        TextView tv_kssj = ((TextView) dialog.with().getView(R.id.tv_kssj));
        TextView hlfpks = ((TextView) dialog.with().getView(R.id.hlfpks));
        TextView tv_time = ((TextView) dialog.with().getView(R.id.tv_time));//时间
        TextView tv_queding = ((TextView) dialog.with().getView(R.id.tv_queding1));//确定
        if (listsBean.getType() == 2) {//考试
            tv_queding.setText("立即考试");
            hlfpks.setVisibility(View.VISIBLE);
            tv_kssj.setText("考试时间");
        } else if (listsBean.getType() == 6) { //签到
            tv_queding.setText("立即签到");
            hlfpks.setVisibility(View.GONE);
            tv_kssj.setText("签到时间");
        }
        // The title says 签到 only for type 6; every other type is titled as an exam.
        tv_title.setText("《" + listsBean.getCourse_name() + "》的" + (listsBean.getType() == 6 ? "签到" : "考试"));
        tv_time.setText(listsBean.getStart_time() + "  至  " + listsBean.getEnd_time());

        dialog.with()
                .setBgColor(Color.parseColor("#00000000")).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_queding1:
                        dialog.dismiss();
                        // The push is reported as viewed before navigating, and the result of that
                        // report is not used.
                        dianji(listsBean.getPushid());
                        // For a sign-in, VideoPlayActivity and then QianDaoActivity are started,
                        // each with the same cid. QianDaoActivity is started last.
                        if (listsBean.getType() == 6) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("cid", listsBean.getCid());
                            toActivity(VideoPlayActivity.class, bundle);
                            //签到
                            Bundle b=new Bundle();
                            b.putInt("cid",listsBean.getCid());
                            toActivity(QianDaoActivity.class,b);
                        } else {
                            // Every type other than 6 opens the exam screen with outexpire set to
                            // 0 and a fixed title.
                            Bundle bundle = new Bundle();
                            bundle.putInt("cid", listsBean.getCid());
                            bundle.putInt("outexpire", 0);
                            bundle.putString("title","考试");
                            toActivity(KaoShiActivity.class, bundle);
                        }


                        break;
                    case R.id.iv_dismis1:
                        dialog.dismiss();
                        break;
                }

            }
        }, R.id.tv_queding1, R.id.iv_dismis1).show();
    }

    /**
     * Posts the pushid to the uppushcheckstatus endpoint with no loading text. Both callbacks are
     * empty, so neither success nor failure is visible to the user.
     */
    public void dianji(int pushid) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pushid", pushid);
        ApiClient.requestNetPost(mContext, AppConfig.uppushcheckstatus, "", data, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {


            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void aBnormalDialog() {
        // The prompt needs a logged-in user whose tcflag is non-zero. Confirming calls
        // updateeQuip, which clears the flag on success so the prompt stops appearing. Cancel and
        // close only dismiss, leaving the flag set so the prompt shows again on the next
        // initLogic.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo == null) return;
        if (userInfo.getTcflag() == 0) return;

        View view = View.inflate(getActivity(), R.layout.home_tc, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.center()    //调用默认的center动画
                .setView(view) //设置dialog的view
                .loadAniamtion();  //设置dialog的加载动画
        // The dialog cannot be cancelled, so it closes only through one of its three buttons.
        builder.setCancelable(false);
        builder.setText(R.id.tv_name, MyApplication.getInstance().getUserInfo().getUser_name() + "您好！");
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                HashMap<String, Object> mhashmp = new HashMap<>();
                // A fresh empty map is passed, and updateeQuip adds type 1 to it before posting.
                updateeQuip(mhashmp, 1);
            }
        });
        builder.create().show();

    }


    /**
     * Posts one category query and reads the "course" array from the result. A new adapter
     * replaces the old one on each call. A null or empty list shows the nodata view and a
     * non-empty one hides it. Failures only show a toast, so the previous list stays on screen.
     */
    private void getTypeInfo(HashMap mhashmp) {

        ApiClient.requestNetPost(getActivity(), AppConfig.clistinfo, "获取中...", mhashmp, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                //返回数据
                List<TypeInfoModel> lists = FastJsonUtil.getList(result, "course", TypeInfoModel.class);
                if (lists != null) {
                    rv_hot_type_list_recycle.setAdapter(new HomeInfoListAdapter(lists));
                    rv_hot_type_list_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    if (lists.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Adds "type" to the caller's map, so the map is changed in place. On success it sets tcflag
     * to 0 on the stored user info and saves it, which stops aBnormalDialog from showing again.
     */
    private void updateeQuip(HashMap mhashmp, int types) {
        mhashmp.put("type", types);
        ApiClient.requestNetPost(getActivity(), AppConfig.updateequip, "获取中...", mhashmp, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                //返回数据
                toast(msg);
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                userInfo.setTcflag(0);
                MyApplication.getInstance().saveUserInfo(userInfo);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Uses the "banner" array only to decide whether the activity section mZthd is visible. Its
     * items are not drawn here, and tapping the section opens a web page through onClick.
     */
    private void getZtBanner() {
        HashMap<String, Object> mhashmp = new HashMap<>();
        ApiClient.requestNetPost(getActivity(), AppConfig.actbanner, "获取中...", mhashmp, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                //返回数据
                List<ActBannerModel> lists = FastJsonUtil.getList(result, "banner", ActBannerModel.class);
                if (lists == null || lists.size() == 0) {
                    mZthd.setVisibility(View.GONE);
                } else {
                    mZthd.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Fetches the whole home page in one request. Each section is filled only when its part of the
     * model is non-null; a null part leaves that section as it was from the last load, except
     * llxksd, which is hidden.
     */
    public void getHomeData() {
        HashMap<String, Object> data = new HashMap<>();
        ApiClient.requestNetPost(getActivity(), AppConfig.getappindex, "获取中...", data, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A result that cannot be parsed into HomeDataModel stops here with a toast, and
                // no section is updated.
                HomeDataModel homeData = FastJsonUtil.getObject(result, HomeDataModel.class);
                if (homeData == null) {
                    toast("首页数据获取失败");
                    return;
                }
                if (homeData.getBanner() != null) {
                    List<HomeDataModel.BannerBean> appadv = homeData.getBanner();
                    initBanner(appadv);
                }
                if (homeData.getAppadv() != null) {

                    // An empty image-ad list hides the strip, but an adapter is still set on it.
                    if (homeData.getAppadv() == null || homeData.getAppadv().size() == 0) {
                        mImgClick.setVisibility(View.GONE);
                    } else {
                        mImgClick.setVisibility(View.VISIBLE);
                    }
                    banner.addBannerLifecycleObserver(null)//添加生命周期观察者
                            .setAdapter(new ImageAdapter(homeData.getAppadv()));

                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The click reads the URL from the same appadv list by position. An
                            // empty link or "#" means the slide has no link.
                            String advurl = homeData.getAppadv().get(position).getAdvurl(); //跳转信息
                            if (StringUtil.isEmpty(advurl) || advurl.equals("#")) {
                                return;
                            } else {
                                openBrowser(getActivity(), advurl);
                            }
                        }
                    });
                }
                // The new-courses block is hidden when its list is null or empty. The other
                // sections are not hidden this way.
                if (homeData.getNewexpresscouse() != null && homeData.getNewexpresscouse().size() != 0) {
                    llxksd.setVisibility(View.VISIBLE);
                    List<HomeDataModel.NewExpressconse> newData = homeData.getNewexpresscouse();
                    initNew(newData);
                } else {
                    llxksd.setVisibility(View.GONE);
                }
                if (homeData.getCourse() != null) {
                    List<HomeDataModel.CourseBean> hotData = homeData.getCourse();
                    initHot(hotData);
                }
                if (homeData.getCate() != null) {
                    List<HomeDataModel.CateBean> typeData = homeData.getCate();
                    initHotType(typeData);
                }
                if (homeData.getOrglist() != null) {
                    List<HomeDataModel.OrglistBean> orData = homeData.getOrglist();
                    initYuanXiao(orData);
                }
                if (homeData.getNews() != null) {
                    List<HomeDataModel.NewsBean> newsData = homeData.getNews();
                    initNews(newsData);
                }
                // Exactly one push entry opens its detail dialog, and two or more open the count
                // dialog. A null or empty list shows nothing.
                if (homeData.getPushlist() != null && homeData.getPushlist().getLists() != null && homeData.getPushlist().getLists().size() != 0) {
                    if (homeData.getPushlist().getLists().size() == 1) {
                        homeTisDialog(homeData.getPushlist().getLists().get(0));
                    } else {
                        toTongZhilistDialog(homeData.getPushlist().getCount());
                    }

                }
                // Ends the pull-to-refresh animation once all sections have been applied.
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
                mSmart.finishRefresh();
            }
        });
    }

    /**
     * Set by initBanner to the number of top banner entries.
     */
    int bannerSize = 0;

    /**
     * Maps each entry to a ResourceBean: types 1, 2 and 4 become an image (kind 1, using pic) and
     * every other type becomes a video (kind 2, using video_url). For example, types [1, 3, 4]
     * give [image, video, image]. The click handler below reads appadv by position, so list and
     * banner positions must line up.
     */
    private void initBanner(final List<HomeDataModel.BannerBean> appadv) {
        if (appadv == null) {
            return;
        }
        bannerSize = appadv.size();
        List<ResourceBean> list = new ArrayList<>();
        for (int i = 0; i < appadv.size(); i++) {
            // 1 图片，2 视频
            if (appadv.get(i).getType() == 1 || appadv.get(i).getType() == 2 || appadv.get(i).getType() == 4) {
                list.add(new ResourceBean(1, appadv.get(i).getPic()));
            } else {
                list.add(new ResourceBean(2, appadv.get(i).getVideo_url()));
            }

        }

        mAdapter = new MediaVideoBannerAdapter(getActivity(), list);
        // The banner's own auto-loop is turned off because BannerVideoManager does the paging. It
        // moves to the next page every 5000 ms and waits 100 ms for a video to load, and
        // startAlterChangeResource starts the cycle.
        TopBanner.isAutoLoop(false);
        TopBanner.setBannerRound(20.0F);
        TopBanner.setAdapter(mAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(1);
        // Each call replaces the manager field with a new instance built on the new list.
        mBannerVideoManager = new BannerVideoManager(getActivity(), TopBanner, mAdapter, list);
        mBannerVideoManager.setPageChangeMillis(5000);
        mBannerVideoManager.setVideoPlayLoadWait(100);
        mAdapter.notifyDataSetChanged();
        mBannerVideoManager.startAlterChangeResource();
        // A tap on a slide goes by its type. Types 1 and 3 open the link in a browser, type 2
        // opens the course detail for cid, and type 4 opens the news page at All_information plus
        // cid. Any other type does nothing. An empty or "#" link stops the tap before the type is
        // checked, even for types 2 and 4, which navigate by cid.
        TopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int pos) {
                String link = appadv.get(pos).getLink();
                if (StringUtil.isEmpty(link) || link.equals("#")) {
                    return;
                } else {
                    if (appadv.get(pos).getType() == 1 || appadv.get(pos).getType() == 3) {
                        openBrowser(getActivity(), link);
                    } else if (appadv.get(pos).getType() == 2) {
                        mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", appadv.get(pos).getCid()));
                    } else if (appadv.get(pos).getType() == 4) {//跳转到资讯详情
                        Bundle b = new Bundle();
                        b.putString("url", AppConfig.All_information + appadv.get(pos).getCid());
                        b.putString("title", "资讯详情");
                        toActivity(WebViewActivity.class, b);
                    }
                }
            }
        });
    }

    /**
     * Checks with resolveActivity that some app can handle ACTION_VIEW for the URL before starting
     * it through a chooser. When nothing resolves, a link-error toast is shown instead of starting
     * an activity.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.toast("链接错误");
        }
    }

    /**
     * The listener captures newsData, so a position from the adapter indexes the same list when
     * the news URL is built from All_information plus the item id.
     */
    private void initNews(final List<HomeDataModel.NewsBean> newsData) {
        HomeNewsAdapter adapter = new HomeNewsAdapter(newsData);
        rv_news_recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("url", AppConfig.All_information + newsData.get(position).getId());
                b.putString("title", "资讯详情");
                toActivity(WebViewActivity.class, b);
            }
        });
        rv_news_recycle.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initYuanXiao(List<HomeDataModel.OrglistBean> orData) {
        HomeYuanXiaoAdapter adapter = new HomeYuanXiaoAdapter(orData);
        iv_yuanxiao_recycle.setAdapter(adapter);
        // Shows the institution list as a vertical grid with three columns.
        iv_yuanxiao_recycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
    }

    /**
     * Marks the first category as selected and copies the list into typeList. It loads courses for
     * position 0 only when the list is non-empty. typeData must not be null, because addAll is
     * called on it; getHomeData checks this before calling.
     */
    private void initHotType(List<HomeDataModel.CateBean> typeData) {
        if (typeData != null && typeData.size() != 0) {
            typeData.get(0).setSelect(true);
        }
        typeList.clear();
        typeList.addAll(typeData);

        // A horizontal grid with a span of 1 shows the categories as a single scrolling row.
        rv_hot_type_recycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        final HomeTypeAdapter adapter = new HomeTypeAdapter(typeList);
        rv_hot_type_recycle.setAdapter(adapter);
        if (typeList.size() != 0) {
            HashMap mhashmp = getHashMap(0);
            //获取分类课程种类详细列表信息
            getTypeInfo(mhashmp);
        }
        // A tap clears every selected flag and sets the tapped one, so exactly one category stays
        // marked. It then reloads the course list for that category and redraws the strip.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelect(false);
                }
                typeList.get(position).setSelect(true);
                HashMap mhashmp = getHashMap(position);
                //获取分类课程种类详细列表信息
                getTypeInfo(mhashmp);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the course query for the category at the given position: limit 6, cate set to that
     * entry's caid, type 0, status 1, sort 1, page 1. The position must be a valid index into
     * typeList.
     */
    private HashMap getHashMap(int postions) {
        HashMap mhashmp = new HashMap();
        mhashmp.put("limit", 6);
        mhashmp.put("cate", typeList.get(postions).getCaid());
        mhashmp.put("type", 0);
        mhashmp.put("status", 1);
        mhashmp.put("sort", 1);
        mhashmp.put("p", 1);
        return mhashmp;
    }

    private void initHot(List<HomeDataModel.CourseBean> hotData) {
        // A horizontal grid with a span of 1 lays the hot courses out in one row.
        rv_hot_recycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        rv_hot_recycle.setAdapter(new HomeHotAdapter(hotData));
    }

    private void initNew(List<HomeDataModel.NewExpressconse> newData) {
        // The new-courses block is a plain vertical list.
        rv_xksd_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        rv_xksd_recycle.setAdapter(new NewHomeListAdapter(newData));
    }

    private void initClick() {
        // The scan icon does something only when isLogin() is true. Its dialog offers the camera
        // scan, which first asks for permissions, the course-code screen, or cancel.
        saoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    //显示dialog 显示扫码 课程码
                    new LDialog(mContext, R.layout.dialog_saoma).with()
                            .setCancelBtn(R.id.ll_qux)
                            .setOnClickListener(new LDialog.DialogOnClickListener() {
                                @Override
                                public void onClick(View view, LDialog dialog) {
                                    switch (view.getId()) {
                                        case R.id.ll_saoma:
                                            dialog.dismiss();
                                            requestPermission();
                                            break;
                                        case R.id.ll_kcm:
                                            startMActivity(CodeActivity.class);
                                            dialog.dismiss();
                                            break;
                                        case R.id.ll_qux:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            }, R.id.ll_saoma, R.id.ll_kcm, R.id.ll_qux).show();
                }
            }
        });
        tv_xkgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventCenter with code 0 and data 1 on the default EventBus for another
                // subscriber to handle.
                EventBus.getDefault().post(new EventCenter(0, 1));

            }
        });
        // Opens the search screen when the search bar is tapped.
        mRlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SearchActivity.class);
            }
        });
        mRlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SearchActivity.class);
            }
        });

        // Pull-to-refresh sends both page requests again. getHomeData ends the refresh animation.
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHomeData();
                getZtBanner();
            }
        });

    }

    /**
     * Event 24 drives the banner: data 1 resumes the cycle and data 2 stops it. Both need the
     * manager and adapter to exist, so they do nothing before the first banner load. Event 102
     * carries a scan result string. The whole body sits inside try/catch, so a bad cast of the
     * event data is swallowed.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        try {
            //轮播图
            if (eventCenter.getEventCode() == 24) {
                int type = (int) eventCenter.getData();
                if (type == 1) {
                    if (mBannerVideoManager != null && mAdapter != null) {
                        mBannerVideoManager.startAlterChangeResource();
                    }
                    XLog.e("轮播--恢复轮播");
                }
                if (type == 2) {
                    if (mBannerVideoManager != null && mAdapter != null) {
                        mBannerVideoManager.stopMyBeforeChangeResource();
                        XLog.e("轮播--停止轮播");
                    }

                }
            }


            //二维码扫描
            if (eventCenter.getEventCode() == 102) {
                String result = (String) eventCenter.getData();
                if (!StringUtil.isEmpty(result)) {
                    // The scan text must parse as a QRCodeModel with a non-null cc field, or it is
                    // rejected as an invalid or offline course code.
                    QRCodeModel q = FastJsonUtil.getObject(result, QRCodeModel.class);
                    if (q == null || q.getCc() == null) {
                        toast("该课程未上线或二维码错误");
                        return;
                    }
                    // Looks up the course by the scanned code with type 1, the same type that
                    // addKc later sends to joingroup.
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("code", q.getCode());
                    data.put("type", 1);
                    ApiClient.requestNetPost(mContext, AppConfig.getcoursebycode, "", data, new ResultListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            ErCodeKcDataModel kcModel = FastJsonUtil.getObject(result, ErCodeKcDataModel.class);
                            // Any exception while building the dialog, such as a model that failed
                            // to parse, becomes a toast.
                            try {
                                showErCodeDataDialog(kcModel, q.getCode());
                            } catch (Exception e) {
                                toast("获取课程信息失败");
                            }

                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        // Maps failure statuses to messages: 203 opens the activation prompt, 209
                        // says the course has ended and can no longer be joined, and every other
                        // status says the code is invalid or the course is offline.
                        @Override
                        public void onFailure(String msg, int status) {
                            super.onFailure(msg, status);
                            if (status == 203) {  //未激活
                                isQujihuo();
                            } else if (status == 209) {
                                toast("该次课程已结课，无法继续加入班级");//结课
                            } else {
                                toast("该课程未上线或二维码错误");
                            }
                        }
                    });
                } else {
                    toast("扫码失败");
                }
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }


    @OnClick({2131363212, 2131363443, 2131363471, 2131362279, 2131362648, 2131362237, 2131363587, 2131362315})
    public void onClick(View view) {
        // gjjp and hktj both open HaokeActivity, with type 2 and type 1. zthd appends the user id
        // to the activity page URL. An id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.gjjp:
                Bundle b = new Bundle();
                b.putInt("type", 2);
                toActivity(HaokeActivity.class, b);
                break;
            case R.id.hktj:
                Bundle b2 = new Bundle();
                b2.putInt("type", 1);
                toActivity(HaokeActivity.class, b2);
                break;
            case R.id.tv_gdzx:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", AppConfig.Journalism));
                break;
            case R.id.zthd:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", AppConfig.activity + MyApplication.getInstance().getMyUserId()));
                break;
            case R.id.tv_xiaoxi://消息
                toActivity(TongZhiActivity.class);
                break;
            case R.id.tv_yxzs:
                toActivity(UniversListActivity.class);
                break;
            case R.id.mstj:
                toActivity(TearcherCommentActivity.class);

                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes banner video playback if the banner has been built.
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onResume();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            mBannerVideoManager.stopMyBeforeChangeResource();
        }
        // Pauses banner video playback while the fragment is not in the foreground.
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onPause();
        }
    }

    /**
     * Shows an explanation dialog before the system permission request. On OK, the three
     * permissions given after the listener come back as results and are requested. When they are
     * granted, the scanner starts with REQUEST_CODE_SCAN_ONE and the scan-type value set on the
     * options. A refusal or dismissal only shows a toast.
     */
    private void requestPermission() {
        MyDialogUtil.dialog(mContext, "扫描二维码需要相机和文件读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
            @Override
            public void isOk(String... results) {
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create();
                        ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, options);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.toast("请授予相关权限");
                    }
                }, results);
            }

            @Override
            public void dismis() {
                ToastUtil.toast("请授予相关权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showErCodeDataDialog(final ErCodeKcDataModel kcModel, final String code) {
        LDialog dialog = new LDialog(mContext, R.layout.dialog_ecode_kecheng);
        // Loads the course cover with rounded corners and falls back to img_hotlist.
        GlideUtils.yuanjiao(kcModel.getCoursecoverurl(), (ImageView) dialog.with().getView(R.id.img_pic), 2, R.mipmap.img_hotlist);

        String starttime = "";
        String endtitme = "";

        // Null start and end times become empty strings, so the dialog text never shows "null" and
        // addKc always receives strings.
        if (kcModel.getStime() == null) {
            starttime = "";
        } else {
            starttime = kcModel.getStime();
        }

        if (kcModel.getEtime() == null) {
            endtitme = "";
        } else {
            endtitme = kcModel.getEtime();
        }
        // These final copies are what the anonymous click listener captures.
        final String finalStarttime = starttime;
        final String finalEndtitme = endtitme;
        dialog.with()
                .setText(R.id.tv_title, kcModel.getCname())
                .setText(R.id.tv_time, starttime + " ~ " + endtitme)
                .setText(R.id.tv_xiaozu, "班级名称:  " + kcModel.getGname())
                .setText(R.id.tv_name_context, kcModel.getUname() + "  " + kcModel.getOname())
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog d) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                d.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // When join_course is 0, the user has not joined, and the rules
                                // dialog is shown first. A user who has joined is allowed to join
                                // again only into a default class with a different gid. For
                                // example, join_group_default 1, join_group_id 5 and gid 7 goes to
                                // addKc. The same gid, or a class the user created, gets a
                                // do-not-join-again toast.
                                if (kcModel.getJoin_course() == 0) { // 没加入
                                    jiaruDialog(code, kcModel, finalStarttime, finalEndtitme);
                                } else { // 已加入
                                    if (kcModel.getJoin_group_default() == 1) { // 已加入班级默认，判断是否同一个班级
                                        if (kcModel.getJoin_group_id() != kcModel.getGid()) { // 非同一个班级
                                            addKc(code, kcModel, finalStarttime, finalEndtitme);
                                        } else { // 同一班级
                                            toast("已加入" + kcModel.getCname() + "的" + kcModel.getJoin_group_name() + "默认班级，请勿重复加入");
                                        }
                                    } else {
                                        toast("已加入" + kcModel.getCname() + "的" + kcModel.getJoin_group_name() + "自建班级，请勿重复加入");
                                    }
                                }
                                // Dismissing right away is fine for the jiaruDialog path, because
                                // that request is asynchronous and its dialog opens later.
                                d.dismiss();
                                break;

                        }

                    }
                }, R.id.tv_confirm, R.id.tv_confirm).show();

    }

    /**
     * Posts code, type, cid and gid to joingroup. On success it compares the current time with the
     * course's start and end. Before the start it opens the course detail, between them it opens
     * the study screen, and after the end it only shows a toast. For example, start 1000, end 2000
     * and now 1500 goes to the study screen. A now exactly equal to the start or the end matches
     * no branch, so nothing happens.
     */
    private void addKc(String code, final ErCodeKcDataModel kcModel, final String finalStarttime, final String finalEndtitme) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("code", code);
        data.put("type", 1);
        data.put("cid", kcModel.getCid());
        data.put("gid", kcModel.getGid());
        ApiClient.requestNetPost(mContext, AppConfig.joingroup, "", data, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    long c_start_time = StringUtil.dateToStamp(finalStarttime);
                    long c_end_time = StringUtil.dateToStamp(finalEndtitme);
                    long currentTime = System.currentTimeMillis();
                    if (currentTime > c_start_time && currentTime < c_end_time) {
                        //进入学习
                        Bundle b = new Bundle();
                        b.putInt("cid", kcModel.getCid());
                        mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(b));
                        toast("加入成功");
                    } else if (currentTime > c_start_time && currentTime > c_end_time) {
                        toast("该次课程已结课，无法继续加入班级");
                    } else if (currentTime < c_start_time) {
                        toast("加入成功,课程未开课");
                        Bundle b = new Bundle();
                        b.putInt("cid", kcModel.getCid());
                        mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    Bundle b = new Bundle();
                    b.putInt("cid", kcModel.getCid());
                    mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));
                    toast("加入成功");
                }

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Fetches the course's reading rules with rtype 1 and builds the read-before-joining dialog.
     * The dialog has an agreement checkbox, the course period, the exam list, a pie chart of score
     * weights and the grading text. Only confirming with the box ticked calls addKc; a failed
     * request only shows a toast.
     */
    public void jiaruDialog(final String code, final ErCodeKcDataModel kcModel, final String finalStarttime, final String finalEndtitme) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cid", kcModel.getCid());
        data.put("rtype", 1);
        ApiClient.requestNetPost(mContext, AppConfig.getreading, "", data, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                final XueQianBiDuModel rulelist = FastJsonUtil.getObject(result, XueQianBiDuModel.class);
                //学前必读弹窗
                LDialog dialog = new LDialog(mContext, R.layout.jiarukecheng_layout, R.style.custom_dialog2);
                TextView tv_title = ((TextView) dialog.with().getView(R.id.tv_title));//标题
                TextView kkzq_title = ((TextView) dialog.with().getView(R.id.kkzq));
                TextView khbz_title = ((TextView) dialog.with().getView(R.id.khbz));
                RecyclerView rv_recycle = ((RecyclerView) dialog.with().getView(R.id.rv_recycle));
                TextView tv_queding = ((TextView) dialog.with().getView(R.id.tv_queding1));//确定
                ImageView imgcheckbox = ((ImageView) dialog.with().getView(R.id.imgcheckbox));
                TextView checkboxtxt = ((TextView) dialog.with().getView(R.id.checkboxtxt));
                LinearLayout tv_khbz = ((LinearLayout) dialog.with().getView(R.id.tv_khbz));
                LinearLayout tv_khbzw = ((LinearLayout) dialog.with().getView(R.id.tv_khbzw));

                String kaoheguize = "";
                // crule_frozen equal to 1 shows the tv_khbz block and hides tv_khbzw; any other
                // value does the reverse.
                if (rulelist.getRule().getCrule_frozen() == 1) {
                    tv_khbz.setVisibility(View.VISIBLE);
                    tv_khbzw.setVisibility(View.GONE);
                } else {
                    tv_khbz.setVisibility(View.GONE);
                    tv_khbzw.setVisibility(View.VISIBLE);
                }

                // The text and the checkbox image toggle the same state, which is kept in the
                // image's tag as "0" or "1". "1" shows the ticked icon and a blue confirm button
                // with white text, and "0" shows the grey style. imgcheckbox must carry a tag from
                // the layout, because getTag().toString() is called on it.
                checkboxtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgcheckbox.getTag().toString().equals("0")) {
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding.setTextColor(Color.parseColor("#737373"));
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
                            tv_queding.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }

                    }
                });
                // The period is shown only when cinfo and both of its times are present; otherwise
                // it reads 不限.
                if (rulelist.getCinfo() != null && rulelist.getCinfo().getStime() != null && rulelist.getCinfo().getEtime() != null) {
                    kkzq_title.setText(rulelist.getCinfo().getStime() + "\n至\n" + rulelist.getCinfo().getEtime());
                } else {
                    kkzq_title.setText("不限");
                }

                // The exam list is shown only when einfo is non-empty; otherwise the RecyclerView
                // gets no adapter.
                if (rulelist.getEinfo() != null && rulelist.getEinfo().size() != 0) {
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(new DialogKkzqAdapter(rulelist.getEinfo()));
                }

                AnimatedPieView mPieChart = ((AnimatedPieView) dialog.with().getView(R.id.mPieChart));
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();

                // Each non-zero weight adds a pie slice with a fixed colour and label and appends
                // "name N%、" to the rules text. For example, video 40 and exam 60 give two slices
                // and the text "…占比为：视频40%、考试60%、". A zero video weight still writes the prefix so
                // later parts can append to it.
                List<SimplePieInfo> simplePieInfoList = new ArrayList<>();
                if (rulelist.getRule().getWeight_video() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_video()) + "%"));
                    kaoheguize += "1.本课程考核评分中,综合成绩100分的构成占比为：视频" + rulelist.getRule().getWeight_video() + "%、";
                } else {
                    kaoheguize += "1.本课程考核评分中,综合成绩100分的构成占比为：";
                }
                if (rulelist.getRule().getWeight_doc() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_doc()) + "%"));
                    kaoheguize += "图文" + rulelist.getRule().getWeight_doc() + "%、";
                }
                if (rulelist.getRule().getWeight_exam() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_exam()) + "%"));
                    kaoheguize += "考试" + rulelist.getRule().getWeight_exam() + "%、";
                }
                if (rulelist.getRule().getWeight_homework() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_homework()) + "%"));
                    kaoheguize += "作业" + rulelist.getRule().getWeight_homework() + "%、";
                }
                if (rulelist.getRule().getWeight_practice() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_practice()) + "%"));
                    kaoheguize += "练习" + rulelist.getRule().getWeight_practice() + "%、";
                }
                if (rulelist.getRule().getWeight_discuss() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_discuss()) + "%"));
                    kaoheguize += "讨论" + rulelist.getRule().getWeight_discuss() + "%、";
                }
                if (rulelist.getRule().getWeight_grade() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_grade()) + "%"));
                    kaoheguize += "线下成绩" + rulelist.getRule().getWeight_grade() + "%、";
                }
                if (rulelist.getRule().getWeight_sign() != 0) {
                    simplePieInfoList.add(new SimplePieInfo(rulelist.getRule().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(rulelist.getRule().getWeight_sign()) + "%"));
                    kaoheguize += "签到" + rulelist.getRule().getWeight_sign() + "%、";
                }
                // With no non-zero weight the chart is hidden, but it is still configured and
                // started below.
                if (simplePieInfoList.size() == 0) {
                    mPieChart.setVisibility(View.GONE);
                } else {
                    mPieChart.setVisibility(View.VISIBLE);
                }
                // If no weight was appended, only the prefix remains, and it is cut down to "1."
                // so the grade clause follows directly.
                if (kaoheguize.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")) {
                    kaoheguize = kaoheguize.replace("1.本课程考核评分中,综合成绩100分的构成占比为：", "1.");
                }
                // Builds the grade clause. A pass mark with no excellent mark gives "≥ pass is
                // qualified". With both set, for example 60 and 85, it reads "≥60 and <85
                // qualified, ≥85 excellent". A pass mark of 0 gives the not-set text. The font
                // tags take effect because the text is rendered with Html.fromHtml.
                if (rulelist.getRule().getQualified_grade() != 0 && rulelist.getRule().getExcellent_grade() == 0) {
                    kaoheguize += "课程总分: 课程总分 <font color='#FF0000'>100</font>分，总成绩大于等于  <font color='#FF0000'>" + StringUtil.getFormatValue(rulelist.getRule().getQualified_grade()) + "</font> 分为合格";
                } else if (rulelist.getRule().getQualified_grade() != 0 && rulelist.getRule().getExcellent_grade() != 0) {
                    kaoheguize += "课程总分: 课程总分<font color='#FF0000'>100</font>分，总成绩大于等于<font color='#FF0000'>" + StringUtil.getFormatValue(rulelist.getRule().getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(rulelist.getRule().getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(rulelist.getRule().getExcellent_grade()) + "</font> 分为优秀";
                } else {
                    kaoheguize += "总成绩 合格标准暂未设置";
                }

                // The chart starts at -90 degrees and animates over 2000 ms, with labels drawn at
                // text size 28 and text gravity 32.
                config
                        .startAngle(-90)// 起始角度
                        .addDatas(simplePieInfoList)// 添加数据
                        .drawText(true)// 是否绘制文字
                        .guideLineMarginStart(40)
                        .textSize(28)
                        .textGravity(32)// 文字位置
                        .duration(2000)// 动画时间
                ;
                mPieChart.applyConfig(config);


                mPieChart.start();
                tv_title.setText("学前必读");
                khbz_title.setText(Html.fromHtml(kaoheguize));

                // The dialog takes 90% of the screen width over a transparent background.
                dialog.with()
                        .setBgColor(Color.parseColor("#00000000"))//背景颜色
                        .setWidthRatio(0.9).setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_queding1:
                                //加入课程
                                if (imgcheckbox.getTag().toString().equals("0")) {
                                    toast("请认真阅读并同意上述内容");
                                    return;
                                }
                                dialog.dismiss();
                                addKc(code, kcModel, finalStarttime, finalEndtitme);
                                break;
                            case R.id.iv_dismis1:
                                dialog.dismiss();
                                break;
                        }

                    }
                }, R.id.tv_queding1, R.id.iv_dismis1).show();

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Turns a colour string into a colour int. An empty string gives black, and a missing "#" is
     * added, so "FF0000" becomes "#FF0000". Any other string Color.parseColor cannot read throws
     * from here.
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
     * Shown when the course lookup fails with status 203. Confirm opens UserInfoActivity, and
     * cancel only dismisses the dialog.
     */
    public void isQujihuo() {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with().setText(R.id.tv_content, "此账号未激活,是否前往激活？").setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                toActivity(UserInfoActivity.class);
                                dialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm).show();
    }


}
