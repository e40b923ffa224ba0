/*
 * Looks up five views of MyErrorTopicActivity by resource id, stores them in its fields, and later
 * sets those fields back to null; each lookup goes through Butterknife's findRequiredViewAsType,
 * which requires the view to exist and have the given class.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

/** @noinspection ALL*/
public class MyErrorTopicActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null means the bindings were cleared.
   */
  private MyErrorTopicActivity target;

  public MyErrorTopicActivity_ViewBinding(MyErrorTopicActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyErrorTopicActivity_ViewBinding(MyErrorTopicActivity target, View source) {
    this.target = target;

    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.rv_nodata1 = Utils.findRequiredViewAsType(source, R.id.rv_nodata1, "field 'rv_nodata1'", RelativeLayout.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.tv_txtype = Utils.findRequiredViewAsType(source, R.id.tv_txtype, "field 'tv_txtype'", TextView.class);
    target.tv_kc_name = Utils.findRequiredViewAsType(source, R.id.tv_kc_name, "field 'tv_kc_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MyErrorTopicActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNodata = null;
    target.rv_nodata1 = null;
    target.rv_recycle = null;
    target.tv_txtype = null;
    target.tv_kc_name = null;
  }
}
