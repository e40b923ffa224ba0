/*
 * Binds the four views of the new-post screen, its title and content inputs, image grid and submit
 * button, into the activity's fields. unbind clears those same four fields and may run only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class TaoLunBInajiActivity_ViewBinding implements Unbinder {
  private TaoLunBInajiActivity target;

  public TaoLunBInajiActivity_ViewBinding(TaoLunBInajiActivity target) {
    // Searches from the window's decor view, so the whole activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public TaoLunBInajiActivity_ViewBinding(TaoLunBInajiActivity target, View source) {
    this.target = target;

    // Throws if a view is absent or of another class, naming the field in the message.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'mRvRecycleView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    TaoLunBInajiActivity target = this.target;
    // Calling unbind twice throws instead of releasing an already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvRecycleView = null;
    target.mBtnLogin = null;
  }
}
