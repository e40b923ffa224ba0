/*
 * Binds SuiTangLianXActivity's list and refresh layout from a source view, and nulls both on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A missing or wrongly typed view makes the lookup throw. A second unbind call
 * throws because target has already been cleared.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class SuiTangLianXActivity_ViewBinding implements Unbinder {
  private SuiTangLianXActivity target;

  public SuiTangLianXActivity_ViewBinding(SuiTangLianXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuiTangLianXActivity_ViewBinding(SuiTangLianXActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuiTangLianXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmart = null;
  }
}
