/*
 * Binds five views from the activity's layout onto its fields by id and clears them again in
 * unbind(); the two constructors differ only in the root view searched.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // layout and fields must stay in step.
    target.mTvYyx = Utils.findRequiredViewAsType(source, R.id.tv_yyx, "field 'mTvYyx'", TextView.class);
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.mTvGetEmailCode = Utils.findRequiredViewAsType(source, R.id.tv_getEmail_code, "field 'mTvGetEmailCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYyx = null;
    target.tv_xiugai = null;
    target.mEtEmail = null;
    target.et_code = null;
    target.mTvGetEmailCode = null;
  }
}
