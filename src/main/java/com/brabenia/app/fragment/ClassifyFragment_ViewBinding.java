/*
 * Binds the views of a ClassifyFragment layout into that fragment's fields and later releases
 * them, following Butter Knife's Unbinder contract. The constructor looks up every required view
 * in the given root and assigns it, and unbind clears the same fields. The two lists must stay in
 * step, so a field added to one belongs in the other too.
 */
package com.brabenia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as spent.
   */
  private ClassifyFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has another type, so the binding either completes or stops at the first missing view.
   */
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
    target.rv_type_recycle = Utils.findRequiredViewAsType(source, R.id.rv_type_recycle, "field 'rv_type_recycle'", RecyclerView.class);
    target.rv_type_recycle_item = Utils.findRequiredViewAsType(source, R.id.rv_type_recycle_item, "field 'rv_type_recycle_item'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tv_flkc = Utils.findRequiredViewAsType(source, R.id.tv_flkc, "field 'tv_flkc'", TextView.class);
    target.tv_jjkk = Utils.findRequiredViewAsType(source, R.id.tv_jjkk, "field 'tv_jjkk'", TextView.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tv_cz'", TextView.class);
    target.tv_qd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RelativeLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.tvKklx1 = Utils.findRequiredViewAsType(source, R.id.tv_kklx1, "field 'tvKklx1'", TextView.class);
    target.tvKklx2 = Utils.findRequiredViewAsType(source, R.id.tv_kklx2, "field 'tvKklx2'", TextView.class);
    target.tvKklx3 = Utils.findRequiredViewAsType(source, R.id.tv_kklx3, "field 'tvKklx3'", TextView.class);
    target.tvKczt1 = Utils.findRequiredViewAsType(source, R.id.tv_kczt1, "field 'tvKczt1'", TextView.class);
    target.tvKczt2 = Utils.findRequiredViewAsType(source, R.id.tv_kczt2, "field 'tvKczt2'", TextView.class);
    target.tvKczt3 = Utils.findRequiredViewAsType(source, R.id.tv_kczt3, "field 'tvKczt3'", TextView.class);
    target.tvKczt4 = Utils.findRequiredViewAsType(source, R.id.tv_kczt4, "field 'tvKczt4'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // Guards against a second call: target is cleared just below, so any repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before touching its fields is what makes a later unbind call
    // hit the guard above.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.mRvClassList = null;
    target.rv_type_recycle = null;
    target.rv_type_recycle_item = null;
    target.layout = null;
    target.ll_view = null;
    target.tv_flkc = null;
    target.tv_jjkk = null;
    target.tv_cz = null;
    target.tv_qd = null;
    target.rv_nodata = null;
    target.rv_search = null;
    target.mSmart = null;
    target.tvKklx1 = null;
    target.tvKklx2 = null;
    target.tvKklx3 = null;
    target.tvKczt1 = null;
    target.tvKczt2 = null;
    target.tvKczt3 = null;
    target.tvKczt4 = null;
  }
}
