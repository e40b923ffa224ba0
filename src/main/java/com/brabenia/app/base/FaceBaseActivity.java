/*
 * Base activity that the app's screens extend, tying shared setup to the Android lifecycle.
 * onCreate registers the activity with the stack manager and EventBus, passes intent extras to
 * getBundleExtras, lets the subclass inflate its layout in initContentView (the setContentView
 * overrides then bind ButterKnife), and then builds ImmersionBar, the toolbar and status bar
 * before initLogic and initMap run. onDestroy undoes these registrations. It also offers helpers
 * for the loading dialog, keyboard hiding, status bar styling, navigation and the no-data
 * placeholder. An update flow asks for storage permission, clears a target path, posts a progress
 * notification, downloads an APK and opens the installer; the notification fields are shared
 * between that flow and the download callbacks.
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
import android.os.Environment;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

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
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.util.ShareUtil;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.BarUtils;
import com.zds.base.util.StringUtil;
import com.zds.base.view.Loading_view;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class FaceBaseActivity extends Activity
{
    private LinearLayout ll_back;
    /**
     * Toolbar views are looked up in initToolBar and stay null when the layout lacks them, which
     * is why every title and subtitle setter checks for null.
     */
    protected ImageView iv_back;
    protected TextView title;
    protected TextView toolbar_subtitle;
    protected ImageView img_right;
    protected Context mContext;
    /**
     * Created in onCreate after the layout is set and before initToolBar; the bar helpers skip
     * their work while it is still null.
     */
    public ImmersionBar immersionBar;
    protected InputMethodManager inputMethodManager;
    /**
     * Spacer view with id bar that the setBar helpers resize to the status bar height, because the
     * fullscreen layout flags draw content under the status bar.
     */
    private View bar;
    protected RelativeLayout mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Cached for the hideSoftKeyboard variants, which reuse it instead of looking the service
        // up again.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Paired with removeActivity in onDestroy; the weak reference keeps the stack from holding
        // a finished activity alive.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        // Registration works because onEventMainThread carries @Subscribe; it is undone in
        // onDestroy so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // Extras are forwarded only when present, so getBundleExtras never receives null and is
        // not called at all for a bare intent.
        if (null != extras)
        {
            getBundleExtras(extras);
        }
        // The subclass must set its layout here, before initToolBar, since the toolbar and bar
        // lookups use findViewById on the inflated views.
        initContentView(savedInstanceState);
        // Must be created before initToolBar, because initToolBar calls setBarWhite, which calls
        // initBar on this instance.
        immersionBar = ImmersionBar.with(this);
        initToolBar();
        initLogic();
        initMap(savedInstanceState);
    }

    /**
     * Optional hook, called last in onCreate with the saved state; the default does nothing.
     */
    protected void initMap(Bundle savedInstanceState){
    }

    public void getCodeImage(ImageListener image)
    {
        // The request body carries the single key code with the value AppCaptchaPic.
        Map<String, Object> solts = new HashMap<>();
        solts.put("code", "AppCaptchaPic");
        ApiClient.requestNetPost(this, AppConfig.recommendadv, "获取中...", solts, new ResultListener()
        {
            @Override
            public void onSuccess(String response_str, String msg)
            {
                // The listener receives the response string, or an empty string when the response
                // is empty or the request fails, so callers only need to test for an empty string.
                if (StringUtil.isEmpty(response_str))
                {
                    image.imageUrl("");
                }else
                {
                    image.imageUrl(response_str);
                }
            }

            @Override
            public void onFailure(String response_str)
            {
                image.imageUrl("");
            }
        });
    }

    public void fenxiang(FenxiangModel model)
    {
        // Opens the application's share dialog; the tapped view's id chooses the target, and taps
        // on any other id do nothing.
        MyApplication.getInstance().shareDialog(mContext, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.wx_chat:
                        // The two chat targets differ only in the final argument, 0 or 1, passed
                        // to ShareUtil.shareUrl.
                        ShareUtil.shareUrl(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl(), 0);
                        break;
                    case R.id.wx_qun:
                        ShareUtil.shareUrl(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl(), 1);
                        break;
                    case R.id.wb_fx:
                        ShareUtil.doWeiboShare(mContext, model.getUrl(), model.getTitle(), model.getContext(), model.getImgurl());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param activity 要判断的Activity
     * @return 是否在前台显示
     */
    public static boolean isForeground(Activity activity)
    {

        // Uses the runtime class name, so a subclass is matched by its own name and not by this
        // base class.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param context   Context
     * @param className 界面的类名
     * @return 是否在前台显示
     */
    public static boolean isForeground(Context context, String className)
    {
        // A null context or an empty class name returns false without querying the system.
        if (context == null || TextUtils.isEmpty(className))
        {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and its top activity's class name must equal className
        // exactly; an empty task list also gives false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0)
        {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so each branch also drops any flags set
     * earlier; both keep LAYOUT_FULLSCREEN so content stays under the status bar.
     */
    public static void setStatusBarColor(Activity activity, boolean lightStatusBar)
    {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        if (lightStatusBar)
        {
            // The light-status-bar flag makes the status bar icons dark, for use over the white
            // spacer.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else
        {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 判断时间
     */
    public boolean isTime(String time)
    {
        // The stored code time is read as a millisecond string; non-numeric text makes
        // Long.parseLong throw. Both times are cut to seconds and true means at least 300 seconds
        // have passed. Example: stored 1000000 ms gives 1000 s, now 1300500 ms gives 1300 s,
        // difference 300, so true.
        long time_code = Long.parseLong(Storage.getCodeTime(time)) / 1000;
        long time_now = System.currentTimeMillis() / 1000;
        if (time_now - time_code >= 300)
        {
            return true;
        } else
            return false;
    }

    public void showNodata(String vl)
    {
        // Views are looked up on every call, and each step is skipped when the layout lacks that
        // view.
        RelativeLayout rv_load = (RelativeLayout) findViewById(R.id.rv_nodata);
        TextView tv_nodata = (TextView) findViewById(R.id.tv_nodata_text);
        if (null != tv_nodata)
        {
            // vl must be non-null; an empty string keeps whatever text the placeholder already
            // shows.
            if (!vl.equals(""))
            {
                tv_nodata.setText(vl);
            }
        }

        if (rv_load != null)
        {
            rv_load.setVisibility(View.VISIBLE);
        }
    }

    public void hideNodata()
    {
        RelativeLayout rv_load = (RelativeLayout) findViewById(R.id.rv_nodata);
        if (rv_load != null)
        {
            rv_load.setVisibility(View.GONE);
        }
    }

    public boolean isLogin()
    {
        // A null user id or the id "0" counts as logged out; the method then opens LoginActivity
        // as a side effect before returning false.
        if (MyApplication.getInstance().getMyUserId() == null || MyApplication.getInstance().getMyUserId().equals("0"))
        {
            toActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    public void finishRefresh(SmartRefreshLayout smartRefreshLayout)
    {
        if (smartRefreshLayout == null)
        {
            return;
        }
        // finishRefresh runs only while a refresh is in progress, but load-more is ended on every
        // call.
        if (smartRefreshLayout.isRefreshing())
        {
            smartRefreshLayout.finishRefresh();
        }
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    public void toActivity(Class<?> cls)
    {
        // mContext is set in onCreate, so these navigation helpers work only after onCreate has
        // run.
        Intent intent = new Intent(mContext, cls); // 绑定Activity
        startActivity(intent);
    }

    public void toActivity(Class<?> cls, Bundle bundle)
    {
        Intent intent = new Intent(mContext, cls); // 绑定Activity
        intent.putExtras(bundle);
        startActivity(intent); // 开启对应Activity
    }

    protected void hideBottomUIMenu()
    {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19)
        { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19)
        {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void setSystemMusic(String value)
    {
        // The value is a decimal string; non-numeric text makes Integer.parseInt throw before any
        // volume change.
        int value1 = Integer.parseInt(value);
        AudioMngHelper audioMngHelper = new AudioMngHelper(this);

        audioMngHelper.setVoice100(value1);
    }

    public void SetSystemLight(int value)
    {
        // Converts a percentage to the 0–255 range with integer division and then to the 0–1 float
        // the window expects. Example: 50 gives 50*255/100 = 127, then 127/255 ≈ 0.498. The change
        // applies to this window only and not to the system brightness setting.
        value = value * 255 / 100;
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.screenBrightness = (float) value / 255f;
        mWindow.setAttributes(mParams);

    }

    //跳转
    protected void startActivity(Class<?> mClass)
    {
        startActivity(new Intent(this, mClass));
    }

    /**
     * Called from onCreate only with non-null extras, before the layout exists, so implementations
     * may read extras but not views.
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Must call setContentView so the ButterKnife binding and the toolbar lookups that follow find
     * views.
     */
    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void initLogic();

    /**
     * Receives every non-null EventCenter posted on the bus while this activity is registered.
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    protected void setBarWhite()
    {
        // initBar applies the ImmersionBar settings first, and setStatusBarColor runs last, so its
        // system UI flags are applied after ImmersionBar's.
        initBar();
        if (null != bar)
        {
            // The cast requires the spacer's parent to be a RelativeLayout; otherwise it throws,
            // and when reached from initToolBar that exception is caught there.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight(this);
            bar.setLayoutParams(params);
            bar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        setStatusBarColor(this, true);
    }

    protected void setBarWhite(View barView)
    {
        // Same as setBarWhite() but styles the view passed in; the bar field is left untouched.
        initBar();
        if (null != barView)
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barView.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight(this);
            barView.setLayoutParams(params);
            barView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        setStatusBarColor(this, true);
    }

    protected void setNoColor()
    {
        // Sizes the spacer like setBarWhite but leaves it fully transparent, while still
        // requesting dark status bar icons.
        initBar();
        if (null != bar)
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight(this);
            bar.setLayoutParams(params);
            bar.setBackgroundColor(Color.parseColor("#00000000"));
        }
        setStatusBarColor(this, true);
    }

    protected void initToolBar()
    {
        try
        {
            // With the toolbar container present the right image and subtitle are also looked up;
            // without it only the title and back icon are, so toolbar_subtitle and img_right stay
            // null.
            mToolbar = (RelativeLayout) findViewById(R.id.toolbar);
            if (mToolbar != null)
            {
                title = (TextView) findViewById(R.id.toolbar_title);
                img_right = (ImageView) findViewById(R.id.img_right);
                iv_back = (ImageView) findViewById(R.id.icon_back);
                toolbar_subtitle = (TextView) findViewById(R.id.toolbar_subtitle);
            } else
            {
                title = (TextView) findViewById(R.id.toolbar_title);
                iv_back = (ImageView) findViewById(R.id.icon_back);
            }
            ll_back = (LinearLayout) findViewById(R.id.ll_back);
            if (null != iv_back)
            {
                // The back icon hides the keyboard before finishing, so the input window is not
                // left open over the previous screen.
                iv_back.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        hideSoftKeyboard();
                        finish();
                    }
                });
            }
            bar = findViewById(R.id.bar);
            // The whole setup is inside the try, so a failed cast or bar exception is printed and
            // leaves any fields not yet assigned null.
            setBarWhite();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setTitle(String text)
    {
        if (title != null)
        {
            title.setText(text);
        }
    }

    public void setRightText(String text)
    {
        if (toolbar_subtitle != null)
        {
            toolbar_subtitle.setText(text);
        }
    }

    public TextView getRightTextView()
    {
        return toolbar_subtitle;
    }

    public void setTitle(SpannableString text)
    {
        if (title != null)
        {
            title.setText(text);
        }
    }

    /**
     * Called to set the text for the title of this activity
     *
     * @param resId the resource identifier of the string resource to be used as
     *              the title
     */
    @Override
    public void setTitle(int resId)
    {
        // Does not call super, so only the toolbar title changes and the activity's window title
        // is left as it was.
        if (title != null)
        {
            title.setText(resId);
        }
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onEventMainThread(EventCenter event)
    {
        if (null != event)
        {
            this.onEventComing(event);
        }
    }

    @Override
    public void setContentView(int resId)
    {
        // Binding runs after super.setContentView because ButterKnife needs the inflated views;
        // each of the three overloads does the same.
        super.setContentView(resId);
        ButterKnife.bind(this); // This should be here.
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        ButterKnife.bind(this); // This should be here.
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        ButterKnife.bind(this); // This should be here.
    }

    @Override
    protected void onDestroy()
    {
        // The keyboard and loading dialog are cleared before super.onDestroy, since a dialog still
        // showing when the activity is destroyed leaks its window.
        hideSoftKeyboard();
        dismissLoading();
        EventBus.getDefault().unregister(this);
        ActivityStackManager.getInstance().removeActivity(new WeakReference<>(this));
        if (null != immersionBar)
        {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

    public static boolean WifiConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the active network is of Wi-Fi type; no active network gives false.
        NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (wifiNetworkInfo != null && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            return true;
        return false;
    }

    public void toast(String text)
    {
        ToastUtils.show(text);
    }

    public void setAlias(String alias){
    }

    /**
     * A dialog that is already showing is reused and only its message is reset; otherwise a new
     * one replaces the field. The dialog field below is shared with showLoading(String) and
     * dismissLoading.
     */
    public void showLoading()
    {
        if (null != dialog && dialog.isShowing())
        {
            dialog.setMessage("请求网络中...");
            return;
        }
        dialog = new Loading_view(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    Loading_view dialog;

    protected void showLoading(String msg)
    {
        if (null != dialog && dialog.isShowing())
        {
            dialog.setMessage(msg);
            return;
        }
        dialog = new Loading_view(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(msg);
        dialog.show();
    }


    /**
     * Only dismisses a dialog that is showing; the object stays in the field, and the next
     * showLoading creates a new one because it is no longer showing.
     */
    protected void dismissLoading()
    {
        if (null != dialog && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    protected void showSoftInput(View view)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED means hideSoftKeyboard, which passes HIDE_NOT_ALWAYS, will not close this
        // keyboard; hideSoftKeyboard2 passes 0 and does close it.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    protected void hideSoftKeyboard()
    {
        try
        {
            // softInputMode is compared to STATE_HIDDEN as a whole value, so a mode that combines
            // it with adjust bits does not match. The hide is also skipped when nothing has focus,
            // and any exception is ignored.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    && getCurrentFocus() != null)
            {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e)
        {
        }
    }

    public void dialogHideSoftkeyBoard(LDialog dialog){
        try
        {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view inside the dialog; if the dialog has no focus the null access
            // throws and is silently caught.
            inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
        }

    }


    protected void hideSoftKeyboard2()
    {
        try
        {
            // A flag of 0 hides the keyboard even when it was shown with SHOW_FORCED; with no
            // focused view the exception is swallowed.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e)
        {
        }
    }

    protected void hideSoftKeyboard2(View view)
    {
        try
        {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e)
        {
        }
    }

    /**
     * ImmersionBar
     */
    public void initBar()
    {
        if (null != immersionBar)
        {
            // Light status bar font with 0.2f as the alpha argument, keyboard handling enabled,
            // and init applies the settings.
            immersionBar
                    .statusBarDarkFont(false, 0.2f)
                    .keyboardEnable(true)
                    .init();
        }
    }

    /**
     * Unlike initBar, this does not set keyboardEnable; the Boolean is unboxed, so passing null
     * throws.
     */
    public void setBarDarkFont(Boolean isDark)
    {
        if (null != immersionBar)
        {
            immersionBar
                    .statusBarDarkFont(isDark, 0.2f)
                    .init();
        }
    }

    public void setBarDarkFontNoAlpha(Boolean isDark)
    {
        if (null != immersionBar)
        {
            immersionBar
                    .statusBarDarkFont(isDark)
                    .init();
        }
    }


    public void initkeyboardShow()
    {
        // Has no null check, so calling it before onCreate creates immersionBar throws; the
        // keyboard listener is empty and only the resize mode takes effect.
        immersionBar.statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener()
                {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight)
                    {

                    }
                })
                .init();
    }

    public void startFlick(View view)
    {
        if (null == view)
            return;
        // Any animation already on the view, this flicker or another one, is left running, so
        // repeated calls do not restart it.
        if (view.getAnimation() != null)
        {
            return;
        }
        // Fades from full opacity to 0.4 over 600 ms and back in reverse, repeating forever, so
        // one full pulse takes 1200 ms until stopFlick clears it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);
    }

    public void stopFlick(View view)
    {
        if (null == view)
            return;
        // Clearing the animation also lets a later startFlick start again, since its guard checks
        // for an attached animation.
        view.clearAnimation();
    }

    protected void toLogin()
    {
        // The confirm button opens LoginActivity and the cancel button also dismisses the loading
        // dialog; both buttons close this alert.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("请登录")
                .setPositiveButton("确认", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dismissLoading();
            }
        }).show();
    }

    private void showUploadDialog(VersionInfo updateInfo)
    {
        View dialogView = View.inflate(this, R.layout.dialog_update, null);//获取集成布局
        TextView tvInfo = (TextView) dialogView.findViewById(R.id.tv_info);//更新信息布局
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);//标题布局

        //启动滚动
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        LinearLayout ll_botton_layout = (LinearLayout) dialogView.findViewById(R.id.ll_botton_layout);
        // The title shows the version name, and the body shows the update notes, scrollable
        // through the movement method set above.
        tvTitle.setText("发现新版本（" + updateInfo.getAppvname() + "）");
        tvInfo.setText(updateInfo.getAppvcont());

        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(dialogView)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For a forced update (isforce == 1) the continue and close buttons end the
                // process instead of closing the dialog, so the old version cannot be used.
                if (updateInfo.getIsforce() == 1)
                {
                    System.exit(0);
                } else
                    builder.dismiss();
            }
        });

        //确认按钮
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For a forced update the button row is hidden but the dialog stays open while the
                // download runs; otherwise the dialog closes first.
                if (updateInfo.getIsforce() == 1)
                {
                    ll_botton_layout.setVisibility(View.GONE);
                } else
                    builder.dismiss();

                toast("开始更新,请稍后...");
                update(updateInfo);
            }
        });

        //取消
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (updateInfo.getIsforce() == 1)
                {
                    System.exit(0);
                } else
                    builder.dismiss();
            }
        });


        final CommonDialog dialog = builder.create();
        // Back and outside taps can close the dialog only when the update is not forced.
        if (updateInfo.getIsforce() == 1)
        {
            dialog.setCancelable(false);
        } else
            dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Both fields are set in showDialog and updated from the download callbacks, so those
     * callbacks rely on showDialog having run first.
     */
    NotificationManager manager;
    Notification.Builder notification;

    //下载APP
    public void update(VersionInfo updateInfo)
    {
        // Both storage permissions are requested; only when they are granted is the fixed APK path
        // under external storage built and the download started, while a denial just shows a
        // toast.
        PermissionsUtil.requestPermission(this, new PermissionListener()
                {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions)
                    {
                        String path = Environment.getExternalStorageDirectory() + File.separator + "tmpdir1" + File.separator + ".apk";
                        deleteFile1(path, updateInfo);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions)
                    {
                        ToastUtil.toast("请打开存储权限");
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Removes any earlier file at the path so the download writes a fresh one; a missing file is
     * only logged, and in both cases the download of the version's APK URL starts.
     */
    public void deleteFile1(String path11, VersionInfo updateInfo1)
    {
        File file = new File(path11);
        if (file.exists())
        {
            file.delete(); // 删除文件
        } else
        {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
        showDialog(FaceBaseActivity.this, updateInfo1.getAppvpath(), path11, getPackageName());
    }

    private void showDialog(final Context context, final String url, final String path123, final String packageName)
    {
        manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must belong to a channel, so a low-importance channel is
        // created before the builder uses its id.
        if (Build.VERSION.SDK_INT >= 26)
        {
            NotificationChannel channel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            notification = new Notification.Builder(FaceBaseActivity.this);
            notification.setChannelId("channelId");
            notification.setContentTitle("下载更新");
            notification.setContentText("正在下载");
            notification.setWhen(System.currentTimeMillis());
            notification.setSmallIcon(R.mipmap.ic_launcher);
            // Progress has a maximum of 100 and starts at 0; the progress callback later sets the
            // percentage on the same builder.
            notification.setProgress(100, 0, false);
            notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)).build();
        } else
        {
            notification = new Notification.Builder(FaceBaseActivity.this);
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setContentTitle("下载更新");
            notification.setContentText("正在下载");
            notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            notification.setProgress(100, 0, false)
                    .build();
        }
        // Notification id 1 is reused for every update, so each notify replaces the same entry
        // instead of adding new ones.
        manager.notify(1, notification.build());
        downLoadFiler(context, url, path123, packageName);
    }

    /**
     * 下载安装包，完成后打开安装界面
     */
    private void downLoadFiler(final Context context, final String url, final String path123, final String packageName)
    {
        final String target123 = path123;
        FileDownloadListener queueTarget = new FileDownloadListener()
        {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
            {
                notification.setContentTitle("下载更新");
                manager.notify(1, notification.build());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
            {
                // Percentage of bytes received. Example: 2500000 of 10000000 bytes gives 25.0,
                // shown as 25.0% through the ##0.0 pattern with one decimal, and the bar is set to
                // the int 25.
                float progress = (float) task.getSmallFileSoFarBytes() / task.getLargeFileTotalBytes() * 100;
                task.getSpeed();
                DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                notification.setContentText("已完成…" + decimalFormat.format(progress) + "%");
                notification.setProgress(100, (int) progress, false);
                manager.notify(1, notification.build());
            }

            @Override
            protected void blockComplete(BaseDownloadTask task)
            {
            }

            @Override
            protected void completed(BaseDownloadTask task)
            {
                String path = task.getTargetFilePath();
                long total = task.getLargeFileTotalBytes();
                long now = task.getSmallFileSoFarBytes();
                File file = new File(path);
                Intent intent123 = new Intent(Intent.ACTION_VIEW);
                // From API 24 a file URI given to another app throws, so a FileProvider content
                // URI with the authority packageName + ".fileprovider" is used and read permission
                // is granted to the installer.
                if (Build.VERSION.SDK_INT >= 24)
                {
                    Uri apkUri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
                    intent123.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent123.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else
                {
                    intent123.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                FaceBaseActivity.this.startActivity(intent123);
                // The progress notification is removed once the installer screen is started.
                manager.cancelAll();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
            {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e)
            {
                // Download failures are shown as a toast with the exception message, and the
                // progress notification is removed.
                toast(e.getMessage());
                manager.cancelAll();
            }

            @Override
            protected void warn(BaseDownloadTask task)
            {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes)
            {
                notification.setContentTitle("下载更新");
                manager.notify(1, notification.build());
            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes)
            {
            }
        };
        // Starts the download to the cleared target path, with the listener above reporting
        // progress and completion.
        FileDownloader.getImpl().create(url)
                .setPath(target123)
                .setListener(queueTarget)
                .start();
    }
}
