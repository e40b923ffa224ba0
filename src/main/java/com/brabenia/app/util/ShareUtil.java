package com.brabenia.app.util;

import android.content.Context;
import android.content.Intent;

import com.brabenia.app.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zds.base.Toast.ToastUtil;

/**
 * 分享链接到微信(好友 / 朋友圈)和微博
 */
public class ShareUtil {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /**
     * @param type 0 微信好友, 1 朋友圈
     */
    public static void shareUrl(Context context, String url, String title, String desc, String imgUrl, int type) {
        IWXAPI api = MyApplication.getInstance().registerWx();
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void doWeiboShare(Context context, String url, String title, String desc, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WEIBO_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, title + " " + url);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.toast("您还未安装微博客户端");
            return;
        }
        context.startActivity(intent);
    }
}
