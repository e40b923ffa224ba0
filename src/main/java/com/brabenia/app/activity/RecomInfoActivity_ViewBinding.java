/*
 * Connects RecomInfoActivity's annotated view fields to the views in its layout, using
 * ButterKnife. The constructor looks up each view by id and stores it in the activity field.
 * unbind clears all of those fields again and refuses to run a second time.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class RecomInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind and marks the bindings as
   * cleared.
   */
  private RecomInfoActivity target;

  public RecomInfoActivity_ViewBinding(RecomInfoActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RecomInfoActivity_ViewBinding(RecomInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has this id or if the view has a different type; the quoted
    // field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvZjname = Utils.findRequiredViewAsType(source, R.id.tv_zjname, "field 'tvZjname'", TextView.class);
    target.tvTvlx = Utils.findRequiredViewAsType(source, R.id.tv_tvlx, "field 'tvTvlx'", TextView.class);
    target.tvTssj = Utils.findRequiredViewAsType(source, R.id.tv_tssj, "field 'tvTssj'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    target.tv_yjtitle = Utils.findRequiredViewAsType(source, R.id.tv_yjtitle, "field 'tv_yjtitle'", TextView.class);
    target.tv_yjtext = Utils.findRequiredViewAsType(source, R.id.tv_yjtext, "field 'tv_yjtext'", TextView.class);
    target.ll_yijian = Utils.findRequiredViewAsType(source, R.id.ll_yijian, "field 'll_yijian'", LinearLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvKcqs = Utils.findRequiredViewAsType(source, R.id.tv_kcqs, "field 'tvKcqs'", TextView.class);
    target.tvKjclzt = Utils.findRequiredViewAsType(source, R.id.tv_kjclzt, "field 'tvKjclzt'", TextView.class);
    target.tvClzt = Utils.findRequiredViewAsType(source, R.id.tv_clzt, "field 'tvClzt'", TextView.class);
    target.tv_tsly = Utils.findRequiredViewAsType(source, R.id.tv_tsly, "field 'tv_tsly'", TextView.class);
  }

  @Override
  public void unbind() {
    RecomInfoActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.tvTag = null;
    target.tvZjname = null;
    target.tvTvlx = null;
    target.tvTssj = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvDelect = null;
    target.tv_yjtitle = null;
    target.tv_yjtext = null;
    target.ll_yijian = null;
    target.tvUpdate = null;
    target.tvKcqs = null;
    target.tvKjclzt = null;
    target.tvClzt = null;
    target.tv_tsly = null;
  }
}
