/*
 * Connects nine annotated fields of ZuoTiActivity to views found by id under a root view, and
 * unbind nulls the same nine fields. Each lookup casts to the field's declared type: TextViews, a
 * RecyclerView, a LinearLayout and a SurfaceView.
 */
package com.brabenia.app.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ZuoTiActivity_ViewBinding implements Unbinder {
  private ZuoTiActivity target;

  public ZuoTiActivity_ViewBinding(ZuoTiActivity target) {
    // Without an explicit root the activity's decor view is searched, so ids anywhere in its
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ZuoTiActivity_ViewBinding(ZuoTiActivity target, View source) {
    this.target = target;

    target.mTvTika = Utils.findRequiredViewAsType(source, R.id.tv_tika, "field 'mTvTika'", TextView.class);
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TextView.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
    target.qpsj = Utils.findRequiredViewAsType(source, R.id.qpsj, "field 'qpsj'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvSyt = Utils.findRequiredViewAsType(source, R.id.tv_syt, "field 'tvSyt'", TextView.class);
    target.tvXyt = Utils.findRequiredViewAsType(source, R.id.tv_xyt, "field 'tvXyt'", TextView.class);
    target.ll_sxt = Utils.findRequiredViewAsType(source, R.id.ll_sxt, "field 'll_sxt'", LinearLayout.class);
    // The SurfaceView field takes its view from id sf, so the field name and the id differ here.
    target.mySurfaceView = Utils.findRequiredViewAsType(source, R.id.sf, "field 'mySurfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    ZuoTiActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views once unbinding
    // happens.
    target.mTvTika = null;
    target.tv_time_out = null;
    target.tv_tx = null;
    target.qpsj = null;
    target.recycle = null;
    target.tvSyt = null;
    target.tvXyt = null;
    target.ll_sxt = null;
    target.mySurfaceView = null;
  }
}
