package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenia.app.R;
import com.brabenia.app.YzmLoginActivity;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.WxQQLoginUtil;
import com.brabenia.app.view.dialog.CommonDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录; 也可去验证码登录, 找回密码, 微信 / QQ 登录
 */
public class LoginActivity extends BaseActivity {
    View mBar;
    TextView mTvTypePs;
    EditText mEtPhone;
    EditText mEtPassword;
    TextView mBtnLogin;
    TextView mTvToRegister;
    TextView mTvToForget;
    TextView tv_zc;
    ImageView imgVi;
    ImageView mIvQq;
    ImageView mIvWx;
    ImageView mIvWb;

    private boolean showPassword;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initLogic() {
        mIvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxQQLoginUtil.wxOpen(mContext);
            }
        });
        mIvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().registerQQ().login(LoginActivity.this, "all", new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject json = (JSONObject) response;
                        WxQQLoginUtil.WXQQlogin(mContext, json.optString("openid"), json.optString("access_token"), "1", false);
                    }

                    @Override
                    public void onError(UiError error) {
                        ToastUtil.toast("QQ登录失败");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        mIvWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toast("您还未安装微博客户端");
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 第三方登录成功
        if (eventCenter.getEventCode() == 21) {
            loginSuccess((UserInfo) eventCenter.getData());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login(false);
                break;
            case R.id.tv_to_register:
                toActivity(YzmLoginActivity.class);
                break;
            case R.id.tv_to_forget:
                toActivity(ForgetActivity.class);
                break;
            case R.id.tv_zc:
                startActivity(new Intent(mContext, WebViewYsxyActivity.class).putExtra("url", AppConfig.zhucexieyi));
                break;
            case R.id.img_vi:
                showPassword = !showPassword;
                mEtPassword.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
        }
    }

    private void login(boolean cancelFlag) {
        if (StringUtil.isEmpty(mEtPhone)) {
            toast("账号不能为空");
            return;
        }
        if (StringUtil.isEmpty(mEtPassword)) {
            toast("密码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("account", mEtPhone.getText().toString().trim());
        map.put("pwd", mEtPassword.getText().toString());
        map.put("type", 1);
        if (cancelFlag) {
            map.put("cancelflag", 1);
        }
        ApiClient.requestNetPost(this, AppConfig.login, "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                loginSuccess(FastJsonUtil.getObject(data, UserInfo.class));
            }

            @Override
            public void onFailure(String msg, int errCode) {
                if (errCode == 342) {//帐号注销中
                    showZhuxiaoDialog(msg);
                } else {
                    ToastUtil.toast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void loginSuccess(UserInfo userInfo) {
        MyApplication.getInstance().saveUserInfo(userInfo);
        setAlias(userInfo.getUser_id() + "");
        startActivity(MainActivity.class);
        finish();
    }

    private void showZhuxiaoDialog(String text) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(mContext).center()
                .setView(View.inflate(mContext, R.layout.home_zhuxiaozhong, null))
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_text, text.replace("<br>", "\n"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        };
        builder.setOnClickListener(R.id.tv_quxiao, close);
        builder.setOnClickListener(R.id.iv_dismis, close);
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                login(true);
            }
        });
        builder.create().show();
    }
}
