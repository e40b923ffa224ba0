/*
 * Binds the activity's five @BindView fields to views found by ID and clears them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if
 * an ID is absent or the view has another type.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class WoDeBijiUpdateActivity_ViewBinding implements Unbinder {
  private WoDeBijiUpdateActivity target;

  public WoDeBijiUpdateActivity_ViewBinding(WoDeBijiUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WoDeBijiUpdateActivity_ViewBinding(WoDeBijiUpdateActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch1'", Switch.class);
    target.llfx = Utils.findRequiredViewAsType(source, R.id.llfx, "field 'llfx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WoDeBijiUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any second unbind throws
    // IllegalStateException instead of clearing again.
    this.target = null;

    target.mTvTitle = null;
    target.mEtText = null;
    target.mRvRecycle = null;
    target.mSwitch1 = null;
    target.llfx = null;
  }
}
