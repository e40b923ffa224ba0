package com.brabenia.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.BaseAndroidJs;
import com.brabenia.app.http.ApiClient;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.Objects;

import butterknife.BindView;

/**
 * H5 页面(资讯, 活动, 打卡, 协议...), 页面通过 BaseAndroidJs 调用 app
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    private String url;
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initLogic() {
        setTitle(StringUtil.isEmpty(title) ? "" : title);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebview.addJavascriptInterface(new BaseAndroidJs(this, mWebview), "android");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only the app's own pages stay here, where they can call the "android" bridge; a
                // link to another site opens in the browser.
                if (Objects.equals(Uri.parse(link).getHost(), Uri.parse(ApiClient.url(url)).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (StringUtil.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        mWebview.loadUrl(ApiClient.url(url));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
