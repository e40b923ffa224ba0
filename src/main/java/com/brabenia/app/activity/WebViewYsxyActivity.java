package com.brabenia.app.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.zds.base.entity.EventCenter;

import butterknife.BindView;

/**
 * 协议页面(用户协议, 隐私政策, 第三方信息共享清单), 标题取页面的标题
 */
public class WebViewYsxyActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initLogic() {
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                setTitle(pageTitle);
            }
        });
        mWebview.loadUrl(ApiClient.url(url));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
