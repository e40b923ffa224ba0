/*
 * ButterKnife-style view binding for NewZhuXiaoActivity: the constructor looks up the required
 * WebView by id and assigns it to the activity, and unbind clears that field again.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class NewZhuXiaoActivity_ViewBinding implements Unbinder {
  private NewZhuXiaoActivity target;

  @UiThread
  public NewZhuXiaoActivity_ViewBinding(NewZhuXiaoActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewZhuXiaoActivity_ViewBinding(NewZhuXiaoActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewZhuXiaoActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
