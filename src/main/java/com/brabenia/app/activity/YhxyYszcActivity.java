/*
 * Shows the user agreement and privacy policy by fetching the text with a POST request and
 * rendering it as rich text in a WebView. On a failed request the activity shows a toast and
 * closes; on a reply with no text it shows a toast and stays open with an empty page.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

public class YhxyYszcActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Only the layout is set here; the field binding happens in onCreate.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yhxy_yszc);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The WebView field is bound after super.onCreate, which lets ButterKnife find it in the
        // layout set by initContentView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initLogic() {
        setTitle("用户协议和隐私政策");
        // Posts to AppConfig.notice111 with an empty second argument and no parameters; the result
        // arrives through the listener.
        ApiClient.requestNetPost(mContext, AppConfig.notice111, "", new HashMap(), new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                String cont = FastJsonUtil.getString(result,"cont");
                // A missing cont key gives null. The activity then keeps running, with the toast
                // as the only feedback.
                if (cont == null) {
                    toast("获取协议数据失败");
                    return;
                }else {
                    // The cont text goes through StringUtil.getZyHtml before HtmlUtils loads it
                    // into the WebView.
                    HtmlUtils.initRichText(mContext, mWebview, StringUtil.getZyHtml(cont));
                }
            }
            @Override
            public void onFailure(String msg) {
                toast(msg);
                finish();

            }
        });
    }
}
