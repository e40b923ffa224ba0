/*
 * Binds HaokeActivity's course list, refresh layout and empty-state view by id, and unbind nulls
 * them. unbind may run once; a second call throws because target is already cleared.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class HaokeActivity_ViewBinding implements Unbinder {
  private HaokeActivity target;

  @UiThread
  public HaokeActivity_ViewBinding(HaokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaokeActivity_ViewBinding(HaokeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type. A layout lacking any of these views therefore fails at bind time.
    target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HaokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvClassList = null;
    target.mSmart = null;
    target.rv_nodata = null;
  }
}
