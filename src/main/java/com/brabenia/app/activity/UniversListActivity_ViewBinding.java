/*
 * Binds UniversListActivity's list, empty-state text and container, search field and refresh
 * layout by id, and clears them on unbind.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class UniversListActivity_ViewBinding implements Unbinder {
  private UniversListActivity target;

  public UniversListActivity_ViewBinding(UniversListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UniversListActivity_ViewBinding(UniversListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view type differs.
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mMSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mMSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UniversListActivity target = this.target;
    // Can unbind only once: clearing target first makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the activity stops referencing them after unbinding.
    target.mRvRecycle = null;
    target.mTvNodataText = null;
    target.et_word = null;
    target.mRvNodata = null;
    target.mMSmart = null;
  }
}
