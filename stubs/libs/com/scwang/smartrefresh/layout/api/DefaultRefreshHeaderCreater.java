// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater),
// written for this project.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Builds the header of every SmartRefreshLayout that has none of its own. */
public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
