/*
 * Runs the account cancellation screen, gated by an image captcha and an SMS code. initLogic loads
 * the cancellation info, builds the 60-second resend timer and fills phone asynchronously from the
 * cached user info. Tapping tv_code opens the slider captcha, and passing it calls getCode, which
 * posts an SMS request, stores the returned code and starts the timer. Tapping the cancel button
 * compares the typed code with that stored code and checks it has not timed out. It then asks for
 * confirmation, and zhuxiao posts the cancellation, clears the user and returns to login.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.brabenia.app.R;
import com.brabenia.app.base.ActivityStackManager;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ZhuXiaoActivity extends BaseActivity{
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_zhuxiao)
    TextView mBtnZhuxiao;

    /**
     * Holds the code sent back by the SMS request; it is null until a send succeeds, which the
     * cancel button checks before comparing input. phone stays null until the asynchronous
     * user-info callback in initLogic fires.
     */
    String code;
    String phone;
    /**
     * Built once by countDown but only started by a successful SMS send; getCode's callback calls
     * timer.start(), so countDown must run first.
     */
    private CountDownTimer timer;
    private void countDown(){
        // Ticks every 1000 ms for 60000 ms and keeps tv_code disabled meanwhile, so a new captcha
        // and SMS request cannot be triggered until onFinish re-enables it.
        timer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the remainder, so a tick at 59400 ms shows "59s".
                mTvCode.setText((l/1000)+"s后重新获取");
                mTvCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvCode.setText("获取验证码");
                mTvCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhu_xiao);
    }

    /**
     * 验证码的dialog
     */
    public void ImgYzmDialog() {
        // The dialog is shown before its Captcha view is looked up, and the puzzle image is filled
        // in only when getCodeImage reports a URL; an empty URL falls back to a bundled image.
        LDialog dialog = new LDialog(mContext, R.layout.dialog_yzimg);
        dialog.with().show();
        Captcha captcha = dialog.findViewById(R.id.captCha);
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String url) {
                if (!url.equals("")) {
                    captcha.setBitmap(url);
                } else {
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }
                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        // On a pass, the dialog closes and the SMS request is sent; the returned
                        // string is the message handed back to the Captcha view, here including
                        // the elapsed milliseconds.
                        dialog.dismiss();
                        getCode();
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {
                        // Resets the puzzle after each failed slide so the user can try again; the
                        // returned text reports the running failure count.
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

    private void getCode(){
        // Without the phone from the user-info callback no SMS can be requested, for example if
        // the screen is used before that callback returns.
        if (phone==null){
            toast("账号信息获取失败,请重试");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The type and client_type values are fixed strings sent with every request from this
        // screen.
        params.put("type", "8");
        params.put("phone", phone);
        params.put("client_type", "2");
        ApiClient.requestNetPost(this, AppConfig.sendsms, "获取中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
            // The code is read before data is null-checked and saved with the current time in
            // milliseconds as a string, keyed by the code itself.
            code= FastJsonUtil.getString(data,"code");
                Storage.saveCodeTime(code,""+System.currentTimeMillis());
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
    @Override
    protected void initLogic() {
        setTitle("账号注销");
        // countDown must run here, before any click can reach getCode, because the SMS callback
        // starts the timer it builds.
        getZxInfo();
        countDown();
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel userInfo) {
                phone=userInfo.getPhone();
            }
        });
        mBtnZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty input, no code requested yet, empty code returned,
                // then mismatch, and only after a match does the timeout check apply.
                if (StringUtil.isEmpty(mEtCode)){
                    toast("请输入验证码");
                    return;
                }
                if(code==null){
                    toast("请先获取验证码");
                    return;
                }
                if(code.equals("")){
                    toast("请重新获取验证码");
                    return;
                }
                if(mEtCode.getText().toString().equals(code)){
                    // A true result from isTime for the stored code blocks cancellation and asks
                    // the user to request a new code.
                    if(isTime(code)){
                        toast("验证码已超时,请重新获取");
                        return;
                    }
                    LDialog   dialog = new LDialog(mContext, R.layout.dialog_confirm1);
                    dialog.with()
                            .setText(R.id.tv_content,"确定注销账号吗?")
                            .setCancelBtn(R.id.tv_cancel)
                            .setOnClickListener(new LDialog.DialogOnClickListener() {
                                @Override
                                public void onClick(View v, LDialog dialog) {
                                    switch (v.getId()){
                                        case R.id.tv_cancel:
                                            dialog.dismiss();
                                            break;
                                        case R.id.tv_confirm:
                                            // zhuxiao only starts the asynchronous request, so the
                                            // dialog closes right away and the result arrives
                                            // later through its callback.
                                            zhuxiao();
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            }, R.id.tv_confirm, R.id.tv_confirm)
                            .show();
                }else {
                    toast("验证码错误,请重新输入");
                    return;
                }
            }
        });
        mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgYzmDialog();
            }
        });
    }

    /**
     * Posts an empty parameter map; a success is ignored and only a failure message is shown.
     */
    private void getZxInfo() {
        Map<String,Object>map=new HashMap<>();
        AppConfig.cancelagree(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated ZhuXiaoActivity_ViewBinding after the
        // base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating tv_code after the activity is gone; the
        // null check covers the case where countDown never ran.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void  zhuxiao(){
        HashMap<String,Object>map=new HashMap<>();
        ApiClient.requestNetPost(mContext, AppConfig.usercancellation,"",map,new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // After a successful cancellation the cached user is cleared and every activity on
                // the stack is finished before the login screen opens.
                MyApplication.getInstance().cleanUserInfo();
                ActivityStackManager.getInstance().killAllActivity();
                startActivity(LoginActivity.class);

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);

            }
        });
    }


}
