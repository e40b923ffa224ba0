/*
 * Resets a forgotten password for an account entered as a phone number or an email address.
 * Tapping the code label runs yzUser, which picks SMS or email from the account's format and shows
 * a captcha dialog. Passing the captcha requests a code; the server's code and user id are kept in
 * fields, and a 60-second timer locks the label. forget validates the form locally, compares the
 * typed code with the stored one, checks its age with isTime, and then posts the new password with
 * the stored user id. The timer is built in initLogic, started only when a code request succeeds,
 * and cancelled in onDestroy.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ImageListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity {


    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.rel_con)
    RelativeLayout mRelCon;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.btn_forget)
    Button mBtnForget;
    /**
     * Code returned by the server; forget compares the typed code with it, and it is cleared after
     * a successful reset, so another reset needs a new code.
     */
    String code;
    /**
     * User id from the code response; it is sent as userid in the reset request, and while it is
     * null forget asks for a code first.
     */
    String uid;
    private CountDownTimer timer;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void initLogic() {
        setTitle("找回密码");

        mViewLine.setVisibility(View.GONE);
        // Only builds the timer; the countdown starts when a code request succeeds.
        countDown();
    }


    private void countDown() {
        // Runs for 60 s with 1 s ticks. Each tick shows the whole seconds left, so 45500 ms gives
        // 45s后重新获取, and keeps the label disabled until onFinish restores it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                mTvCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvCode.setText("获取验证码");
                mTvCode.setEnabled(true);
            }
        };

    }

    /**
     * Requests an SMS code for the trimmed account text.
     */
    private void getCode() {
        String phone = mEtPhone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("phone", phone);
        map.put("uid", "0");
        map.put("client_type", "2");

        ApiClient.requestNetPost(ForgetActivity.this, AppConfig.sendsms, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null result is ignored, with no timer and no stored code. Otherwise the timer
                // starts, and the code is saved with the current time in milliseconds through
                // Storage.saveCodeTime.
                if (result != null) {
                    ToastUtil.toast(msg);
                    timer.start();
                    code = FastJsonUtil.getString(result, "code");
                    Storage.saveCodeTime(code, System.currentTimeMillis() + "");
                    uid = FastJsonUtil.getString(result, "userid");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }

    /**
     * Same flow as getCode, but the account is sent as email to the email endpoint.
     */
    private void getEmailCode() {
        String email = mEtPhone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("email", email);
        map.put("uid", "0");
        map.put("sysnb", "1");
        ApiClient.requestNetPost(ForgetActivity.this, AppConfig.sendemail, "获取中...", map, new ResultListener() {

            @Override
            public void onSuccess(String result, String msg) {
                if (result != null) {
                    ToastUtil.toast(msg);
                    timer.start();
                    code = FastJsonUtil.getString(result, "code");
                    Storage.saveCodeTime(code, System.currentTimeMillis() + "");
                    uid = FastJsonUtil.getString(result, "userid");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: empty account, empty code, empty
     * password, length outside 8 to 16, mismatch, then the stored-code checks. A 7-character
     * password fails before the code is looked at.
     */
    public void forget() {
        String phone = mEtPhone.getText().toString();
        String pwd = mEtPassword.getText().toString();
        String pwd2 = mEtPassword2.getText().toString();
        String codeStr = mEtCode.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.toast("手机号不能为空");
            mEtPhone.requestFocus();
            return;
        }

        if (StringUtil.isEmpty(codeStr)) {
            ToastUtil.toast("验证码不能为空");
            mEtCode.requestFocus();
            return;
        }

        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.toast("密码不能为空");
            mEtPassword.requestFocus();
            return;
        }

        // Length is counted in chars, so 8 and 16 pass and 17 fails.
        if (pwd.length() > 16 || pwd.length() < 8) {
            ToastUtil.toast("请输入8-16位密码");
            mEtPassword.requestFocus();
            return;
        }
        if (StringUtil.isEmpty(pwd2) || !pwd.equals(pwd2)) {
            ToastUtil.toast("密码输入不一致");
            mEtPassword.requestFocus();
            return;
        }

        // Both a stored code and a stored user id are required. The typed code must equal the
        // stored one exactly, and isTime(code) returning true is treated as expired.
        if (code != null && uid != null) {
            if (!codeStr.equals(code)) {
                toast("验证码输入错误");
                return;
            }
            if (isTime(code)) {
                toast("验证码已超时,请重新获取");
                return;
            }
        } else {
            toast("请先获取验证码");
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        // The account is read again without trimming, and pwd2 is sent, which equals pwd once the
        // checks above have passed.
        param.put("account", mEtPhone.getText().toString());
        param.put("pwd", pwd2);
        param.put("userid", uid);
        ApiClient.requestNetPost(ForgetActivity.this, AppConfig.updatepwd, "修改中", param, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("修改成功");
                // Clearing both means any later reset must request a new code.
                uid = null;
                code = null;
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update the label after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * ButterKnife routes clicks on both ids to this method.
     */
    @OnClick({R.id.tv_code, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                yzUser();
                break;
            case R.id.btn_forget:
                forget();
                break;
        }
    }

    /**
     * Email format is checked before mobile format, so text that matches both is treated as email;
     * ImgYzmDialog takes 1 for SMS and 2 for email.
     */
    public void yzUser() {
        String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toast("账号不能为空");
                mEtPhone.requestFocus();
                return;
            }

        if (StringUtil.isEmail(phone)) {
            ImgYzmDialog(2);
        } else if (StringUtil.isMobile(phone)) {
            ImgYzmDialog(1);
        } else {
            toast("您输入的账号不正确");
        }
    }

    /**
     * Shows the captcha dialog and loads its image from getCodeImage, falling back to the bundled
     * picture when the URL is empty; the listener is attached only when the image callback runs.
     */
    public void ImgYzmDialog(int type) {
        LDialog dialog = new LDialog(mContext, R.layout.dialog_yzimg);
        dialog.with().show();
        Captcha captcha = dialog.findViewById(R.id.captCha);
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String url) {
                if (!url.equals("")) {
                    captcha.setBitmap(url);
                }else{
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }

                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        // Passing closes the dialog and sends the code by the channel that yzUser
                        // chose.
                        dialog.dismiss();
                        if (type == 1) {
                            getCode();
                        } else {
                            getEmailCode();
                        }

                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {
                        // Each failure resets the puzzle, and the returned text reports the
                        // running failure count.
                        captcha.reset(true);
                        return "验证失败,已失败" + count + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        // Only returns a message; no other action is taken here.
                        return "验证失败,帐号已封锁";
                    }
                });
            }
        });

    }
}
