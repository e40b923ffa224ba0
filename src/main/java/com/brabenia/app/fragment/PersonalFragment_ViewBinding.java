// Generated code from Butter Knife. Do not modify!
package com.brabenia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brabenia.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View view7f0a084a;

  private View view7f0a09bf;

  private View view7f0a09c0;

  private View view7f0a09ca;

  private View view7f0a09be;

  private View view7f0a09bd;

  private View view7f0a09cb;

  private View view7f0a09ba;

  private View view7f0a09c1;

  private View view7f0a09a7;

  private View view7f0a09bc;

  private View view7f0a09bb;

  private View view7f0a09c9;

  private View view7f0a09c6;

  private View view7f0a09c2;

  private View view7f0a09c3;

  private View view7f0a09c4;

  private View view7f0a09c5;

  private View view7f0a09c7;

  private View view7f0a09c8;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avater, "field 'mIvAvater' and method 'onClick'");
    target.mIvAvater = Utils.castView(view, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    view7f0a084a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'mTvQiandao' and method 'onClick'");
    target.mTvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'mTvQiandao'", TextView.class);
    view7f0a09bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ziliao, "field 'mTvZiliao' and method 'onClick'");
    target.mTvZiliao = Utils.castView(view, R.id.tv_ziliao, "field 'mTvZiliao'", TextView.class);
    view7f0a09c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'mXiaoxi' and method 'onClick'");
    target.mXiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'mXiaoxi'", LinearLayout.class);
    view7f0a09ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'mShoucang' and method 'onClick'");
    target.mShoucang = Utils.castView(view, R.id.shoucang, "field 'mShoucang'", LinearLayout.class);
    view7f0a09be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewu, "field 'mRewu' and method 'onClick'");
    target.mRewu = Utils.castView(view, R.id.rewu, "field 'mRewu'", LinearLayout.class);
    view7f0a09bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiazai, "field 'mXiazai' and method 'onClick'");
    target.mXiazai = Utils.castView(view, R.id.xiazai, "field 'mXiazai'", LinearLayout.class);
    view7f0a09cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shezhi, "field 'mIvShezhi' and method 'onClick'");
    target.mIvShezhi = Utils.castView(view, R.id.iv_shezhi, "field 'mIvShezhi'", ImageView.class);
    view7f0a09ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_bangzhu, "field 'wode_bangzhu' and method 'onClick'");
    target.wode_bangzhu = Utils.castView(view, R.id.wode_bangzhu, "field 'wode_bangzhu'", LinearLayout.class);
    view7f0a09c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoma, "field 'mSaoma' and method 'onClick'");
    target.mSaoma = Utils.castView(view, R.id.saoma, "field 'mSaoma'", ImageView.class);
    view7f0a09a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dlrz, "field 'll_dlrz' and method 'onClick'");
    target.ll_dlrz = Utils.castView(view, R.id.ll_dlrz, "field 'll_dlrz'", LinearLayout.class);
    view7f0a09bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cysbgl, "field 'll_cysbgl' and method 'onClick'");
    target.ll_cysbgl = Utils.castView(view, R.id.ll_cysbgl, "field 'll_cysbgl'", LinearLayout.class);
    view7f0a09bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_zhengshu, "field 'mWodeZhengshu' and method 'onClick'");
    target.mWodeZhengshu = Utils.castView(view, R.id.wode_zhengshu, "field 'mWodeZhengshu'", LinearLayout.class);
    view7f0a09c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_huodong, "field 'mWodeHuodong' and method 'onClick'");
    target.mWodeHuodong = Utils.castView(view, R.id.wode_huodong, "field 'mWodeHuodong'", LinearLayout.class);
    view7f0a09c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_biji, "field 'mWodeBiji' and method 'onClick'");
    target.mWodeBiji = Utils.castView(view, R.id.wode_biji, "field 'mWodeBiji'", LinearLayout.class);
    view7f0a09c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_cuoti, "field 'mWodeCuoti' and method 'onClick'");
    target.mWodeCuoti = Utils.castView(view, R.id.wode_cuoti, "field 'mWodeCuoti'", LinearLayout.class);
    view7f0a09c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_fankui, "field 'mWodeFankui' and method 'onClick'");
    target.mWodeFankui = Utils.castView(view, R.id.wode_fankui, "field 'mWodeFankui'", LinearLayout.class);
    view7f0a09c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_guanyu, "field 'mWodeGuanyu' and method 'onClick'");
    target.mWodeGuanyu = Utils.castView(view, R.id.wode_guanyu, "field 'mWodeGuanyu'", LinearLayout.class);
    view7f0a09c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_tousu, "method 'onClick'");
    view7f0a09c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_yichangjilu, "method 'onClick'");
    view7f0a09c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvQiandao = null;
    target.mTvZiliao = null;
    target.mLayout = null;
    target.mBar = null;
    target.mXiaoxi = null;
    target.mShoucang = null;
    target.mRewu = null;
    target.mXiazai = null;
    target.mIvShezhi = null;
    target.wode_bangzhu = null;
    target.mSaoma = null;
    target.ll_dlrz = null;
    target.ll_cysbgl = null;
    target.mWodeZhengshu = null;
    target.mWodeHuodong = null;
    target.mWodeBiji = null;
    target.mWodeCuoti = null;
    target.mWodeFankui = null;
    target.mWodeGuanyu = null;

    view7f0a084a.setOnClickListener(null);
    view7f0a084a = null;
    view7f0a09bf.setOnClickListener(null);
    view7f0a09bf = null;
    view7f0a09c0.setOnClickListener(null);
    view7f0a09c0 = null;
    view7f0a09ca.setOnClickListener(null);
    view7f0a09ca = null;
    view7f0a09be.setOnClickListener(null);
    view7f0a09be = null;
    view7f0a09bd.setOnClickListener(null);
    view7f0a09bd = null;
    view7f0a09cb.setOnClickListener(null);
    view7f0a09cb = null;
    view7f0a09ba.setOnClickListener(null);
    view7f0a09ba = null;
    view7f0a09c1.setOnClickListener(null);
    view7f0a09c1 = null;
    view7f0a09a7.setOnClickListener(null);
    view7f0a09a7 = null;
    view7f0a09bc.setOnClickListener(null);
    view7f0a09bc = null;
    view7f0a09bb.setOnClickListener(null);
    view7f0a09bb = null;
    view7f0a09c9.setOnClickListener(null);
    view7f0a09c9 = null;
    view7f0a09c6.setOnClickListener(null);
    view7f0a09c6 = null;
    view7f0a09c2.setOnClickListener(null);
    view7f0a09c2 = null;
    view7f0a09c3.setOnClickListener(null);
    view7f0a09c3 = null;
    view7f0a09c4.setOnClickListener(null);
    view7f0a09c4 = null;
    view7f0a09c5.setOnClickListener(null);
    view7f0a09c5 = null;
    view7f0a09c7.setOnClickListener(null);
    view7f0a09c7 = null;
    view7f0a09c8.setOnClickListener(null);
    view7f0a09c8 = null;
  }
}
