/*
 * Wires MyNoteActivity's recycler, refresh layout and no-data container to views looked up by id
 * under a source view, and nulls them again on unbind. The one-argument constructor uses the
 * activity's window decor view as that source, so lookups cover the whole content.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNoteActivity_ViewBinding(MyNoteActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second unbind throws, and target is cleared first so this object stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmart = null;
    target.rv_nodata = null;
  }
}
