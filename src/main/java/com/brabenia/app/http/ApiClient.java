package com.brabenia.app.http;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.base.Constant;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.zds.base.log.XLog;
import com.zds.base.view.Loading_view;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求. 服务器回 {"code","msg","data"}: code 为 Constant.CODESUCCESS 时 onSuccess(data, msg), 否则
 * onFailure(msg, code) 和 onFailure(msg); 最后总是 onFinsh(). 回调都在主线程.
 * 一个主机的地址可由系统属性 "host.主机名" 换掉(如 host.app.learning.example=http://本机:端口).
 */
public class ApiClient {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void requestNetPost(Context context, String url, String msg, Map params, ResultListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Object e : withIdentity(params).entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            body.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        send(context, new Request.Builder().url(url(url)).post(body.build()).build(), msg, true, listener);
    }

    /**
     * 上传文件(multipart), 回来的 data 是文件地址的数组
     */
    public static void requestNetPost(Context context, String url, String msg, Map params, List<File> files, ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object e : withIdentity(params).entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            body.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        for (File file : files) {
            body.addFormDataPart("file[]", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        send(context, new Request.Builder().url(url(url)).post(body.build()).build(), msg, true, listener);
    }

    public static void requestNetPost1(Context context, String url, String msg, Map params, ResultListener listener) {
        requestNetPost(context, url, msg, params, listener);
    }

    public static void requestNetPost2(Context context, String url, String msg, Map params, ResultListener listener) {
        requestNetPost(context, url, msg, params, listener);
    }

    /**
     * GET, 回来的内容原样交给 onSuccess(body, "")
     */
    public static void requestNetGetNoFormat(Context context, String url, String msg, Map params, ResultListener listener) {
        HttpUrl.Builder builder = HttpUrl.get(url(url)).newBuilder();
        for (Object e : params.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            builder.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        send(context, new Request.Builder().url(builder.build()).get().build(), msg, false, listener);
    }

    /**
     * 请求和页面的实际地址: 相对路径接在服务器地址后面; 主机有系统属性 "host.主机名" 时换成它
     */
    public static String url(String url) {
        if (!url.startsWith("http")) {
            Uri main = Uri.parse(AppConfig.mainUrl);
            url = main.getScheme() + "://" + main.getHost() + url;
        }
        Uri uri = Uri.parse(url);
        String host = System.getProperty("host." + uri.getHost());
        if (host == null) {
            return url;
        }
        return host + url.substring(url.indexOf(uri.getHost()) + uri.getHost().length());
    }

    /**
     * 每个请求带上登录用户和设备
     */
    private static Map withIdentity(Map params) {
        MyApplication app = MyApplication.getInstance();
        if (!params.containsKey("uid") && !"0".equals(app.getMyUserId())) {
            params.put("uid", app.getMyUserId());
        }
        if (!params.containsKey("equipcode")) {
            params.put("equipcode", Storage.getDeviceId(app));
            params.put("equipment", app.getManufacturer());
        }
        return params;
    }

    private static void send(Context context, Request request, String msg, final boolean envelope, final ResultListener listener) {
        final Loading_view loading = showLoading(context, msg);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.e("ApiClient", request.url() + " " + e);
                deliver(loading, listener, -1, "网络连接失败，请稍后重试", null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliver(loading, listener, response.code(), "服务器繁忙，请稍后重试", null);
                } else if (!envelope) {
                    deliver(loading, listener, Constant.CODESUCCESS, "", body);
                } else {
                    try {
                        JSONObject json = JSON.parseObject(body);
                        String data = json.getString("data");
                        String text = json.getString("msg");
                        deliver(loading, listener, json.getIntValue("code"), text == null ? "" : text, data == null ? "" : data);
                    } catch (Exception e) {
                        XLog.e("ApiClient", request.url() + " " + body);
                        deliver(loading, listener, -2, "数据解析失败", null);
                    }
                }
            }
        });
    }

    private static void deliver(final Loading_view loading, final ResultListener listener, final int code, final String msg, final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null && loading.isShowing()) {
                    try {
                        loading.dismiss();
                    } catch (IllegalArgumentException e) {
                        XLog.e("ApiClient", "dismiss " + e);
                    }
                }
                if (code == Constant.CODESUCCESS) {
                    listener.onSuccess(data, msg);
                } else {
                    listener.onFailure(msg, code);
                    listener.onFailure(msg);
                }
                listener.onFinsh();
            }
        });
    }

    private static Loading_view showLoading(Context context, String msg) {
        if (msg == null || msg.isEmpty() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        Loading_view loading = new Loading_view(context);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage(msg);
        loading.show();
        return loading;
    }
}
