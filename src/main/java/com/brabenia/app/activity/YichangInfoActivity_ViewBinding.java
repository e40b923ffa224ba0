/*
 * Connects each annotated field of YichangInfoActivity to its view in the layout and clears them
 * again on request. The constructors look up every id under a root view, by default the window's
 * decor view, and assign each result straight into the activity's fields, so a field's type here
 * must match its declaration there. unbind reverses this by setting each of those fields back to
 * null and dropping the target, so it can run only once per binding.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class YichangInfoActivity_ViewBinding implements Unbinder {
  private YichangInfoActivity target;

  /**
   * Uses the whole window as the search root, so views anywhere in the activity's hierarchy are
   * found.
   */
  public YichangInfoActivity_ViewBinding(YichangInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YichangInfoActivity_ViewBinding(YichangInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.llShensu = Utils.findRequiredViewAsType(source, R.id.ll_shensu, "field 'llShensu'", LinearLayout.class);
    target.ll_ssjg = Utils.findRequiredViewAsType(source, R.id.ll_ssjg, "field 'll_ssjg'", LinearLayout.class);
    target.tvShensu = Utils.findRequiredViewAsType(source, R.id.tv_shensu, "field 'tvShensu'", TextView.class);
    // bar is declared as a plain View, so it is looked up without a type check or cast.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvXuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tvXuehao'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvXxsb = Utils.findRequiredViewAsType(source, R.id.tv_xxsb, "field 'tvXxsb'", TextView.class);
    target.tvXxszd = Utils.findRequiredViewAsType(source, R.id.tv_xxszd, "field 'tvXxszd'", TextView.class);
    target.tvKcmc = Utils.findRequiredViewAsType(source, R.id.tv_kcmc, "field 'tvKcmc'", TextView.class);
    target.tvYclx = Utils.findRequiredViewAsType(source, R.id.tv_yclx, "field 'tvYclx'", TextView.class);
    target.tvYcsj = Utils.findRequiredViewAsType(source, R.id.tv_ycsj, "field 'tvYcsj'", TextView.class);
    target.tvYcxwcf = Utils.findRequiredViewAsType(source, R.id.tv_ycxwcf, "field 'tvYcxwcf'", TextView.class);
    target.tvCfms = Utils.findRequiredViewAsType(source, R.id.tv_cfms, "field 'tvCfms'", TextView.class);
    target.tv_title12 = Utils.findRequiredViewAsType(source, R.id.tv_title12, "field 'tv_title12'", TextView.class);
    target.tvSssj = Utils.findRequiredViewAsType(source, R.id.tv_sssj, "field 'tvSssj'", TextView.class);
    target.tvSsnr = Utils.findRequiredViewAsType(source, R.id.tv_ssnr, "field 'tvSsnr'", TextView.class);
    target.tvSsjg = Utils.findRequiredViewAsType(source, R.id.tv_ssjg, "field 'tvSsjg'", TextView.class);
    target.llPtyc = Utils.findRequiredViewAsType(source, R.id.ll_ptyc, "field 'llPtyc'", LinearLayout.class);
    target.ycspcs = Utils.findRequiredViewAsType(source, R.id.ycspcs, "field 'ycspcs'", TextView.class);
    target.yckscs = Utils.findRequiredViewAsType(source, R.id.yckscs, "field 'yckscs'", TextView.class);
    target.czycpc = Utils.findRequiredViewAsType(source, R.id.czycpc, "field 'czycpc'", TextView.class);
    target.sfjy = Utils.findRequiredViewAsType(source, R.id.sfjy, "field 'sfjy'", TextView.class);
    target.jyjzsj = Utils.findRequiredViewAsType(source, R.id.jyjzsj, "field 'jyjzsj'", TextView.class);
    target.jyczr = Utils.findRequiredViewAsType(source, R.id.jyczr, "field 'jyczr'", TextView.class);
    target.tv_name5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tv_name5'", TextView.class);
    target.tv_kjmc = Utils.findRequiredViewAsType(source, R.id.tv_kjmc, "field 'tv_kjmc'", TextView.class);
    target.llKcyc = Utils.findRequiredViewAsType(source, R.id.ll_kcyc, "field 'llKcyc'", LinearLayout.class);
  }

  /**
   * Clears the same fields the constructor set, so the activity no longer reaches the views
   * through them.
   */
  @Override
  public void unbind() {
    YichangInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and the local copy is used to null the fields, so
    // this binding holds no reference to the activity afterwards.
    this.target = null;

    target.llShensu = null;
    target.ll_ssjg = null;
    target.tvShensu = null;
    target.bar = null;
    target.tvUsername = null;
    target.tvXuehao = null;
    target.tvPhone = null;
    target.tvXxsb = null;
    target.tvXxszd = null;
    target.tvKcmc = null;
    target.tvYclx = null;
    target.tvYcsj = null;
    target.tvYcxwcf = null;
    target.tvCfms = null;
    target.tv_title12 = null;
    target.tvSssj = null;
    target.tvSsnr = null;
    target.tvSsjg = null;
    target.llPtyc = null;
    target.ycspcs = null;
    target.yckscs = null;
    target.czycpc = null;
    target.sfjy = null;
    target.jyjzsj = null;
    target.jyczr = null;
    target.tv_name5 = null;
    target.tv_kjmc = null;
    target.llKcyc = null;
  }
}
