// Stand-in for the app's Alipay payment helper. The Alipay SDK is not available here and payment
// services are not rebuilt, so no order is ever paid: every payment ends as failed ("支付失败").
package com.brabenia.app.alipay;

import android.app.Activity;

import com.zds.base.Toast.ToastUtil;

public class MyALipayUtils {

    private MyALipayUtils() {
    }

    /**
     * Asks Alipay to pay the signed order string. Without the SDK the payment always fails.
     */
    public void toALiPay(final Activity activity, String orderInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toast("支付失败");
            }
        });
    }

    public static class ALiPayBuilder {

        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
