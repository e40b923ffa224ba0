// Stand-in for the ToastUtils library (com.hjq.toast), written for this project: no registry here serves it.
// White text on a dark grey background.
package com.hjq.toast.style;

import android.content.Context;

import com.hjq.toast.IToastStyle;

public class ToastBlackStyle implements IToastStyle {

    public ToastBlackStyle(Context context) {
    }

    @Override
    public int getBackgroundColor() {
        return 0xEE333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }
}
