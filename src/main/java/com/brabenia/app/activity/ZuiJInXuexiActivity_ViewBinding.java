/*
 * Connects ZuiJInXuexiActivity's list and refresh-layout fields to views with ids recycel and
 * mSmart, and unbind clears them. Each lookup fails with the quoted field name if the id is
 * missing or has another type.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class ZuiJInXuexiActivity_ViewBinding implements Unbinder {
  private ZuiJInXuexiActivity target;

  public ZuiJInXuexiActivity_ViewBinding(ZuiJInXuexiActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public ZuiJInXuexiActivity_ViewBinding(ZuiJInXuexiActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycel, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZuiJInXuexiActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmart = null;
  }
}
