/*
 * Binds SearchZuoyeActivity's RecyclerView field to the recycle view under the given root, or
 * under the window's decor view by default. unbind nulls that field once and throws
 * IllegalStateException if called again.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class SearchZuoyeActivity_ViewBinding implements Unbinder {
  private SearchZuoyeActivity target;

  @UiThread
  public SearchZuoyeActivity_ViewBinding(SearchZuoyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchZuoyeActivity_ViewBinding(SearchZuoyeActivity target, View source) {
    this.target = target;

    // The bind fails at once if the root lacks a recycle view of type RecyclerView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchZuoyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mRecycle = null;
  }
}
