package com.brabenia.app;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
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
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class YzmLoginActivity extends BaseActivity{
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yzm_login);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("验证码登录");
        countDown();
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(false);
            }
        });
        et_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yzUser();
            }
        });
    }

    String code;
    private void login(boolean canceFlag) {
        if (StringUtil.isEmpty(et_phone)) {
            toast("手机号不能为空");
            return;
        }

        if (StringUtil.isEmpty(et_code)) {
            toast("验证码不能为空");
            return;
        }

        if (this.code == null) {
            toast("请先获取验证码");
            return;
        } else if (!this.code.equals(et_code.getText().toString())) {
            toast("输入的验证码不正确");
            return;
        } else if(isTime(code)){
            toast("验证码已超时,请重新获取");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("account", et_phone.getText().toString());
        map.put("pwd", et_code.getText().toString());
        if(canceFlag){
            map.put("cancelflag", 1);
        }
        map.put("type", 2);
        ApiClient.requestNetPost(this, AppConfig.login, "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String object,String message) {
                UserInfo userInfo = FastJsonUtil.getObject(object, UserInfo.class);
                MyApplication.getInstance().saveUserInfo(userInfo);
                XLog.json(object);
                finish();
                startActivity(MainActivity.class);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onFailure(String message, int errCode) {
                super.onFailure(message, errCode);
                if(errCode==342){//帐号注销中

                    showZhuxiaoDialog(message);
                }else{
                    com.zds.base.Toast.ToastUtil.toast(message);
                }
            }
        });
    }

    public void showZhuxiaoDialog(String text){
        String text1 = text.replace("<br>", "\n");
        View dialogView = View.inflate(mContext, R.layout.home_zhuxiaozhong, null);
        final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(mContext)
                .center()
                .setView(dialogView)
                .loadAniamtion();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setText(R.id.tv_text,text1);

        dialogBuilder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
                login(true);
            }
        });
       CommonDialog commonDialog = dialogBuilder.create();
        commonDialog.show();
    }

    private void getCode() {
        String phone = et_phone.getText().toString().trim();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "3");
        map.put("phone", phone);
        map.put("uid", "0");
        map.put("client_type", "2");
        ApiClient.requestNetPost(this, AppConfig.sendsms, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result,String message) {
                code = FastJsonUtil.getString(result, "code");
                Storage.saveCodeTime(code, System.currentTimeMillis() + "");
                if (result != null) {
                    ToastUtil.toast(message);
                    timer.start();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    private void getEmailCode() {
        String phone = et_phone.getText().toString().trim();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "3");
        map.put("email", phone);
        map.put("uid", "0");
        map.put("client_type", "2");
        ApiClient.requestNetPost(this, AppConfig.sendemail, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result,String message) {
                code = FastJsonUtil.getString(result, "code");
                Storage.saveCodeTime(code, System.currentTimeMillis() + "");
                if (result != null) {
                    ToastUtil.toast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }
    public void yzUser() {
        String sUser = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(sUser)) {
            ToastUtil.toast("账号不能为空");
            et_phone.requestFocus();
            return;
        }

        if (StringUtil.isEmail(sUser)) {//邮箱
            ImgYzmDialog(2);
        } else if (StringUtil.isMobile(sUser)) {
            ImgYzmDialog(1);
        }else {
            toast("您输入的账号不正确");
        }

    }
    //图形验证码
    public void ImgYzmDialog(int type) {
        LDialog dialog = new LDialog(mContext, R.layout.dialog_yzimg);
        dialog.with().show();
        Captcha captcha = (Captcha) dialog.getView(R.id.captCha);
       getCodeImage(new ImageListener() {
           @Override
           public void imageUrl(String url) {
               if(!url.equals("")){
                   captcha.setBitmap(url);
               }else{
                   captcha.setBitmap(R.mipmap.img_yzmmrc);
               }
               captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                   @Override
                   public String onAccess(long time) {
                       dialog.dismiss();
                       if(type==1){
                           getCode();
                       }else{
                           getEmailCode();
                       }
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
    private CountDownTimer timer;
    private void countDown() {
        this.timer = new CountDownTimer(60000L, 1000L) {
            public void onFinish() {
            YzmLoginActivity.this.tv_code.setText("获取验证码");
            YzmLoginActivity.this.tv_code.setEnabled(true);
            }

            public void onTick(long ms) {
            YzmLoginActivity.this.tv_code.setText(ms / 1000L + "s后重新获取");
            YzmLoginActivity.this.tv_code.setEnabled(false);
            }
        };
    }
}
