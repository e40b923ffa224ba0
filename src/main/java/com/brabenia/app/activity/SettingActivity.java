/*
 * Builds the settings screen and routes each row to its action. initLogic restores the saved
 * "swich" flag into the switch and writes it back on every click. It also opens the permission
 * page, two fixed web addresses and the dialer. The six @OnClick rows are wired by
 * SettingActivity_ViewBinding to onClick, which opens a sub-screen or starts the logout flow.
 * Logout asks for confirmation, then clears user data, posts event 9 and replaces this screen with
 * the login screen. The listeners in initLogic dereference the @BindView fields, so those fields
 * must already be bound when initLogic runs.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.util.PermissionPageManager;
import com.brabenia.app.util.SPUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {


    /**
     * These six rows are bound both as fields and as click targets that go to onClick; ll_qxsz,
     * swich and tv1 to tv3 are bound only as fields and get their listeners in initLogic.
     */
    @BindView(R.id.ll_xiazai)
    LinearLayout mLlXiazai;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout mLlXiaoxi;
    @BindView(R.id.ll_zhanghao)
    LinearLayout mLlZhanghao;
    @BindView(R.id.ll_qxsz)
    LinearLayout ll_qxsz;
    @BindView(R.id.tv_out_login)
    TextView mTvOutLogin;
    @BindView(R.id.swich)
    Switch swich;
    @BindView(R.id.ll_yinsi)
    LinearLayout mLlYinsi;
    @BindView(R.id.ll_yinsi1)
    LinearLayout mLlFuwu;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initLogic() {
        setTitle("设置");
        // Defaults to false when the key has never been written, so on first launch the switch
        // starts off.
        boolean showtip = SPUtils.getInstance(mContext).getBoolean("swich", false);
        swich.setChecked(showtip);
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above does not write the restored value straight back to storage.
        swich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the switch has already toggled when onClick fires, so store its new state
                if (swich.isChecked()) {
                    SPUtils.getInstance(mContext).putBoolean("swich", true);
                } else {
                    SPUtils.getInstance(mContext).putBoolean("swich", false);
                }
            }
        });
        // Hands the context to PermissionPageManager, which decides which page to open.
        ll_qxsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PermissionPageManager(mContext).jumpPermissionPage();
            }
        });
        // tv1 and tv3 open fixed web addresses through openBrowser, and tv2 passes a fixed number
        // to appDialPhone.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser("https://www.12377.cn");
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialPhone("12377");
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser("https://beian.miit.gov.cn/");
            }
        });
    }

    /**
     * 使用浏览器打开
     */
    public void openBrowser(String url) {
        // 使用浏览器打开
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this Uri.
        // Checking it first means startActivity is never called without a handler, which would
        // throw ActivityNotFoundException. A toast is shown instead.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            intent.resolveActivity(mContext.getPackageManager());
            // Wrapping the intent in a chooser asks the user to pick a browser each time instead
            // of going straight to a default app.
            mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.toast("链接错误");
        }
    }
    /**
     *  拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     */
    public void appDialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // press call. Because of this it needs no call permission, unlike ACTION_CALL.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * These ids must match the ones SettingActivity_ViewBinding wires to this method. A click from
     * any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_xiaoxi, R.id.ll_xiazai, R.id.ll_zhanghao, R.id.tv_out_login, R.id.ll_yinsi, R.id.ll_yinsi1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xiazai:
                toActivity(DownLoadSettingActivity.class);
                break;
            case R.id.ll_xiaoxi:
                toActivity(MessageSettingActivity.class);
                break;
            case R.id.ll_zhanghao:
                toActivity(UserBindSettingActivity.class);
                break;
            case R.id.tv_out_login:
                outLogin();
                break;
            case R.id.ll_yinsi:
                // Uses the base-class startActivity(Class) helper, while the next case builds an
                // Intent itself so it can attach the "url" extra.
                startActivity(MyInfoActivity.class);
                break;
            case R.id.ll_yinsi1:
                // WebViewYsxyActivity receives the page to load as the "url" extra, taken from
                // AppConfig.sdkinfo.
                startActivity(new Intent(this, WebViewYsxyActivity.class).putExtra("url", AppConfig.sdkinfo));
                break;
        }
    }

    /**
     * Shows a confirmation dialog built from dialog_confirm1. The session is cleared only from its
     * confirm button.
     */
    private void outLogin() {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, "确定要退出登录吗?")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Only the cancel and confirm ids are handled, and every other view in the
                        // dialog is ignored.
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                // User info is cleared before event 9 is posted, so subscribers
                                // that react to the event see the logged-out state. This screen is
                                // then finished, the login screen opened, and cancelAlias called
                                // last.
                                MyApplication.getInstance().cleanUserInfo();
                                EventBus.getDefault().post(new EventCenter<Integer>(9));
                                finish();
                                startActivity(LoginActivity.class);
                                cancelAlias();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }
}
