package com.brabenia.app.util;

/**
 * 通用回调：把一个结果交给调用方（如 SpeedSelectView 选中的倍速，Float）
 */
public interface OnCallBackListener {
    void callBack(Object object);
}
