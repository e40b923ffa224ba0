/*
 * Application subclass that holds app-wide services: it sets up third-party SDKs in init(), runs
 * downloads with progress notifications, restarts downloads when the network changes, counts
 * online seconds, and reads and writes the stored user. A download enters through downloadFile,
 * which checks for duplicates and finished files before download() records the task in
 * mdownLoadList and urlList and starts DownloadUtil. Progress callbacks drive show(), which
 * updates one shared notification builder on the main looper. netReceiver replays urlList through
 * xindownload when the network type changes. The mHandler tick only starts once init() runs;
 * CheckObserver reads and resets the resulting time count and uploads it through putTime.
 */
package com.brabenia.app.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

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
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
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

public class MyApplication2 extends Application {
    /**
     * Channel id used both by the shared builder and by createMessageNotificationChannel; on API
     * 26+ the two must match, or notifications posted by the builder have no channel to appear in.
     */
    private static final String MESSAGES_CHANNEL = "messages";
    /**
     * Set by createMessageNotificationChannel, which show() calls each time, so dismis depends on
     * at least one earlier show() call having assigned it.
     */
    private NotificationManager notificationManager;
    private Context context;
    private IWXAPI mIWXAPI;
    private Tencent mTencent;
    /**
     * Single loading view shared by showLoading and dismissLoading, so at most one is tracked at a
     * time.
     */
    Loading_view dialog;
    private CommonDialog commonDialog;
    private static final String TAG = "MainActivity";
    /**
     * Only calls super; the SDK setup and the one-second tick are in init(), so time stays at 0
     * until init() runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Restarts every queued task through xindownload after cancelling DownloadUtil's current work;
     * xindownload does not append to urlList, so replaying never grows the list. The carrier-data
     * warning is shown only when at least one task was replayed.
     */
    public void downLoadFile(){
        DownloadUtil.get().cancel();
        for (int i=0;i<urlList.size();i++){
            DownLoadWifiModel model=   urlList.get(i);
            xindownload(model.getUrl(), model.getPathUrl(), model.getFileName(), model.getId(), model.getDownLoadModel(), model.getDownLoadListener());
        }
        if (urlList.size()!=0){
            toast("正在使用运营商流量下载,请注意流量消耗!");

        }
    }


    public static MyApplication2 getInstance() {

        return null;
    }

    /**
     * Lifecycle callbacks that turn the time counter into events and uploads: stop and destroy
     * upload the current count, and start posts the elapsed count and then zeroes it.
     */
    class CheckObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP) //app在后台
        public void onAppBackgrounded() {
            Log.d("cxg", "后台 $time=" + time);
            // Same event code 30 as the foreground callback; receivers tell the two apart by the
            // isHT flag.
            HashMap<String, Boolean> map = new HashMap<>();
            map.put("isHT", false);
            EventBus.getDefault().post(new EventCenter(30, map));
            // Uploads without resetting, and the tick keeps running in the background. Example:
            // reset at start, 90 ticks to stop → onlinetime 90; 30 more ticks in background → the
            // next start posts time 120 and resets.
            putTime();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) //app关闭
        public void onMyDestroy() {
            Log.d("cxg", "退出 $time=" + time);
            EventBus.getDefault().post(new EventCenter(43));
            putTime();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START) //app在前台
        public void onAppForegrounded() {
            Log.d("cxg", "前台 $time=" + time);
            HashMap<String, Object> map = new HashMap<>();
            map.put("isHT", true);
            // time is put into the map before the reset at the end of this method; swapping those
            // steps would always post 0.
            map.put("time", time);
            EventBus.getDefault().post(new EventCenter(30, map));
            time = 0;
        }
    }

    /**
     * Seconds counter. mHandler increments it, putTime, putTime1 and CheckObserver read it, and
     * only onAppForegrounded resets it.
     */
    int time = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the Application. Each
     * message re-posts itself one second later, so a single message keeps a steady tick running
     * indefinitely.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mHandler.sendEmptyMessageDelayed(0, 1000);
            time++;
        }
    };

    /**
     * Sends the user ids, a fixed typeid of 20 and the current time as onlinetime; both callbacks
     * are empty, so the server response has no effect.
     */
    public void putTime() {
        UserInfo info = MyApplication2.getInstance().getUserInfo();
        if (info != null) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("uid", info.getUser_id());
            map1.put("user_type", info.getUtype());
            map1.put("orgid", info.getOrg_id());
            map1.put("typeid", 20);
            map1.put("onlinetime", time);
            ApiClient.requestNetPost(this, AppConfig.recordOnline, "", map1, new ResultListener() {
                @Override
                public void onSuccess(String dataJson, String msg) {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }
    /**
     * Same request as putTime, but the caller's listener runs from onFinsh with a null View, so
     * the caller's follow-up action waits for the request to finish. The listener must accept
     * null, and it never runs when info is null.
     */
    public void putTime1(View.OnClickListener clickListener) {
        UserInfo info = MyApplication2.getInstance().getUserInfo();
        if (info != null) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("uid", info.getUser_id());
            map1.put("user_type", info.getUtype());
            map1.put("orgid", info.getOrg_id());
            map1.put("typeid", 20);
            map1.put("onlinetime", time);
            ApiClient.requestNetPost(this, AppConfig.recordOnline, "", map1, new ResultListener() {
                @Override
                public void onFinsh() {
                    super.onFinsh();
                    clickListener.onClick(null);
                }

                @Override
                public void onSuccess(String dataJson, String msg) {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }
    //注册微信
    public IWXAPI registerWx() {
        // Creates and registers a new IWXAPI on every call, replacing the one stored in mIWXAPI.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        return mIWXAPI;
    }

    //注册QQ
    public Tencent registerQQ() {
        // Created lazily once and then reused; the third argument is the FileProvider authority
        // passed to the SDK.
        if (mTencent==null){
            mTencent =Tencent.createInstance("YOUR_QQ_APP_ID", this,"com.brabenia.app.fileprovider");
        }
        return mTencent;
    }


    /**
     * mkdir creates only the last path segment and its result is ignored, so the returned File may
     * not exist if creation failed.
     */
    public static File getVedioFile() {
        String filepath = Environment.getExternalStorageDirectory().getPath()+"/cloudvedio";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }




    /**
     * x.Ext.init must run before getDbManager calls x.getDb, and setRefush must run before any
     * SmartRefreshLayout is built for its defaults to apply.
     */
    public void  init(){
        Tiny.getInstance().init(this);
        setRefush();
        com.zds.base.util.Utils.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        x.Ext.init(this);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastBlackStyle(MyApplication2.this));
        FileDownloader.setupOnApplicationOnCreate(this);
        FileDownloader.init(this);
        // Clearing pending messages first keeps a second init() call from starting a second tick
        // chain, which would double the counting rate.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Shows 100% and then "complete" for this id and cancels the notification; any exception, such
     * as notificationManager not yet being set, is swallowed.
     */
    public  void dismis(int NEW_MESSAGE_ID){
        try {
            builder.setProgress(100, 100, false);
            builder.setContentText("下载100%");
            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
            builder.setContentText("下载完成");
            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
            notificationManager.cancel(NEW_MESSAGE_ID);
        }catch (Exception e){

        }


    }
    /**
     * One builder is shared by every download notification; each build() captures whatever title,
     * text and progress were set on it just before.
     */
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);
    /**
     * Called from onDownloading with the task name, a percentage and the task id as notification
     * id. Recreating an existing channel with the same id only updates it, so calling the channel
     * setup on every update is harmless.
     */
    public void show(String content, final int current, final int NEW_MESSAGE_ID) {
        createMessageNotificationChannel();

        Intent intent = new Intent();
        intent.setClass(this, VideoPlayActivity.class);
        // NEW_TASK is required when an activity is started from a non-Activity context such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every download notification shares one
        // PendingIntent to VideoPlayActivity; FLAG_IMMUTABLE is added on API 23+.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        synchronized (builder) {
            builder.setSmallIcon(R.mipmap.ic_launcher)//小图标
                    .setContentTitle("正在下载")
                    .setContentText(content)
                    .setContentIntent(pendingIntent)//当用户点击通知，应该触发的意图
                    .setAutoCancel(true)//点击过后自动删除
                    .setOnlyAlertOnce(true);
        }

        // Progress is applied on the main looper, so updates from download threads run one at a
        // time. The lock on builder also guards against the setup block above running at the same
        // moment on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (builder) {
                    // The maximum is 100, so current is treated as a percentage. Example: current
                    // 42 gives a bar at 42/100 and the text "下载42%"; at 100 or above, the
                    // notification is marked complete and cancelled right away.
                    builder.setProgress(100, current, false);
                    builder.setContentText("下载" + current + "%");
                    notificationManager.notify(NEW_MESSAGE_ID, builder.build());

                    if (current >= 100) {
                        builder.setContentText("下载完成");
                        notificationManager.notify(NEW_MESSAGE_ID, builder.build());
                        notificationManager.cancel(NEW_MESSAGE_ID);
                    }
                }
            }
        });
    }

    private void createMessageNotificationChannel() {
        // On API 26+ this reference is replaced by the typed lookup below, which returns the same
        // system service.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, channelName, importance);

            notificationManager = getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Tags for tasks currently running, keyed by download URL; downloadFile checks it to reject
     * duplicates, and success or failure removes the tag.
     */
    public List<DownLoadTagModel> mdownLoadList = new ArrayList();
    /**
     * Entry point for a new download. A running task with the same model URL is rejected through
     * downLoadMsg. An existing file that has a DB record for id reports downLoadYcz and stops. An
     * existing file without a record, or no file at all, starts download().
     */
    public  void downloadFile(final String url, final String pathUrl,final String fileName,final int id, final DownLoadModel downLoadModel, final DownLoadListener downLoadListener){
        boolean isHave = false;
        for(int i = 0; i<mdownLoadList.size();i++){
                DownLoadTagModel tag = mdownLoadList.get(i);
                // Compares the tag against downLoadModel.getUrl() rather than the url argument,
                // and keeps scanning after a match; any match sets the flag.
                if(tag.getDownloadUrl().equals(downLoadModel.getUrl())){
                    isHave = true;
                }
        }
        if(isHave){
            downLoadListener.downLoadMsg("当前任务正在下载");
            return;
    }
        if (fileIsExists(pathUrl+"/"+fileName)) {
            // A non-empty query result for id means the download was already recorded as finished.
            List<DownLoadModel> userList = MyDBDownLoadUtils.query(id);
            if (userList.size()!=0) {
                downLoadListener.downLoadYcz();
                //文件已存在，提示框
                return;
            }else{
                //继续下载
                download(url,pathUrl,fileName,id,downLoadModel, downLoadListener);

            }
        }else{
            //继续下载
            download(url,pathUrl,fileName,id,downLoadModel, downLoadListener);

        }
    }

    private void downloadDialgo(String content){
        new LDialog(this, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, content)
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, final LDialog dialog) {
                        switch (view.getId()) {
                            case R.id. tv_cancel:
                                // Cancelling clears urlList, so later network changes have no
                                // tasks left to restart.
                                urlList.clear();
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                Intent intent = new Intent(null, DownLoadSettingActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }
   //运营商用的
    List<DownLoadWifiModel> urlList = new ArrayList<>();
    //网络切换时按网络类型重新下载或暂停任务
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // With no active network the receiver only logs; running downloads are not
                // cancelled here.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    int type = networkInfo.getType();
                    networkInfo.getTypeName();
                    XLog.e("网络----type2+\"--\"+typeName");
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        // Continues only when Utils.isFastClick() returns true, so that helper's
                        // timing filters bursts of connectivity broadcasts.
                        if (!Utils.isFastClick()) {
                            return;
                        }
                        XLog.e("网络----移动网络" + urlList.toString());
                        EventBus.getDefault().post(new EventCenter(25, 2));
                        // After a 2-second delay, Storage.getwlxz() decides the outcome: true
                        // cancels and replays every task with a data warning; false cancels
                        // everything and leaves urlList intact for the next WiFi switch.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Storage.getwlxz()) {
                                    HttpUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            DownloadUtil.get().cancel();
                                            for (int i = 0; i < urlList.size(); i++) {
                                                DownLoadWifiModel model = urlList.get(i);
                                                xindownload(model.getUrl(), model.getPathUrl(), model.getFileName(), model.getId(), model.getDownLoadModel(), model.getDownLoadListener());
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
                                            // The hint appears only when the activity stack holds
                                            // two or more entries; with 0 or 1 it is skipped.
                                            if (ActivityStackManager.getInstance().stackSize() != 0
                                                    && ActivityStackManager.getInstance().stackSize() != 1) {
                                                ToastUtil.toast("未开启运营商网络下载,请前往个人中心->下载设置,中开启!");
                                            }
                                        }
                                    });
                                }
                            }
                        }, 2000);
                    } else if (type == ConnectivityManager.TYPE_WIFI) {
                        if (!Utils.isFastClick()) {
                            return;
                        }
                        EventBus.getDefault().post(new EventCenter(25, 1));
                        XLog.e("网络----wifi网络" + urlList.toString());
                        // On WiFi, tasks are cancelled and replayed at once without the delay or
                        // toast used for mobile data.
                        DownloadUtil.get().cancel();
                        for (int i = 0; i < urlList.size(); i++) {
                            DownLoadWifiModel model = urlList.get(i);
                            xindownload(model.getUrl(), model.getPathUrl(), model.getFileName(), model.getId(), model.getDownLoadModel(), model.getDownLoadListener());
                        }
                    } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                        XLog.e("网络----网线连接中");
                    }
                } else {
                    XLog.e("网络----无网络");
                }
            }
        }
    };
    /**
     * Records the tag and the restart entry before starting, so a second downloadFile call for the
     * same URL is rejected immediately and network changes include this task.
     */
    private void download(final String url, final String pathUrl,final String fileName,final int id,final DownLoadModel downLoadModel,final DownLoadListener downLoadListener){
        mdownLoadList.add(new DownLoadTagModel(downLoadModel.getTaskid(),downLoadModel.getUrl()));
        urlList.add(new DownLoadWifiModel(url,pathUrl,fileName,id,downLoadModel,downLoadListener));

        DownloadUtil.get().download(url,pathUrl, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("file path",file.toString()+"");

                // The record is stored with DBput before the two updates by id, so the updates
                // have a row to change.
                MyDBDownLoadUtils.DBput(downLoadModel);
                MyDBDownLoadUtils.update(id,2);
                MyDBDownLoadUtils.update(id,downLoadModel.getPath_url());
                downLoadListener.downLoadSuccess();
                for(int i = 0; i<mdownLoadList.size();i++){
                    DownLoadTagModel  tag = mdownLoadList.get(i);
                    if(tag.getDownloadUrl().equals(downLoadModel.getUrl())){
                        mdownLoadList.remove(i);
                    }
                }
                for(int m = 0;m<urlList.size();m++){
                    String  urls = urlList.get(m).getUrl();
                    if(urls != null && urls.equals(downLoadModel.getUrl())){
                        urlList.remove(m);
                    }
                }
                toast("下载成功,请到我的下载中查看!");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("progress:===",progress+"");
                // The task id is the notification id, so each task has its own notification; a
                // progress of 100 cancels it inside show().
                show(downLoadModel.getTask_name(), progress,downLoadModel.getTaskid());

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the listener is told, the partial file and the DB row for id are
                // deleted, and the tag is dropped; the urlList entry stays so the task can be
                // restarted.
                downLoadListener.downLoadError();
                deleteFile1(pathUrl+"/"+fileName);
                MyDBDownLoadUtils.delete(id);
                for(int i = 0; i<mdownLoadList.size();i++){
                    DownLoadTagModel  tag = mdownLoadList.get(i);
                    if(tag.getDownloadUrl().equals(downLoadModel.getUrl())){
                        mdownLoadList.remove(i);
                    }
                }
            }
        });
    }



    //wifi下
    private void xindownload(final String url, final String pathUrl, final String fileName, final int id, final DownLoadModel downLoadModel, final DownLoadListener downLoadListener){

        DownloadUtil.get().download(url,pathUrl, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("file path",file.toString()+"");

                MyDBDownLoadUtils.DBput(downLoadModel);
                MyDBDownLoadUtils.update(id,2);
                MyDBDownLoadUtils.update(id,downLoadModel.getPath_url());
                downLoadListener.downLoadSuccess();
                for(int i = 0; i<mdownLoadList.size();i++){
                    DownLoadTagModel  tag = mdownLoadList.get(i);
                    if(tag.getDownloadUrl().equals(downLoadModel.getUrl())){
                        mdownLoadList.remove(i);
                    }
                }
                for(int m = 0;m<urlList.size();m++){
                    if(urlList.get(m).getUrl().equals(downLoadModel.getUrl())){
                        // Also clears the notification with the stored id before the entry is
                        // removed.
                        dismis(urlList.get(m).getId());
                        urlList.remove(m);
                    }
                }
                toast("下载成功,请到我的下载中查看!");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("progress:===",progress+"");
                show(downLoadModel.getTask_name(), progress,downLoadModel.getTaskid());

            }

            @Override
            public void onDownloadFailed(Exception e) {
                downLoadListener.downLoadError();
                deleteFile1(pathUrl+"/"+fileName);
                MyDBDownLoadUtils.delete(id);
                for(int i = 0; i<mdownLoadList.size();i++){
                    DownLoadTagModel  tag = mdownLoadList.get(i);
                    if(tag.getDownloadUrl().equals(downLoadModel.getUrl())){
                        mdownLoadList.remove(i);
                    }
                }
            }
        });
    }

    /**
     * The return value of delete() is ignored; a missing file is only logged.
     */
    public  void deleteFile1(String fileName){
        File file = new File(fileName);
        if(file.exists()){
            file.delete();
        }else{
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
    }


    /**
     * Posts the toast to the main Looper, so a download callback on any thread can show it
     * without blocking that thread.
     */
    private void toast(final String msg){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Exceptions from ToastUtil are swallowed so the caller's callback is never
                // interrupted.
                try {
                    ToastUtil.toast(msg);
                }catch (Exception e){

                }
            }
        });
    }
    /**
     * 判断文件是否存在
     *
     * @param strFile 文件路径
     */
    public   boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * setDownloadWithoutWifi(true) lets the X5 core download over mobile data. The callback only
     * logs whether X5 loaded, and a false value is logged as a fallback to the system WebView.
     */
    private void initX5WebView(){
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                if (isX5) {
                    Log.e("腾讯X5", " onViewInitFinished 加载 成功 " + isX5);
                } else {
                    Log.e("腾讯X5", " onViewInitFinished 加载 失败！！！使用原生安卓webview " + isX5);
                }
            }
        };

        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by all later code.
        MultiDex.install(this);
    }

    //APP版本号
    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    /**
     * Never returns null. On NameNotFoundException it returns an empty PackageInfo, whose
     * versionName is null and versionCode is 0, so getVersionName can return null.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = this.getPackageManager();
            pi = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }

        return pi == null ? new PackageInfo() : pi;
    }


    /**
     * Builds a fresh, unregistered IWXAPI only to query whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        boolean isInstallWX = mIWXAPI.isWXAppInstalled();

        if (isInstallWX) {
            return true;
        }
        return false;
    }




    public  boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Never returns null: with no stored user it returns an empty UserInfo, so callers such as
     * getMyUserId get that empty object's id.
     */
    public  UserInfo getUserInfo() {
        UserInfo userInfo =Storage.GetUserInfo();
        return userInfo==null?new UserInfo():userInfo;
    }
    //清空用户数据
    public  void clerUserInfo() {
         // Clears by saving null, while cleanUserInfo clears through Storage.ClearUserInfo.
         Storage.saveUsersInfo(null);
    }

    public String getMyUserId(){
       return getUserInfo().getUser_id()+"";
    }
    public String getManufacturer(){
        // Returns the device model string from Build.MODEL.
        String brand = Build.MODEL;
        return brand;
    }
    public String getDeviceSn(){
        String ANDROID_ID=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        return ANDROID_ID;
    }

    public boolean checkUser(){
        return false;
    }
    public boolean checkUserToLogin(Context context){
        return true;
    }



    /**
     * Opens a per-user xUtils database. Example: user id 1234 gives "user_1234.db", while id 0
     * returns null so no database is opened. Requires x.Ext.init from init().
     */
    public DbManager getDbManager() {
        if (MyApplication2.getInstance().getUserInfo()==null)return null;
        if (MyApplication2.getInstance().getUserInfo().getUser_id() == 0) return null;
        //存放的地址
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("user_" + MyApplication2.getInstance().getUserInfo().getUser_id() + ".db");
        DbManager db = x.getDb(daoConfig);
        return db;
    }



    /**
     * Any earlier dialog is dismissed first. The three share buttons pass the clicked View to the
     * caller, which tells them apart by view id, and then close the dialog; tv_cell only closes
     * it.
     */
    public void shareDialog(Context context, final View.OnClickListener onClickListener) {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonDialog.Builder(context).setView(R.layout.share_dialog).fromBottom()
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
                }).setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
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


    public void saveUserInfo(UserInfo userInfo){
        // Null is ignored here, whereas uPUserInfo passes null through to Storage.
        if (userInfo !=null) {
            Storage.saveUsersInfo(userInfo);
        }
    }
    /**
     * 修改用户信息
     * @param userInfo
     */
    public void uPUserInfo(UserInfo userInfo){
        Storage.saveUsersInfo(userInfo);
    }

    public void setCook(String url){
        try {
            // Below API 21, CookieSyncManager must be created before CookieManager is used; any
            // exception is swallowed.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(getApplicationContext());
            }
            CookieManager.getInstance().setAcceptCookie(true);
        }catch (Exception e){

        }

    }




    /**
     * 清空用户对象
     */
    public  void cleanUserInfo() {
        Storage.ClearUserInfo();
    }

    private  void setUpDataApp(){
        // Configures the update checker against AppConfig.checkVersion, with "skip this version"
        // enabled and VersionInfo as the response transition.
        CretinAutoUpdateUtils.init(new CretinAutoUpdateUtils.Builder()
                .setBaseUrl(AppConfig.checkVersion) //设置服务端接口
                .setIgnoreThisVersion(true)//“跳过该版本”功能
                .setShowType(3)              //设置显示类型
                .setIconRes(R.mipmap.ic_launcher)   //设置appIcon
                .showLog(true)
                .setRequestMethod(3)
                .setAppName(getResources().getString(R.string.app_name))
                .setTransition(new VersionInfo())
                .build());
    }


    /**
     * 获取用户的信息股的接口
     * @param userInfoDataListener
     */
    public  void getMyUserInfo(final UserInfoDataListener userInfoDataListener) {
        Map<String ,Object>map=new HashMap<>();
        map.put("uid",MyApplication2.getInstance().getMyUserId());
        map.put("type","1");
        // Passes a null context with the loading text "获取中..."; the listener is called only when
        // the JSON parses to a non-null UserInfoModel, and a failure shows the server message.
        ApiClient.requestNetPost(null, AppConfig.getmyinfo, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String dataJson, String msg) {
                UserInfoModel userInfoModel= FastJsonUtil.getObject(dataJson,UserInfoModel.class);
                if (userInfoModel!=null){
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
        // Sets global defaults for every SmartRefreshLayout built afterwards; the footer also
        // enables load-more when the content does not fill the screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Scale);
                classicsHeader.setPrimaryColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.text_gray));
                return classicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setEnableLoadmoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });
    }

    public void showLoading(Context context) {
        // If a loading view is already showing, only its message is updated, so repeated calls do
        // not stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage("请求网络中...");
            return;
        }
        dialog = new Loading_view(context);
        dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕是否能够取消加载框
        dialog.setMessage("请求网络中...");
        dialog.show();
    }
    protected void showLoading(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
            return;
        }
        dialog = new Loading_view(context);
        dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕是否能够取消加载框
        dialog.setMessage(message);
        dialog.show();
    }
    protected void dismissLoading() {
        // Closes only the view tracked in dialog, so a view replaced while it was not showing
        // cannot be closed through here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
