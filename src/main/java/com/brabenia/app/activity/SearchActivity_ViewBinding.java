/*
 * Assigns SearchActivity's six view fields, a RecyclerView, back icon, text button, layout, image
 * and edit box, from views looked up by id under a root view. With the one-argument constructor
 * that root is the window's decor view. unbind nulls every field it set and drops its own target,
 * so this binding can be cleared only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // tv_shanchu is looked up as an ImageView, so the layout view with this id must be an
    // ImageView or binding fails.
    target.tv_shanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tv_shanchu'", ImageView.class);
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the null check above and
    // throws.
    this.target = null;

    target.mRecycle = null;
    target.iv_back = null;
    target.tv_ss = null;
    target.ll_layout = null;
    target.tv_shanchu = null;
    target.et_word = null;
  }
}
