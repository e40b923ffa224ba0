/*
 * Connects the user info screen's layout views to fields of a UserInfoActivity and routes their
 * clicks to its onClick, through ButterKnife's Unbinder contract. Construction looks up each view
 * by id in a root view, checks its type, and writes it into the activity. Fourteen of the views
 * also get a click listener, and those views are kept in fields of this binding. unbind() reverses
 * the work: it nulls every activity field, then detaches each stored listener. It may run only
 * once per binding.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenia.app.R;

/**
 * Holds the activity between construction and unbind(). The target field is the only state that
 * tells whether the binding is still live.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses null here to reject a second call.
     */
    private UserInfoActivity target;

    /**
     * Each clickable view is kept here as well as in the activity. unbind() nulls the activity's
     * fields first and still needs these references to remove the listeners afterwards.
     */
    private View llTouxiangView;
    private View llNichengView;
    private View llXingmingView;
    private View llXingbieView;
    private View llShengriView;
    private View llZhuzhiView;
    private View llYuanxiaoView;
    private View llZhuanyeView;
    private View llZhanghaoView;
    private View llXuehaoView;
    private View llShoujiView;
    private View llYouxiangView;
    private View llMimaView;
    /**
     * The only TextView among the clickable views. The other thirteen fields above hold the
     * LinearLayout rows.
     */
    private View tvJihuoView;

    /**
     * Uses the window's decor view as the search root. The activity must already have called
     * setContentView, or the first required lookup below finds nothing and throws.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view whose subtree holds every id used below. target is final because
     * each anonymous listener captures it. Lookups run in order, so a missing or mistyped view
     * throws partway through. In that case the earlier fields and listeners are already set and
     * the later ones are not.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view. It carries the found view from the lookup
        // to the cast, the stored field and the listener.
        View view;
        // findRequiredView throws IllegalStateException if no view has this id under source. The
        // message includes the quoted description, which names the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_touxiang, "field 'mLlTouxiang' and method 'onClick'");
        // castView checks that the found view is a LinearLayout before it is assigned. A layout
        // element of another class makes it throw instead of failing later at the field's first
        // use.
        target.mLlTouxiang = Utils.castView(view, R.id.ll_touxiang, "field 'mLlTouxiang'", LinearLayout.class);
        // Stored so that unbind() can clear this view's listener.
        llTouxiangView = view;
        // DebouncingOnClickListener passes a click on to doClick only while its shared enabled
        // flag is set. After a click it clears the flag and posts the reset to the main thread. A
        // second click on any debounced view before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick with the tapped view. onClick
                // can only tell the fourteen sources apart through v, for example by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'mLlNicheng' and method 'onClick'");
        target.mLlNicheng = Utils.castView(view, R.id.ll_nicheng, "field 'mLlNicheng'", LinearLayout.class);
        llNichengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xingming, "field 'mLlXingming' and method 'onClick'");
        target.mLlXingming = Utils.castView(view, R.id.ll_xingming, "field 'mLlXingming'", LinearLayout.class);
        llXingmingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xingbie, "field 'mLlXingbie' and method 'onClick'");
        target.mLlXingbie = Utils.castView(view, R.id.ll_xingbie, "field 'mLlXingbie'", LinearLayout.class);
        llXingbieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shengri, "field 'mLlShengri' and method 'onClick'");
        target.mLlShengri = Utils.castView(view, R.id.ll_shengri, "field 'mLlShengri'", LinearLayout.class);
        llShengriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuzhi, "field 'mLlZhuzhi' and method 'onClick'");
        target.mLlZhuzhi = Utils.castView(view, R.id.ll_zhuzhi, "field 'mLlZhuzhi'", LinearLayout.class);
        llZhuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuanxiao, "field 'mLlYuanxiao' and method 'onClick'");
        target.mLlYuanxiao = Utils.castView(view, R.id.ll_yuanxiao, "field 'mLlYuanxiao'", LinearLayout.class);
        llYuanxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each row repeats the same four steps: find, cast into the activity field, store the
        // view, attach the listener. Skipping the store step would leave unbind() with no
        // reference for clearing that listener.
        view = Utils.findRequiredView(source, R.id.ll_zhuanye, "field 'mLlZhuanye' and method 'onClick'");
        target.mLlZhuanye = Utils.castView(view, R.id.ll_zhuanye, "field 'mLlZhuanye'", LinearLayout.class);
        llZhuanyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhanghao, "field 'mLlZhanghao' and method 'onClick'");
        target.mLlZhanghao = Utils.castView(view, R.id.ll_zhanghao, "field 'mLlZhanghao'", LinearLayout.class);
        llZhanghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xuehao, "field 'mLlXuehao' and method 'onClick'");
        target.mLlXuehao = Utils.castView(view, R.id.ll_xuehao, "field 'mLlXuehao'", LinearLayout.class);
        llXuehaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouji, "field 'mLlShouji' and method 'onClick'");
        target.mLlShouji = Utils.castView(view, R.id.ll_shouji, "field 'mLlShouji'", LinearLayout.class);
        llShoujiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_youxiang, "field 'mLlYouxiang' and method 'onClick'");
        target.mLlYouxiang = Utils.castView(view, R.id.ll_youxiang, "field 'mLlYouxiang'", LinearLayout.class);
        llYouxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last of the thirteen clickable LinearLayout rows. Any row added here also
        // needs a View field above and a matching setOnClickListener(null) and null assignment in
        // unbind(). Otherwise its listener keeps holding the activity after unbinding.
        view = Utils.findRequiredView(source, R.id.ll_mima, "field 'mLlMima' and method 'onClick'");
        target.mLlMima = Utils.castView(view, R.id.ll_mima, "field 'mLlMima'", LinearLayout.class);
        llMimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. These views get
        // no listener, so no View field is kept for them.
        target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvSr = Utils.findRequiredViewAsType(source, R.id.tv_sr, "field 'mTvSr'", TextView.class);
        target.mTvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'mTvSj'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // The binding follows the id, not the field name. The element with id tv_yx fills mTvXx.
        target.mTvXx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'mTvXx'", TextView.class);
        target.mTvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'mTvZy'", TextView.class);
        target.mZh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'mZh'", TextView.class);
        target.mTvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'mTvXh'", TextView.class);
        target.mMtvYx = Utils.findRequiredViewAsType(source, R.id.mtv_yx, "field 'mMtvYx'", TextView.class);
        target.mTvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'mTvMm'", TextView.class);
        // The same find, cast, store and listen sequence as the rows, but the element must be a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_jihuo, "field 'tv_jihuo' and method 'onClick'");
        target.tv_jihuo = Utils.castView(view, R.id.tv_jihuo, "field 'tv_jihuo'", TextView.class);
        tvJihuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These last two views are display-only, like the block above tv_jihuo. unbind() only
        // nulls them.
        target.tv_wcj = Utils.findRequiredViewAsType(source, R.id.tv_wcj, "field 'tv_wcj'", TextView.class);
        target.ll_rxcj = Utils.findRequiredViewAsType(source, R.id.ll_rxcj, "field 'll_rxcj'", LinearLayout.class);
    }

    /**
     * Undoes the constructor. It must not run twice.
     */
    @Override
    public void unbind() {
        // Copied to a local so that this.target can be cleared right away while the activity's
        // fields are still reachable.
        UserInfoActivity target = this.target;
        // A second call, or a call after a failed clear, throws here rather than nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops this binding's reference to the activity before anything else.
        this.target = null;

        // Every field the constructor assigned is nulled, 29 in all. After unbind() the activity
        // holds no references to these views, and any later use of them gets null.
        target.mLlTouxiang = null;
        target.mLlNicheng = null;
        target.mLlXingming = null;
        target.mLlXingbie = null;
        target.mLlShengri = null;
        target.mLlZhuzhi = null;
        target.mLlYuanxiao = null;
        target.mLlZhuanye = null;
        target.mLlZhanghao = null;
        target.mLlXuehao = null;
        target.mLlShouji = null;
        target.mLlYouxiang = null;
        target.mLlMima = null;
        target.iv_avater = null;
        target.mTvNickname = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvSr = null;
        target.mTvSj = null;
        target.mTvAddress = null;
        target.mTvXx = null;
        target.mTvZy = null;
        target.mZh = null;
        target.mTvXh = null;
        target.mMtvYx = null;
        target.mTvMm = null;
        target.tv_jihuo = null;
        target.tv_wcj = null;
        target.ll_rxcj = null;

        // Removing the listener matters because each anonymous listener captured target. Left in
        // place, the view would keep the activity reachable through it.
        llTouxiangView.setOnClickListener(null);
        llTouxiangView = null;
        llNichengView.setOnClickListener(null);
        llNichengView = null;
        llXingmingView.setOnClickListener(null);
        llXingmingView = null;
        llXingbieView.setOnClickListener(null);
        llXingbieView = null;
        llShengriView.setOnClickListener(null);
        llShengriView = null;
        llZhuzhiView.setOnClickListener(null);
        llZhuzhiView = null;
        llYuanxiaoView.setOnClickListener(null);
        llYuanxiaoView = null;
        llZhuanyeView.setOnClickListener(null);
        llZhuanyeView = null;
        llZhanghaoView.setOnClickListener(null);
        llZhanghaoView = null;
        llXuehaoView.setOnClickListener(null);
        llXuehaoView = null;
        llShoujiView.setOnClickListener(null);
        llShoujiView = null;
        llYouxiangView.setOnClickListener(null);
        llYouxiangView = null;
        llMimaView.setOnClickListener(null);
        llMimaView = null;
        // The stored View fields are nulled after their listeners are removed. After that the
        // binding holds no references to views or to the activity.
        tvJihuoView.setOnClickListener(null);
        tvJihuoView = null;
    }
}
