/*
 * Connects WodeXuexiActivity's view fields to the views in its layout by id and later releases
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given source view. Through ButterKnife's Utils, binding throws when a required id
 * is missing or has the wrong type. unbind may run only once: it clears the stored target first
 * and then nulls all fifteen fields, so a second call throws IllegalStateException.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class WodeXuexiActivity_ViewBinding implements Unbinder {
  private WodeXuexiActivity target;

  public WodeXuexiActivity_ViewBinding(WodeXuexiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source, and findRequiredViewAsType also casts the found view to the
   * field's declared type.
   */
  public WodeXuexiActivity_ViewBinding(WodeXuexiActivity target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    target.mView5 = Utils.findRequiredView(source, R.id.view5, "field 'mView5'");
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    WodeXuexiActivity target = this.target;
    // Clearing target before the fields marks this binding as spent, even if the caller keeps a
    // reference to this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mView1 = null;
    target.mTv2 = null;
    target.mView2 = null;
    target.mTv3 = null;
    target.mView3 = null;
    target.mTv4 = null;
    target.mView4 = null;
    target.mTv5 = null;
    target.mView5 = null;
    target.mRecycle = null;
    target.mSmart = null;
    target.llSearch = null;
    target.etSearch = null;
    target.btnSearch = null;
  }
}
