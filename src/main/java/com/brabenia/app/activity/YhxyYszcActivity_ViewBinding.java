/*
 * Fills YhxyYszcActivity's WebView field from the layout and clears it again on unbind, which may
 * only run once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class YhxyYszcActivity_ViewBinding implements Unbinder {
  private YhxyYszcActivity target;

  public YhxyYszcActivity_ViewBinding(YhxyYszcActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YhxyYszcActivity_ViewBinding(YhxyYszcActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a WebView with id webview.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    YhxyYszcActivity target = this.target;
    // A second unbind finds the target nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
