/*
 * Serves as the process-wide application object. It starts third-party SDKs, reads and writes the
 * stored user through Storage, builds shared dialogs and notifications, and runs a queue of file
 * downloads that restarts when the network type changes. A one-second Handler tick counts seconds
 * in the field time, and a process lifecycle observer posts that count on EventBus and reports it
 * to the server when the app goes to the background. Downloads flow from downloadFile through
 * download into DownloadUtil, and each request is also kept in urlList so the network receiver can
 * cancel and relaunch them all through xindownload. mdownLoadList marks URLs in flight, and
 * progress goes to a notification keyed by the task id. init() must run before the timer, the
 * lifecycle observer and the network receiver are active.
 */
package com.brabenia.app.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.liulishuo.filedownloader.FileDownloader;
import com.liys.dialoglib.LDialog;
import com.lzy.okgo.utils.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.brabenia.app.R;
import com.brabenia.app.activity.DownLoadInfoActivity;
import com.brabenia.app.activity.DownLoadSettingActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.entity.DownLoadTagModel;
import com.brabenia.app.entity.DownLoadWifiModel;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.VersionInfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.updata.CretinAutoUpdateUtils;
import com.brabenia.app.util.DownLoadListener;
import com.brabenia.app.util.DownloadUtil;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.app.util.Utils;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.base.SelfAppContext;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.Preference;
import com.zds.base.view.Loading_view;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.x;

/**
 * Other classes reach this object through getInstance() or the static applicationContext; both are
 * set only in onCreate, so they are null before the application is created.
 */
public class MyApplication extends SelfAppContext {
    public static Context applicationContext;
    private static MyApplication instance;
    public static final String APP_KY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String SCOPE = "";

    private IWXAPI mIWXAPI;
    private static final String MESSAGES_CHANNEL = "messages";

    private NotificationManager notificationManager;
    //判断下载wifi状态($:0-正常状态。#:1-wifi网络。?:2-移动网络。)
    public static int WIFIZHUANGTAI;

    /*
     *
     * 缓存
     * */
    private static HttpProxyCacheServer cacheServer;
    private Tencent mTencent;

    @Override
    public void onCreate() {
        // MultiDex.install runs here and again in attachBaseContext; here it comes before
        // super.onCreate, so secondary dex classes can be loaded while the base class initializes.
        MultiDex.install(this);
        super.onCreate();
        applicationContext = this;
        instance = this;
        Tiny.getInstance().init(this);
        setRefush();
        com.zds.base.util.Utils.init(this);
        // first_show defaults to false, so on a launch where the flag was never stored init() is
        // skipped. The SDKs, the online-time timer and the network receiver then stay off until
        // init() is called from somewhere else.
        boolean isFirst = Preference.getBoolPreferences(this, "first_show", false);
        if (isFirst) {
            XLog.e("不是第一次启动,正常init初始化");
            init();
        }
    }

    /**
     * @explain: 运营商流量下载
     */
    public void downLoadFile() {
        // Cancels whatever DownloadUtil is running, then restarts every queued request in urlList
        // through xindownload. xindownload adds nothing to urlList or mdownLoadList, so the queue
        // is not duplicated. The data warning appears only when the queue had entries.
        DownloadUtil.get().cancel();
        for (int i = 0; i < urlList.size(); i++) {
            DownLoadWifiModel downLoadWifiModel = urlList.get(i);
            xindownload(downLoadWifiModel.getUrl(), downLoadWifiModel.getPathUrl(), downLoadWifiModel.getFileName(), downLoadWifiModel.getId(), downLoadWifiModel.getDownLoadModel(), downLoadWifiModel.getDownLoadListener());
        }
        if (urlList.size() != 0) {
            toast("正在使用运营商流量下载,请注意流量消耗!");
        }
    }

    /*
     *
     * 视频缓存目录
     * */

    public static File getVedioFile() {
        // Uses the root of external storage, and mkdir creates only the last level of the path.
        String cachePath = Environment.getExternalStorageDirectory().getPath() + "/cloudvedio";
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static HttpProxyCacheServer getCacheSever() {
        // Builds one proxy lazily and shares it with all callers. Its cache holds 600 * 1024 *
        // 1024 = 629,145,600 bytes and at most 10 files, stored in the directory from
        // getVedioFile.
        if (cacheServer == null) {

            cacheServer = new HttpProxyCacheServer.Builder(com.zds.base.util.Utils.getContext())
                    .maxCacheSize(600 * 1024 * 1024)
                    .maxCacheFilesCount(10)
                    .cacheDirectory(getVedioFile())
                    .build();
        }
        return cacheServer;
    }

    /*微信注册*/
    public IWXAPI registerWx() {
        // Each call builds a fresh API object and replaces mIWXAPI, so callers should use the
        // returned instance.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        return mIWXAPI;
    }

    public void init() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        x.Ext.init(this);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        ToastUtils.init(this);

        ToastUtils.initStyle(new ToastBlackStyle(this));
        FileDownloader.setupOnApplicationOnCreate(this);
        FileDownloader.init(this);
        // Registers checkObserver with the process-wide lifecycle, so its start and stop handlers
        // fire when the app as a whole becomes visible or is hidden, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(checkObserver);
        //开启计时程序
        mHandler.removeCallbacksAndMessages(null);
        // Clearing pending messages first stops a repeated init() from starting a second tick
        // chain, which would make time grow faster than once per second.
        mHandler.sendEmptyMessageDelayed(0, 1000);


        initReceiver();


    }

    /**
     * Reports online seconds for the stored user, taking time as counted by mHandler since the
     * last foreground start. Both ResultListener callbacks are empty, so the outcome is not looked
     * at. Example: after 90 ticks in the foreground, moving to the background sends onlinetime 90.
     */
    public void putTime() {
        //判断登录状态
        UserInfo userInfo = getInstance().getUserInfo();
        // getUserInfo() never returns null; it falls back to an empty UserInfo, so a user id of 0
        // means no user is stored and nothing is sent.
        if (userInfo != null && userInfo.getUser_id() != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", userInfo.getUser_id());
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
            map.put("typeid", 20);
            map.put("onlinetime", time);

            ApiClient.requestNetPost(this, AppConfig.recordOnline, "", map, new ResultListener() {
                @Override
                public void onSuccess(String result, String message) {

                }

                @Override
                public void onFailure(String msg) {

                }
            });

        }


    }


    /**
     * Sends the same report as putTime, then runs clickListener so the caller can chain work after
     * the report.
     */
    public void putTime1(View.OnClickListener clickListener) {
        //判断登录状态
        UserInfo userInfo = getInstance().getUserInfo();
        // getUserInfo() never returns null; it falls back to an empty UserInfo, so a user id of 0
        // means no user is stored: nothing is sent and the listener runs at once.
        if (userInfo != null && userInfo.getUser_id() != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", userInfo.getUser_id());
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
            map.put("typeid", 20);
            map.put("onlinetime", time);

            ApiClient.requestNetPost(this, AppConfig.recordOnline, "", map, new ResultListener() {
                @Override
                public void onFinsh() {
                    super.onFinsh();
                    // The listener always receives a null View, so it must not use its argument.
                    // With a stored user it runs only after the request finishes.
                    clickListener.onClick(null);
                }

                @Override
                public void onSuccess(String result, String message) {

                }

                @Override
                public void onFailure(String msg) {

                }

            });

        } else {
            // Without a stored user the listener runs synchronously, before this method returns.
            clickListener.onClick(null);
        }


    }


    //初始化腾讯X5
    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean v) {
                if (v) {
                    Log.e("腾讯X5", " onViewInitFinished 加载 成功 " + v);
                } else {
                    Log.e("腾讯X5", " onViewInitFinished 加载 失败！！！使用原生安卓webview " + v);
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /*QQ注册*/
    public Tencent registerQQ() {
        // Created once and then cached, unlike registerWx. The third argument is the FileProvider
        // authority the QQ SDK uses when it shares files.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.brabenia.app.fileprovider");
        }
        return mTencent;
    }

    /**
     * Both version getters rely on getPackageInfo never returning null. When the lookup fails,
     * versionName is null and getVersionCode gives 0.
     */
    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    /**
     * Looks up this app's own package with flags 0. A NameNotFoundException is printed and
     * replaced by an empty PackageInfo.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (pi == null) {
            pi = new PackageInfo();
        }
        return pi;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as connected, and returns false when there is
        // no active network.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public UserInfo getUserInfo() {
        UserInfo infoModel = Storage.GetUserInfo();
        if (infoModel == null) {
            infoModel = new UserInfo();
        }
        return infoModel;
    }

    /*
     * 清空userinfo
     * */
    public void clerUserInfo() {
        Storage.saveUsersInfo(null);
    }

    /**
     * 获取我的ID
     *
     * @return
     */
    public String getMyUserId() {

        // Returns the id as text, "0" when no user is stored; getMyUserInfo sends this value as
        // uid.
        return getUserInfo().getUser_id() + "";
    }


    public String getManufacturer() {
        // Despite the method name, the value is the device model string.
        return Build.MODEL;
    }

    /**
     * Opens a per-user xUtils database named user_<id>.db, for example user_42.db for id 42, so
     * each account gets its own file. It returns null when the stored user id is 0, so callers
     * must handle null. It relies on x.Ext.init from init().
     */
    public DbManager getDbManager() {
        if (getInstance().getUserInfo() == null || getInstance().getUserInfo().getUser_id() == 0)
            return null;
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("user_" + getInstance().getUserInfo().getUser_id() + ".db");
        return x.getDb(daoConfig);
    }

    public String getDeviceSn() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Holds the one share dialog, so a new shareDialog call can close a previous one that is still
     * showing.
     */
    private CommonDialog commonDialog;

    /**
     * The three share buttons pass the clicked view to onClickListener before closing, so the
     * caller tells them apart by v.getId(). The cancel button only closes the dialog and never
     * calls onClickListener.
     */
    public void shareDialog(Context context, View.OnClickListener onClickListener) {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setView(R.layout.share_dialog)
                .fromBottom()
                .fullWidth()
                .loadAniamtion();

        commonDialog = builder
                .setOnClickListener(R.id.wx_chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setOnClickListener(R.id.wb_fx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setOnClickListener(R.id.wx_qun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                }).create();
        commonDialog.show();
    }


    /**
     * Ignores null, so the stored user is kept. uPUserInfo writes whatever it receives, null
     * included; clerUserInfo clears the user by saving null, and cleanUserInfo uses
     * Storage.ClearUserInfo instead.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            Storage.saveUsersInfo(userInfo);
        }
    }

    public void uPUserInfo(UserInfo userInfo) {
        Storage.saveUsersInfo(userInfo);
    }

    /**
     * Turns on cookie acceptance for WebView. Below API 21 the CookieSyncManager instance is
     * created first, and any exception from either call is swallowed.
     */
    public void setCook(String uid) {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(getApplicationContext());
            }
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Exception e) {
        }
    }

    public void cleanUserInfo() {
        Storage.ClearUserInfo();
    }

    public boolean checkUser() {
        return false;
    }

    public boolean checkUserToLogin(Context context) {
        return true;
    }

    private void setUpDataApp() {
        CretinAutoUpdateUtils.init(new CretinAutoUpdateUtils.Builder()
                .setBaseUrl(AppConfig.checkVersion)
                .setIgnoreThisVersion(true)// 是否忽略当前的版本
                .setShowType(3)// 显示类型
                .setIconRes(R.mipmap.ic_launcher)// 通知栏显示的 icon
                .showLog(true)// 是否显示日志
                .setRequestMethod(3)// 接口请求方式
                .setAppName(getResources().getString(R.string.app_name))// 通知栏显示的 名字
                .setTransition(new VersionInfo())
                .build());

    }

    /**
     * Posts uid and type "1". On success the result is parsed into UserInfoModel and passed to the
     * listener only when parsing yields an object. On failure the message is only toasted, so the
     * listener hears nothing in either bad case. It uses the static applicationContext, so
     * onCreate must have run.
     */
    public void getMyUserInfo(final UserInfoDataListener userInfoDataListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", getInstance().getMyUserId());
        map.put("type", "1");
        ApiClient.requestNetPost(MyApplication.applicationContext, AppConfig.getmyinfo, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                UserInfoModel userInfoModel = FastJsonUtil.getObject(result, UserInfoModel.class);
                if (userInfoModel != null) {
                    userInfoDataListener.toUserInfo(userInfoModel);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Sets process-wide default header and footer factories for every SmartRefreshLayout. Running
     * this in onCreate places it before any such layout is inflated.
     */
    private void setRefush() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
                classicsHeader.setPrimaryColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.text_gray));
                return classicsHeader;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            // Besides building the footer, each call turns on load-more for content shorter than
            // the screen on the layout being served.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setEnableLoadmoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });
    }

    /**
     * One loading dialog shared by both showLoading overloads and dismissLoading. A second
     * showLoading while it is showing only changes its text, so a single dismissLoading closes it
     * for both callers.
     */
    Loading_view dialog;

    public void showLoading(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage("请求网络中...");
        } else {
            dialog = new Loading_view(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
            dialog.show();
        }
    }

    protected void showLoading(Context context, String text) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(text);
        } else {
            dialog = new Loading_view(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(text);
            dialog.show();
        }
    }

    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //判断APP是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Builds a separate API object on each call only to ask whether WeChat is installed; it
        // does not register and leaves mIWXAPI untouched.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (wxApi.isWXAppInstalled()) {
            return true;
        } else {
            return false;
        }
    }

    private void initReceiver() {
        // 注册接收网络切换的Broadcast
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    private void showSubmitDialog(String title) {
        View view = View.inflate(applicationContext, R.layout.dialog_iswifi, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        CommonDialog.Builder builder = new CommonDialog.Builder(applicationContext)
                .center()
                .setView(view)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                applicationContext.startActivity(new Intent(applicationContext, DownLoadInfoActivity.class));
            }
        });
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        CommonDialog submitDialog = builder.create();
        // 系统级窗口类型，使对话框可在 Application 上下文中弹出
        submitDialog.getWindow().setType(2003);
        submitDialog.show();
    }

    /**
     * Drives the shared builder to 100%, shows completion, then removes the notification with the
     * given id. It acts only after show() has set builder and notificationManager; before that,
     * builder is null and nothing happens, and any exception is swallowed.
     */
    public void dismis(int id) {
        try {
            if (builder != null) {
                builder.setProgress(100, 100, false);
                builder.setContentText("下载100%");
                notificationManager.notify(id, builder.build());

                builder.setContentText("下载完成");
                notificationManager.notify(id, builder.build());
                notificationManager.cancel(id);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaced on every show() call, so it holds the notification of the most recent progress
     * update.
     */
    NotificationCompat.Builder builder;

    /**
     * i is a percentage. For i = 45 the bar shows 45 of 100 with text 下载45%; at 100 or more it
     * shows completion and cancels the id at once. Reusing a task's id updates one notification in
     * place, and tapping it opens VideoPlayActivity.
     */
    public void show(String title, int i, int id) {
        builder = new NotificationCompat.Builder(getApplicationContext(), MESSAGES_CHANNEL);
        createMessageNotificationChannel();
        Intent resultIntent = new Intent(MyApplication.this, VideoPlayActivity.class);
        // Request code 0 with the same Intent gives every download notification the same
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes. FLAG_IMMUTABLE meets the Android 12
        // rule that each PendingIntent declares its mutability.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // setOnlyAlertOnce keeps the frequent progress updates from sounding again after the
        // first.
        builder.setSmallIcon(R.drawable.logo24)
                .setContentTitle("正在下载")
                .setContentText(title)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);

        //通知下载
        final NotificationCompat.Builder taskBuilder = builder;
        // taskBuilder keeps this call's builder, because a later show() may replace the field
        // before the posted task runs. Posting to the main looper lets download threads call
        // show().
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                taskBuilder.setProgress(100, i, false);
                taskBuilder.setContentText("下载" + i + "%");
                notificationManager.notify(id, taskBuilder.build());

                if (i >= 100) {
                    taskBuilder.setContentText("下载完成");
                    notificationManager.notify(id, taskBuilder.build());
                    notificationManager.cancel(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sets notificationManager again on every call. On Android 8.0 and later, creating a channel
     * whose id already exists only updates its name, so calling this before every notification is
     * enough.
     */
    private void createMessageNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //Android 8.0+ 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            //重要性
            int importance = NotificationManager.IMPORTANCE_HIGH;
            //ChannelId为"messages"，ChannelName为应用名
            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, name, importance);

            //通过该 manager 对象可以对通知进行各种操作
            notificationManager = getSystemService(NotificationManager.class);
            //向 notification manager 提交新创建的渠道
            notificationManager.createNotificationChannel(channel);
        }
    }

    // 监听网络变化的广播
    BroadcastReceiver netReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the connectivity broadcast is acted on; the Wi-Fi and Ethernet actions
            // registered in initReceiver stop at this check.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // With no usable network this branch only logs, and queued downloads stay in
                // urlList until a network returns.
                if (networkInfo != null && networkInfo.isAvailable()) {

                    int type = networkInfo.getType();
                    networkInfo.getTypeName();
                    XLog.e("网络" + "----type2+\"--\"+typeName");
                    switch (type) {
                        case ConnectivityManager.TYPE_WIFI:
                            // When Utils.isFastClick() returns false the broadcast is ignored,
                            // without updating WIFIZHUANGTAI or touching downloads.
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            WIFIZHUANGTAI = 1;
                            // Subscribers to EventCenter code 25 receive the same value just
                            // stored in WIFIZHUANGTAI.
                            EventBus.getDefault().post(new EventCenter<>(25, 1));
                            XLog.e("网络" + "----wifi网络" + urlList.toString());
                            // Cancels the running transfer, then relaunches every queued entry on
                            // Wi-Fi without any setting check. Entries stay in urlList until a
                            // success callback removes them, so a later switch restarts them
                            // again.
                            DownloadUtil.get().cancel();
                            for (int i = 0; i < urlList.size(); i++) {
                                DownLoadWifiModel downLoadWifiModel = urlList.get(i);

                                xindownload(downLoadWifiModel.getUrl(), downLoadWifiModel.getPathUrl(), downLoadWifiModel.getFileName(), downLoadWifiModel.getId(), downLoadWifiModel.getDownLoadModel(), downLoadWifiModel.getDownLoadListener());
                            }
                            break;

                        case ConnectivityManager.TYPE_MOBILE://移动网络
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            XLog.e("网络" + "----移动网络" + urlList.toString());
                            WIFIZHUANGTAI = 2;
                            EventBus.getDefault().post(new EventCenter<>(25, 2));

                            // Runs 2000 ms later on the main looper, the thread onReceive uses for
                            // a receiver registered without a handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Storage.getwlxz() decides between resuming on mobile data
                                    // and stopping. When it is true, queued downloads restart with
                                    // a data-use toast; otherwise the running one is cancelled and
                                    // urlList is kept for the next Wi-Fi switch.
                                    if (Storage.getwlxz()) {
                                        HttpUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DownloadUtil.get().cancel();
                                                for (int i = 0; i < urlList.size(); i++) {
                                                    DownLoadWifiModel downLoadWifiModel = urlList.get(i);

                                                    xindownload(downLoadWifiModel.getUrl(), downLoadWifiModel.getPathUrl(), downLoadWifiModel.getFileName(), downLoadWifiModel.getId(), downLoadWifiModel.getDownLoadModel(), downLoadWifiModel.getDownLoadListener());
                                                }
                                                if (urlList.size() != 0) {
                                                    ToastUtil.toast("正在使用运营商流量下载,请注意流量消耗!");
                                                }
                                            }
                                        });
                                    } else {
                                        HttpUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DownloadUtil.get().cancel();
                                                // The hint appears only when the activity stack
                                                // holds two or more activities.
                                                if (ActivityStackManager.getInstance().stackSize() != 0 && ActivityStackManager.getInstance().stackSize() != 1) {
                                                    ToastUtil.toast("未开启运营商网络下载,请前往个人中心->下载设置,中开启!");
                                                }

                                            }
                                        });
                                    }
                                }
                            }, 2000);
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                            XLog.e("网络" + "----网线连接中");
                            break;

                        default:
                            break;
                    }
                } else {
                    XLog.e("网络" + "----无网络");
                }
            }
        }
    };

    /**
     * URLs of downloads in flight, used by downloadFile to refuse a second start of the same URL.
     * download() adds entries, and the success and failure callbacks remove them.
     */
    public List<DownLoadTagModel> mdownLoadList = new ArrayList<>();

    /**
     * Compares each in-flight URL with downLoadModel.getUrl(), not with the url argument. If
     * pathUrl/fileName exists and MyDBDownLoadUtils.query(id) finds a row, it reports downLoadYcz
     * and stops; a file with no row, or no file at all, goes to download(). Example: tapping a
     * running URL again yields downLoadMsg 当前任务正在下载 and nothing else.
     */
    public void downloadFile(String url, String pathUrl, String fileName, int id, DownLoadModel downLoadModel, DownLoadListener downLoadListener) {
        boolean isDownLoad = false;
        for (int i = 0; i < mdownLoadList.size(); i++) {
            String downloadUrl = mdownLoadList.get(i).getDownloadUrl();
            if (downloadUrl.equals(downLoadModel.getUrl())) {
                isDownLoad = true;
            }
        }
        if (isDownLoad) {
            downLoadListener.downLoadMsg("当前任务正在下载");
            return;
        }
        boolean fileIsExists = fileIsExists(pathUrl + "/" + fileName);
        if (fileIsExists) {
            //在数据库查询
            List<DownLoadModel> list = MyDBDownLoadUtils.query(id);
            if (list.size() != 0) {
                downLoadListener.downLoadYcz();
                return;
            } else {
                download(url, pathUrl, fileName, id, downLoadModel, downLoadListener);
            }
        } else {
            download(url, pathUrl, fileName, id, downLoadModel, downLoadListener);
        }
    }

    /**
     * Queue of every started request with its listener. The network receiver and downLoadFile use
     * it to relaunch work; download() keeps one entry per URL, and success removes it.
     */
    List<DownLoadWifiModel> urlList = new ArrayList<>();

    private void downloadDialgo(String title) {
        new LDialog(this, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, title)
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                urlList.clear();
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                startActivity(new Intent(SelfAppContext.appContext, DownLoadSettingActivity.class));
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * Marks the URL as in flight, replaces any queued entry for the same url, then starts the
     * transfer. The loop runs backwards so remove(i) does not skip the element that shifts into
     * slot i.
     */
    private void download(String url, String pathUrl, String fileName, int id, DownLoadModel downLoadModel, DownLoadListener downLoadListener) {
        mdownLoadList.add(new DownLoadTagModel(downLoadModel.getTaskid(), downLoadModel.getUrl()));

        for (int i = urlList.size() - 1; i >= 0; i--) {
            if (urlList.get(i).getUrl().equals(url)) {
                urlList.remove(i);
            }
        }
        urlList.add(new DownLoadWifiModel(url, pathUrl, fileName, id, downLoadModel, downLoadListener));
        DownloadUtil.get().download(url, pathUrl, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("file path", "" + file.toString());
                // The database row is written only after the file is complete. DBput creates it,
                // then the status value 2 and the path are stored in that order.
                MyDBDownLoadUtils.DBput(downLoadModel);
                MyDBDownLoadUtils.update(id, 2);
                MyDBDownLoadUtils.update(id, downLoadModel.getPath_url());

                downLoadListener.downLoadSuccess();
                for (int i = 0; i < mdownLoadList.size(); i++) {
                    String downloadUrl = mdownLoadList.get(i).getDownloadUrl();
                    if (downloadUrl.equals(downLoadModel.getUrl())) {
                        mdownLoadList.remove(i);
                    }
                }

                for (int i = 0; i < urlList.size(); i++) {
                    boolean urlURL = urlList.get(i).getUrl().equals(downLoadModel.getUrl());
                    if (urlURL) {
                        urlList.remove(i);
                    }
                }

                toast("下载成功,请到我的下载中查看!");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("progress:===", "" + progress);
                // Progress goes to the notification keyed by the task id, so each task keeps a
                // single notification that show() updates.
                show(downLoadModel.getTask_name(), progress, downLoadModel.getTaskid());

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载异常进行相关提示操作
                downLoadListener.downLoadError();
                // Failure deletes the partial file and the database row, so downloadFile starts
                // afresh next time, and it clears the in-flight mark. The urlList entry remains,
                // so a later network switch retries it.
                deleteFile1(pathUrl + "/" + fileName);
                MyDBDownLoadUtils.delete(id);
                for (int i = 0; i < mdownLoadList.size(); i++) {
                    String downloadUrl = mdownLoadList.get(i).getDownloadUrl();
                    if (downloadUrl.equals(downLoadModel.getUrl())) {
                        mdownLoadList.remove(i);
                    }
                }
            }
        });
    }

    /**
     * Relaunch path used by the network receiver and downLoadFile. It has the same callbacks as
     * download() but neither marks mdownLoadList nor adds to urlList, because the entry being
     * relaunched is already queued. On success it also closes the notification of each matching
     * entry through dismis with that entry's id, and i-- makes the loop recheck the slot just
     * filled by the shift.
     */
    private void xindownload(String url, String pathUrl, String fileName, int id, DownLoadModel downLoadModel, DownLoadListener downLoadListener) {
        DownloadUtil.get().download(url, pathUrl, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("file path", "" + file.toString());
                MyDBDownLoadUtils.DBput(downLoadModel);
                MyDBDownLoadUtils.update(id, 2);
                MyDBDownLoadUtils.update(id, downLoadModel.getPath_url());

                downLoadListener.downLoadSuccess();
                for (int i = 0; i < mdownLoadList.size(); i++) {
                    String downloadUrl = mdownLoadList.get(i).getDownloadUrl();
                    if (downloadUrl.equals(downLoadModel.getUrl())) {
                        mdownLoadList.remove(i);
                    }
                }

                for (int i = 0; i < urlList.size(); i++) {
                    boolean urlURL = urlList.get(i).getUrl().equals(downLoadModel.getUrl());
                    if (urlURL) {
                        dismis(urlList.get(i).getId());
                        urlList.remove(i);
                        i--;
                    }
                }
                toast("下载成功,请到我的下载中查看!");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("progress:===", "" + progress);
                show(downLoadModel.getTask_name(), progress, downLoadModel.getTaskid());

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载异常进行相关提示操作
                downLoadListener.downLoadError();
                deleteFile1(pathUrl + "/" + fileName);
                MyDBDownLoadUtils.delete(id);
                for (int i = 0; i < mdownLoadList.size(); i++) {
                    String downloadUrl = mdownLoadList.get(i).getDownloadUrl();
                    if (downloadUrl.equals(downLoadModel.getUrl())) {
                        mdownLoadList.remove(i);
                    }
                }
            }
        });
    }

    /**
     * A missing file is only logged; no exception reaches the caller for that case.
     */
    public void deleteFile1(String sPath) {
        //传入需要删除的文件路径，如果文件存在，则删除，不存在则提示
        File file = new File(sPath);
        // 文件存在则进行删除
        if (file.exists()) {
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
    }

    private void toast(String s) {
        try {
            // The toast is posted to the main Looper so a background download callback can show
            // it without blocking its own thread.
            new Handler(Looper.getMainLooper()).post(() -> ToastUtil.toast(s));
        } catch (Exception e) {
        }
    }

    /**
     * Ticks once per second: each message re-posts message 0 and then increments time, so the
     * count keeps growing in the foreground and the background for as long as the process lives.
     * Built with no Looper argument, it binds to the main thread, where the application object is
     * created.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mHandler.sendEmptyMessageDelayed(0, 1000);
            time++;

        }
    };
    /**
     * Seconds counted since the last foreground start; CheckObserver reads and resets it, and
     * putTime sends it.
     */
    int time = 0;
    //初始化监听
    private CheckObserver checkObserver = new CheckObserver();

    //应用前后台监听器
    class CheckObserver implements LifecycleObserver {
        //应用返回前台
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppForegrounded() {
            // Posts the seconds counted since the previous start, background time included, then
            // resets the counter. Example: 90 s visible and then 30 s hidden gives time 120 here,
            // while putTime on stop had sent 90.
            Log.d("cxg", "前台 $time=" + time);
            Map<String, Object> aMap = new HashMap<>();
            aMap.put("isHT", true);
            aMap.put("time", time);
            EventBus.getDefault().post(new EventCenter<>(30, aMap));
            time = 0;
        }

        //应用退至后台
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackgrounded() {
            // Stopping does not reset time, so the value putTime sends here keeps growing in the
            // background and is posted again at the next start.
            Log.d("cxg", "后台 $time=" + time);
            Map<String, Object> aMap = new HashMap<>();
            aMap.put("isHT", false);
            EventBus.getDefault().post(new EventCenter<>(30, aMap));
            putTime();
        }

        //应用完全退出
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onMyDestroy() {
            // Reports time once more without resetting it.
            Log.d("cxg", "退出 $time=" + time);
            EventBus.getDefault().post(new EventCenter<>(43));
            putTime();
        }

    }

    /**
     * Any exception from the File check counts as absent, so downloadFile then starts a new
     * download.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
