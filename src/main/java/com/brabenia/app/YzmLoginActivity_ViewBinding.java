package com.brabenia.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YzmLoginActivity_ViewBinding implements Unbinder {
  private YzmLoginActivity target;

  public YzmLoginActivity_ViewBinding(YzmLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YzmLoginActivity_ViewBinding(YzmLoginActivity target, View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  public void unbind() {
    YzmLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.tv_code = null;
    target.et_phone = null;
    target.et_code = null;
  }
}
