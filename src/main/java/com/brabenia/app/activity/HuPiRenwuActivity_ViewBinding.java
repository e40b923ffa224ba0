/*
 * Binds HuPiRenwuActivity's list, empty-state text, empty-state container and refresh layout by
 * id, and unbind nulls them. unbind may be called once; a second call throws because target is
 * already null.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class HuPiRenwuActivity_ViewBinding implements Unbinder {
  private HuPiRenwuActivity target;

  @UiThread
  public HuPiRenwuActivity_ViewBinding(HuPiRenwuActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuPiRenwuActivity_ViewBinding(HuPiRenwuActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuPiRenwuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mTvNodataText = null;
    target.mRvNodata = null;
    target.mSmart = null;
  }
}
