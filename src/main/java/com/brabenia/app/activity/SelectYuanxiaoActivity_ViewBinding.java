/*
 * Assigns SelectYuanxiaoActivity's six view fields, the list, back icon, search button, edit box
 * and the two container layouts, from views looked up by id under a root view. That root is the
 * window's decor view unless one is passed. unbind nulls exactly those fields and its own target,
 * so the binding can be released only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class SelectYuanxiaoActivity_ViewBinding implements Unbinder {
  private SelectYuanxiaoActivity target;

  @UiThread
  public SelectYuanxiaoActivity_ViewBinding(SelectYuanxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYuanxiaoActivity_ViewBinding(SelectYuanxiaoActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type, so the
    // layout must hold all six.
    target.mIvRecycle = Utils.findRequiredViewAsType(source, R.id.iv_recycle, "field 'mIvRecycle'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
    // rel_con and search are the two containers that initLogic shows or hides depending on the
    // selection type.
    target.rel_con = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rel_con'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYuanxiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call meets the check above and
    // throws.
    this.target = null;

    target.mIvRecycle = null;
    target.iv_back = null;
    target.tv_ss = null;
    target.et_word = null;
    target.rel_con = null;
    target.search = null;
  }
}
