/*
 * Shows the account-cancellation terms screen: initLogic sets the title and calls getZxInfo, which
 * requests the text through AppConfig.cancelagree and renders it as HTML in the bound WebView, or
 * shows a toast with the error.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;

public class NewZhuXiaoActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zhu_xiao);
    }

    @Override
    protected void initLogic() {
        setTitle("注销e会学App服务");
        getZxInfo();
    }

    private void getZxInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // The request carries an empty parameter map; the callback either fills the WebView or
        // reports the error string.
        AppConfig.cancelagree(mContext, params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response data is JSON, and only its "cont" field is used, wrapped by
                // HtmlUtils.initHtml before rendering.
                String content=FastJsonUtil.getString(data,"cont");
                HtmlUtils.initRichText(mContext, webview, HtmlUtils.initHtml(content));
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field so webview is set before the request callback writes into it.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
