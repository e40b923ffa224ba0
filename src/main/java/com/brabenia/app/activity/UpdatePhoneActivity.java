/*
 * Lets the user replace their phone number with the same flow as the email screen. The new number
 * is entered in the et_email field, and a captcha dialog gates a request to the sendsms endpoint.
 * Submit checks the typed code and number against the values that response returned, then posts
 * type 3 with the number to savemyinfo. The code and phone fields carry the response from
 * getEmailCode to submitEmail. A 60-second CountDownTimer, built in initLogic, started after a
 * successful send and cancelled in onDestroy, blocks repeated sends.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends BaseActivity {


    private CountDownTimer timer;

    @BindView(R.id.tv_yyx)
    TextView mTvYyx;
    /**
     * Send-code button; the countdown relabels and disables it.
     */
    @BindView(R.id.tv_getEmail_code) TextView mTvGetEmailCode;
    /**
     * Holds the new phone number on this screen.
     */
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * code and phone are filled from the last successful send and are null until then; submitEmail
     * refuses while either is null.
     */
    String code;
    String phone;
    @BindView(R.id.tv_xiugai)
    TextView tv_xiugai;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_phone);
    }



    private void countDown() {
        // 60000 ms total with 1000 ms ticks; for example, 30400 ms remaining shows 30s by integer
        // division, and onFinish re-enables the button.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetEmailCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                mTvGetEmailCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvGetEmailCode.setText("获取验证码");
                mTvGetEmailCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void initLogic() {
        initData();
        setTitle("修改手机号");
        countDown();
        initClick();
    }

    private void initData() {
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel userInfo) {
                // Shows the current phone number, or the placeholder when the model has none.
                mTvYyx.setText(userInfo.getPhone() != null ? userInfo.getPhone() : "无");
            }
        });
    }


    public void submitEmail() {
        if(et_code.getText().toString().equals("")){
            toast("请输入验证码");
            return;
        }
        // Each check stops at the first failure, so each tap shows one toast: empty code, no code
        // requested, no number recorded, wrong code, then a number that differs from the one the
        // code was sent for.
        if(code==null){
            toast("请先获取验证码");
            return;
        }
        if(phone==null){
            toast("请先获取验证码");
            return;
        }
        if(!et_code.getText().toString().equals(code)){
            toast("输入的验证码不正确,请重新输入");
            return;
        }
        // Exact comparison against the untrimmed field, whereas the number posted below is
        // trimmed.
        if(!mEtEmail.getText().toString().equals(phone)){
            toast("输入的验证码不正确,请重新输入");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type","3");
        params.put("phone",mEtEmail.getText().toString().trim());
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Only code is cleared on the exact success message; phone keeps its value, and
                // the screen finishes after any success.
                if("保存成功".equals(msg)){
                    code="";
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    private void initClick() {
        mTvGetEmailCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(mEtEmail)) {
                    toast("请输入新号码");
                    return;
                }
                ImgYzmDialog();
            }
        });
        tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitEmail runs only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {

                    submitEmail();
                }

            }
        });

    }
    private void getEmailCode() {
        final String phone = mEtEmail.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "4");
        map.put("phone", phone);
        // Only this screen's SMS request sends client_type; the email send omits it.
        map.put("client_type",1);
        ApiClient.requestNetPost(UpdatePhoneActivity.this, AppConfig.sendsms, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The returned code and number feed the checks in submitEmail; the code is then
                // saved with the current time in milliseconds as a string.
                code = FastJsonUtil.getString(data, "code");
                UpdatePhoneActivity.this.phone = FastJsonUtil.getString(data, "phone");

                Storage.saveCodeTime(code, System.currentTimeMillis() + "");

                // The toast and the countdown happen only when the response carried data.
                if (data != null) {
                    ToastUtil.toast(msg);
                    timer.start();
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }

    public void ImgYzmDialog() {
        final LDialog dialog = new LDialog(mContext, R.layout.dialog_yzimg);
        dialog.with().show();
        final Captcha captcha = dialog.findViewById(R.id.captCha);
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String imgUrl) {
                // An empty URL falls back to the bundled captcha image.
                if (!imgUrl.equals("")) {
                    captcha.setBitmap(imgUrl);
                } else {
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }
                // On a pass the dialog closes and the SMS request is sent; on a failure the puzzle
                // resets. The returned strings are the messages given back to the captcha view.
                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        dialog.dismiss();
                        getEmailCode();
                        return "验证通过,耗时" + time + "毫秒";

                    }

                    @Override
                    public String onFailed(int count) {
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

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initLogic built the timer; cancelling stops ticks
        // after the views are gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
