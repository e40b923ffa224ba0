package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.nextStarted;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.activity.MessageInfoActivity;
import com.brabenia.app.activity.WebViewYsxyActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.Icon;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.util.CameraUtils;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.server.Launcher;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The Me tab and its settings: profile, account, school, messages, logs, devices, help, about, settings, logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTestCase {

    /** Starts with user 1 logged in and shows the Me tab once it has read the profile. */
    private Activity openMe() {
        loggedIn(1);
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        click(main, "btn_setting");
        waitFor("Me tab", () -> "张三".equals(text(main, "tv_name")));
        return main;
    }

    /** Taps the row and starts the screen it asks for. */
    private static Activity open(Activity from, String row) {
        pass(1000);
        click(from, row);
        return followNext();
    }

    private static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    private static String text(View root, String name) {
        return ((TextView) root.findViewById(id(name))).getText().toString();
    }

    private JSONObject user() {
        return server.store.find("users", "user_id", 1);
    }

    /** The profile once it has read the user's info. */
    private Activity openProfile(Activity main) {
        Activity info = open(main, "tv_ziliao");
        waitFor("profile", () -> "小张".equals(text(info, "tv_nickname")));
        return info;
    }

    private static void confirm(String id) {
        pass(1000);
        dialogWith(id).findViewById(id(id)).performClick();
    }

    private static View row(RecyclerView list, int position) {
        pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aNameChangedInTheProfileShowsOnTheMeTabAndAnEmptyOneIsRefused() throws IOException {
        Activity main = openMe();
        Activity info = openProfile(main);
        click(info, "ll_xingming");
        Dialog edit = dialogWith("et_content");
        assertEquals("张三", text(edit.findViewById(id("et_content")), "et_content"));
        Launcher.picture(info, "me_profile");
        ((EditText) edit.findViewById(id("et_content"))).setText("");
        edit.findViewById(id("tv_confirm")).performClick();
        assertEquals("请输入修改内容", lastToast());
        ((EditText) edit.findViewById(id("et_content"))).setText("张小三");
        edit.findViewById(id("tv_confirm")).performClick();
        waitFor("name saved", () -> "张小三".equals(text(info, "tv_name")));
        assertEquals("张小三", user().getString("true_name"));

        info.finish();
        click(main, "btn_setting");
        waitFor("Me tab", () -> "张小三".equals(text(main, "tv_name")));
        Launcher.picture(main, "me_tab");
    }

    @Test
    public void aCompleteProfileIsActivated() throws IOException {
        user().put("isenable", 0);
        Activity info = openProfile(openMe());
        assertEquals("激活", text(info, "tv_jihuo"));
        click(info, "tv_jihuo");
        waitFor("activated", () -> "已激活".equals(text(info, "tv_jihuo")));
        assertEquals(1, user().getIntValue("isenable"));
    }

    @Test
    public void aPhotoTakenBecomesTheAvatar() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Activity info = openProfile(openMe());
        click(info, "iv_avater");
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        popup.findViewById(id("tv_pz")).performClick();
        ShadowActivity.IntentForResult shot;
        do {  // the screens started before it are listed too
            shot = shadowOf(info).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction()));

        try (FileOutputStream out = new FileOutputStream(CameraUtils.getCurrentPhotoPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        waitFor("avatar saved", () -> "头像修改成功".equals(lastToast()));
        String url = user().getString("uthumbpic");
        assertTrue(url, url.startsWith(server.base + "/uploads/"));
    }

    @Test
    public void aNewPhoneNumberIsVerifiedByCodeAndOneInUseIsRefused() throws IOException {
        Activity info = openProfile(openMe());
        Activity phone = open(info, "ll_shouji");
        waitFor("current phone", () -> "13800000001".equals(text(phone, "tv_yyx")));
        Launcher.picture(phone, "me_phone");
        type(phone, "et_email", "13800000002");
        passCaptcha(phone, "tv_getEmail_code");
        waitFor("refusal", () -> "该手机号已被使用".equals(lastToast()));

        type(phone, "et_email", "13900000123");
        String code = requestCode(phone, "tv_getEmail_code", "13900000123");
        type(phone, "et_code", code);
        click(phone, "tv_xiugai");
        waitFor("saved", phone::isFinishing);
        assertEquals("13900000123", user().getString("phone"));
    }

    @Test
    public void aPasswordIsChangedOnlyWithTheOldOne() throws IOException {
        Activity info = openProfile(openMe());
        Activity password = open(info, "ll_mima");
        type(password, "et_password", "wrong-one");
        type(password, "et_password1", "newpass88");
        type(password, "et_password2", "newpass88");
        Launcher.picture(password, "me_password");
        click(password, "btn_login");
        waitFor("refusal", () -> "旧密码不正确".equals(lastToast()));
        assertEquals("abc123", user().getString("pwd"));

        type(password, "et_password", "abc123");
        click(password, "btn_login");
        waitFor("changed", password::isFinishing);
        assertEquals("newpass88", user().getString("pwd"));
    }

    @Test
    public void goingBackFromTheProfileBeforeItsAnswerLeavesTheMeTab() throws IOException {
        Activity main = openMe();
        Activity info = openProfile(main);
        Launcher.back(open(info, "ll_mima"));
        // the server holds the profile's answer (its store is busy) until the user has gone back
        synchronized (server.store) {
            Launcher.comeBack(info);
            Launcher.back(info);
        }
        waitFor("the late answer", Launcher::answered);
        assertTrue(info.isDestroyed());
        assertFalse(main.isFinishing());
        assertEquals("张三", text(main, "tv_name"));
    }

    @Test
    public void anotherSchoolThenItsDepartmentAndMajorArePicked() throws IOException {
        Activity info = openProfile(openMe());
        Activity school = open(info, "ll_yuanxiao");
        waitFor("school", () -> "软件工程".equals(text(school, "tv_zy")));
        assertEquals("计算机学院", text(school, "tv_yxi"));

        Activity picker = open(school, "ll_yuanxiao");
        RecyclerView orgs = view(picker, "iv_recycle");
        waitFor("schools", () -> count(orgs) == 2);
        type(picker, "et_word", "东方");
        waitFor("search", () -> count(orgs) == 1);
        Launcher.picture(picker, "me_school_search");
        tapItem(orgs, 0);
        confirm("tv_confirm");
        waitFor("school saved", () -> user().getIntValue("org_id") == 2);
        assertEquals("东方理工学院", user().getString("org_name"));
        waitFor("departments of the new school", () -> "机械工程学院".equals(
                ReflectionHelpers.<java.util.List<UserInfoModel.SubDepartmentBean>>getField(school, "subDepartmentBean").get(0).getLabel()));

        Activity depts = open(school, "ll_yuanxi");
        RecyclerView list = view(depts, "iv_recycle");
        assertEquals(2, count(list));
        tapItem(list, 1);
        confirm("tv_confirm");
        waitFor("department saved", () -> user().getIntValue("org_departments") == 4);
        waitFor("department shown", () -> "信息工程学院".equals(text(school, "tv_yxi")));
        Launcher.picture(school, "me_school");

        Activity majors = open(school, "ll_zhuanye");
        RecyclerView majorList = view(majors, "iv_recycle");
        assertEquals(2, count(majorList));
        tapItem(majorList, 0);
        confirm("tv_confirm");
        waitFor("major saved", () -> user().getIntValue("org_major") == 41);

        // another department of the same school leaves no major of the old one
        Activity again = open(school, "ll_yuanxi");
        tapItem(view(again, "iv_recycle"), 0);
        confirm("tv_confirm");
        waitFor("other department saved", () -> user().getIntValue("org_departments") != 4);
        assertEquals(0, user().getIntValue("org_major"));
    }

    @Test
    public void aMessageReadMovesToTheReadListAndADeletedOneIsGone() throws IOException {
        Activity messages = open(openMe(), "xiaoxi");
        RecyclerView list = view(messages, "recycel");
        waitFor("unread course notices", () -> count(list) == 3 && Launcher.answered()); // loaded on create and on resume
        Launcher.picture(messages, "me_messages");
        tapItem(list, 0);
        Intent opened = nextStarted();
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity message = Launcher.start(opened);
        waitFor("message", () -> text(message, "tv_context").contains("第三章"));
        Launcher.picture(message, "me_message");
        assertEquals(1, server.store.find("notices", "msgid", 1).getIntValue("isread"));

        pass(1000);
        click(messages, "tv_yd");
        waitFor("read notices", () -> count(list) == 2);
        pass(1000);
        click(messages, "tv_wd");
        waitFor("unread notices", () -> "学习进度预警".equals(text(row(list, 0), "tv_context")));
        assertEquals(2, count(list));
        int msgid = server.store.find("notices", "title", "学习进度预警").getIntValue("msgid");
        SwipeMenuView menu = findMenu((ViewGroup) row(list, 0));
        menu.getChildAt(0).performClick();
        waitFor("deleted", () -> count(list) == 1);
        assertNull(server.store.find("notices", "msgid", msgid));
    }

    /** The row's swipe menu that holds items (the right one here). */
    private static SwipeMenuView findMenu(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView && ((SwipeMenuView) row.getChildAt(i)).getChildCount() > 0) {
                return (SwipeMenuView) row.getChildAt(i);
            }
        }
        throw new AssertionError("no swipe menu");
    }

    @Test
    public void aLoginJustMadeHeadsTheLoginLog() throws IOException {
        Activity main = logIn("zhangsan", "abc123");
        click(main, "btn_setting");
        Activity logs = open(main, "ll_dlrz");
        RecyclerView list = view(logs, "rv_recycle");
        waitFor("log", () -> count(list) == 3);
        Launcher.picture(logs, "me_login_log");
        JSONObject newest = server.store.table("loginlogs").getJSONObject(2);
        assertEquals("登陆时间：" + newest.getString("createtime"), text(row(list, 0), "tv_sj"));
        assertEquals("登陆时间：2024-12-01 19:45:03", text(row(list, 1), "tv_sj"));
    }

    @Test
    public void thisDeviceIsTrustedAndAnotherRemoved() throws IOException {
        Activity devices = open(openMe(), "ll_cysbgl");
        RecyclerView list = view(devices, "rv_recycle");
        waitFor("devices", () -> count(list) == 1);
        click(devices, "tv_btn");
        waitFor("this device added", () -> count(list) == 2);

        devices.findViewById(id("toolbar_subtitle")).performClick();
        Launcher.picture(devices, "me_devices");
        assertEquals("设备型号：常用手机", text(row(list, 0), "tv_name"));
        row(list, 0).findViewById(id("tv_sc")).performClick();
        confirm("tv_confirm");
        waitFor("removed", () -> count(list) == 1);
        assertEquals(1, user().getJSONArray("equips").size());
        assertFalse("trusted-device".equals(user().getJSONArray("equips").getJSONObject(0).getString("equipcode")));
    }

    @Test
    public void theHelpCentreListsItsQuestionsByGroup() throws IOException {
        Activity help = open(openMe(), "wode_bangzhu");
        ExpandableListView groups = view(help, "exlist_lol");
        waitFor("questions", () -> groups.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        groups.expandGroup(0);
        Launcher.picture(help, "me_help");
        assertEquals("账号与登录", adapter.getGroup(0));
        assertEquals(2, adapter.getChildrenCount(0));
    }

    @Test
    public void aboutChecksForUpdatesAndOpensTheAgreements() throws IOException {
        Activity about = open(openMe(), "wode_guanyu");
        assertEquals("当前版本:3.4.4", text(about, "tv_text"));
        Launcher.picture(about, "me_about");
        click(about, "ll_jiancha");
        waitFor("up to date", () -> "当前已是最新版本".equals(lastToast()));

        JSONObject version = (JSONObject) server.store.table("versions").getJSONObject(0).clone();
        version.put("appvcode", 245);
        version.put("appvname", "3.4.5");
        server.store.insert("versions", "appvid", version);
        pass(1000);
        click(about, "ll_jiancha");
        waitFor("update dialog", () -> dialogWith("tv_continue") != null);
        assertEquals("发现新版本（3.4.5）", text(dialogWith("tv_continue").findViewById(id("tv_title")), "tv_title"));

        pass(1000);
        click(about, "ll_yinsi");
        Intent agreement = nextStarted();
        assertEquals(WebViewYsxyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(AppConfig.appinfo, agreement.getStringExtra("url"));
    }

    @Test
    public void downloadSettingsAreKeptAndTheCacheIsCleared() throws IOException {
        Activity main = openMe();
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "video.part"))) {
            out.write(new byte[2048]);
        }
        Activity download = open(open(main, "iv_shezhi"), "ll_xiazai");
        assertFalse(Storage.getwlbf());
        view(download, "switch1").performClick();
        assertTrue(Storage.getwlbf());

        click(download, "tv_qxd");
        dialogWith("tv_gq").findViewById(id("tv_gq")).performClick();
        assertEquals(2, Storage.getVideoTc());
        assertEquals("标清", text(download, "tv_qxd"));
        Launcher.picture(download, "me_download");

        assertFalse("0B".equals(text(download, "tv_huancun")));
        click(download, "tv_huancun");
        confirm("tv_confirm");
        assertEquals("0B", text(download, "tv_huancun"));
        assertFalse(new File(main.getCacheDir(), "video.part").exists());
    }

    @Test
    public void aPushTypeSwitchedOnReadsBack() throws IOException {
        Activity settings = open(openMe(), "iv_shezhi");
        Activity push = open(settings, "ll_xiaoxi");
        RecyclerView list = view(push, "rv_recycle");
        waitFor("push types", () -> count(list) == 3);
        Switch exams = row(list, 1).findViewById(id("switch1"));
        assertFalse(exams.isChecked());
        Launcher.picture(push, "me_push");
        exams.performClick();
        waitFor("saved", () -> "设置成功".equals(lastToast()));
        assertEquals("1,2,3", user().getString("pushaccept"));

        push.finish();
        Activity again = open(settings, "ll_xiaoxi");
        RecyclerView list2 = view(again, "rv_recycle");
        waitFor("push types", () -> count(list2) == 3);
        assertTrue(((Switch) row(list2, 1).findViewById(id("switch1"))).isChecked());
    }

    @Test
    public void thePrivacyListsShowWhatIsCollected() throws IOException {
        Activity settings = open(openMe(), "iv_shezhi");
        Activity privacy = open(settings, "ll_yinsi");
        ExpandableListView groups = view(privacy, "exlist_lol");
        waitFor("list", () -> groups.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        groups.expandGroup(0);
        Launcher.picture(privacy, "me_privacy");
        assertEquals("已收集", ((Icon) adapter.getChild(0, 2)).getSjzt());  // WeChat, bound
        assertEquals("未收集", ((Icon) adapter.getChild(0, 4)).getSjzt());  // QQ, not bound
        assertEquals("已收集", ((Icon) adapter.getChild(1, 7)).getSjzt());  // study record: courses joined

        pass(1000);
        click(settings, "ll_yinsi1");
        Intent sdk = nextStarted();
        assertEquals(WebViewYsxyActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals(AppConfig.sdkinfo, sdk.getStringExtra("url"));
    }

    @Test
    public void loggingOutClearsTheUserAndTheNextLaunchAsksForLogin() throws IOException {
        Activity main = openMe();
        Activity settings = open(main, "iv_shezhi");
        waitFor("push alias", () -> "1".equals(ReflectionHelpers.getStaticField(cn.jpush.android.api.JPushInterface.class, "alias")));
        click(settings, "tv_out_login");
        Launcher.picture(settings, "me_settings");
        confirm("tv_confirm");
        assertNull(Storage.GetUserInfo());
        assertTrue(main.isFinishing());
        assertEquals("", ReflectionHelpers.getStaticField(cn.jpush.android.api.JPushInterface.class, "alias"));
        assertTrue(followNext() instanceof LoginActivity);

        Launcher.endProcess();
        Launcher.launch();
        pass(2500);
        assertTrue(followNext() instanceof LoginActivity);
    }

    @Test
    public void aCancelledAccountIsLoggedOutAndCanNoLongerLogInPlainly() throws IOException {
        Activity settings = open(openMe(), "iv_shezhi");
        Activity account = open(settings, "ll_zhanghao");
        waitFor("binding", () -> "已绑定".equals(text(account, "swwx")));
        assertEquals("未绑定", text(account, "swqq"));
        Launcher.picture(account, "me_account");
        waitFor("cancellation text", () -> !"".equals(ReflectionHelpers.getField(account, "body")));

        click(account, "tv_zhuxiao");
        dialogWith("webview").findViewById(id("tv_queding")).performClick();
        Dialog last = dialogWith("tv_text");
        Launcher.picture(account, "me_cancel");
        assertEquals("zhangsan", text(last.findViewById(id("tv_text")), "tv_text"));
        last.findViewById(id("tv_queding")).performClick();
        waitFor("logged out", account::isFinishing);
        assertEquals(1, user().getIntValue("cancelstatus"));
        assertNull(Storage.GetUserInfo());

        Activity login = followNext();
        assertTrue(login instanceof LoginActivity);
        type(login, "et_phone", "zhangsan");
        type(login, "et_password", "abc123");
        click(login, "btn_login");
        waitFor("cancellation dialog", () -> dialogWith("tv_queding") != null);
        assertFalse(nextStartedIs(MainActivity.class));
    }
}
