/*
 * Binds the discussion screen's eleven views from its layout into the activity's fields, and
 * releases them again in unbind. The constructor must run once the content view exists. unbind is
 * the matching teardown and may be called only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class TaoLunActivity_ViewBinding implements Unbinder {
  private TaoLunActivity target;

  public TaoLunActivity_ViewBinding(TaoLunActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found, not only views in a fragment or subtree.
    this(target, target.getWindow().getDecorView());
  }

  public TaoLunActivity_ViewBinding(TaoLunActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_ztxz = Utils.findRequiredViewAsType(source, R.id.tv_ztxz, "field 'tv_ztxz'", LinearLayout.class);
    target.ll_xueqi = Utils.findRequiredViewAsType(source, R.id.ll_xueqi, "field 'll_xueqi'", LinearLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.tv_kc_name = Utils.findRequiredViewAsType(source, R.id.tv_kc_name, "field 'tv_kc_name'", TextView.class);
    target.tv_kc_xueqi = Utils.findRequiredViewAsType(source, R.id.tv_kc_xueqi, "field 'tv_kc_xueqi'", TextView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.ll_jscy = Utils.findRequiredViewAsType(source, R.id.ll_jscy, "field 'll_jscy'", LinearLayout.class);
    target.tv_isjscy = Utils.findRequiredViewAsType(source, R.id.tv_isjscy, "field 'tv_isjscy'", TextView.class);
  }

  @Override
  public void unbind() {
    TaoLunActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycle = null;
    target.tv_fabu = null;
    target.tv_text = null;
    target.tv_ztxz = null;
    target.ll_xueqi = null;
    target.mSmart = null;
    target.tv_kc_name = null;
    target.tv_kc_xueqi = null;
    target.et_text = null;
    target.ll_jscy = null;
    target.tv_isjscy = null;
  }
}
