/*
 * Binds TongZhiActivity's list, empty view and refresh layout by id, and clears those fields again
 * on unbind.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class TongZhiActivity_ViewBinding implements Unbinder {
  private TongZhiActivity target;

  public TongZhiActivity_ViewBinding(TongZhiActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TongZhiActivity_ViewBinding(TongZhiActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TongZhiActivity target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them.
    target.rvRecycle = null;
    target.rv_nodata = null;
    target.mSmart = null;
  }
}
