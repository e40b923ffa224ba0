/*
 * Binds KeTangTaoLunActivity's four @BindView fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window; the two-argument one
 * searches any given root view.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class KeTangTaoLunActivity_ViewBinding implements Unbinder {
  private KeTangTaoLunActivity target;

  @UiThread
  public KeTangTaoLunActivity_ViewBinding(KeTangTaoLunActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeTangTaoLunActivity_ViewBinding(KeTangTaoLunActivity target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'mRvRecycleView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    KeTangTaoLunActivity target = this.target;
    // Each binding can be released once; a second unbind throws because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvRecycleView = null;
    target.mBtnLogin = null;
  }
}
