/*
 * Binds this screen's single RecyclerView into the activity and clears it again in unbind. Calling
 * unbind a second time throws.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class TaoLunInfoActivity_ViewBinding implements Unbinder {
  private TaoLunInfoActivity target;

  public TaoLunInfoActivity_ViewBinding(TaoLunInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaoLunInfoActivity_ViewBinding(TaoLunInfoActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or it is not a RecyclerView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaoLunInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
