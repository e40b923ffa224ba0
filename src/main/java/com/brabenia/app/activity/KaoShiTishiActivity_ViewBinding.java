/*
 * Looks up each view bound by @BindView in KaoShiTishiActivity by its id and stores it in the
 * matching activity field. unbind() clears those fields again and may be called only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class KaoShiTishiActivity_ViewBinding implements Unbinder {
  private KaoShiTishiActivity target;

  public KaoShiTishiActivity_ViewBinding(KaoShiTishiActivity target) {
    // With no root view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KaoShiTishiActivity_ViewBinding(KaoShiTishiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the given class.
    target.tvKsmc = Utils.findRequiredViewAsType(source, R.id.tv_ksmc, "field 'tvKsmc'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvDtsc = Utils.findRequiredViewAsType(source, R.id.tv_dtsc, "field 'tvDtsc'", TextView.class);
    target.tv_qpcs = Utils.findRequiredViewAsType(source, R.id.tv_qpcs, "field 'tv_qpcs'", TextView.class);
    target.tv_tjgz = Utils.findRequiredViewAsType(source, R.id.tv_tjgz, "field 'tv_tjgz'", TextView.class);
    target.tv_zpgz = Utils.findRequiredViewAsType(source, R.id.tv_zpgz, "field 'tv_zpgz'", TextView.class);
    target.tv_qpgz = Utils.findRequiredViewAsType(source, R.id.tv_qpgz, "field 'tv_qpgz'", TextView.class);
    target.tvBhtm = Utils.findRequiredViewAsType(source, R.id.tv_bhtm, "field 'tvBhtm'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    KaoShiTishiActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKsmc = null;
    target.tvKssj = null;
    target.tvDtsc = null;
    target.tv_qpcs = null;
    target.tv_tjgz = null;
    target.tv_zpgz = null;
    target.tv_qpgz = null;
    target.tvBhtm = null;
    target.tv_submit = null;
    target.iv_select = null;
  }
}
