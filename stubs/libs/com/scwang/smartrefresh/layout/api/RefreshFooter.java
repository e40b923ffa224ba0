// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter),
// written for this project. SmartRefreshLayout drives its footer through these calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {

    /** The view shown below the content. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** The user is pulling up; ready is true once letting go would load more. */
    void onPulling(boolean ready);

    void onLoading();

    void onFinish();

    /** true shows that there is no more data to load. */
    void setLoadmoreFinished(boolean finished);
}
