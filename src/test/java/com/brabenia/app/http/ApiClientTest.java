package com.brabenia.app.http;

import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabenia.app.AppTestCase;
import com.brabenia.app.base.MyApplication;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClientTest extends AppTestCase {

    /** Records the callbacks in the order they come. */
    private static class Calls extends ResultListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onSuccess(String data, String msg) {
            seen.add("success " + data + " " + msg);
        }

        @Override
        public void onFailure(String msg, int errCode) {
            seen.add("failure " + errCode + " " + msg);
        }

        @Override
        public void onFailure(String msg) {
            seen.add("failure " + msg);
        }

        @Override
        public void onFinsh() {
            seen.add("finish");
        }
    }

    private Calls post(String path, Map<String, Object> params) {
        Calls calls = new Calls();
        ApiClient.requestNetPost(MyApplication.getInstance(), path, "", params, calls);
        waitFor(path, () -> calls.seen.contains("finish"));
        return calls;
    }

    @Test
    public void successHandsOnTheDataAsText() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "AppCaptchaPic");
        Calls calls = post(AppConfig.recommendadv, map);
        assertEquals(2, calls.seen.size());
        assertEquals("success " + server.base + "/images/captcha.png 操作成功", calls.seen.get(0));
    }

    @Test
    public void aRefusalCallsBothFailuresThenFinish() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", "zhangsan");
        map.put("pwd", "nope");
        map.put("type", 1);
        Calls calls = post(AppConfig.login, map);
        assertEquals(List.of("failure 202 账号或密码错误", "failure 账号或密码错误", "finish"), calls.seen);
    }

    @Test
    public void eachRequestCarriesTheLoggedInUser() {
        loggedIn(1);
        post(AppConfig.getmaxappver, new HashMap<>());
        assertTrue(server.calls.contains(AppConfig.getmaxappver + " 1"));
    }

    @Test
    public void anUnreachableServerIsAFailure() {
        server.stop();
        Calls calls = post(AppConfig.getmaxappver, new HashMap<>());
        assertEquals("failure -1 网络连接失败，请稍后重试", calls.seen.get(0));
        assertEquals("finish", calls.seen.get(2));
    }
}
