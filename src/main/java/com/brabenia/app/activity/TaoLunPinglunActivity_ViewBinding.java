/*
 * Binds the twelve views of the post-detail screen into the activity's fields: the author, title,
 * time and web content, the like, comment and action controls, the reply list and refresh layout,
 * and the input. unbind nulls the same twelve fields and must run only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class TaoLunPinglunActivity_ViewBinding implements Unbinder {
  private TaoLunPinglunActivity target;

  public TaoLunPinglunActivity_ViewBinding(TaoLunPinglunActivity target) {
    // Searches from the window's decor view, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TaoLunPinglunActivity_ViewBinding(TaoLunPinglunActivity target, View source) {
    this.target = target;

    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    // Each lookup throws if the id is absent or the view does not match the requested class,
    // naming the field in the message.
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPl'", TextView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    // The et_text view is requested as a TextView. An EditText also passes this type check,
    // because it extends TextView.
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJscy = Utils.findRequiredViewAsType(source, R.id.tv_jscy, "field 'mTvJscy'", TextView.class);
    target.tv_caozuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tv_caozuo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaoLunPinglunActivity target = this.target;
    // A second unbind fails here rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
