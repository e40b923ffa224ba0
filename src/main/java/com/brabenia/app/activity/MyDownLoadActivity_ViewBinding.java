/*
 * Binds MyDownLoadActivity's six view fields by ID and clears them again on unbind. When no source
 * is given, the window's decor view is used. findRequiredViewAsType throws an exception naming the
 * field when an ID is missing or has the wrong type, so the layout must contain all six views. The
 * target reference also serves as the bound flag.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class MyDownLoadActivity_ViewBinding implements Unbinder {
  private MyDownLoadActivity target;

  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target, View source) {
    this.target = target;

    target.mMSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mMSmart'", SmartRefreshLayout.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mCbQx = Utils.findRequiredViewAsType(source, R.id.cb_qx, "field 'mCbQx'", CheckBox.class);
    target.mTvShanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'mTvShanchu'", TextView.class);
    target.mLlB = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'mLlB'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMSmart = null;
    target.mRvRecycle = null;
    target.mRvNodata = null;
    target.mCbQx = null;
    target.mTvShanchu = null;
    target.mLlB = null;
  }
}
