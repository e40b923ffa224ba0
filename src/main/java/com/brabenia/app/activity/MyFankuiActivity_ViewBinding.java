/*
 * Binds MyFankuiActivity's view fields to views in its layout and clears them again later. The
 * one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument constructor, which looks up each view by id and stores it in the matching field.
 * unbind() sets every one of those fields to null and works only once per binding object.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MyFankuiActivity_ViewBinding implements Unbinder {
  private MyFankuiActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyFankuiActivity_ViewBinding(MyFankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type; the quoted
   * field name appears in that error message.
   */
  public MyFankuiActivity_ViewBinding(MyFankuiActivity target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.ll_task_type = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'll_task_type'", RelativeLayout.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", RelativeLayout.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // There are two similarly named RecyclerView fields: rv_recycle is filled from
    // R.id.rv_recycle, while mRvRecycle is filled from R.id.img_recycle.
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.img_recycle, "field 'mRvRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFankuiActivity target = this.target;
    // Clearing this.target first makes a second unbind() call fail here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mView1 = null;
    target.mTv2 = null;
    target.tv_zt = null;
    target.tv_tishi = null;
    target.ll_task_type = null;
    target.mView2 = null;
    target.ll_1 = null;
    target.rv_nodata = null;
    target.rv_recycle = null;
    target.rv_type = null;
    target.ll_2 = null;
    target.mEtText = null;
    target.mTvSubmit = null;
    target.mRvRecycle = null;
  }
}
