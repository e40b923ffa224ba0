/*
 * Butterknife view binder for QITaBijiActivity. The constructor finds the title, the text view and
 * the image list by id in the source view and assigns them to the activity's fields, throwing if
 * one is missing. unbind sets those fields back to null.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class QITaBijiActivity_ViewBinding implements Unbinder {
  private QITaBijiActivity target;

  public QITaBijiActivity_ViewBinding(QITaBijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QITaBijiActivity_ViewBinding(QITaBijiActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", TextView.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QITaBijiActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtText = null;
    target.mRvRecycle = null;
  }
}
