/*
 * Links a third-party login, whose openid, type, name and avatars come from the launch extras, to
 * a phone number. Tapping "get code" opens a slider captcha; passing it calls getCode, which asks
 * the sendsms endpoint for a code, stores the returned code and its time, and starts a 60-second
 * lockout on the button. Tapping confirm checks locally that the typed code matches the stored one
 * and has not expired, then posts to binduser. On success a UserInfo is broadcast with event code
 * 21. Error code 342 shows a dialog whose confirm button sends the request again with cancelflag
 * set.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_p)
    ImageView mIvP;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Built in initLogic but started only after a code has been sent; onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Code returned by the SMS request; it stays null until one succeeds, and bindlogin compares
     * the typed code against it.
     */
    String code;
    String openid;
    String type;
    String name;
    String head;
    String thumbhead;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initLogic() {
        countDown();
        setTitle("绑定账号");
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindlogin(false);
            }
        });
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgYzmDialog(1);
            }
        });
    }

    /**
     * Runs all local checks first and only then calls the server; isConfirmlogin is true only on
     * the retry from the 342 dialog.
     */
    private void bindlogin(boolean isConfirmlogin) {
        if (StringUtil.isEmpty(mEtMobile)) {
            toast("请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(mEtAccount)) {
            toast("请输入验证码");
            return;
        }
        // A missing stored code and a wrong typed code show the same message, so submitting before
        // requesting a code reads as a wrong code.
        if (code != null) {
            if (code.equals(mEtAccount.getText().toString())) {

                // The stored code is handed to isTime, and a code it reports as expired blocks the
                // request.
                if (isTime(code)) {
                    toast("验证码已超时,请重新获取");
                } else {
                    String phone = mEtMobile.getText().toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("openid", openid);
                    map.put("type", type);
                    map.put("name", name);
                    map.put("account", phone);
                    map.put("client_type", 1);
                    map.put("head", head);
                    map.put("thumbhead", thumbhead);
                    // cancelflag is sent only when the user has confirmed in the 342 dialog.
                    if (isConfirmlogin) {
                        map.put("cancelflag", 1);
                    }
                    ApiClient.requestNetPost(mContext, AppConfig.binduser, "绑定中...", map, new ResultListener() {
                        @Override
                        public void onSuccess(String result, String errorCode) {
                            UserInfo userinfo = FastJsonUtil.getObject(result, UserInfo.class);
                            EventBus.getDefault().post(new EventCenter<>(21, userinfo));
                            // The second argument carries the server's message text; any text
                            // other than the plain success message adds a warning toast about
                            // unusual login IP activity.
                            if (!errorCode.equals("登录成功~")) {
                                timeToast("登录成功~存在登录IP异常行为");
                            }
                        }

                        // Left empty because failures are handled in the overload below that also
                        // receives the numeric code.
                        @Override
                        public void onFailure(String errorMessage) {
                        }

                        @Override
                        public void onFailure(String errorMessage, int errorCode) {
                            super.onFailure(errorMessage, errorCode);
                            // Code 342 opens the confirm dialog with the server message; every
                            // other failure is only shown as a toast.
                            if (errorCode == 342) {
                                showZhuxiaoDialog(errorMessage);
                            } else {
                                ToastUtil.toast(errorMessage);
                            }
                        }
                    });
                }
            } else {
                toast("验证码错误");
            }
        } else {
            toast("验证码错误");
        }
    }

    public void showZhuxiaoDialog(String errorMessage) {
        // The server message marks line breaks with <br>, so they are turned into newlines for the
        // dialog text.
        errorMessage = errorMessage.replace("<br>", "\n");
        View inflate = View.inflate(mContext, R.layout.home_zhuxiaozhong, null);

        final CommonDialog.Builder builder = new CommonDialog.Builder(mContext)
                .center()
                .setView(inflate)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_text, errorMessage);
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
        // Confirming closes the dialog and runs bindlogin again with the flag set; the fields are
        // read and checked again before sending.
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                bindlogin(true);
            }
        });
        builder.create().show();
    }

    private void countDown() {
        // Counts down 60000 ms in 1000 ms ticks; integer division shows whole seconds, e.g. 59999
        // ms left gives "59s后重新获取", and the button stays disabled until onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                mTvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvGetCode.setText("获取验证码");
                mTvGetCode.setEnabled(true);
            }
        };
    }

    /**
     * Shows the captcha dialog; only type 1 goes on to send an SMS after the slider check passes.
     */
    public void ImgYzmDialog(int type) {
        final LDialog norDialog = new LDialog(mContext, R.layout.dialog_yzimg);
        norDialog.with().show();
        final Captcha captcha = (Captcha) norDialog.findViewById(R.id.captCha);
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String codeImg) {
                // An empty image address falls back to the bundled captcha image.
                if (!codeImg.equals("")) {
                    captcha.setBitmap(codeImg);
                } else {
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }
                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        norDialog.dismiss();
                        if (type == 1) {
                            getCode();
                        }
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {
                        // On each failed attempt the slider is reset so the user can try again.
                        captcha.reset(true);
                        return "验证失败,已失败" + count + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        return "验证失败,帐号已封锁";
                    }
                });
            }
        });
    }

    private void getCode() {
        // The phone number is only trimmed here and not checked, so an empty field is still sent.
        String phone = mEtMobile.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "7");
        map.put("phone", phone);
        map.put("uid", "0");
        map.put("client_type", "2");
        ApiClient.requestNetPost(this, AppConfig.sendsms, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String errorCode) {
                // Only a non-null result starts the countdown and saves the code, so a failed send
                // leaves the button free to use again.
                if (result != null) {
                    ToastUtil.toast(errorCode);
                    timer.start();
                    code = FastJsonUtil.getString(result, "code");
                    // The send time is stored next to the code, and the expiry check reads it
                    // later.
                    Storage.saveCodeTime(code, System.currentTimeMillis() + "");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.toast(errorMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot update the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        openid = extras.getString("openid");
        type = extras.getString("type");
        name = extras.getString("name");
        head = extras.getString("head");
        thumbhead = extras.getString("thumbhead");
    }
}
