/*
 * Connects ZhuXiaoActivity's three annotated fields to views found by id under a root view, and
 * unbind clears them again. Utils.findRequiredViewAsType looks up each id and casts the view to
 * the field's type, with the quoted field name used in its error message.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ZhuXiaoActivity_ViewBinding implements Unbinder {
  private ZhuXiaoActivity target;

  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mBtnZhuxiao = Utils.findRequiredViewAsType(source, R.id.btn_zhuxiao, "field 'mBtnZhuxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuXiaoActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvCode = null;
    target.mBtnZhuxiao = null;
  }
}
