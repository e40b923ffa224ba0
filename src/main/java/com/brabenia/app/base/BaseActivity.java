/*
 * Shared Activity base that gives subclasses a fixed startup and teardown sequence plus common UI,
 * login, push-alias and app-update helpers. onCreate registers with the activity stack and
 * EventBus, passes intent extras to getBundleExtras, lets the subclass build its layout, then
 * creates the ImmersionBar that initToolBar and the status-bar helpers rely on, and finally runs
 * initLogic and initMap; onDestroy undoes the registrations. Alias requests wait 3 s, then go
 * through mHandler, and the callback re-queues the same alias after 60 s on result code 6002. The
 * update path runs checkVersion, showUploadDialog, update, deleteFile1, showDialog and
 * downLoadFiler in turn, with the notification fields shared by the last two and the download
 * listener.
 */
package com.brabenia.app.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liys.dialoglib.LDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.entity.FenxiangModel;
import com.brabenia.app.entity.VersionInfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.AudioMngHelper;
import com.brabenia.app.util.ExampleUtil;
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.util.ShareUtil;
import com.brabenia.app.util.TagAliasOperatorHelper;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.BarUtils;
import com.zds.base.util.StringUtil;
import com.zds.base.util.SystemUtil;
import com.zds.base.view.Loading_view;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 **/
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate only after initContentView, so it is null while a subclass builds its
     * layout; initBar and the setBarDarkFont variants check for null, but initkeyboardShow does
     * not.
     */
    public ImmersionBar immersionBar;
    protected Context mContext; //上下文
    protected InputMethodManager inputMethodManager; //输入法管理器

    protected TextView title; // 标题
    protected ImageView iv_back; //返回键
    protected RelativeLayout mToolbar;  // toolbar
    protected ImageView img_right; //右侧键
    protected TextView toolbar_subtitle; //副标题-右侧文字
    /**
     * Single loading dialog reused by showLoading while it is showing, and dismissed again in
     * onDestroy.
     */
    Loading_view dialog; //加载页面
    private LinearLayout ll_back; //返回键布局
    /**
     * Status-bar spacer view with id bar; setBarWhite and setNoColor size it to the status-bar
     * height when the layout has one.
     */
    private View bar;  //状态栏

    /**
     * Must equal the authority of a FileProvider declared for the app, otherwise
     * FileProvider.getUriForFile throws when the finished download is handed to the installer.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.brabenia.app.fileprovider";
    /**
     * Message what-code that mHandler recognises; both setAlias1 and the 6002 retry in
     * mAliasCallback post it with the alias string as obj.
     */
    private static final int MSG_SET_ALIAS = 1001;//推送相关
    /**
     * Set by showDialog and then read by every download callback, so showDialog must run before
     * downLoadFiler starts the task.
     */
    private NotificationManager manager; //网络下载消息通知
    private Notification.Builder notification; //网络下载消息通知

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: extras are handed over before initContentView so the layout can depend on
        // them, and ImmersionBar is created after the layout but before initToolBar, because
        // initToolBar ends in setBarWhite, which calls initBar.
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ActivityStackManager.getInstance().addActivity(new WeakReference<Activity>(this));
        // Registration succeeds even for subclasses without their own handlers because
        // onEventMainThread below is a @Subscribe method; EventBus rejects a register call for a
        // class that has none.
        EventBus.getDefault().register(this);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);  // 相当于getIntent().getExtras()
        }
        initContentView(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        initToolBar();
        initLogic();
        // Runs last, so map setup in a subclass can use views and fields that initLogic has
        // prepared.
        initMap(savedInstanceState);
    }

    /**
     * Posts the fixed code AppCaptchaPic to AppConfig.recommendadv and passes the returned URL to
     * the listener; both an empty result and a failure arrive as an empty string, so callers treat
     * an empty string as having no image.
     */
    public void getCodeImage(ImageListener image) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "AppCaptchaPic");
        ApiClient.requestNetPost(this, AppConfig.recommendadv, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (StringUtil.isEmpty(data)) {
                    image.imageUrl("");
                } else {
                    image.imageUrl(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                image.imageUrl("");
            }
        });
    }

    // 分享方法
    public void fenxiang(FenxiangModel model) {
        // Routes the clicked share target to ShareUtil: wx_qun and wx_chat both call shareUrl with
        // the same model fields and differ only in the last argument (1 or 0), while wb_fx calls
        // doWeiboShare; other ids do nothing.
        MyApplication.getInstance().shareDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.wx_qun:
                        ShareUtil.shareUrl(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl(), 1);
                        break;
                    case R.id.wx_chat:
                        ShareUtil.shareUrl(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl(), 0);
                        break;
                    case R.id.wb_fx:
                        ShareUtil.doWeiboShare(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl());
                        break;
                }
            }
        });
    }

    // 测试异常账号
    public void yichangDialog(String yichangText, onDialogClickListener listener) {
        // With no logged-in user the method returns without showing a dialog and without calling
        // the listener, so callers get no callback in that case.
        if(MyApplication.getInstance().getUserInfo()==null){
            return;
        }
        View view = View.inflate(this, R.layout.home_tc, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(this).center().setView(view).loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_name,MyApplication.getInstance().getUserInfo().getUser_name()+"您好！");
        builder.setText(R.id.tv_text,yichangText);
        builder.setText(R.id.tv_queding, "查看异常学习记录");
        // The cancel text and the close icon act the same way: both dismiss and report dismis(),
        // and only tv_queding reports isOk().
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.dismis();
            }
        });

        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.dismis();
            }
        });
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.isOk();
            }
        });
        // Any exception from showing the dialog is swallowed, in which case no dialog appears and
        // the listener is never called.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    // 测试超时账号
    public void chaoshiDialog(String chaoshiText, onDialogClickListener listener) {
        // Same login guard as yichangDialog: no user means no dialog and no callback.
        if(MyApplication.getInstance().getUserInfo()==null){
            return;
        }
        View view = View.inflate(this, R.layout.home_cs, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(this).center().setView(view).loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_name,MyApplication.getInstance().getUserInfo().getUser_name()+"您好！");
        builder.setText(R.id.tv_text, chaoshiText);
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.dismis();
            }
        });

        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.dismis();
            }
        });
        // Unlike yichangDialog, isOk() is called right after the dialog is shown, before the user
        // has pressed anything, and one of the two close controls may later call dismis() as well.
        builder.create().show();
        listener.isOk();
    }

    /**
     * Callback pair used by yichangDialog and chaoshiDialog: dismis() for the close controls,
     * isOk() for confirmation.
     */
    public interface onDialogClickListener {
        void dismis();
        void isOk();
    }

    // 判断app是否在foreground
    // 判断当前的界面有没有显示sdk的界面类
    public static boolean isForeground(Activity ctx) {
        // Checks whether this activity's own class is on top, by using its class name as the
        // target.
        return isForeground(ctx, ctx.getClass().getName());
    }

    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is read, so the result is true only when className is that
        // task's top activity; a null or empty list gives false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置状态栏的色值, 字体的颜色，true灰色，false白色
     *
     * @param activity  activity
     * @param lightSign true 字体为灰色，false 字体为白色
     */
    public static void setStatusBarColor(Activity activity, boolean lightSign) {
        // setSystemUiVisibility replaces the whole flag set; both branches keep LAYOUT_FULLSCREEN
        // so content draws under the status bar, and only the true branch adds LIGHT_STATUS_BAR
        // for dark icons.
        if (lightSign) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    public boolean isTime(String code) {
        // The stored value is parsed as epoch milliseconds and cut to whole seconds;
        // Long.parseLong throws if the stored string is null or not numeric.
        long time = Long.parseLong(Storage.getCodeTime(code)) / 1000;
        long time1 = (System.currentTimeMillis()) / 1000;
        //验证码时间是否已超过5分钟
        long cartype = time1 - time;
        // 300 s is the five-minute limit; for example, stored 1,000,000 ms gives 1000 s, and now
        // 1,300,000 ms gives 1300 s, a difference of 300, so the code counts as expired.
        if (cartype >= 300) {
            return true;
        } else {
            return false;
        }
    }

    // 暂无数据
    public void showNodata(String nodataText) {
        // Both views are looked up in the current layout, so layouts without rv_nodata or
        // tv_nodata_text are skipped without error.
        RelativeLayout nodataView = findViewById(R.id.rv_nodata);
        TextView textView = findViewById(R.id.tv_nodata_text);
        // An empty string keeps whatever text the layout already shows, and the view is made
        // visible either way.
        if (textView != null && !nodataText.equals("")) {
            textView.setText(nodataText);
        }
        if (nodataView != null) {
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNodata() {
        RelativeLayout nodataView = findViewById(R.id.rv_nodata);
        if (nodataView != null) {
            nodataView.setVisibility(View.GONE);
        }
    }

    public boolean isLogin(){
        // A null id or the string "0" both count as logged out; in that case LoginActivity is
        // opened before false is returned.
        if(MyApplication.getInstance().getMyUserId()==null||MyApplication.getInstance().getMyUserId().equals("0")){
            toActivity(LoginActivity.class);
            return false;
        }else {
            return true;
        }
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout){
        if(refreshLayout==null){
            return;
        }
        // finishRefresh is only called while a refresh is running, but finishLoadmore is called
        // every time, so the method can end either kind of pull.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // 跳转activity
    public void toActivity(Class c) {
        startActivity(new Intent(mContext, c));
    }

    public void toActivity(Class c, Bundle bundle) {
        startActivity(new Intent(mContext, c).putExtras(bundle));
    }

    /**
     * 隐藏底部虚拟功能键
     */
    protected void hideBottomUIMenu() {
        // API 12 to 18 gets a single legacy flag, while API 19 and up hides both the navigation
        // and status bars with IMMERSIVE_STICKY, so a swipe only shows them for a short time.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    // 设置音量
    public void setSystemMusic(String progresss) {
        AudioMngHelper audioMngHelper = new AudioMngHelper(this);
        // Integer.parseInt throws on non-numeric text, so progresss must be a plain integer; the
        // helper treats it as 0 to 100.
        int vo = Integer.parseInt(progresss);
        audioMngHelper.setVoice100(vo); //0-100
    }


    // 设置屏幕亮度,不需要Root权限和系统权限
    public void SetSystemLight(int lightNum) {
        // Integer maths first, then a fraction: for example 50 gives 50*255/100 = 127, and
        // 127/255f is about 0.498 window brightness, while 100 gives exactly 1.0.
        int screenBrightness = lightNum * 255 / 100;
        Window window = getWindow(); //获得当前的activity的窗口
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = screenBrightness / 255f; //设置窗口亮度
        window.setAttributes(lp); //应用修改后的亮度

    }

    //==================================极光推送相关=====================================
    /**
     * 设置别名
     *
     * @param alias
     */
    public void setAlias(String alias) {
        Log.e("jpush别名设置:", "别名--- " + alias);
        setAlias1(alias);
    }


    /**
     * 设置别名
     *
     * @param alias
     */
    private void setAlias1(String alias) {
        // Empty or invalid aliases are dropped with no callback, so nothing reaches the push SDK.
        if (TextUtils.isEmpty(alias)) { // 判断输入是否为空
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) { // 判断输入是否为合法的别名
            return;
        }
        // The 3000 ms delay comes before the first attempt; the new Handler is tied to the looper
        // of the calling thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));

            }
        }, 3000);
    }

    /**
     * 取消别名
     */
    public void cancelAlias() {
        Log.e("jpush别名设置:", "取消别名");
        // The action value and isAliasAction flag are handed as they are to
        // TagAliasOperatorHelper, which carries out the removal with sequence 0.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 4;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * alias calls and retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("别名设置", "Set alias in handler.");
                    // Tags are passed as null, so only the alias is sent; the result comes back
                    // through mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("别名设置", "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:
                    Log.i("别名设置", "Set tag and alias success");
                    break;
                // Code 6002 posts the same alias again after 60,000 ms, which can repeat until
                // another code comes back; any other non-zero code is only logged.
                case 6002:
                    Log.i("别名设置", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("别名设置", "Failed with errorCode = " + code);
                    break;
            }
        }
    };

    /**
     * Called from onCreate only when the intent has extras, and before initContentView.
     */
    protected abstract void getBundleExtras(Bundle extras); //activity中传递过来的数据

    /**
     * Expected to call setContentView, whose overrides below bind ButterKnife, before initToolBar
     * looks up the toolbar views.
     */
    protected abstract void initContentView(Bundle savedInstanceState); //初始化布局

    protected abstract void initLogic(); //初始化业务逻辑

    protected void initMap(Bundle saveInstance) {
    }  //初始化地图,默认不做处理

    /**
     * 跳转activity
     *
     * @param intentClass
     */
    protected void startActivity(Class<?> intentClass) {
        Intent intent = new Intent(this, intentClass);
        startActivity(intent);
    }

    /**
     * 设置背景颜色
     */
    protected void setBarWhite() {
        // Applies the ImmersionBar settings first, then grows the spacer to the status-bar height
        // so the layout starts below the bar.
        initBar();
        if (bar != null) {
            // The cast requires the bar view to sit directly in a RelativeLayout; any other parent
            // throws ClassCastException, which the try in initToolBar catches.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight(this);
            bar.setLayoutParams(layoutParams);
            bar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        //设置白色状态栏
        setStatusBarColor(this, true);
    }

    /**
     * 沉浸式
     */
    protected void setNoColor() {
        initBar();
        if (bar != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight(this);
            bar.setLayoutParams(layoutParams);
            // Same spacing as setBarWhite but with a fully transparent colour, so the background
            // image shows through under the status bar.
            bar.setBackgroundColor(Color.parseColor("#00000000"));
        }
        //设置白色状态栏
        setStatusBarColor(this, true);
    }

    /**
     * 初始化标题栏（因为这里申请了对应的空间（Toolbar的）,所以在布局中一定要加上这个）
     **/
    protected void initToolBar() {
        try {
            // The whole lookup is wrapped in try, so a layout whose ids have different view types
            // only logs the stack trace and leaves the fields partly set.
            mToolbar = (RelativeLayout) findViewById(R.id.toolbar); //标题处的增加操作;
            if (mToolbar != null) {  //当对应的view存在值得时候
                title = (TextView) findViewById(R.id.toolbar_title); //标题
                img_right = (ImageView) findViewById(R.id.img_right); //右侧
                iv_back = (ImageView) findViewById(R.id.icon_back); // 后退
                toolbar_subtitle = (TextView) findViewById(R.id.toolbar_subtitle); //副标题(右侧)
            } else {
                title = (TextView) findViewById(R.id.toolbar_title); //标题
                iv_back = (ImageView) findViewById(R.id.icon_back); // 后退
            }
            ll_back = (LinearLayout) findViewById(R.id.ll_back);
            if (iv_back != null) { //标题左侧后退按钮
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before finish so it doesn't stay open over the
                        // previous screen.
                        hideSoftKeyboard();
                        finish();
                    }
                });
            }
            //状态栏
            bar = findViewById(R.id.bar);
            //设置背景颜色
            setBarWhite();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String titles) { //标题
        if (title != null) {
            title.setText(titles);
        }
    }


    public void setRightText(String text){
        if(toolbar_subtitle!=null){
            toolbar_subtitle.setText(text);
        }
    }

    /**
     * May return null when the layout has no toolbar.
     */
    public TextView getRightTextView(){
       return  toolbar_subtitle;
    }


    public void setTitle(SpannableString title) { //带有颜色的标题
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    /**
     * Replaces the Activity behaviour: the text goes only to the toolbar title view and super is
     * not called, so the window title stays unchanged.
     */
    @Override
    public void setTitle(int titleId) { //带有Id的标题
        if (title != null) {
            title.setText(titleId);
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; null events are
     * dropped before reaching onEventComing.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    protected abstract void onEventComing(EventCenter eventCenter);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the view is set lets @BindView fields resolve inside
        // initContentView, whichever of the three overloads the subclass uses.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Keyboard and loading dialog are closed while the window still exists, before
        // super.onDestroy tears it down.
        hideSoftKeyboard();
        dismissLoading();
        EventBus.getDefault().unregister(this);
        // Pairs with the addActivity call in onCreate.
        ActivityStackManager.getInstance().removeActivity(new WeakReference<Activity>(this));
        if (immersionBar != null)
            immersionBar.destroy();
        super.onDestroy();
    }

    public static boolean WifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network, and also when the active network is mobile data
        // even if Wi-Fi is switched on.
        return (wifiNetworkInfo != null && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    //后台重复提示
    public void timeToast(String text) {
        toast(text);
    }

    public void toast(String text) {
        if (!StringUtil.isEmpty(text)) {
            // Empty or null text is ignored, and this one server message is suppressed by exact
            // match.
            if (text.equals("无须验证")) {
                return;
            }
            ToastUtils.show(text);
        }
    }

    public void showLoading() {
        // A dialog already showing is reused and only its text changes, so repeated calls never
        // stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage("请求网络中...");
        } else {
            dialog = new Loading_view(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
            dialog.show();
        }
    }

    protected void showLoading(String text) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(text);
        } else {
            dialog = new Loading_view(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(text);
            dialog.show();
        }
    }

    /**
     * Safe to call when nothing is showing; onDestroy and toLogin call it without checking.
     */
    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 显示键盘
     *
     * @param editText 当前获得焦点的输入框
     */
    protected void showSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        try {
            // Skips the call when the window asks for a hidden keyboard, and needs a focused view
            // to get a window token; any exception is swallowed.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    public void dialogHideSoftkeyBoard(LDialog dialog){
        try {
            InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Uses the dialog's own focused view; when the dialog has nothing in focus the
            // resulting exception is swallowed and nothing happens.
            inputMethodManager1.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){

        }

    }

    /**
     * 隐藏键盘(供特殊情况使用)
     */
    protected void hideSoftKeyboard2() {
        try {
            // Passes flags 0 rather than HIDE_NOT_ALWAYS; a missing focus view throws inside the
            // try and is ignored.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 关闭键盘事件,这个用于对应的entry中的控件,供特殊前台处理使用,其他均用上面的方法
     *
     * @param v
     */
    protected void hideSoftKeyboard2(View v) {
        try {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void initBar() {
        // Light status-bar text with 0.2 alpha, transparent navigation bar, and keyboardEnable so
        // the layout moves when the keyboard opens.
        if (immersionBar != null)
            immersionBar.statusBarDarkFont(false, 0.2f)
                    .transparentNavigationBar()
                    .keyboardEnable(true)
                    .init();
    }

    public void setBarDarkFont(Boolean isDark) {
        if (immersionBar != null)
            immersionBar
                    .statusBarDarkFont(isDark, 0.2f)
                    .init();
    }

    public void setBarDarkFontNoAlpha(Boolean isDark) {
        if (immersionBar != null)
            immersionBar
                    .statusBarDarkFont(isDark)
                    .init();
    }

    public void initkeyboardShow() {
        // Has no null check, so it must be called after onCreate has created immersionBar; the
        // keyboard listener is empty and only turns on adjust-resize handling.
        immersionBar
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .init();
    }


    // 开始闪烁
    public void startFlick(View view) {
        if (null == view) {
            return;
        }
        // A view that already runs any animation is left alone, so repeated calls don't restart
        // the flicker.
        if (view.getAnimation() != null) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1, 0.4f);
        // Fades from full to 40% in 600 ms and back in REVERSE mode without end, so one full pulse
        // takes 1200 ms until stopFlick.
        alphaAnimation.setDuration(600);//设置动画持续时间
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        //REVERSE表示倒序回放，常用
        view.startAnimation(alphaAnimation);

    }

    public void stopFlick(View view) {
        if (null == view) {
            return;
        }
        // Clearing the animation also lets a later startFlick run again, since it checks
        // getAnimation.
        view.clearAnimation();
    }

    protected void toLogin() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("请登录")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes any loading dialog; the alert itself is closed by the
                // dialog.
                dismissLoading();
            }
        }).show();

    }

    public void checkVersion(boolean isInge) {
        Map<String, Object> service = new HashMap<>(); // 检测更新
        service.put("type", 0);
        service.put("nowappvcode", SystemUtil.getAppVersionNumber());
        String loadMessage = "";
        // With isInge false the request has an empty loading text and no up-to-date toast, for
        // silent startup checks.
        if (isInge) loadMessage = "正在检测...";
        ApiClient.requestNetPost(this, AppConfig.getmaxappver, loadMessage, service, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                VersionInfo model = FastJsonUtil.getObject(data, VersionInfo.class);
                if (model == null) {
                    ToastUtil.toast("版本信息获取失败!");
                    return;
                }
                // An update is offered only when the server version code is strictly greater than
                // the installed one; for example server 12 against installed 11 opens the dialog,
                // and 11 against 11 does not.
                if (model.getAppvcode() > SystemUtil.getAppVersionNumber()) {
                    showUploadDialog(model);
                } else {
                    if (isInge) {
                        ToastUtil.toast("当前已是最新版本");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // One specific server message is not shown; every other failure text is shown as a
                // toast.
                if (!msg.equals("app版本未发布")) {
                    ToastUtil.toast(msg);
                }
            }
        });
    }

    // 检查更新的对话框
    private void showUploadDialog(VersionInfo versionInfo) {
        View view = View.inflate(this, R.layout.dialog_update, null);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_info.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayout ll_bottons = view.findViewById(R.id.ll_botton_layout);
        tv_title.setText("发现新版本（" + versionInfo.getAppvname() + "）");
        tv_info.setText(versionInfo.getAppvcont());
        CommonDialog.Builder builder = new CommonDialog.Builder(this).center().setView(view).loadAniamtion();
        builder.setCancelable(false);  //设置取消
        builder.setOnClickListener(R.id.tv_continue, v -> {
            // For a forced update (isforce == 1) declining exits the process with System.exit(0)
            // instead of closing the dialog.
            if (versionInfo.getIsforce() == 1) {
                System.exit(0);
            } else {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, v -> {
            if (versionInfo.getIsforce() == 1) {
                // A forced update hides the button row instead of dismissing, so the user cannot
                // leave the dialog while the download runs.
                ll_bottons.setVisibility(View.GONE);
            } else {
                builder.dismiss();
            }
            toast("开始更新,请稍后...");
            update(versionInfo);
        });
        builder.setOnClickListener(R.id.iv_cancel, v -> {
            if (versionInfo.getIsforce() == 1) {
                System.exit(0);
            } else {
                builder.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        // Replaces the builder's earlier setCancelable(false): back and outside taps close only
        // optional updates.
        dialog.setCancelable(versionInfo.getIsforce() != 1);
        dialog.show();

    }

    // 请求读写权限
    public void update(VersionInfo updateInfo) {
        // The download runs only after both storage permissions are granted; denial only shows a
        // toast.
        PermissionsUtil.requestPermission(this,
                new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // 这里写处理授权事件的代码
                        String getSDPATH = getExternalFilesDir(null) + File.separator + "tmpdir1";
                        // The target is a file named .apk inside tmpdir1 of the app's external
                        // files directory, for example <files dir>/tmpdir1/.apk.
                        String getSDPATH1 = getSDPATH + File.separator + ".apk";
                        deleteFile1(getSDPATH1, updateInfo);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.toast("请打开存储权限");
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, //请求读文件权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE); //请求写文件权限
    }

    public void deleteFile1(String sPath, VersionInfo updateInfo) {
        File file = new File(sPath);
        // 文件存在则进行删除
        if (file.exists()) {
            // A leftover file from an earlier download is removed so the new one starts fresh; the
            // download starts whether or not a file was there.
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file);
        }
        showDialog(this, updateInfo.getAppvpath(), sPath, getPackageName());
    }

    private void showDialog(Context context, String url, String targetPath, String name) {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O on a notification needs a channel, so a low-importance channel is created
        // before the builder is tied to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this, "channelId");
        } else {
            notification = new Notification.Builder(this);
        }
        notification.setContentTitle("下载更新")
                .setContentText("正在下载")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setProgress(100, 0, false);
        // Id 1 is used for this notification and every progress update, so each notify call
        // replaces the same entry.
        manager.notify(1, notification.build());
        //开始下载安装包
        downLoadFiler(context, url, targetPath, name);
    }

    private void downLoadFiler(Context mContext, String url, String path, String name) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                notification.setContentTitle("下载更新");
                manager.notify(1, notification.build());

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                notification.setContentTitle("下载更新");
                manager.notify(1, notification.build());

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percent of the file so far: for example 5,242,880 of 20,971,520 bytes gives
                // 25.0, shown as "25.0" through the ##0.0 pattern and passed as 25 to the progress
                // bar after the int cast truncates.
                float prent = (float) task.getSmallFileSoFarBytes() / (float) task.getLargeFileTotalBytes() * 100f;
                task.getSpeed();
                DecimalFormat df = new DecimalFormat("##0.0");
                notification.setContentText("已完成…" + df.format(prent) + "%");
                notification.setProgress(100, (int) prent, false);
                manager.notify(1, notification.build());
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {

                // mContext here is the parameter passed to downLoadFiler, which shadows the
                // activity field of the same name.
                String path = task.getTargetFilePath();
                File apkFile = new File(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    contentUri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    contentUri = Uri.fromFile(apkFile);
                }
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // NEW_TASK lets the installer start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // cancelAll clears the progress notification after the installer is opened, and
                // also after an error.
                manager.cancelAll();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // The error text goes to toast, which skips null or empty messages, and the
                // notification is removed so no progress entry is left behind.
                toast(e.getMessage());
                manager.cancelAll();
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }
}
