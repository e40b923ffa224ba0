// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader),
// written for this project. SmartRefreshLayout drives its header through these calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    /** The view shown above the content. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The user is pulling; ready is true once letting go would start a refresh. */
    void onPulling(boolean ready);

    void onRefreshing();

    void onFinish();
}
