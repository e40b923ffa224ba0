// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle),
// written for this project. Scale: the header or footer is stretched over the gap the pull opens;
// with no style it slides in with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
