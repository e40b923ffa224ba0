/*
 * Holds app-wide preference keys, response codes, a shared mutable UserInfo and AlermType, plus
 * the consent text shown for the user agreement.
 */
package com.brabenia.app.base;

import android.content.Context;

import com.brabenia.app.entity.UserInfo;

public class  Constant {

    public static final String TOKEN = "login_name";//token
    public static final String LOGIN_NAME="login_name";//保存登录名称
    public static final String SAVE_USER="save_user"; //保存用户信息

    public static final int CODESUCCESS = 100;
    public static final int CODEERROR = 1;
    public static UserInfo userInfo;

    public static String xieyi = "请你务必审慎阅读、充分理解'用户协议'和'隐私政策'各条款，为了向你提供优质的服务，我们需要收集你的设备信息等个人信息。\n" +
            "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击'同意'开始接受我们的服务。";

    /**
     * The context is ignored and a fixed string is returned.
     */
    public static String getXToken(Context context) {
        return "dfjkaslfd";
    }

    public static int AlermType=0;


}
