/*
 * Binds UniversitiesActivity's header bar, course and teacher lists, images, title, teacher
 * container and expandable text by id, and nulls them on unbind.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;
import com.brabenia.app.util.ExpandTabTextView;

public class UniversitiesActivity_ViewBinding implements Unbinder {
  private UniversitiesActivity target;

  public UniversitiesActivity_ViewBinding(UniversitiesActivity target) {
    // The activity's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UniversitiesActivity_ViewBinding(UniversitiesActivity target, View source) {
    this.target = target;

    // mBar is bound as a plain View, so this lookup checks only that the view exists, not its
    // type.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    // Typed lookups throw an exception naming the field if the id is missing or the view is of
    // another class.
    target.mRvYuanxiaoRecycle = Utils.findRequiredViewAsType(source, R.id.rv_yuanxiao_recycle, "field 'mRvYuanxiaoRecycle'", RecyclerView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_jiaoshi = Utils.findRequiredViewAsType(source, R.id.rv_jiaoshi, "field 'rv_jiaoshi'", RecyclerView.class);
    target.ll_jiaoshi = Utils.findRequiredViewAsType(source, R.id.ll_jiaoshi, "field 'll_jiaoshi'", LinearLayout.class);
    // ExpandTabTextView must be the exact widget type declared for this id in the layout, or
    // binding fails here.
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandTabTextView.class);
  }

  @Override
  public void unbind() {
    UniversitiesActivity target = this.target;
    // unbind works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is nulled so the finished activity holds no references to them.
    target.mBar = null;
    target.mRvYuanxiaoRecycle = null;
    target.mIvBg = null;
    target.mIvLogo = null;
    target.iv_back1 = null;
    target.mTvTitle = null;
    target.rv_jiaoshi = null;
    target.ll_jiaoshi = null;
    target.expand = null;
  }
}
