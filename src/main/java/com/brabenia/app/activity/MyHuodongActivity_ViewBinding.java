/*
 * Binds MyHuodongActivity's single RecyclerView field to R.id.recycel and nulls it again in
 * unbind().
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MyHuodongActivity_ViewBinding implements Unbinder {
  private MyHuodongActivity target;

  public MyHuodongActivity_ViewBinding(MyHuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHuodongActivity_ViewBinding(MyHuodongActivity target, View source) {
    this.target = target;

    target.mRecycel = Utils.findRequiredViewAsType(source, R.id.recycel, "field 'mRecycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHuodongActivity target = this.target;
    // A second unbind() call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycel = null;
  }
}
