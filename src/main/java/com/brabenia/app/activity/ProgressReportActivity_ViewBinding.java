/*
 * Butterknife view binder for ProgressReportActivity. The constructor looks up each of the six
 * annotated views by id in the source view and assigns it to the matching field of the activity.
 * unbind sets those fields back to null. The single-argument constructor searches the activity's
 * window decor view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ProgressReportActivity_ViewBinding implements Unbinder {
  private ProgressReportActivity target;

  public ProgressReportActivity_ViewBinding(ProgressReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressReportActivity_ViewBinding(ProgressReportActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mTvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'mTvJindu'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'mTvZongfen'", TextView.class);
    target.ll_jindu = Utils.findRequiredViewAsType(source, R.id.ll_jindu, "field 'll_jindu'", LinearLayout.class);
    // The view field is a plain View, so it uses the untyped lookup with no target class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ProgressReportActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mTvJindu = null;
    target.mProgress = null;
    target.mTvZongfen = null;
    target.ll_jindu = null;
    target.view = null;
  }
}
