/*
 * Binds MyCertiFicateActivity's four view fields, including the SmartRefreshLayout, from a root
 * view and nulls them again on unbind. A missing id or wrong view type fails the constructor, and
 * unbind throws when called a second time.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class MyCertiFicateActivity_ViewBinding implements Unbinder {
  private MyCertiFicateActivity target;

  public MyCertiFicateActivity_ViewBinding(MyCertiFicateActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertiFicateActivity_ViewBinding(MyCertiFicateActivity target, View source) {
    this.target = target;

    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mTvNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'mTvNodataText'", TextView.class);
    target.mRvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'mRvNodata'", RelativeLayout.class);
    target.mMSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mMSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCertiFicateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mRvRecycle = null;
    target.mTvNodataText = null;
    target.mRvNodata = null;
    target.mMSmart = null;
  }
}
