/*
 * ButterKnife binding that copies four views from the layout into FabuHuodongActivity's annotated
 * fields and later clears them. A constructor must run before those fields are read, and unbind
 * nulls both the fields and the stored target.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class FabuHuodongActivity_ViewBinding implements Unbinder {
  private FabuHuodongActivity target;

  @UiThread
  public FabuHuodongActivity_ViewBinding(FabuHuodongActivity target) {
    // The one-argument form searches the whole window through its decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuHuodongActivity_ViewBinding(FabuHuodongActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'mRvRecycleView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuHuodongActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvRecycleView = null;
    target.mBtnLogin = null;
  }
}
