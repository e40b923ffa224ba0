package com.brabenia.app.util;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * 属性动画工具
 */
public class ValueAnimatorUtil {

    /**
     * 把动画时长缩放恢复为 1：系统“动画程序时长缩放”被关掉（0）时，ValueAnimator 会直接跳到终值，
     * 展开/收起动画就看不到了。setDurationScale 是隐藏的静态方法，只能反射调用；调用不到时保持原样。
     */
    public static void resetDurationScale() {
        try {
            Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
            method.invoke(null, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
