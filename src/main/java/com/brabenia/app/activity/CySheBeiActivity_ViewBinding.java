/*
 * Binds CySheBeiActivity's label, button, no-data layout and list to their views by id, and nulls
 * them on unbind. Every lookup is required: a missing id or a wrong view class throws at once. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class CySheBeiActivity_ViewBinding implements Unbinder {
  private CySheBeiActivity target;

  public CySheBeiActivity_ViewBinding(CySheBeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CySheBeiActivity_ViewBinding(CySheBeiActivity target, View source) {
    this.target = target;

    target.tvDqsb = Utils.findRequiredViewAsType(source, R.id.tv_dqsb, "field 'tvDqsb'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CySheBeiActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDqsb = null;
    target.tv_btn = null;
    target.rv_nodata = null;
    target.rvRecycle = null;
  }
}
