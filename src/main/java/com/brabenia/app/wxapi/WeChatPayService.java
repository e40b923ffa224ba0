package com.brabenia.app.wxapi;

import android.app.Activity;

import com.brabenia.app.base.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zds.base.Toast.ToastUtil;

/**
 * Hands a WeChat pay order to the WeChat app. The payment happens there; its result comes back to
 * the WeChat callback, not here.
 */
public class WeChatPayService {

    private Activity mActivity;
    private WXPay payInfo;

    public WeChatPayService(Activity activity, WXPay payInfo) {
        this.mActivity = activity;
        this.payInfo = payInfo;
    }

    public void pay() {
        IWXAPI api = MyApplication.getInstance().registerWx();
        if (!api.isWXAppInstalled()) {
            toast("您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        if (!api.sendReq(req)) {
            toast("支付失败");
        }
    }

    // The JS bridge calls in off the main thread.
    private void toast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toast(msg);
            }
        });
    }
}
