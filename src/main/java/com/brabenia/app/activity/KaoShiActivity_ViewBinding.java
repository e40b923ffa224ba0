/*
 * Binds KaoShiActivity's RecyclerView and SmartRefreshLayout fields by id from the decor view or a
 * given root. unbind nulls both fields, so the activity must not touch them afterwards.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class KaoShiActivity_ViewBinding implements Unbinder {
  private KaoShiActivity target;

  @UiThread
  public KaoShiActivity_ViewBinding(KaoShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoShiActivity_ViewBinding(KaoShiActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoShiActivity target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmart = null;
  }
}
