package com.brabenia.app.util;

/**
 * 防止连续点击
 */
public class Utils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return true: 距上次点击已超过间隔, 这次点击有效
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = lastClickTime == 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return flag;
    }
}
