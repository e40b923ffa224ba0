/*
 * Binds the review screen's five views into the activity's fields by id and clears them again on
 * unbind. Each lookup fails with an exception naming the field if the view is missing or has the
 * wrong type.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

import per.wsj.library.AndRatingBar;

public class KechengPJActivity_ViewBinding implements Unbinder {
  private KechengPJActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public KechengPJActivity_ViewBinding(KechengPJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KechengPJActivity_ViewBinding(KechengPJActivity target, View source) {
    this.target = target;

    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", AndRatingBar.class);
    target.mEdText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'mEdText'", EditText.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
      target.tv_pingbi = Utils.findRequiredViewAsType(source, R.id.tv_pingbi, "field 'tv_pingbi'", TextView.class);
  }

  @Override
  public void unbind() {
    KechengPJActivity target = this.target;
    // The first unbind clears target, so a second call throws and unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mRating = null;
    target.mEdText = null;
    target.tv_txt = null;
      target.tv_pingbi = null;
  }
}
