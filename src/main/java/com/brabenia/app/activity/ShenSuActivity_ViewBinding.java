/*
 * Binds ShenSuActivity's text field and submit button from a source view, and clears both fields
 * on unbind. No click listeners are set here, because the activity attaches the submit listener
 * itself.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class ShenSuActivity_ViewBinding implements Unbinder {
  private ShenSuActivity target;

  public ShenSuActivity_ViewBinding(ShenSuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenSuActivity_ViewBinding(ShenSuActivity target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * The first call clears target, so a second call throws instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    ShenSuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.tvSubmit = null;
  }
}
