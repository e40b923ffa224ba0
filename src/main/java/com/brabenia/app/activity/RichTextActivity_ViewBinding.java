/*
 * Wires RichTextActivity's WebView field to the wv_web view found under the given root, or under
 * the window's decor view when no root is passed. unbind nulls that field, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the root has no wv_web view or if that view is
    // not a WebView.
    target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvWeb = null;
  }
}
