/*
 * Application subclass that, once the "first_show" preference is true, sets up the app's SDKs, a
 * one-second tick counter and a network broadcast receiver, and holds the shared download state. A
 * download enters through downloadFile, which checks mdownLoadList for a running task and the disk
 * plus database for a finished one, then download() records it in mdownLoadList and urlList and
 * hands it to DownloadUtil; progress callbacks feed one shared notification builder through
 * show(). When the network switches to Wi-Fi, or to mobile data with Storage.getwlxz() true,
 * netReceiver cancels DownloadUtil and restarts every urlList entry through xindownload.
 * CheckObserver posts EventBus events on process foreground and background and reports the tick
 * count to AppConfig.recordOnline through putTime. The rest are helpers for user data in Storage,
 * a per-user xUtils database, share and loading dialogs, and SDK registration.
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
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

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

public class MyApplication1 extends SelfAppContext {
  private Context context;
  /**
   * Set in onCreate, so static callers such as getMyUserInfo and showSubmitDialog see null until
   * the application has been created.
   */
  public static Context applicationContext;

  private static final String MESSAGES_CHANNEL = "messages";
  public static final String APP_KY = "YOUR_WEIBO_APP_KEY";
  public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
  public static final String SCOPE = "";
  /**
   * Set by netReceiver to 1 on Wi-Fi and 2 on mobile data, the same value it posts with event 25;
   * it stays 0 until the first such broadcast.
   */
  public static int WIFIZHUANGTAI; //1 wifi 2 移动网络
  /**
   * Assigned in onCreate; getInstance returns null before that.
   */
  private static MyApplication1 instance;
  private CommonDialog commonDialog;
  private Tencent mTencent;
  private IWXAPI mIWXAPI;
  /**
   * Added to the process lifecycle only inside init, so no foreground or background events are
   * posted while init has not run.
   */
  private CheckObserver checkObserver = new CheckObserver();

  @Override // android.app.Application
  public void onCreate() {
    MultiDex.install(this);
    super.onCreate();
    applicationContext = this;
    instance = this;
    // The flag defaults to false, so on a fresh install none of the SDKs, the tick handler or the
    // network receiver start here; init is public and can be called later once the flag is set.
    if (Preference.getBoolPreferences(this, "first_show", false)) {
      XLog.e("不是第一次启动,正常init初始化");
      init();
    }
  }

  /**
   * The single loading dialog shared by showLoading and dismissLoading; a new one replaces it only
   * when the current one is not showing.
   */
  Loading_view dialog;

  /**
   * Seconds counted by mHandler; reset to 0 on each foreground event and sent as onlinetime by
   * putTime and putTime1.
   */
  int time = 0;
  /**
   * Created during field initialisation, which runs on the main thread, so its ticks run on the
   * main looper. Each message schedules the next one a second later, so once init sends the first
   * message it keeps ticking for the life of the process.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Rescheduling before the increment keeps the chain going even if the increment is changed
      // later; init clears pending messages first so a second init call does not start a second
      // chain.
      mHandler.sendEmptyMessageDelayed(0, 1000);
      time++;
    }
  };

  /**
   * Registered on ProcessLifecycleOwner, so ON_START and ON_STOP follow the whole app becoming
   * visible or hidden, not any single activity.
   */
  class CheckObserver implements LifecycleObserver {
    /**
     * 在 ☆☆☆☆☆ 前台时触发
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
      // Java does not interpolate, so "$time=" is logged literally before the number.
      Log.d("cxg", "前台 $time=" + time);
      HashMap<String, Object> p = new HashMap<>();
      p.put("isHT", true);                            //true 前台，false后台
      p.put("time", time);
      // Event 30 carries the seconds since the previous reset, then the counter restarts. Example:
      // the app goes to the background, 40 ticks pass, and it returns; the map holds time 40 and
      // time becomes 0.
      EventBus.getDefault().post(new EventCenter<>(30, p));
      // The map already holds a boxed copy, so resetting here does not change the posted value.
      time = 0;
    }

    /**
     * 在 ☆☆☆☆☆ 后台时触发
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
      Log.d("cxg", "后台 $time=" + time);
      HashMap<String, Object> p = new HashMap<>();
      p.put("isHT", false);                            //true 前台，false后台
      // The background event carries no time; the count goes to the server through putTime
      // instead.
      EventBus.getDefault().post(new EventCenter<>(30, p));
      // time is not reset here, so it keeps counting in the background and the next foreground
      // event reports that span. Example: foregrounded at time 0, backgrounded after 90 ticks, so
      // onlinetime 90 is sent.
      putTime();
    }

    // 进程销毁
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onMyDestroy() {
      Log.d("cxg", "退出 $time=" + time);
      // Event 43 is posted without a payload.
      EventBus.getDefault().post(new EventCenter<>(43));
      putTime();
    }

  }

  /**
   * Sends the current tick count for the stored user to recordOnline and ignores the response.
   * getUserInfo returns an empty UserInfo when nothing is stored, so the id check is what skips
   * the request for a logged-out user.
   */
  public void putTime() {
    UserInfo userInfo = MyApplication1.getInstance().getUserInfo();
    if (userInfo == null || userInfo.getUser_id() == 0) {
      return;
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", userInfo.getUser_id());
    params.put("user_type", userInfo.getUtype());
    params.put("orgid", userInfo.getOrg_id());
    params.put("typeid", 20);
    params.put("onlinetime", time);
    // The empty string is passed where getMyUserInfo passes loading text.
    ApiClient.requestNetPost(this, AppConfig.recordOnline, "", params, new ResultListener() {
      @Override
      public void onSuccess(String response, String msg) {

      }

      @Override
      public void onFailure(String msg) {
      }
    });
  }

  /**
   * Same request as putTime but checked only for null, so it is sent even with user id 0. The
   * caller's listener is invoked from onFinsh with a null view, so it must not use its argument.
   */
  public void putTime1(View.OnClickListener onClickListener) {
    UserInfo userInfo = MyApplication1.getInstance().getUserInfo();
    if (userInfo == null) {
      return;
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", userInfo.getUser_id());
    params.put("user_type", userInfo.getUtype());
    params.put("orgid", userInfo.getOrg_id());
    params.put("typeid", 20);
    params.put("onlinetime", time);
    ApiClient.requestNetPost(this, AppConfig.recordOnline, "", params, new ResultListener() {
      @Override
      public void onFinsh() {
        super.onFinsh();
        onClickListener.onClick(null);
      }

      @Override
      public void onSuccess(String response, String msg) {

      }

      @Override
      public void onFailure(String msg) {
      }
    });
  }

  /**
   * Builds the proxy cache server lazily on first call and then returns the same instance. 600 *
   * 1024 * 1024 is 629,145,600 bytes, which fits in an int. The context comes from
   * com.zds.base.util.Utils, which init sets up.
   */
  public static HttpProxyCacheServer getCacheSever() {
    if (cacheServer == null) {
      cacheServer = new HttpProxyCacheServer.Builder(com.zds.base.util.Utils.getContext())
              .maxCacheSize(600 * 1024 * 1024)       // 600 MB for cache
              .maxCacheFilesCount(10)
              .cacheDirectory(getVedioFile())
              .build();
    }
    return cacheServer;
  }

  private static HttpProxyCacheServer cacheServer;

  /**
   * Creates a new API object on every call and overwrites mIWXAPI with it.
   */
  public IWXAPI registerWx() {
    mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    mIWXAPI.registerApp("YOUR_WX_APP_ID");
    return mIWXAPI;
  }

  /**
   * Points at "cloudvedio" under the external storage root. mkdir creates only that last folder
   * and its result is ignored, so the returned File may not exist if creation failed.
   */
  public static File getVedioFile() {
    String sdPath = Environment.getExternalStorageDirectory().getPath();
    String paths = sdPath + "/cloudvedio";
    File file = new File(paths);
    if (!file.exists()) {
      file.mkdir();
    }
    return file;
  }

  /**
   * Sets up each library against this application. com.zds.base.util.Utils.init must run before
   * getCacheSever is used, and the handler chain and receiver start only here.
   */
  public void init() {
    Tiny.getInstance().init(this);

    // Registers static default header and footer creators, so only refresh layouts created after
    // this call get them.
    setRefush();
    com.zds.base.util.Utils.init(this);

    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    x.Ext.init(this);
    JPushInterface.init(this);
    JPushInterface.setDebugMode(true);
    ToastUtils.init(this);
    ToastUtils.initStyle(new ToastBlackStyle(this));
    FileDownloader.setupOnApplicationOnCreate(this);
    FileDownloader.init(this);
    // A lifecycle registry replays events up to its current state, so if init runs while the app
    // is already visible, onAppForegrounded fires right away.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(checkObserver);
    // Dropping pending ticks before sending the first one keeps a single one-second chain if init
    // is called more than once.
    mHandler.removeCallbacksAndMessages(null);//清除回调方法
    mHandler.sendEmptyMessageDelayed(0, 1000);
    initReceiver();
  }


  /**
   * Any exception is swallowed, including when notificationManager was never assigned, since only
   * createMessageNotificationChannel sets it.
   */
  public void dismis(int id) {
    try {
      // Shows 100% and then "download complete" on the same id before cancelling it, so the
      // notification ends up removed.
      builder.setProgress(100, 100, false);
      builder.setContentText("下载100%");
      notificationManager.notify(id, builder.build());
      builder.setContentText("下载完成");
      notificationManager.notify(id, builder.build());
      notificationManager.cancel(id);
    } catch (Exception e) {
    }
  }

  /**
   * Updates the shared download notification for one task. It recreates the channel and
   * notificationManager on each call, and the id passed in keeps each task's notification
   * separate.
   */
  public void show(String content1, int pro, int NEW_MESSAGE_ID) {
    createMessageNotificationChannel();
    Intent intent = new Intent();
    intent.setClass(this, VideoPlayActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Request code 0 with FLAG_UPDATE_CURRENT means every download notification shares one
    // PendingIntent, which opens VideoPlayActivity in a new task.
    PendingIntent intent2 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    // Progress callbacks can arrive on download threads while the posted runnable writes on the
    // main thread, so both lock the builder.
    synchronized (builder) {
      builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("正在下载")
          .setContentText(content1).setContentIntent(intent2).setAutoCancel(true)
          .setOnlyAlertOnce(true);
    }

    // The shared builder is updated on the main looper for each progress call, in order, and all
    // tasks write to the same builder.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        synchronized (builder) {
          builder.setProgress(100, pro, false);
          builder.setContentText("下载" + pro + "%");
          notificationManager.notify(NEW_MESSAGE_ID, builder.build());
          // Any value of 100 or more shows the completed text and then cancels, so a finished task
          // leaves no notification behind.
          if (pro >= 100) {
            builder.setContentText("下载完成"

            );
            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
            notificationManager.cancel(NEW_MESSAGE_ID);
          }
        }
      }
    });
  }


  //创建通知渠道
  private void createMessageNotificationChannel() {
    // From Android O the manager is fetched again by class and the "messages" channel is created;
    // creating an existing channel again is allowed and leaves its importance as it was.
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.app_name);
      NotificationChannel messagesChannel = new NotificationChannel(MESSAGES_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);
      notificationManager = getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(messagesChannel);
    }
  }

  /**
   * Downloads to re-issue on network changes. Entries are added in download() and removed on
   * success or when the same URL is downloaded again.
   */
  List<DownLoadWifiModel> urlList = new ArrayList<>();
  /**
   * Null until show() first calls createMessageNotificationChannel.
   */
  private NotificationManager notificationManager;
  /**
   * One builder serves every download notification, so title, text and progress reflect whichever
   * task updated it last.
   */
  NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);

  /**
   * Cancels all DownloadUtil work and restarts each pending urlList entry through xindownload; the
   * mobile-data warning toast appears only when the list was not empty.
   */
  public void downLoadFile() {
    DownloadUtil.get().cancel();
    for (int i = 0; i < urlList.size(); i++) {
      DownLoadWifiModel downLoadWifiModel = urlList.get(i);
      xindownload(downLoadWifiModel.getUrl(), downLoadWifiModel.getPathUrl(), downLoadWifiModel.getFileName(), downLoadWifiModel.getId(), downLoadWifiModel.getDownLoadModel(), downLoadWifiModel.getDownLoadListener());
    }

    if (urlList.size() != 0) {
      toast("正在使用运营商流量下载,请注意流量消耗!");
    }
  }

  /**
   * @param url           下载连接
   * @param pathUrl       存储路径
   * @param fileName      文件名称
   * @param id            唯一模型id
   * @param downLoadModel 下载任务模型
   * @param downListener  下载的监听事件
   */
  public void downloadFile(final String url, final String pathUrl, final String fileName, final int id, final DownLoadModel downLoadModel, final DownLoadListener downListener) {
    boolean isDownLoad = false;
    for (int i = 0; i < mdownLoadList.size(); i++) {
      // The match uses downLoadModel.getUrl(), not the url parameter, so both must agree for the
      // duplicate check to work.
      if (mdownLoadList.get(i).getDownloadUrl().equals(downLoadModel.getUrl())) {
        isDownLoad = true;
      }
    }
    if (isDownLoad) {
      //正在下载中的话--提示消息
      downListener.downLoadMsg("当前任务正在下载");
      return;
    }
    boolean b = fileIsExists(pathUrl + "/" + fileName);
    // 文件存在
    if (b) {
      List<DownLoadModel> query = MyDBDownLoadUtils.query(id);
      if (query.size() != 0) {
        //如果存在文件存在,并且下载的目录中也存在说明已经下载过了
        downListener.downLoadYcz();
      } else {
        download(url, pathUrl, fileName, id, downLoadModel, downListener);
      }
    } else {
      download(url, pathUrl, fileName, id, downLoadModel, downListener);
    }
  }

  /**
   * URLs of tasks in progress. download() adds an entry and the success and failure callbacks
   * remove it.
   */
  public List<DownLoadTagModel> mdownLoadList = new ArrayList<>();

  /**
   * Cancel clears urlList, so no pending download is restarted on a later network change; confirm
   * opens DownLoadSettingActivity.
   */
  private void downloadDialgo(String content) {
    new LDialog(this, R.layout.dialog_confirm1).with()//
        .setText(R.id.tv_content, content)//
        .setCancelBtn(R.id.tv_cancel)//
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
        }, R.id.tv_confirm, R.id.tv_confirm)//
        .show();
  }

  /**
   * Registers the task in mdownLoadList and urlList before starting it. On success it persists and
   * clears the task; on failure it deletes the file and the database row but keeps the urlList
   * entry, so a later network change restarts it.
   */
  private void download(final String url, final String pathUrl, final String fileName, final int id, DownLoadModel downLoadModel, DownLoadListener downListener1) {
    mdownLoadList.add(new DownLoadTagModel(downLoadModel.getTaskid(), downLoadModel.getUrl()));
    // Walking backwards lets entries be removed by index without skipping any, so at most one
    // entry per URL stays after the add below.
    for (int i = urlList.size() - 1; i >= 0; i--) {
      if (urlList.get(i).getUrl().equals(url)) {
        urlList.remove(i);
      }
    }
    urlList.add(new DownLoadWifiModel(url, pathUrl, fileName, id, downLoadModel, downListener1));
    final DownLoadListener downListener = downListener1;
    DownloadUtil.get().download(url, pathUrl, fileName, new DownloadUtil.OnDownloadListener() {

              @Override
              public void onDownloadSuccess(File file) {
                Log.e("file path", "" + file.toString());
                // Stores the model first, then sets status 2 and the stored path on the row with
                // the same id.
                MyDBDownLoadUtils.DBput(downLoadModel);
                MyDBDownLoadUtils.update(id, 2);
                MyDBDownLoadUtils.update(id, downLoadModel.getPath_url());
                downListener.downLoadSuccess();
                // Removal is posted to the UI thread, where netReceiver also walks urlList.
                HttpUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    for (int i = 0; i < mdownLoadList.size(); i++) {
                      if (mdownLoadList.get(i).getDownloadUrl().equals(downLoadModel.getUrl())) {
                        mdownLoadList.remove(i);
                      }
                    }
                    for (int j = 0; j < urlList.size(); j++) {
                      if (urlList.get(j).getUrl().equals(downLoadModel.getUrl())) {
                        urlList.remove(j);
                      }
                    }
                  }
                });
                toast("下载成功,请到我的下载中查看!");
                // 下载完成
              }

              @Override
              public void onDownloading(int progress) {
                Log.e("progress:===", "" + progress);

                // 下载进度
                show(downLoadModel.getTask_name(), progress, downLoadModel.getTaskid());
              }

              @Override
              public void onDownloadFailed(Exception e) {
                downListener.downLoadError();
                // The path is rebuilt as pathUrl + "/" + fileName, the same form downloadFile
                // checks, so a failed partial file is not later taken as complete.
                deleteFile1(pathUrl + "/" + fileName);
                MyDBDownLoadUtils.delete(id);
                for (int i = 0; i < mdownLoadList.size(); i++) {
                  if (mdownLoadList.get(i).getDownloadUrl().equals(downLoadModel.getUrl())) {
                    mdownLoadList.remove(i);
                  }
                }
                // 下载失败
              }
            }
    );
  }

  /**
   * Restart path used after a network change. The task is already in urlList, so nothing is added.
   * On success the cleanup runs on the callback thread, and dismis is called with the urlList
   * entry's id.
   */
  private void xindownload(final String url, final String pathUrl, final String fileName, final int id, DownLoadModel downLoadModel, DownLoadListener downListener1) {
    final DownLoadListener downListener = downListener1;
    DownloadUtil.get().download(url, pathUrl, fileName, new DownloadUtil.OnDownloadListener() {

          @Override
          public void onDownloadSuccess(File file) {
            Log.e("file path", "" + file.toString());
            MyDBDownLoadUtils.DBput(downLoadModel);
            MyDBDownLoadUtils.update(id, 2);
            MyDBDownLoadUtils.update(id, downLoadModel.getPath_url());
            downListener.downLoadSuccess();
            for (int i = 0; i < mdownLoadList.size(); i++) {
              if (mdownLoadList.get(i).getDownloadUrl().equals(downLoadModel.getUrl())) {
                mdownLoadList.remove(i);
              }
            }

            // dismis runs before the entry is removed because its id is read from the entry.
            for (int j = 0; j < urlList.size(); j++) {
              if (urlList.get(j).getUrl().equals(downLoadModel.getUrl())) {

                dismis(urlList.get(j).getId());
                urlList.remove(j);
              }
            }
            toast("下载成功,请到我的下载中查看!");
            // 下载完成
          }

          @Override
          public void onDownloading(int progress) {
            Log.e("progress:===", "" + progress);

            // 下载进度
            show(downLoadModel.getTask_name(), progress, downLoadModel.getTaskid());
          }

          @Override
          public void onDownloadFailed(Exception e) {
            downListener.downLoadError();
            deleteFile1(pathUrl + "/" + fileName);
            MyDBDownLoadUtils.delete(id);
            for (int i = 0; i < mdownLoadList.size(); i++) {
              if (mdownLoadList.get(i).getDownloadUrl().equals(downLoadModel.getUrl())) {
                mdownLoadList.remove(i);
              }
            }
            // 下载失败
          }
        }
    );
  }

  /**
   * Deletes the file if present and only logs when it is missing; the result of delete() is not
   * checked.
   */
  public void deleteFile1(String strFileName) {
    File file = new File(strFileName);
    // 如果文件路径所对应的文件存在，则直接删除
    if (file.exists()) {
      file.delete();

    } else {
      Log.i("FileManageUtils", "文件不存在:" + file.toString());

    }
  }


  /**
   * Posts the toast to the main thread, so a download callback thread can show it and return.
   */
  private void toast(String content) {
    // Any exception thrown while posting is swallowed, so a failed toast never breaks a download
    // callback.
    try {
      HttpUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ToastUtil.toast(content);
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * Returns true only when the path exists; an exception while checking counts as missing.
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

  /**
   * Lets the X5 core download without Wi-Fi and starts its setup with a callback that only logs
   * whether X5 or the system WebView will be used.
   */
  private void initX5WebView() {
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
      @Override
      public void onCoreInitFinished() {
      }

      @Override
      public void onViewInitFinished(boolean isX5) {
        if (isX5) {
          Log.e("腾讯X5", " onViewInitFinished " + "加载 成功 " + isX5);
        } else {
          Log.e("腾讯X5", " onViewInitFinished " + "加载 失败！！！使用原生安卓webview " + isX5);
        }
      }
    };
    QbSdk.setDownloadWithoutWifi(true);
    QbSdk.initX5Environment(this.getApplicationContext(), cb);
  }

  public static MyApplication1 getInstance() {
    return instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Installing MultiDex here, before onCreate, loads the secondary dex files before any class in
    // them is touched.
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  /**
   * Created once and cached in mTencent, so repeated calls share one instance.
   */
  public Tencent registerQQ() {
    if (mTencent == null) {
      mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this,
          "com.brabenia.app.fileprovider");
    }
    return mTencent;
  }

  public String getVersionName() {
    return getPackageInfo().versionName;
  }

  public int getVersionCode() {
    return getPackageInfo().versionCode;
  }

  /**
   * Never returns null: if the lookup fails, an empty PackageInfo is returned, so getVersionName
   * gives null and getVersionCode gives 0.
   */
  public PackageInfo getPackageInfo() {
    PackageInfo packageInfo = null;
    try {
      PackageManager pm = getPackageManager();
      packageInfo = pm.getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace(System.err);
    }
    if (packageInfo == null) {
      packageInfo = new PackageInfo();
    }
    return packageInfo;
  }

  public boolean isNetworkConnected() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // Counts a network that is still connecting as connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }

  /**
   * Returns an empty UserInfo instead of null, so callers can read the id without a null check.
   */
  public UserInfo getUserInfo() {
    UserInfo userInfo = Storage.GetUserInfo();
    if (userInfo == null) {
      return new UserInfo();
    }
    return userInfo;
  }

  /**
   * Stores null through saveUsersInfo, while cleanUserInfo calls Storage.ClearUserInfo;
   * saveUserInfo ignores null but uPUserInfo passes it through.
   */
  public void clerUserInfo() {
    Storage.saveUsersInfo(null);
  }

  public boolean checkUser() {
    return false;
  }

  public boolean checkUserToLogin(Context context) {
    return true;

  }

  public String getMyUserId() {
    // String of the stored id, built from the empty UserInfo when nobody is stored.
    return getUserInfo().getUser_id() + "";
  }

  public String getManufacturer() {
    // Returns the device model string from Build.MODEL.
    String manufacturer = Build.MODEL;
    return manufacturer;
  }

  /**
   * 获取设备的ANDROID_ID
   */
  public String getDeviceSn() {
    // Reads Settings.Secure.ANDROID_ID for this app's content resolver.
    String deviceSn = android.provider.Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    return deviceSn;
  }

  /**
   * Opens a per-user database named from the id; id 42 gives "user_42.db". Returns null when the
   * id is 0, so callers must check.
   */
  public DbManager getDbManager() {
    if (MyApplication1.getInstance().getUserInfo() == null || MyApplication1.getInstance().getUserInfo().getUser_id() == 0) {
      return null;
    }
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
        .setDbName("user_" + MyApplication1.getInstance().getUserInfo().getUser_id() + ".db");
    DbManager dbManager = x.getDb(daoConfig);
    return dbManager;
  }

  /**
   * 分享弹窗
   */

  public void shareDialog(Context context, View.OnClickListener onClickListener) {
    if (commonDialog != null && commonDialog.isShowing()) {
      commonDialog.dismiss();
    }
    commonDialog = new CommonDialog.Builder(context)
        .setView(R.layout.share_dialog)
        .fromBottom()
        .fullWidth()
        .loadAniamtion()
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
        })
        .create();
    commonDialog.show();
  }

  public void saveUserInfo(UserInfo userInfo) {
    if (userInfo != null) {
      Storage.saveUsersInfo(userInfo);
    }
  }

  public void uPUserInfo(UserInfo userInfo) {
    Storage.saveUsersInfo(userInfo);
  }

  public void setCook(String token) {
    try {
      // Below Lollipop, CookieSyncManager must be created before CookieManager is used; failures
      // are swallowed.
      if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CookieSyncManager.createInstance(getApplicationContext());
      }
      CookieManager.getInstance().setAcceptCookie(true);
    } catch (Exception e) {
    }
  }


  public void cleanUserInfo() {
    Storage.ClearUserInfo();
  }

  private static final String TAG = "MainActivity";

  /**
   * Configures the auto-update checker against AppConfig.checkVersion, with VersionInfo used to
   * map the response.
   */
  private void setUpDataApp() {
    CretinAutoUpdateUtils.init(new CretinAutoUpdateUtils.Builder()
        .setBaseUrl(AppConfig.checkVersion) //检测版本更新地址
        .setIgnoreThisVersion(true)
        .setShowType(3)
        .setIconRes(R.mipmap.ic_launcher)
        .showLog(true)
        .setRequestMethod(3)
        .setAppName(getResources().getString(R.string.app_name))
        .setTransition(new VersionInfo())
        .build());
  }


  /**
   * Requests the stored user's profile with "获取中..." shown while loading. The listener is called
   * only when the response parses into a UserInfoModel; failures just toast the message.
   */
  public void getMyUserInfo(final UserInfoDataListener userInfoDataListener) {
    Map<String, Object> params = new HashMap<>();
    params.put("uid", getInstance().getMyUserId());
    params.put("type", "1");
    ApiClient.requestNetPost(applicationContext, AppConfig.getmyinfo, "获取中...", params,
        new ResultListener() {
          @Override
          public void onSuccess(String response, String msg) {
            UserInfoModel userInfoModel = FastJsonUtil.getObject(response, UserInfoModel.class);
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


  private void setRefush() {
    SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
      @Override
      public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        ClassicsHeader c = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Scale);
        c.setPrimaryColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.text_gray));
        return c;
      }

    });


    SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
      @Override
      public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Lets load-more trigger even when the list does not fill the layout.
        layout.setEnableLoadmoreWhenContentNotFull(true);
        ClassicsFooter c = new ClassicsFooter(context);
        c.setBackgroundResource(android.R.color.white);
        c.setSpinnerStyle(SpinnerStyle.Scale);
        return c;
      }
    });
  }


  /**
   * Reuses the visible dialog and only changes its text; otherwise it creates a new one on the
   * given context that cannot be dismissed by an outside touch.
   */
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


  protected void showLoading(Context context, String message) {
    if (dialog != null && dialog.isShowing()) {
      dialog.setMessage(message);
    } else {
      dialog = new Loading_view(context);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setMessage(message);
      dialog.show();
    }
  }

  protected void dismissLoading() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }


  /**
   * Builds a new API object on each call just to ask whether the app is installed.
   */
  public static boolean isWeixinAvilible(Context context) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
    boolean installed = api.isWXAppInstalled();
    if (installed) {
      return true;
    }
    return false;
  }

  /**
   * Dynamically registered receivers run onReceive on the main thread, so the Handler created
   * inside uses the main looper. Only CONNECTIVITY_ACTION is acted on; the other registered
   * actions fall through.
   */
  BroadcastReceiver netReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        ConnectivityManager manager = (ConnectivityManager)
            getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
          int type = activeNetwork.getType();
          activeNetwork.getTypeName();
          XLog.e("网络----type2+\"--\"+typeName");
          switch (type) {
            case ConnectivityManager.TYPE_MOBILE:// 移动网络
              // Utils.isFastClick() filters repeated broadcasts; when it returns false the
              // broadcast is dropped before WIFIZHUANGTAI or any download changes.
              if (!Utils.isFastClick()) {
                return;
              }
              XLog.e("网络----移动网络" + urlList.toString());

              WIFIZHUANGTAI = 2;
              EventBus.getDefault().post(new EventCenter<>(25, 2));

              // After a two-second wait, Storage.getwlxz() decides the case. If true, downloads
              // are cancelled and every urlList entry restarts on mobile data. If false, downloads
              // are cancelled and left in urlList for the next Wi-Fi change.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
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
                        // The hint is shown only when the activity stack holds two or more
                        // activities.
                        if ((ActivityStackManager.getInstance().stackSize() != 0 && ActivityStackManager.getInstance().stackSize() != 1)) {
                          ToastUtil.toast("未开启运营商网络下载,请前往个人中心->下载设置,中开启!");
                        }
                      }
                    });
                  }
                }
              }, 2000);

              break;
            case ConnectivityManager.TYPE_WIFI:// wifi网络
              if (!Utils.isFastClick()) {
                return;
              }
              WIFIZHUANGTAI = 1;
              EventBus.getDefault().post(new EventCenter<>(25, 1));
              XLog.e("网络----wifi网络" + urlList.toString());
              // Cancels running work before restarting every urlList entry, so none is restarted
              // on top of a still-running download.
              DownloadUtil.get().cancel();
              for (int i = 0; i < urlList.size(); i++) {
                DownLoadWifiModel downLoadWifiModel = urlList.get(i);
                xindownload(downLoadWifiModel.getUrl(), downLoadWifiModel.getPathUrl(), downLoadWifiModel.getFileName(), downLoadWifiModel.getId(), downLoadWifiModel.getDownLoadModel(), downLoadWifiModel.getDownLoadListener());
              }
              break;
            // 9 matches ConnectivityManager.TYPE_ETHERNET; that case only logs.
            case 9:// 网线
              XLog.e("网络----网线连接中");
              break;
            // 未知网络
          }
        } else {
          XLog.e("网络----无网络");
          // 无可用网络
        }
      }
    }
  };

  /**
   * Registered at runtime because CONNECTIVITY_ACTION is not delivered to manifest receivers from
   * Android N on. The receiver then stays registered for the life of the process.
   */
  private void initReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
    filter.addAction("android.net.ethernet.STATE_CHANGE");
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    registerReceiver(netReceiver, filter);
  }

  /**
   * Uses the application context, which has no activity window token, so the dialog window type is
   * set to TYPE_SYSTEM_ALERT; that type needs the overlay permission. Submit opens
   * DownLoadInfoActivity, and the other two buttons only close the dialog.
   */
  private void showSubmitDialog(String content) {
    View view = View.inflate(applicationContext, R.layout.dialog_iswifi, null);
    TextView tv_title = view.findViewById(R.id.tv_title);
    tv_title.setText(content);
    CommonDialog.Builder builder = new CommonDialog.Builder(applicationContext).center()
        .setView(view)
        .loadAniamtion();
    builder.setCancelable(false);

    builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        builder.dismiss();
      }
    });
    builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        builder.dismiss();
        applicationContext.startActivity(new Intent(applicationContext, DownLoadInfoActivity.class));
      }
    });
    builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        builder.dismiss();
      }
    });
    CommonDialog dialog = builder.create();
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    dialog.show();
  }

}
