/*
 * Binds twelve views of a TaoLunPinglunzPlActivity to its fields, then clears them again. The
 * constructor finds each view by resource id under a root view and assigns it, already cast, to
 * the matching field. unbind later sets the same fields to null so the activity stops holding the
 * views. Construction must come first, and unbind may run only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class TaoLunPinglunzPlActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, and that null is what
   * marks the binding as cleared.
   */
  private TaoLunPinglunzPlActivity target;

  @UiThread
  public TaoLunPinglunzPlActivity_ViewBinding(TaoLunPinglunzPlActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoLunPinglunzPlActivity_ViewBinding(TaoLunPinglunzPlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has another class. A layout that drops any of these ids therefore fails here,
    // during construction.
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPl'", TextView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJscy = Utils.findRequiredViewAsType(source, R.id.tv_jscy, "field 'mTvJscy'", TextView.class);
    // tv_caozuo is bound as an ImageView, so the layout must declare an image view under that id,
    // or the type check throws.
    target.tv_caozuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tv_caozuo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoLunPinglunzPlActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches every later call.
    this.target = null;

    target.mRvRecycle = null;
    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mWebview = null;
    target.mTvZan = null;
    target.mTvPl = null;
    target.mSmart = null;
    target.mEtText = null;
    target.mTvTime = null;
    target.mTvJscy = null;
    target.tv_caozuo = null;
  }
}
