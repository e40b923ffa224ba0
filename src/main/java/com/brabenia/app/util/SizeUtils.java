/*
 * Converts between dp, sp and pixels. Each method reads the display metrics of the application
 * context reached through MyApplication.getInstance() on every call.
 */
package com.brabenia.app.util;

import com.brabenia.app.base.MyApplication;

public class SizeUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue){
        final float scale = MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue){
        final float scale = MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int)(pxValue/scale + 0.5f);
    }

    /**
     * 将sp转换为px
     */
    public static int sp2px(float spValue) {
        // scaledDensity also includes the user's font-size setting, so sp results follow text
        // scaling while the dp methods do not.
        final float fontScale = MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    /**
     * 将px转换为sp
     */
    public static int px2sp(float pxValue) {
        final float fontScale = MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
            return (int) (pxValue / fontScale + 0.5f);
    }

}
