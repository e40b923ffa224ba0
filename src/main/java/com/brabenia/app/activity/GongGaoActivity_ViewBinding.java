/*
 * Binds GongGaoActivity's list and empty-state view by id and clears them on unbind. There are no
 * click handlers, so unbind only nulls the two fields, and a second call throws because target is
 * already null.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class GongGaoActivity_ViewBinding implements Unbinder {
  private GongGaoActivity target;

  @UiThread
  public GongGaoActivity_ViewBinding(GongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongGaoActivity_ViewBinding(GongGaoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GongGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mRvNodata = null;
  }
}
