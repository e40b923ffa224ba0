// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout),
// written for this project: the calls the app makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);
}
