/*
 * Binds XueFenKeFaseActivity's four view fields by id, from the window's decor view or from a
 * given source view. unbind nulls them once; a second unbind throws IllegalStateException because
 * the target has already been cleared.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class XueFenKeFaseActivity_ViewBinding implements Unbinder {
  private XueFenKeFaseActivity target;

  public XueFenKeFaseActivity_ViewBinding(XueFenKeFaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType both finds each view and casts it to the field's type, and it fails
   * when either step does.
   */
  public XueFenKeFaseActivity_ViewBinding(XueFenKeFaseActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XueFenKeFaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvZt = null;
    target.tvBtn = null;
    target.ll_layout = null;
  }
}
