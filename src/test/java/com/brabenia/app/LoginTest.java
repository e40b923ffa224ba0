package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.nextStarted;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brabenia.app.activity.BindPhoneActivity;
import com.brabenia.app.activity.ForgetActivity;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.wxapi.WXEntryActivity;
import com.brabenia.server.Launcher;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** The first start and the ways in: agreement, password, SMS code, password reset, WeChat. */
public class LoginTest extends AppTestCase {

    private Activity openLogin() {
        Activity welcome = Launcher.launch();
        pass(2500);
        dialogWith("tv_sure").findViewById(id("tv_sure")).performClick();
        assertTrue(Preference.getBoolPreferences(welcome, "first_show", false));
        assertTrue(welcome.isFinishing());
        return followNext();
    }

    private Activity loginWith(Activity login, String account, String password) {
        type(login, "et_phone", account);
        type(login, "et_password", password);
        click(login, "btn_login");
        waitFor("login", login::isFinishing);
        return followNext();
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensLogin() throws IOException {
        Launcher.launch();
        pass(2500);
        TextView text = dialogWith("text_content").findViewById(id("text_content"));
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertTrue(served(followNext()).contains("<title>用户协议</title>"));
        links[1].onClick(text);
        assertTrue(served(followNext()).contains("<title>隐私政策</title>"));

        dialogWith("tv_sure").findViewById(id("tv_sure")).performClick();
        assertTrue(followNext() instanceof LoginActivity);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        Activity welcome = Launcher.launch();
        pass(2500);
        dialogWith("tv_cell").findViewById(id("tv_cell")).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted());
        assertFalse(Preference.getBoolPreferences(welcome, "first_show", false));
    }

    @Test
    public void logsInWithThePasswordAfterAWrongOne() throws IOException {
        Activity login = openLogin();
        click(login, "tv_zc");
        String agreement = served(followNext());
        assertTrue(agreement.contains("\"4\": [\"用户注册协议\""));
        type(login, "et_phone", "zhangsan");
        type(login, "et_password", "wrong-one");
        click(login, "btn_login");
        waitFor("refusal", () -> "账号或密码错误".equals(lastToast()));
        assertNull(nextStarted());

        assertTrue(loginWith(login, "zhangsan", "abc123") instanceof MainActivity);
        assertEquals(1, Storage.GetUserInfo().getUser_id());
    }

    @Test
    public void anAccountBeingCancelledLogsInOnlyAfterTheUserConfirms() {
        Activity login = openLogin();
        type(login, "et_phone", "13800000002");
        type(login, "et_password", "lisi2024");
        click(login, "btn_login");
        waitFor("cancellation dialog", () -> dialogWith("tv_queding") != null);
        assertEquals(1, server.store.find("users", "user_id", 2).getIntValue("cancelstatus"));
        dialogWith("tv_queding").findViewById(id("tv_queding")).performClick();
        waitFor("login", login::isFinishing);
        assertTrue(followNext() instanceof MainActivity);
        assertEquals(0, server.store.find("users", "user_id", 2).getIntValue("cancelstatus"));
    }

    @Test
    public void logsInWithAnSmsCode() {
        Activity login = openLogin();
        click(login, "tv_to_register");
        Activity yzm = followNext();
        type(yzm, "et_phone", "13800000001");
        String code = requestCode(yzm, "tv_code", "13800000001");
        type(yzm, "et_code", code);
        click(yzm, "tv_submit");
        waitFor("login", yzm::isFinishing);
        assertTrue(followNext() instanceof MainActivity);
        assertEquals("1", MyApplication.getInstance().getMyUserId());
    }

    @Test
    public void resetsAForgottenPasswordAndTheNewOneLogsIn() {
        Activity login = openLogin();
        click(login, "tv_to_forget");
        Activity forget = followNext();
        assertTrue(forget instanceof ForgetActivity);
        type(forget, "et_phone", "zhangsan@example.com");
        String code = requestCode(forget, "tv_code", "zhangsan@example.com");
        type(forget, "et_code", code);
        type(forget, "et_password", "newpass88");
        type(forget, "et_password2", "newpass88");
        click(forget, "btn_forget");
        waitFor("reset", forget::isFinishing);
        assertEquals("newpass88", server.store.find("users", "user_id", 1).getString("pwd"));

        assertTrue(loginWith(login, "13800000001", "newpass88") instanceof MainActivity);
    }

    /** WeChat hands its auth code back to the app's WXEntryActivity, as its app does after the user agrees. */
    private void weChatSignsIn(String authCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = authCode;
        resp.errCode = 0;
        entry.onResp(resp);
    }

    @Test
    public void aWeChatAccountBoundToAUserLogsIn() {
        Activity login = openLogin();
        weChatSignsIn("wx-auth-zhangsan");
        waitFor("login", login::isFinishing);
        assertTrue(followNext() instanceof MainActivity);
        assertEquals(1, Storage.GetUserInfo().getUser_id());
    }

    @Test
    public void aNewWeChatAccountIsBoundToAPhoneThenLogsIn() {
        Activity login = openLogin();
        weChatSignsIn("wx-auth-new");
        waitFor("bind screen", () -> nextStartedIs(BindPhoneActivity.class));
        Activity bind = followNext();
        type(bind, "et_mobile", "13900000009");
        String code = requestCode(bind, "tv_get_code", "13900000009");
        type(bind, "et_account", code);
        click(bind, "tv_sure");
        waitFor("login", login::isFinishing);
        assertTrue(followNext() instanceof MainActivity);
        assertEquals("wx-openid-new", server.store.find("users", "phone", "13900000009").getString("wxopenid"));
        assertEquals("新同学", Storage.GetUserInfo().getTrue_name());
    }
}
