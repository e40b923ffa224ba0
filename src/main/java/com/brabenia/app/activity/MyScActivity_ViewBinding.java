/*
 * Wires MyScActivity's recycler, bottom bar and select-all checkbox to views looked up by id under
 * a source view, and nulls them on unbind. The one-argument constructor takes the activity's
 * window decor view as the source.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MyScActivity_ViewBinding implements Unbinder {
  private MyScActivity target;

  public MyScActivity_ViewBinding(MyScActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyScActivity_ViewBinding(MyScActivity target, View source) {
    this.target = target;

    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class);
    target.box_click = Utils.findRequiredViewAsType(source, R.id.box_click, "field 'box_click'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyScActivity target = this.target;
    // Unbinding twice throws, and target is cleared before the fields so this object no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycle = null;
    target.ll_bottom_view = null;
    target.box_click = null;
  }
}
