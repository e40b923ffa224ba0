/*
 * Drives third-party sign-in against the app's backend, for WeChat and for a second provider whose
 * profile arrives as a WBModel. For WeChat, wxOpen asks the WeChat client for authorization, and
 * wxLogin trades a returned code for an openid and access token. WXQQlogin then posts the openid
 * and a type to AppConfig.otherlogin. On success the parsed UserInfo is broadcast on EventBus. If
 * the backend asks for account binding, profile data is gathered and BindPhoneActivity is opened;
 * for code 342 a dialog lets the user resend the login with cancelflag set. WXQQlogin and its
 * dialog share the last openid, token and type only through Storage.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.brabenia.app.R;
import com.brabenia.app.activity.BindPhoneActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.UserModel;
import com.brabenia.app.entity.WBModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WxQQLoginUtil {

    /**
     * Stops with a toast when MyApplication reports no WeChat client; otherwise sends a SendAuth
     * request with the user-info scope and a fixed state string, and the WeChat SDK delivers the
     * result asynchronously, not through this method.
     */
    public static void wxOpen(Context context) {
        if (!MyApplication.getInstance().isWeixinAvilible(context)) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        MyApplication.getInstance().registerWx().sendReq(req);
    }

    /**
     * 去微信获取登录信息
     */
    public static void wxLogin(Context context, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grant_type", "authorization_code");
        params.put("code", code);
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        // Calls WeChat's OAuth token endpoint with the code and reads the response as raw JSON
        // text; of the parsed fields only openid and access_token are passed on.
        ApiClient.requestNetGetNoFormat(context, "https://api.weixin.qq.com/sns/oauth2/access_token", "登录中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                String access_token = FastJsonUtil.getString(result, "access_token");
                int expires_in = FastJsonUtil.getInt(result, "expires_in");
                String refresh_token = FastJsonUtil.getString(result, "refresh_token");
                String openid = FastJsonUtil.getString(result, "openid");
                String scope = FastJsonUtil.getString(result, "scope");
                String unionid = FastJsonUtil.getString(result, "unionid");
                // Without an openid the exchange gave nothing usable, so the flow stops silently
                // with no toast.
                if (openid == null) {
                    return;
                }
                // Continues only when Utils.isFastClick() returns true; otherwise this response is
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Type "2" is the value the WeChat path sends, while WBlogin sends "3"; cancelflag
                // is false on a first attempt.
                WXQQlogin(context, openid, access_token, "2", false);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Posts the provider openid and type to the backend login endpoint, and adds cancelflag=1 only
     * when cancelflag is true, as in the retry from showZhuxiaoDialog's confirm button. The access
     * token is not sent here; it is kept only for getWxInfo and for the stored retry string.
     */
    public static void WXQQlogin(Context context, String openid, String access_token, String type, boolean cancelflag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("openid", openid);
        params.put("type", type);
        if (cancelflag) params.put("cancelflag", 1);
        ApiClient.requestNetPost(context, AppConfig.otherlogin, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                UserInfo userInfo = FastJsonUtil.getObject(result, UserInfo.class);
                // Other screens learn of the login through this EventBus event with code 21
                // carrying the parsed UserInfo, and nothing in this method stores the user itself.
                EventBus.getDefault().post(new EventCenter<>(21, userInfo));

                Log.e("111sfdsafsdf1", "1");
                // Any success message other than the exact text "登录成功~" is taken as a warning and
                // shown as a login-IP notice toast.
                if (!msg.equals("登录成功~")) {
                    ToastUtil.toast("登录成功~存在登录IP异常行为");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // The backend signals an unbound account only by this exact message text, so a
                // change in its wording would send the user to the plain error toast instead of
                // binding.
                if (msg.equals("请先进行账号绑定")) {
                    Log.e("111sfdsafsdf1", "2");
                    getWxInfo(context, openid, access_token, type);
                } else if (code == 342) {
                    // Saves openid, token and type joined by '#', for example "o1#t1#2", so the
                    // dialog's confirm button can rebuild the same call after these locals are
                    // gone.
                    Storage.saveWxQQ(openid + "#" + access_token + "#" + type);
                    showZhuxiaoDialog(context, msg);
                } else {
                    ToastUtil.toast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Shows a non-cancelable dialog with the server message, turning <br> tags into line breaks.
     * Two buttons only close it, while the confirm button retries WXQQlogin with cancelflag true,
     * using the values WXQQlogin saved to Storage.
     */
    public static void showZhuxiaoDialog(Context context, String msg) {
        msg = msg.replace("<br>", "\n");
        View inflate = View.inflate(context, R.layout.home_zhuxiaozhong, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(context).center()
                .setView(inflate)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_text, msg);
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                try {
                    // Splitting "o1#t1#2" gives openid o1, token t1 and type 2; a stored value
                    // with fewer than three parts throws and ends in the failure toast below.
                    String openid = Storage.getWxQQ().split("#")[0];
                    String access_token = Storage.getWxQQ().split("#")[1];
                    String type = Storage.getWxQQ().split("#")[2];
                    WxQQLoginUtil.WXQQlogin(context, openid, access_token, type, true);
                } catch (Exception e) {
                    ToastUtil.toast("取消注销失败！");
                }
            }
        });
        builder.create().show();
    }

    /**
     * Same dialog as showZhuxiaoDialog, but the confirm button calls WBlogin with the openid and
     * model passed in, so nothing is read from Storage.
     */
    public static void showZhuxiaoDialogWb(Context context, String msg, String openid, WBModel model) {
        msg = msg.replace("<br>", "\n");
        View inflate = View.inflate(context, R.layout.home_zhuxiaozhong, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(context).center()
                .setView(inflate)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setText(R.id.tv_text, msg);
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                try {
                    WBlogin(context, openid, model, true);
                } catch (Exception e) {
                    ToastUtil.toast("取消注销失败！");
                }
            }
        });
        builder.create().show();
    }

    /**
     * Same backend login as WXQQlogin with the type fixed to "3". When binding is required, the
     * name and avatar URLs from the WBModel go straight to BindPhoneActivity without a profile
     * fetch.
     */
    public static void WBlogin(Context context, String openid, WBModel model, boolean cancelflag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("openid", openid);
        params.put("type", "3");
        if (cancelflag) params.put("cancelflag", 1);
        ApiClient.requestNetPost(context, AppConfig.otherlogin, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                UserInfo userInfo = FastJsonUtil.getObject(result, UserInfo.class);
                EventBus.getDefault().post(new EventCenter<>(21, userInfo));
                if (!msg.equals("登录成功~")) {
                    ToastUtil.toast("登录成功~存在登录IP异常行为");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                if (msg.equals("请先进行账号绑定")) {
                    // The binding screen opens only when Utils.isFastClick() returns true.
                    if (Utils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("name", model.getName());
                        bundle.putString("openid", openid);
                        // head gets the large avatar and thumbhead the HD one, whereas the WeChat
                        // path puts the same URL in both.
                        bundle.putString("head", model.getAvatar_large());
                        bundle.putString("thumbhead", model.getAvatar_hd());
                        context.startActivity(new Intent(context, BindPhoneActivity.class).putExtras(bundle));
                    }
                } else if (code == 342) {
                    showZhuxiaoDialogWb(context, msg, openid, model);
                } else {
                    ToastUtil.toast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Fetches the WeChat user profile with the token and openid in the query string, then opens
     * BindPhoneActivity with the provider type, nickname, openid and head image URL so the account
     * can be bound; a failed fetch only shows its message.
     */
    private static void getWxInfo(Context context, String openid, String access_token, String type) {
        ApiClient.requestNetGetNoFormat(context, "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid + "&lang=zh_CN", "",
                new HashMap<String, Object>(), new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        UserModel userModel = FastJsonUtil.getObject(result, UserModel.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("name", userModel.getNickname());
                        bundle.putString("openid", openid);
                        bundle.putString("head", userModel.getHeadimgurl());
                        // WeChat gives a single headimgurl, so it fills both head and thumbhead.
                        bundle.putString("thumbhead", userModel.getHeadimgurl());
                        context.startActivity(new Intent(context, BindPhoneActivity.class).putExtras(bundle));
                        Log.e("111sfdsafsdf1", "3");
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(msg);
                        Log.e("111sfdsafsdf1", "4");
                    }
                });
    }
}
