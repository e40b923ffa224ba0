/*
 * Connects TearcherCommentActivity's six view fields to views found by id under a root view, and
 * sets them to null in unbind. The constructor must find all six ids with the expected classes.
 * unbind can run once, and a second call throws.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class TearcherCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; whether it is null records whether unbind has already
   * run.
   */
  private TearcherCommentActivity target;

  @UiThread
  public TearcherCommentActivity_ViewBinding(TearcherCommentActivity target) {
    // Searches from the decor view, which covers the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TearcherCommentActivity_ViewBinding(TearcherCommentActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    // The id mSmart fills a field with a different name, mSmartRefreshLayout, so renaming either
    // one does not rename the other.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEdText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'mEdText'", EditText.class);
    target.mTvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    // The view with id rv_nodata must be a RelativeLayout; any other class makes this lookup
    // throw.
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TearcherCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mRecycle = null;
    target.mSmartRefreshLayout = null;
    target.mEdText = null;
    target.mTvSousuo = null;
    target.mTvNodataText = null;
    target.mRvNodata = null;
  }
}
