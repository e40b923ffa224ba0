/*
 * Butterknife view binder for PiyueTaskYulanActivity. The constructor finds the header text and
 * the question list by id and stores them in the activity's fields, and it fails if either view is
 * missing. unbind clears both fields.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class PiyueTaskYulanActivity_ViewBinding implements Unbinder {
  private PiyueTaskYulanActivity target;

  public PiyueTaskYulanActivity_ViewBinding(PiyueTaskYulanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PiyueTaskYulanActivity_ViewBinding(PiyueTaskYulanActivity target, View source) {
    this.target = target;

    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PiyueTaskYulanActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tx = null;
    target.mRecycle = null;
  }
}
