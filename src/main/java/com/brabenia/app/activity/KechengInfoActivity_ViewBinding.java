/*
 * Binds KechengInfoActivity's view fields to layout ids and releases them on unbind. The
 * constructor looks up each id under the given root and assigns it to the matching field with a
 * type check, and unbind nulls the same fields in the same order. Every field named here must
 * exist on the activity with a compatible type, and every id must be present in the layout in use,
 * or binding fails.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;
import com.brabenia.app.util.LandLayoutVideo;

import per.wsj.library.AndRatingBar;

/**
 * Holds the bound activity until unbind; null afterwards marks the binding as released.
 */
public class KechengInfoActivity_ViewBinding implements Unbinder {
  private KechengInfoActivity target;

  @UiThread
  public KechengInfoActivity_ViewBinding(KechengInfoActivity target) {
    // Searches from the window decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KechengInfoActivity_ViewBinding(KechengInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception quoting the description string, such as field
    // 'mTv1', when the id is absent or the view is not of the given class.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    // The mView fields use findRequiredView without a class, so any View type in the layout is
    // accepted for view1, view2 and view3.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mLlJianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'mLlJianjie'", LinearLayout.class);
    target.ll_ptjt = Utils.findRequiredViewAsType(source, R.id.ll_ptjt, "field 'll_ptjt'", LinearLayout.class);
    target.ll_ckzl = Utils.findRequiredViewAsType(source, R.id.ll_ckzl, "field 'll_ckzl'", LinearLayout.class);
    target.mLlDagang = Utils.findRequiredViewAsType(source, R.id.ll_dagang, "field 'mLlDagang'", RelativeLayout.class);
    target.rl_nodata1 = Utils.findRequiredViewAsType(source, R.id.rl_nodata1, "field 'rl_nodata1'", RelativeLayout.class);
    target.mLlPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'mLlPingjia'", LinearLayout.class);
    target.mTvPlbq = Utils.findRequiredViewAsType(source, R.id.tv_plbq, "field 'mTvPlbq'", TextView.class);
    target.mTvPlqb = Utils.findRequiredViewAsType(source, R.id.tv_plqb, "field 'mTvPlqb'", TextView.class);
    target.mRvDagangRecycle = Utils.findRequiredViewAsType(source, R.id.rv_dagang_recycle, "field 'mRvDagangRecycle'", RecyclerView.class);
    target.mRvPjrecycle = Utils.findRequiredViewAsType(source, R.id.rv_pjrecycle, "field 'mRvPjrecycle'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.mTvSfkk = Utils.findRequiredViewAsType(source, R.id.tv_sfkk, "field 'mTvSfkk'", TextView.class);
    target.mTvJckk = Utils.findRequiredViewAsType(source, R.id.tv_jckk, "field 'mTvJckk'", TextView.class);
    target.mTvKkzq = Utils.findRequiredViewAsType(source, R.id.tv_kkzq, "field 'mTvKkzq'", TextView.class);
    target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
    // tv_jj, tv_mb and tv_zs are bound as WebView, not TextView, so those ids must be WebView
    // instances in the layout.
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", WebView.class);
    target.tv_mb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tv_mb'", WebView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", WebView.class);
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mRvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'mRvBook'", RecyclerView.class);
    target.mRvZhiliao = Utils.findRequiredViewAsType(source, R.id.rv_zhiliao, "field 'mRvZhiliao'", RecyclerView.class);
    target.rv_cjwt = Utils.findRequiredViewAsType(source, R.id.rv_cjwt, "field 'rv_cjwt'", RecyclerView.class);
    target.rv_zdy = Utils.findRequiredViewAsType(source, R.id.rv_zdy, "field 'rv_zdy'", RecyclerView.class);
    target.tv_pf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tv_pf'", TextView.class);
    target.tv_nodata_text = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'tv_nodata_text'", TextView.class);
    // tv_isxfk is bound as an ImageView.
    target.tv_isxfk = Utils.findRequiredViewAsType(source, R.id.tv_isxfk, "field 'tv_isxfk'", ImageView.class);
    // ratingbar must be an AndRatingBar and mSmart a SmartRefreshLayout in the layout, or the type
    // check fails.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AndRatingBar.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    target.tv_jrkc = Utils.findRequiredViewAsType(source, R.id.tv_jrkc, "field 'tv_jrkc'", TextView.class);
    target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    // mStandardGSYVideoPlayer is bound from id detail_player, whose name differs from the field's,
    // and that view must be a LandLayoutVideo.
    target.mStandardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mStandardGSYVideoPlayer'", LandLayoutVideo.class);
  }

  @Override
  public void unbind() {
    KechengInfoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; any later use of these
    // fields in the activity sees null.
    target.mTv1 = null;
    target.mView1 = null;
    target.mTv2 = null;
    target.mView2 = null;
    target.mTv3 = null;
    target.mView3 = null;
    target.mLlJianjie = null;
    target.ll_ptjt = null;
    target.ll_ckzl = null;
    target.mLlDagang = null;
    target.rl_nodata1 = null;
    target.mLlPingjia = null;
    target.mTvPlbq = null;
    target.mTvPlqb = null;
    target.mRvDagangRecycle = null;
    target.mRvPjrecycle = null;
    target.mTvTitle = null;
    target.mTvContext = null;
    target.mTvSfkk = null;
    target.mTvJckk = null;
    target.mTvKkzq = null;
    target.iv_fm = null;
    target.tv_jj = null;
    target.tv_mb = null;
    target.tv_zs = null;
    target.mRvTeacher = null;
    target.mRvBook = null;
    target.mRvZhiliao = null;
    target.rv_cjwt = null;
    target.rv_zdy = null;
    target.tv_pf = null;
    target.tv_nodata_text = null;
    target.tv_isxfk = null;
    target.ratingbar = null;
    target.tv_sc = null;
    target.tv_jrkc = null;
    target.ll_pj = null;
    target.mSmart = null;
    target.mStandardGSYVideoPlayer = null;
  }
}
