// Stand-in for the ToastUtils library (com.hjq.toast), written for this project: no registry here serves it.
package com.hjq.toast;

public interface IToastStyle {
    int getBackgroundColor();

    int getTextColor();
}
