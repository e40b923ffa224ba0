package com.brabenia.app;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.server.StandInServer;
import com.luozm.captcha.Captcha;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/**
 * The app under Robolectric with the server stand-in running in the same JVM and the app pointed at it.
 */
@RunWith(com.brabenia.server.AppRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = new StandInServer().pointAppHere();
        // ButterKnife's click debounce ends on the main looper, which the end of a test clears
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        com.brabenia.server.Launcher.installProviders();
    }

    @After
    public void stopServer() {
        com.brabenia.server.Launcher.endProcess();
        server.stop();
    }

    /** As on any start after the agreement was accepted once. */
    protected void agreed() {
        Preference.saveBoolPreferences(MyApplication.getInstance(), "first_show", true);
        MyApplication.getInstance().init();
    }

    /** Starts the app after the agreement and logs in on the login screen it opens; returns the screen after login. */
    protected Activity logIn(String account, String password) {
        agreed();
        com.brabenia.server.Launcher.launch();
        com.brabenia.server.Launcher.pass(2500);
        Activity login = com.brabenia.server.Launcher.followNext();
        type(login, "et_phone", account);
        type(login, "et_password", password);
        click(login, "btn_login");
        com.brabenia.server.Launcher.waitFor("login", login::isFinishing);
        return com.brabenia.server.Launcher.followNext();
    }

    /** The seeded user, kept as a previous login left it. */
    protected UserInfo loggedIn(int userId) {
        agreed();
        JSONObject row = server.store.find("users", "user_id", userId);
        UserInfo user = FastJsonUtil.getObject(row.toJSONString(), UserInfo.class);
        MyApplication.getInstance().saveUserInfo(user);
        return user;
    }

    /** Fetches the page the screen's web view was asked to load, as the web view would; it must be served. */
    protected static String served(Activity page) throws IOException {
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) view(page, "webview")).getLastLoadedUrl();
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        org.junit.Assert.assertEquals(url, 200, http.getResponseCode());
        try (java.io.InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.brabenia.app");
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity activity, String name) {
        return (T) activity.findViewById(id(name));
    }

    protected static void type(Activity activity, String field, String text) {
        ((EditText) view(activity, field)).setText(text);
    }

    protected static void click(Activity activity, String name) {
        view(activity, name).performClick();
    }

    /** The newest dialog shown that holds the view, or null. */
    protected static android.app.Dialog dialogWith(String name) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id(name)) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Slides the captcha's piece onto its hole, as a user does. */
    protected static void solve(Captcha captcha) {
        SeekBar slider = (SeekBar) captcha.getChildAt(1);
        slider.setProgress(ReflectionHelpers.<Integer>getField(captcha, "target"));
        org.robolectric.Shadows.shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    /** Opens the captcha dialog with the button, solves it and waits until the code has been sent; returns it. */
    protected String requestCode(Activity screen, String button, String to) {
        passCaptcha(screen, button);
        com.brabenia.server.Launcher.waitFor("code", () -> "发送成功".equals(lastToast()));
        return server.codes.get(to);
    }

    /** Opens the captcha dialog with the button and solves it, which asks the server for a code. */
    protected static void passCaptcha(Activity screen, String button) {
        click(screen, button);
        Captcha captcha = dialogWith("captCha").findViewById(id("captCha"));
        com.brabenia.server.Launcher.waitFor("captcha image", () -> ReflectionHelpers.getField(captcha, "listener") != null);
        solve(captcha);
    }

    /** Whether the next activity the app asked for is of this class (without taking it). */
    protected static boolean nextStartedIs(Class<? extends Activity> cls) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }

    /** Taps the row at the position, once the list has laid it out. */
    protected static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        com.brabenia.server.Launcher.pass(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static int count(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
