/*
 * Binds MessageInfoActivity's twelve annotated view fields to views found under a root view and
 * clears them on unbind. ButterKnife.bind(this) in the activity's onCreate constructs this class
 * with the window's decor view as root, so the content view must already be set. A second unbind
 * call throws, because the target reference is cleared first.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, naming the
    // field from the quoted string; a layout without webview or img_recycle therefore fails the
    // whole binding.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.img_recycle = Utils.findRequiredViewAsType(source, R.id.img_recycle, "field 'img_recycle'", RecyclerView.class);
    target.ll_view1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'll_view1'", LinearLayout.class);
    target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tv_sskc = Utils.findRequiredViewAsType(source, R.id.tv_sskc, "field 'tv_sskc'", TextView.class);
    target.tv_fklx = Utils.findRequiredViewAsType(source, R.id.tv_fklx, "field 'tv_fklx'", TextView.class);
    target.ll_kcm = Utils.findRequiredViewAsType(source, R.id.ll_kcm, "field 'll_kcm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvTitle1 = null;
    target.mTvTime1 = null;
    target.mTvContext = null;
    target.img_recycle = null;
    target.ll_view1 = null;
    target.ll_view2 = null;
    target.webView = null;
    target.tv_sskc = null;
    target.tv_fklx = null;
    target.ll_kcm = null;
  }
}
