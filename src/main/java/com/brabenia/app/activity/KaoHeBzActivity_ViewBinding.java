/*
 * Binds the views of KaoHeBzActivity's layout to its fields and clears them again. Either
 * constructor looks up each view by id under a root view, the decor view by default, and assigns
 * it to the matching activity field. unbind later nulls every one of those fields and drops the
 * activity reference, so a binding can be cleared only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.brabenia.app.R;

public class KaoHeBzActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as already cleared.
   */
  private KaoHeBzActivity target;

  @UiThread
  public KaoHeBzActivity_ViewBinding(KaoHeBzActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoHeBzActivity_ViewBinding(KaoHeBzActivity target, View source) {
    this.target = target;

    // Each lookup is required: if no view with the id exists under source, or it is not of the
    // stated class, ButterKnife throws, and the quoted field description names the field that
    // failed.
    target.mMPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mMPieChart'", AnimatedPieView.class);
    target.tv_fenzhu = Utils.findRequiredViewAsType(source, R.id.tv_fenzhu, "field 'tv_fenzhu'", TextView.class);
    target.tv_gxrw = Utils.findRequiredViewAsType(source, R.id.tv_gxrw, "field 'tv_gxrw'", TextView.class);
    target.mTvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'mTvSp'", TextView.class);
    target.mTvTw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'mTvTw'", TextView.class);
    target.mTvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'mTvKs'", TextView.class);
    target.mTvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'mTvZy'", TextView.class);
    target.mTvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'mTvLx'", TextView.class);
    target.mTvTl = Utils.findRequiredViewAsType(source, R.id.tv_tl, "field 'mTvTl'", TextView.class);
    target.mTvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'mTvXx'", TextView.class);
    // The LinearLayout fields mSp through mXx pair with the TextView fields mTvSp through mTvXx by
    // id suffix, for example R.id.sp with R.id.tv_sp.
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", LinearLayout.class);
    target.mTw = Utils.findRequiredViewAsType(source, R.id.tw, "field 'mTw'", LinearLayout.class);
    target.mKs = Utils.findRequiredViewAsType(source, R.id.ks, "field 'mKs'", LinearLayout.class);
    target.mZy = Utils.findRequiredViewAsType(source, R.id.zy, "field 'mZy'", LinearLayout.class);
    target.mLx = Utils.findRequiredViewAsType(source, R.id.lx, "field 'mLx'", LinearLayout.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", LinearLayout.class);
    target.mXx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'mXx'", LinearLayout.class);
    target.tv_qd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    target.qd = Utils.findRequiredViewAsType(source, R.id.qd, "field 'qd'", LinearLayout.class);
    target.tv_cxxx = Utils.findRequiredViewAsType(source, R.id.tv_cxxx, "field 'tv_cxxx'", TextView.class);
    target.tv_cfxq = Utils.findRequiredViewAsType(source, R.id.tv_cfxq, "field 'tv_cfxq'", TextView.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.ll_guize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'll_guize'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoHeBzActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This releases the activity's references to its views; any code that touches these fields
    // after unbind sees null.
    target.mMPieChart = null;
    target.tv_fenzhu = null;
    target.tv_gxrw = null;
    target.mTvSp = null;
    target.mTvTw = null;
    target.mTvKs = null;
    target.mTvZy = null;
    target.mTvLx = null;
    target.mTvTl = null;
    target.mTvXx = null;
    target.mSp = null;
    target.mTw = null;
    target.mKs = null;
    target.mZy = null;
    target.mLx = null;
    target.mTl = null;
    target.mXx = null;
    target.tv_qd = null;
    target.qd = null;
    target.tv_cxxx = null;
    target.tv_cfxq = null;
    target.rv_recycle = null;
    target.ll_guize = null;
  }
}
