/*
 * Binds and releases the @BindView fields of CertificateActivity in the ButterKnife style. The
 * constructor looks up each view by id under the given root and assigns it, failing if a required
 * view is missing or has the wrong type. unbind sets them back to null.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // With no explicit root, it searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mXxName = Utils.findRequiredViewAsType(source, R.id.xx_name, "field 'mXxName'", TextView.class);
    target.mTvHgzs = Utils.findRequiredViewAsType(source, R.id.tv_hgzs, "field 'mTvHgzs'", TextView.class);
    target.mTvYxzs = Utils.findRequiredViewAsType(source, R.id.tv_yxzs, "field 'mTvYxzs'", TextView.class);
    target.mEtSqly = Utils.findRequiredViewAsType(source, R.id.et_sqly, "field 'mEtSqly'", EditText.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    // unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mXxName = null;
    target.mTvHgzs = null;
    target.mTvYxzs = null;
    target.mEtSqly = null;
    target.mRvRecycle = null;
    target.mTvSubmit = null;
  }
}
