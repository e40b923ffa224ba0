/*
 * Shows the consent screen that comes before face capture or exam identity checking, sets up the
 * face SDK, and opens the capture screen. initLogic runs the steps in order: it fills the shared
 * liveness action list, binds the views, builds the SDK config from a saved quality level, then
 * starts SDK initialization, which finishes asynchronously. The init callback sets mIsInitSuccess
 * on the UI thread. onClick needs that flag and the agreement checkbox before startCollect
 * launches the next activity with iscj forwarded. onDestroy releases the SDK that initLicense
 * started.
 */
package com.brabenia.app.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.brabenia.app.R;
import com.brabenia.app.base.ActivityStackManager;
import com.brabenia.app.base.FaceBaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.face.manager.QualityConfigManager;
import com.brabenia.app.face.model.QualityConfig;
import com.brabenia.app.face.utils.SharedPreferencesUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.BarUtils;

import java.lang.ref.WeakReference;

public class HomeActivity extends FaceBaseActivity implements View.OnClickListener {

    private static final String TAG = "HomeActivity";

    private Button butStartGather;

    /**
     * Must be checked before the start button does anything; onClick tests it before the init
     * flag.
     */
    private CheckBox isCheckBox;
    private Context mContext;

    // SDK初始化是否成功
    private boolean mIsInitSuccess;

    public ImmersionBar immersionBar;

    private View bar;
    private TextView tv_title11, tv_context;
    /**
     * Both are filled from the launching intent in getBundleExtras. iscj picks collection wording
     * over authentication wording and is passed on to the capture screen. iskc only changes the
     * text when iscj is also true.
     */
    boolean iscj = false;
    boolean iskc = false;

    protected TextView title;

    protected TextView toolbar_subtitle;

    protected ImageView img_right;

    protected ImageView iv_back;

    private LinearLayout ll_back;
    protected RelativeLayout mToolbar;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);

    }

    @Override
    protected void initLogic() {
        // Created before setBarWhite runs, because initBar silently does nothing while
        // immersionBar is null.
        immersionBar = ImmersionBar.with(this);

        mContext = this;
        // mContext must be set first, since setFaceConfig reads SharedPreferences and the quality
        // file through it. addActionLive must run before initLicense, because setFaceConfig copies
        // livenessList into the SDK config.
        addActionLive();
        initView();
        initLicense();
        initToolBar();

        bar = findViewById(R.id.bar);
        setBarWhite(bar);

        // Example: iscj=true, iskc=true sets the collection title, then replaces the heading with
        // the credit-course wording. iscj=false takes the authentication branch and ignores iskc.
        if (iscj) {
            setTitle("人像采集");
            butStartGather.setText("开始人脸采集");

            tv_title11.setText("开始考试前请先进行照片采集");
            tv_context.setText("采集仅由 " + MyApplication.getInstance().getUserInfo().getTrue_name() + "本人完成，同时授权平台截取照片用于审核");



            if (iskc) {
                butStartGather.setText("开始人脸采集");
                tv_title11.setText("学分课学习需要进行照片采集");
                tv_context.setText("采集仅由 " + MyApplication.getInstance().getUserInfo().getTrue_name() + "本人完成，同时授权平台截取照片用于审核");
            }

        } else {
            setTitle("考试认证");
            butStartGather.setText("开始考试认证");
            tv_title11.setText("开始考试前请先进行人像认证");
            tv_context.setText("认证仅由 " + MyApplication.getInstance().getUserInfo().getTrue_name() + "本人完成，同时授权平台截取照片用于审核");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK instance that initLicense initialized for this screen.
        FaceSDKManager.getInstance().release();
        ActivityStackManager.getInstance().removeActivity(new WeakReference(this));
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * Sizes the placeholder bar view to the status bar height and paints it white. The cast
     * requires bar's layout params to be RelativeLayout params, so the view must sit inside a
     * RelativeLayout.
     */
    @Override
    protected void setBarWhite() {
        initBar();
        if (bar != null) {
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layoutParams;
            params1.height = BarUtils.getStatusBarHeight(this);
            bar.setLayoutParams(params1);

            bar.setBackgroundColor(getResources().getColor(R.color.white));

        }
        // Passing true requests the light-status-bar flag, giving dark icons that stay readable
        // over the white bar.
        setStatusBarColor(this, true);
    }

    @Override
    public void initBar() {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f)
                    .keyboardEnable(true)
                    .init();
        }
    }

    /**
     * Both branches lay content out behind the status bar. isDark=true adds
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons. false adds LAYOUT_STABLE instead and leaves
     * the icons light.
     */
    public static void setStatusBarColor(Activity activity, boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        if (isDark) {
            // 全屏布局，状态栏字体为黑色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 添加活体动作
     */
    private void addActionLive() {
        // Clearing first keeps repeated openings of this screen from adding the same three actions
        // again to the shared static list.
        ExampleApplication.livenessList.clear();
        ExampleApplication.livenessList.add(LivenessTypeEnum.Eye);
        ExampleApplication.livenessList.add(LivenessTypeEnum.Mouth);
        ExampleApplication.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * 调用SDK初始化的方法，进行授权
     */
    private void initLicense() {
        // On a config failure the SDK is never initialized, so mIsInitSuccess stays false and the
        // start button only ever shows the "initializing" toast.
        boolean isConfig = setFaceConfig();
        if (!isConfig) {
            showToast("初始化失败 = json配置文件解析出错");
            return;
        }

        FaceSDKManager.getInstance().initialize(mContext, "YOUR_LICENSE_ID", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // Posting to the UI thread keeps the Toast and the flag write on the main thread,
                // where onClick later reads mIsInitSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "初始化成功");
                        showToast("初始化成功");
                        mIsInitSuccess = true;
                    }
                });
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                        showToast("初始化失败 = " + errCode + ", " + errMsg);
                        mIsInitSuccess = false;
                    }
                });
            }
        });

    }

    /**
     * 初始化页面
     */
    private void initView() {
        // The settings icon and the agreement link only navigate. The checkbox is read later, when
        // the start button is pressed.
        ImageView butSetting = (ImageView) findViewById(R.id.but_setting);
        butSetting.setOnClickListener(this);

        isCheckBox = (CheckBox) findViewById(R.id.is_check_box);
        TextView faceAgreement = (TextView) findViewById(R.id.face_agreement);

        tv_title11 = (TextView) findViewById(R.id.tv_title11);
        tv_context = (TextView) findViewById(R.id.tv_context);
        faceAgreement.setOnClickListener(this);

        butStartGather = (Button) findViewById(R.id.but_start_gather);
        butStartGather.setOnClickListener(this);
    }


    /**
     * 设置人脸检测质量及活体参数
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // -1 means no quality level was saved, so the application-wide default level is used
        // instead.
        int qualityType = (int) new SharedPreferencesUtil(mContext).getSharedPreference("quality_save", -1);
        if (qualityType == -1) {
            qualityType = ExampleApplication.qualityLevel;
        }

        QualityConfigManager manager = QualityConfigManager.getInstance();
        manager.readQualityFile(mContext.getApplicationContext(), qualityType);
        QualityConfig qualityConfig = manager.getConfig();
        // A null config means the quality file could not be read for this level. Returning false
        // makes initLicense show the parse-error toast and skip initialization.
        if (qualityConfig == null) {
            return false;
        }
        //设置模糊度阈值
        config.setBlurnessValue(qualityConfig.getBlur());

        // 设置最小光照阈值
        config.setBrightnessValue(qualityConfig.getMinIllum());

        // 设置最大光照阈值
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());

        // 设置左眼遮挡阈值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());

        // 设置右眼遮挡阈值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());

        // 设置鼻子遮挡阈值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());

        // 设置嘴巴遮挡阈值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());

        // 设置左脸颊遮挡阈值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());

        // 设置右脸颊遮挡阈值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());

        // 设置下颚遮挡阈值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());

        // 设置人脸pitch,yaw,roll角度阈值
        config.setHeadPitchValue(qualityConfig.getPitch());
        // Pitch, yaw and roll limits all come from the same quality config, alongside the blur,
        // light and occlusion limits above.
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());

        /**
         * 初始化设置
         */
        // 设置最小人脸尺寸
        config.setMinFaceSize(200);

        /**
         * 设置容错参数
         */
        config.setNotFaceValue(0.6f);
        // These two fixed tolerances do not depend on the saved quality level, unlike the
        // thresholds above.
        config.setEyeClosedValue(0.7f);

        /**
         * 设置缓存图片个数
         */
        config.setCacheImageNum(3);
        // The list filled by addActionLive becomes the sequence of liveness actions. Whether the
        // SDK shuffles it depends on the shared random flag.
        config.setLivenessTypeList(ExampleApplication.livenessList);
        config.setLivenessRandom(ExampleApplication.isLivenessRandom);
        config.setSound(ExampleApplication.isOpenSound);
        config.setScale(1);
        // Crop output is 480 wide by 640 high, a portrait frame, and setEnlargeRatio widens the
        // crop around the face.
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);

        /**
         * 检测超时设置
         */
        config.setTimeDetectModule(15000);
        /**
         * 远近距离提示参数
         */
        config.setFaceFarRatio(0.4f);
        // Far and close ratios bound how large the face may appear before distance prompts are
        // shown.
        config.setFaceClosedRatio(1.0f);

        // Writes the modified config back to the SDK instance, before initialize is called in
        // initLicense.
        FaceSDKManager.getInstance().setFaceConfig(config);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 控件点击回调
     */
    @Override
    public void onClick(View view) {

        // The ids are distinct, so at most one of these three checks matches a given click.
        if (view.getId() == R.id.but_setting) {
            startActivity(new Intent(mContext, SettingActivity.class));
        }

        if (view.getId() == R.id.face_agreement) {
            startActivity(new Intent(mContext, FaceHomeAgreementActivity.class));
        }

        if (view.getId() == R.id.but_start_gather) {
            // 同意
            if (!isCheckBox.isChecked()) {
                showToast("请先同意《人脸验证协议》");
                return;
            }

            // Initialization completes asynchronously, so a tap can arrive before initSuccess has
            // set the flag. The user is told to wait rather than starting capture with an
            // uninitialized SDK.
            if (!mIsInitSuccess) {
                showToast("初始化中，请稍候...");
                return;
            }
            startCollect();
        }
    }

    /**
     * 开始人脸采集
     */
    public void startCollect() {
        // The shared isActionLive flag chooses the flow that asks for the liveness actions over
        // plain face detection. Both targets receive iscj so they can tell collection from
        // authentication.
        if (ExampleApplication.isActionLive) {
            startActivity(new Intent(mContext, FaceLivenessExpActivity.class).putExtra("iscj", iscj));
        } else {
            startActivity(new Intent(mContext, FaceDetectExpActivity.class).putExtra("iscj", iscj));
        }
    }


    private void showToast(String message) {
        // Creating the Toast with empty text and then calling setText still shows the given
        // message.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Either event code 28 or 31 closes this screen. Other codes are ignored.
        if (center.getEventCode() == 28
                || center.getEventCode() == 31) {
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBoolean returns false when a key is absent, so a launch without extras takes the
        // authentication branch in initLogic.
        iscj = extras.getBoolean("iscj");
        iskc = extras.getBoolean("iskc", false);
    }
}
