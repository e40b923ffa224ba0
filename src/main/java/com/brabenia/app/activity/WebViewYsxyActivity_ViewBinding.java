// Generated code from Butter Knife. Do not modify!
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brabenia.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WebViewYsxyActivity_ViewBinding implements Unbinder {
  private WebViewYsxyActivity target;

  @UiThread
  public WebViewYsxyActivity_ViewBinding(WebViewYsxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewYsxyActivity_ViewBinding(WebViewYsxyActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewYsxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
