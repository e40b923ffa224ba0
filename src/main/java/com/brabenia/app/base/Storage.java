/*
 * Static helpers that keep app-wide values in key-value preferences through Preference, with the
 * context taken from Utils.getContext(). Getters pass a fixed default (empty string, 0, -1, 1 or
 * false) for the case where nothing is stored. The user object is serialized to a string,
 * encrypted with AESCipher and stored under "save_user", and GetUserInfo undoes those steps in
 * reverse order. Several keys are shared: saveToken and saveLoginUser both write "login_name", and
 * pdf pages and seek positions use the caller's id string as the whole key. Video settings add the
 * current user id from MyApplication to the key, so each user keeps their own value.
 */
package com.brabenia.app.base;

import android.content.Context;
import android.provider.Settings;

import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.util.AESCipher;
import com.brabenia.app.util.SerializableUtil;
import com.zds.base.util.Preference;
import com.zds.base.util.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class Storage {

    /**
     * 获取Android设备Id
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        // Reads ANDROID_ID through the given context's content resolver; this is the only method
        // here that uses the caller's context rather than Utils.getContext().
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.
                ANDROID_ID);
    }

    /**
     * 保存用户Token信息
     *
     * @param data
     */
    public static void saveToken(String data) {
        // Null or empty input is skipped, so the value already stored under login_name is left as
        // it was.
        if (data != null && !data.equals("")) {
            Preference.saveStringPreferences(Utils.getContext(), "login_name", data);
        }
    }
    /**
     * 保存Long
     *
     * @param key Key
     * @param data value
     */
    public static void saveLong(String key, Long data) {
        // Only null is skipped; any Long, including 0, is written.
        if (data != null && !data.equals("")) {
            Preference.saveLongPreferences(Utils.getContext(), key, data);
        }
    }
    /**
     * 获取Long
     *
     *
     * @return
     */
    public static Long getLong(String key) {
        // Returns 0 when the key was never stored, so a stored 0 and a missing key can't be told
        // apart.
        return Preference.getLongPreferences(Utils.getContext(), key, 0L);
    }
    /**
     * 获取用户Token信息
     *
     * @return
     */
    public static String getToken() {
        // Reads the same login_name key that saveLoginUser writes and getLoginUser reads; empty
        // string when unset.
        return Preference.getStringPreferences(Utils.getContext(), "login_name", "");
    }

    /**
     * 清除用户信息
     */
    public static void ClearUserInfo() {
        saveToken("");
        // Blanking save_user makes GetUserInfo take its empty-string branch and return null.
        Preference.saveStringPreferences(Utils.getContext(), "save_user", "");
    }

    /**
     * 保存用户信息
     *
     * @param info
     */
    public static void saveUsersInfo(UserInfo info) {
        try {
            // The user is serialized first; an IOException here skips the save entirely and leaves
            // the old stored value.
            String data = SerializableUtil.obj2Str(info);
            try {
                // If encryption throws, the error is only printed and data still holds the
                // serialized string, which is then saved as is.
                data = AESCipher.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Preference.saveStringPreferences(Utils.getContext(), "save_user", data);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public static UserInfo GetUserInfo() {
        UserInfo info = null;
        try {
            String userinfo = Preference.getStringPreferences(Utils.getContext(), "save_user", "");
            // An empty string means nothing was saved or the user was cleared, so null is returned
            // without decrypting.
            if (userinfo.equals("")) {
                return null;
            } else {
                try {
                    // A decryption failure is only printed, and the stored string is passed on to
                    // deserialization unchanged.
                    userinfo = AESCipher.decrypt(userinfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                info = (UserInfo) SerializableUtil.str2Obj(userinfo);
                return info;
            }
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions; each is printed and null is returned,
        // as for an empty store, so callers must handle null.
        return null;
    }

    /**
     * 保存我登录的用户
     *
     * @param user 用户信息
     */
    public static void saveLoginUser(String user) {
        if (user != null && !user.equals("")) {
            // Writes login_name, the same key as saveToken, so a later call to either replaces the
            // other's value.
            Preference.saveStringPreferences(Utils.getContext(), "login_name", user);
        }
    }

    /**
     * 获取我登录的用户信息
     *
     * @return
     */
    public static String getLoginUser() {
        return Preference.getStringPreferences(Utils.getContext(), "login_name", "");
    }

    /**
     * 保存手机号码
     */
    public static void savePhone(String phone) {
        // There is no empty check here, so an empty phone string overwrites the stored one.
        Preference.saveStringPreferences(Utils.getContext(), "phone", phone);
    }

    /**
     * 获取手机号码
     *
     * @return
     */

    public static String getPhone() {
        return Preference.getStringPreferences(Utils.getContext(), "phone", "");

    }

    /**
     * 保存判断用的
     */
    public static void savePl(String token, String value) {
        // The caller's token string is itself the key, with no prefix, so it shares one key space
        // with every fixed key in this class.
        Preference.saveStringPreferences(Utils.getContext(), token, value);
    }

    /**
     * 获取判断用的
     *
     * @return
     */

    public static String getPl(String token) {
        return Preference.getStringPreferences(Utils.getContext(), token, "");

    }

    /**
     * 获取加密链接
     *
     * @return
     */

    public static String getJiami(String token) {
        // The key is "jiami" followed by the token, e.g. token "42" reads key "jiami42", the same
        // key saveJiami builds.
        return Preference.getStringPreferences(Utils.getContext(), "jiami" + token, "");

    }

    /**
     * 保存加密链接
     */

    public static void saveJiami(String d, String token) {
        Preference.saveStringPreferences(Utils.getContext(), "jiami" + token, d);

    }

    /**
     * 获取验证码的时间
     *
     * @return
     */

    public static String getCodeTime(String token) {
        return Preference.getStringPreferences(Utils.getContext(), "code", "");

    }

    /**
     * 保存验证码的时间
     */

    public static void saveCodeTime(String token, String time) {
        Preference.saveStringPreferences(Utils.getContext(), "code", time);

    }

    /**
     * 保存微信id或者qq
     *
     * @param sizeData
     */
    public static void saveWxQQ(String sizeData) {
        Preference.saveStringPreferences(Utils.getContext(), "SizeData", sizeData);
    }

    /**
     * 获得微信id或者qq
     *
     * @return
     */
    public static String getWxQQ() {
        return Preference.getStringPreferences(Utils.getContext(), "SizeData", "");
    }

    /**
     * 保存微博
     *
     * @param wb
     */
    public static void saveWB(String wb) {
        Preference.saveStringPreferences(Utils.getContext(), "wb", wb);
    }

    /**
     * 获得微博
     *
     * @return
     */
    public static String getWB() {
        return Preference.getStringPreferences(Utils.getContext(), "wb", "");
    }

    /**
     * 获取密码
     *
     * @return
     */
    public static String getPassword2() {
        return Preference.getStringPreferences(Utils.getContext(), "Password2", "");
    }

    /**
     * 保存我的id
     */
    public static void setID(int id) {
        Preference.saveIntPreferences(Utils.getContext(), "setID", id);
    }

    /**
     * 获取我的id
     */
    public static int getID() {
        // -1 is the default when no id has been saved, which keeps it apart from a real id of 0.
        return Preference.getIntPreferences(Utils.getContext(), "setID", -1);
    }


    /**
     * 保存wifi名和密码
     */
    public static void saveWifiNamePass(String pass1) {
        Preference.saveStringPreferences(Utils.getContext(), "wifiname", pass1);
    }

    /**
     * 获得wifi名和密码
     *
     * @return
     */
    public static String getWifiNamePass() {
        return Preference.getStringPreferences(Utils.getContext(), "wifiname", "");
    }


    //获取指令
    public static String getZhiling() {
        return Preference.getStringPreferences(Utils.getContext(), "zhiling", "");
    }

    /**
     * 保存视频预览
     */
    public static void saveVideoTc(int data) {
        // The key is "videoTc" followed by the current user id from MyApplication, e.g. user id 7
        // gives "videoTc7", so each user has their own setting.
        Preference.saveIntPreferences(Utils.getContext(), "videoTc" + MyApplication.getInstance().getMyUserId(), data);
    }

    /**
     * 获得视频预览
     */
    public static int getVideoTc() {
        // Defaults to 1 when this user has no saved value.
        return Preference.getIntPreferences(Utils.getContext(), "videoTc" + MyApplication.getInstance().getMyUserId(), 1);
    }

    /**
     * 保存视频画质
     */
    public static void savePlayVideoTc(int data) {
        // Same per-user key scheme as the preview setting, with the "PlayVideoTc" prefix.
        Preference.saveIntPreferences(Utils.getContext(), "PlayVideoTc" + MyApplication.getInstance().getMyUserId(), data);
    }

    /**
     * 获得视频画质
     */
    public static int getPlayVideoTc() {
        // Defaults to 1 when this user has no saved value.
        return Preference.getIntPreferences(Utils.getContext(), "PlayVideoTc" + MyApplication.getInstance().getMyUserId(), 1);
    }

    /**
     * 保存搜索的json
     */
    public static void saveSearchJson(String json) {
        Preference.saveStringPreferences(Utils.getContext(), "json", json);
    }

    /**
     * 获取搜索json
     *
     * @return
     */
    public static String getSearchJson() {
        return Preference.getStringPreferences(Utils.getContext(), "json", "");
    }

    /**
     * 保存pdf上次看到的页码
     */
    public static void savePdfPage(int page, String id) {
        // The id string is the whole key, as in saveSeek, so a pdf id equal to a seek id shares
        // one stored int.
        Preference.saveIntPreferences(Utils.getContext(), id, page);
    }

    /**
     * 获取pdf上次看到的页码
     *
     * @return
     */
    public static int getPdfPage(String id) {
        // 0 when nothing was saved for this id.
        return Preference.getIntPreferences(Utils.getContext(), id, 0);
    }

    /**
     * 获取上次的进度
     *
     * @return
     */
    public static int getSeek(String id) {
        return Preference.getIntPreferences(Utils.getContext(), id, 0);
    }

    /**
     * 保存上次的进度
     */
    public static void saveSeek(String id, int page) {
        Preference.saveIntPreferences(Utils.getContext(), id, page);
    }

    /**
     * 保存wlbf开关
     */
    public static void savewlbf(boolean pdfPage) {
        // Stores the switch under "wlbf"; getwlbf gives false until it is set.
        Preference.saveBoolPreferences(Utils.getContext(), "wlbf", pdfPage);
    }

    /**
     * 获取wlbf开关
     *
     * @return
     */
    public static boolean getwlbf() {
        return Preference.getBoolPreferences(Utils.getContext(), "wlbf", false);
    }

    /**
     * 保存wlxz开关
     */
    public static void savewlxz(boolean pdfPage) {
        // Stores the switch under "wlxz"; getwlxz gives false until it is set.
        Preference.saveBoolPreferences(Utils.getContext(), "wlxz", pdfPage);
    }

    /**
     * 获取wlxz开关
     *
     * @return
     */
    public static boolean getwlxz() {
        return Preference.getBoolPreferences(Utils.getContext(), "wlxz", false);
    }
}
