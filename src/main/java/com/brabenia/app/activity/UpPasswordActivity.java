/*
 * Lets a signed-in user change their password. initLogic wires a submit button and a back button.
 * The submit handler checks the three password fields locally, then posts the change to the
 * savemyinfo endpoint. The phone number is read from the user model handed to a getMyUserInfo
 * callback, so the request is built only once that callback fires. On success the screen closes;
 * on failure the server message is shown and the fields keep what was typed.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

/**
 * 修改密码
 */

public class UpPasswordActivity extends BaseActivity {


    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.tv_type_ps)
    TextView mTvTypePs;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.img_vi)
    ImageView mImgVi;
    @BindView(R.id.et_password1)
    EditText mEtPassword1;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.img_vi1)
    ImageView mImgVi1;
    @BindView(R.id.tv_to_register)
    TextView mTvToRegister;
    @BindView(R.id.tv_to_forget)
    TextView mTvToForget;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.tv_fanhui)
    ImageView tv_fanhui;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated UpPasswordActivity_ViewBinding; every
        // view field below stays null until this runs.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initLogic() {

        setTitle("修改密码");
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();

                // The checks run in order and stop at the first failure: old password, new
                // password, repeat entry, then equality of the two new entries, so each tap shows
                // at most one toast.
                if (StringUtil.isEmpty(mEtPassword)) {
                    toast("请输入旧密码");
                    return;
                }
                if (StringUtil.isEmpty(mEtPassword1)) {
                    toast("请输入新密码");
                    return;
                }

                if (StringUtil.isEmpty( et_password2)) {
                    toast("请再次输入新密码");
                    return;
                }
                // Exact string comparison with no trimming, so "abc" and "abc " count as different
                // and no request is sent.
                if(!et_password2.getText().toString().equals(mEtPassword1.getText().toString())){
                    toast("两次输入的密码不一致");
                    return;
                }


                MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
                    @Override
                    public void toUserInfo(UserInfoModel userInfo) {
                        HashMap<String,Object> params=new HashMap<>();
                        params.put("phone",userInfo.getPhone());
                        // Type 2 selects the password change on the shared savemyinfo endpoint;
                        // the email and phone screens post to the same endpoint with types 4 and
                        // 3.
                        params.put("type",2);
                        params.put("oldpwd",mEtPassword.getText().toString());
                        params.put("newpwd",mEtPassword1.getText().toString());
                        params.put("newpwd2",et_password2.getText().toString());
                        // The user id is read through getUserInfo(), an accessor separate from the
                        // callback model that supplies the phone.
                        params.put("userid",MyApplication.getInstance().getUserInfo().getUser_id());
                        ApiClient.requestNetPost(UpPasswordActivity.this, AppConfig.savemyinfo, "修改中",params, new ResultListener() {
                            @Override
                            public void onSuccess(final String data,final String msg) {
                                toast("修改成功");
                                // Only a success closes the screen; onFailure leaves it open with
                                // the typed values so the user can retry.
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                toast(msg);
                            }
                        });
                    }
                });
            }
        });

        tv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void upPassword() {
    }


    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_uppassword);
    }

}
