/*
 * Binds LoginLogActivity's RecyclerView field by id. unbind nulls that field and releases the
 * activity, and a second call throws.
 */
package com.brabenia.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class LoginLogActivity_ViewBinding implements Unbinder {
  private LoginLogActivity target;

  public LoginLogActivity_ViewBinding(LoginLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginLogActivity_ViewBinding(LoginLogActivity target, View source) {
    this.target = target;

    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoginLogActivity target = this.target;
    // Checking for a null target detects a repeated unbind; the target is then cleared before the
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycle = null;
  }
}
