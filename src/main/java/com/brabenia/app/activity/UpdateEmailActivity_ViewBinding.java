/*
 * ButterKnife binder for UpdateEmailActivity. The constructor resolves five views from the decor
 * view (or a given root) into the activity's fields, throwing with the field name if an id is
 * missing. Unbind nulls them.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target, View source) {
    this.target = target;

    target.mTvYyx = Utils.findRequiredViewAsType(source, R.id.tv_yyx, "field 'mTvYyx'", TextView.class);
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.mTvGetEmailCode = Utils.findRequiredViewAsType(source, R.id.tv_getEmail_code, "field 'mTvGetEmailCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateEmailActivity target = this.target;
    // Unbind may run once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYyx = null;
    target.tv_xiugai = null;
    target.mEtEmail = null;
    target.et_code = null;
    target.mTvGetEmailCode = null;
  }
}
