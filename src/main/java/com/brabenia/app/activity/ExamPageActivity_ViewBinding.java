/*
 * Assigns twelve view fields of the exam page activity from a source view by id and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a mismatched view class fails
 * construction with an exception naming the field. The one-argument constructor uses the window's
 * decor view as the search root, which finds nothing until the layout has been set.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ExamPageActivity_ViewBinding implements Unbinder {
  private ExamPageActivity target;

  public ExamPageActivity_ViewBinding(ExamPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPageActivity_ViewBinding(ExamPageActivity target, View source) {
    this.target = target;

    target.mTvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'mTvKs'", TextView.class);
    target.mTvTmsl = Utils.findRequiredViewAsType(source, R.id.tv_tmsl, "field 'mTvTmsl'", TextView.class);
    target.mTvTjqk = Utils.findRequiredViewAsType(source, R.id.tv_tjqk, "field 'mTvTjqk'", TextView.class);
    target.mTvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'mTvKssj'", TextView.class);
    target.mTvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'mTvJssj'", TextView.class);
    target.tv_kszf = Utils.findRequiredViewAsType(source, R.id.tv_kszf, "field 'tv_kszf'", TextView.class);
    target.mTvKscj = Utils.findRequiredViewAsType(source, R.id.tv_kscj, "field 'mTvKscj'", TextView.class);
    // The view under btn_login is bound as a TextView, so any view class that extends TextView
    // passes the type check.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.tv_tjqk1 = Utils.findRequiredViewAsType(source, R.id.tv_tjqk1, "field 'tv_tjqk1'", TextView.class);
    target.tv_dtsj = Utils.findRequiredViewAsType(source, R.id.tv_dtsj, "field 'tv_dtsj'", TextView.class);
    target.ll_submit_layout = Utils.findRequiredViewAsType(source, R.id.ll_submit_layout, "field 'll_submit_layout'", LinearLayout.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamPageActivity target = this.target;
    // Reading target into a local and nulling the field before clearing makes a repeat unbind
    // throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its view references once the binding is released.
    target.mTvKs = null;
    target.mTvTmsl = null;
    target.mTvTjqk = null;
    target.mTvKssj = null;
    target.mTvJssj = null;
    target.tv_kszf = null;
    target.mTvKscj = null;
    target.mBtnLogin = null;
    target.tv_tjqk1 = null;
    target.tv_dtsj = null;
    target.ll_submit_layout = null;
    target.rv_recycle = null;
  }
}
