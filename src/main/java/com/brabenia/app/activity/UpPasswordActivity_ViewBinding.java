/*
 * ButterKnife binder that copies views from the UpPasswordActivity layout into the activity's
 * @BindView fields and clears them again on unbind. The constructor looks up each id once. Unbind
 * nulls each field and can run only once per binder instance.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class UpPasswordActivity_ViewBinding implements Unbinder {
  private UpPasswordActivity target;

  public UpPasswordActivity_ViewBinding(UpPasswordActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpPasswordActivity_ViewBinding(UpPasswordActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field name when the id is absent from the layout, so
    // a missing view fails here rather than later as a null field.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mTvTypePs = Utils.findRequiredViewAsType(source, R.id.tv_type_ps, "field 'mTvTypePs'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mImgVi = Utils.findRequiredViewAsType(source, R.id.img_vi, "field 'mImgVi'", ImageView.class);
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    target.mImgVi1 = Utils.findRequiredViewAsType(source, R.id.img_vi1, "field 'mImgVi1'", ImageView.class);
    target.mTvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'mTvToRegister'", TextView.class);
    target.mTvToForget = Utils.findRequiredViewAsType(source, R.id.tv_to_forget, "field 'mTvToForget'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.tv_fanhui = Utils.findRequiredViewAsType(source, R.id.tv_fanhui, "field 'tv_fanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpPasswordActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the field resets below work on the local copy.
    this.target = null;

    target.mBar = null;
    target.mTvTypePs = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mImgVi = null;
    target.mEtPassword1 = null;
    target.et_password2 = null;
    target.mImgVi1 = null;
    target.mTvToRegister = null;
    target.mTvToForget = null;
    target.mBtnLogin = null;
    target.tv_fanhui = null;
  }
}
