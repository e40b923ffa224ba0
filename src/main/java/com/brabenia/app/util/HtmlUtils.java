package com.brabenia.app.util;

import android.content.Context;
import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zds.base.util.StringUtil;

/**
 * 服务器给的富文本(html)的显示
 */
public class HtmlUtils {

    private static final String HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>img{max-width:100%;height:auto;} body{margin:0;word-wrap:break-word;}</style></head><body>";
    private static final String FOOT = "</body></html>";

    /**
     * 富文本显示在 WebView 中, 图片按宽度缩放
     */
    public static WebView initRichText(Context context, WebView webView, String html) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        return initNoSettingRichText(context, webView, html);
    }

    /**
     * 不改 WebView 的设置, 只加载富文本
     */
    public static WebView initNoSettingRichText(Context context, WebView webView, String html) {
        webView.loadDataWithBaseURL(null, HEAD + html + FOOT, "text/html", "utf-8", null);
        return webView;
    }

    /**
     * 证书样张: 整页缩放到 WebView 的宽度
     */
    public static WebView initNoSettingRichTextZhengshu(Context context, WebView webView, String html) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return webView;
    }

    /**
     * 服务器转义过的 html 还原
     */
    public static String initHtml(String html) {
        return StringUtil.getZyHtml(html);
    }

    /**
     * html 的文字部分
     */
    public static String getText(String html) {
        return Html.fromHtml(html).toString().trim();
    }
}
