/*
 * Binds three views of a CodeActivity into its fields and clears them again on unbind. Each lookup
 * throws if the id is missing from the view tree or the view is not of the stated class. unbind
 * clears the fields and forgets the target, so a second call throws.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  public CodeActivity_ViewBinding(CodeActivity target) {
    // With no source view given, lookups search the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.btn_forget = Utils.findRequiredViewAsType(source, R.id.btn_forget, "field 'btn_forget'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_forget = null;
    target.et_code = null;
    target.tv_tishi = null;
  }
}
