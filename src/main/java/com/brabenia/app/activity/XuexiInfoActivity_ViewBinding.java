/*
 * Looks up the views of XuexiInfoActivity's layout, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's onClick. The constructor does every lookup once,
 * through ButterKnife's Utils helpers, which throw if a required id is absent or its view has the
 * wrong type. The four clickable views are also kept here so that unbind can detach their
 * listeners. After unbind clears the activity's fields and those listeners, the binding is spent
 * and a second unbind throws.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class XuexiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null to mark the bindings cleared.
   */
  private XuexiInfoActivity target;

  /**
   * Each of the four click views is kept only so unbind can remove the listener it was given.
   */
  private View fbztClickView;

  private View fbhfClickView;

  private View fbplClickView;

  private View bgClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise the
   * required lookups throw.
   */
  public XuexiInfoActivity_ViewBinding(XuexiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view below is required: a missing id or wrong view class fails here, and the quoted
   * description goes into the error message to name the field.
   */
  public XuexiInfoActivity_ViewBinding(final XuexiInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    // Bound as a RelativeLayout, so the layout's ll_dagang view must be a RelativeLayout or the
    // cast fails.
    target.mLlDagang = Utils.findRequiredViewAsType(source, R.id.ll_dagang, "field 'mLlDagang'", RelativeLayout.class);
    target.mLlXiaozu = Utils.findRequiredViewAsType(source, R.id.ll_xiaozu, "field 'mLlXiaozu'", LinearLayout.class);
    target.mRvDagangRecycle = Utils.findRequiredViewAsType(source, R.id.rv_dagang_recycle, "field 'mRvDagangRecycle'", RecyclerView.class);
    target.mRvXiaozuRecycle = Utils.findRequiredViewAsType(source, R.id.rv_xiaozu_recycle, "field 'mRvXiaozuRecycle'", RecyclerView.class);
    target.mRvPinglunRecycle = Utils.findRequiredViewAsType(source, R.id.rv_pinglun_recycle, "field 'mRvPinglunRecycle'", RecyclerView.class);
    target.mLlPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'mLlPingjia'", LinearLayout.class);
    // The lookup and the cast are done separately because the same view also gets a listener. The
    // description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_fbzt, "field 'mTvFbzt' and method 'onClick'");
    target.mTvFbzt = Utils.castView(view, R.id.tv_fbzt, "field 'mTvFbzt'", TextView.class);
    fbztClickView = view;
    // A debouncing listener ignores a rapid repeat tap. All four views call the same onClick, so
    // the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fbhf, "field 'mTvFbhf' and method 'onClick'");
    target.mTvFbhf = Utils.castView(view, R.id.tv_fbhf, "field 'mTvFbhf'", TextView.class);
    fbhfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fbpl, "field 'mTvFbpl' and method 'onClick'");
    target.mTvFbpl = Utils.castView(view, R.id.tv_fbpl, "field 'mTvFbpl'", TextView.class);
    fbplClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three no-data containers are plain lookups with no listeners attached.
    target.rl_nodata1 = Utils.findRequiredViewAsType(source, R.id.rl_nodata1, "field 'rl_nodata1'", RelativeLayout.class);
    target.rl_nodata_xiaozu = Utils.findRequiredViewAsType(source, R.id.rl_nodata_xiaozu, "field 'rl_nodata_xiaozu'", RelativeLayout.class);
    target.rl_nodata_taolun = Utils.findRequiredViewAsType(source, R.id.rl_nodata_taolun, "field 'rl_nodata_taolun'", RelativeLayout.class);
    // The field name differs from the layout id: the field mSmartTaolun is filled from
    // R.id.mSmart.
    target.mSmartTaolun = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmartTaolun'", SmartRefreshLayout.class);
    target.tv_jixu = Utils.findRequiredViewAsType(source, R.id.tv_jixu, "field 'tv_jixu'", TextView.class);
    target.tv_tuichu = Utils.findRequiredViewAsType(source, R.id.tv_tuichu, "field 'tv_tuichu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name_xx = Utils.findRequiredViewAsType(source, R.id.tv_name_xx, "field 'tv_name_xx'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Despite its name, mTvBg is cast to LinearLayout, so tv_bg must be a LinearLayout in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_bg, "field 'mTvBg' and method 'onClick'");
    target.mTvBg = Utils.castView(view, R.id.tv_bg, "field 'mTvBg'", LinearLayout.class);
    bgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.mTvXzNameRs = Utils.findRequiredViewAsType(source, R.id.tv_xz_name_rs, "field 'mTvXzNameRs'", TextView.class);
    target.mTvXzTime = Utils.findRequiredViewAsType(source, R.id.tv_xz_time, "field 'mTvXzTime'", TextView.class);
    target.mLlXuexi = Utils.findRequiredViewAsType(source, R.id.ll_xuexi, "field 'mLlXuexi'", LinearLayout.class);
    target.mTvShenqing = Utils.findRequiredViewAsType(source, R.id.tv_shenqing, "field 'mTvShenqing'", TextView.class);
    target.mTvJixu1 = Utils.findRequiredViewAsType(source, R.id.tv_jixu1, "field 'mTvJixu1'", TextView.class);
    target.mTvTuichu1 = Utils.findRequiredViewAsType(source, R.id.tv_tuichu1, "field 'mTvTuichu1'", TextView.class);
    target.tv_rxsc = Utils.findRequiredViewAsType(source, R.id.tv_rxsc, "field 'tv_rxsc'", TextView.class);
    target.tv_rxtext = Utils.findRequiredViewAsType(source, R.id.tv_rxtext, "field 'tv_rxtext'", TextView.class);
    target.ll_rxxx = Utils.findRequiredViewAsType(source, R.id.ll_rxxx, "field 'll_rxxx'", LinearLayout.class);
    // The field mLlshenqing comes from the id shenqing and is a LinearLayout, unlike mTvShenqing
    // above.
    target.mLlshenqing = Utils.findRequiredViewAsType(source, R.id.shenqing, "field 'mLlshenqing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before any clearing. A second call therefore
    // sees null and throws instead of clearing twice.
    XuexiInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views. Code in the
    // activity must not use them after unbind.
    target.mTv1 = null;
    target.mView1 = null;
    target.mTv2 = null;
    target.mView2 = null;
    target.mTv3 = null;
    target.mView3 = null;
    target.mLlDagang = null;
    target.mLlXiaozu = null;
    target.mRvDagangRecycle = null;
    target.mRvXiaozuRecycle = null;
    target.mRvPinglunRecycle = null;
    target.mLlPingjia = null;
    target.mTvFbzt = null;
    target.mTvFbhf = null;
    target.mTvFbpl = null;
    target.rl_nodata1 = null;
    target.rl_nodata_xiaozu = null;
    target.rl_nodata_taolun = null;
    target.mSmartTaolun = null;
    target.tv_jixu = null;
    target.tv_tuichu = null;
    target.tv_title = null;
    target.tv_name_xx = null;
    target.tv_num = null;
    target.tv_time = null;
    target.mTvBg = null;
    target.iv_img = null;
    target.mTvXzNameRs = null;
    target.mTvXzTime = null;
    target.mLlXuexi = null;
    target.mTvShenqing = null;
    target.mTvJixu1 = null;
    target.mTvTuichu1 = null;
    target.tv_rxsc = null;
    target.tv_rxtext = null;
    target.ll_rxxx = null;
    target.mLlshenqing = null;

    // Removing each listener lets the view stop referencing the anonymous listener, which holds
    // the activity. The stored reference is then dropped too.
    fbztClickView.setOnClickListener(null);
    fbztClickView = null;
    fbhfClickView.setOnClickListener(null);
    fbhfClickView = null;
    fbplClickView.setOnClickListener(null);
    fbplClickView = null;
    bgClickView.setOnClickListener(null);
    bgClickView = null;
  }
}
