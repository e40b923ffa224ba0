/*
 * Finds the five views that TearchInfoActivity declares with @BindView and stores them in its
 * fields, then nulls those fields in unbind. The one-argument constructor searches the activity's
 * whole window, and unbind may be called only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;
import com.brabenia.app.util.ExpandTabTextView;

public class TearchInfoActivity_ViewBinding implements Unbinder {
  private TearchInfoActivity target;

  @UiThread
  public TearchInfoActivity_ViewBinding(TearchInfoActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TearchInfoActivity_ViewBinding(TearchInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class. In
    // particular, expand must be an ExpandTabTextView in the layout.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDaxue = Utils.findRequiredViewAsType(source, R.id.tv_daxue, "field 'mTvDaxue'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandTabTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TearchInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvDaxue = null;
    target.expand = null;
  }
}
