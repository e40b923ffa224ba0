/*
 * Connects the video play screen's layout views to 55 fields of a VideoPlayActivity, following
 * ButterKnife's Unbinder contract. Construction looks up each id in a root view, checks the view's
 * class where a class is given, and assigns it to the activity. No listeners are attached, so the
 * binding keeps only the activity. unbind() nulls every assigned field once, and a second call
 * throws.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;
import com.brabenia.app.util.LandLayoutVideo;

/**
 * Binding with no click handling. The activity itself must wire any listeners on these views.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(), which checks it to reject a repeated call.
     */
    private VideoPlayActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run. Otherwise the
     * first lookup throws.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and throw IllegalStateException at the first id missing under
     * source. Fields before that point are set and the rest keep their old values. With no
     * listeners here, nothing else needs undoing in that case.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks that it is a TextView. The quoted
        // text appears in the exception message if either step fails.
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        // Plain findRequiredView with no type check. Any view class under this id is accepted, and
        // the field receives it as a View.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
        target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
        target.tv_tcd = Utils.findRequiredViewAsType(source, R.id.tv_tcd, "field 'tv_tcd'", TextView.class);
        target.tv_dqsj = Utils.findRequiredViewAsType(source, R.id.tv_dqsj, "field 'tv_dqsj'", TextView.class);
        target.tv_tczt = Utils.findRequiredViewAsType(source, R.id.tv_tczt, "field 'tv_tczt'", TextView.class);
        target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
        // The element must be an androidx RecyclerView or a subclass of it, or the cast check
        // throws.
        target.mRvMuluRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mulu_recycle, "field 'mRvMuluRecycle'", RecyclerView.class);
        target.mLlMl = Utils.findRequiredViewAsType(source, R.id.ll_ml, "field 'mLlMl'", LinearLayout.class);
        target.mRvRenwuRecycle = Utils.findRequiredViewAsType(source, R.id.rv_renwu_recycle, "field 'mRvRenwuRecycle'", RecyclerView.class);
        target.mLlRw = Utils.findRequiredViewAsType(source, R.id.ll_rw, "field 'mLlRw'", LinearLayout.class);
        target.mRvTaolunRecycle = Utils.findRequiredViewAsType(source, R.id.rv_taolun_recycle, "field 'mRvTaolunRecycle'", RecyclerView.class);
        // RelativeLayout here despite the rv_ prefix. The type check follows the class argument,
        // not the name.
        target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
        target.ll_zhuti_bj = Utils.findRequiredViewAsType(source, R.id.ll_zhuti_bj, "field 'll_zhuti_bj'", LinearLayout.class);
        target.tl_ej_recycle = Utils.findRequiredViewAsType(source, R.id.tl_ej_recycle, "field 'tl_ej_recycle'", RecyclerView.class);
        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
        target.tl_ej_fh3 = Utils.findRequiredViewAsType(source, R.id.tl_ej_fh3, "field 'tl_ej_fh3'", TextView.class);
        // The element with this id must be a WebView.
        target.tl_ej_context3 = Utils.findRequiredViewAsType(source, R.id.tl_ej_context3, "field 'tl_ej_context3'", WebView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ll_fxzy = Utils.findRequiredViewAsType(source, R.id.ll_fxzy, "field 'll_fxzy'", LinearLayout.class);
        target.tl_ej_jstj = Utils.findRequiredViewAsType(source, R.id.tl_ej_jstj, "field 'tl_ej_jstj'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", ImageView.class);
        target.ll_zhuti_bj3 = Utils.findRequiredViewAsType(source, R.id.ll_zhuti_bj3, "field 'll_zhuti_bj3'", LinearLayout.class);
        target.tv_dznum3 = Utils.findRequiredViewAsType(source, R.id.tv_dznum3, "field 'tv_dznum3'", TextView.class);
        target.tv_plnum3 = Utils.findRequiredViewAsType(source, R.id.tv_plnum3, "field 'tv_plnum3'", TextView.class);
        target.tl_ej_recycle3 = Utils.findRequiredViewAsType(source, R.id.tl_ej_recycle3, "field 'tl_ej_recycle3'", RecyclerView.class);
        target.et_text3 = Utils.findRequiredViewAsType(source, R.id.et_text3, "field 'et_text3'", EditText.class);
        target.iv_pl3 = Utils.findRequiredViewAsType(source, R.id.iv_pl3, "field 'iv_pl3'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mLlTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'mLlTl'", LinearLayout.class);
        target.ll_rwmk = Utils.findRequiredViewAsType(source, R.id.ll_rwmk, "field 'll_rwmk'", LinearLayout.class);
        target.mRvBijiTopRecycle = Utils.findRequiredViewAsType(source, R.id.rv_biji_top_recycle, "field 'mRvBijiTopRecycle'", RecyclerView.class);
        target.mRvBijiBottomRecycle = Utils.findRequiredViewAsType(source, R.id.rv_biji_bottom_recycle, "field 'mRvBijiBottomRecycle'", RecyclerView.class);
        target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
        target.mLlBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'mLlBj'", LinearLayout.class);
        target.rv_no_rw_data = Utils.findRequiredViewAsType(source, R.id.rv_no_rw_data, "field 'rv_no_rw_data'", RelativeLayout.class);
        target.rv_biji_nodata = Utils.findRequiredViewAsType(source, R.id.rv_biji_nodata, "field 'rv_biji_nodata'", RelativeLayout.class);
        target.ll_biji_layout = Utils.findRequiredViewAsType(source, R.id.ll_biji_layout, "field 'll_biji_layout'", LinearLayout.class);
        target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        target.tv_taolun = Utils.findRequiredViewAsType(source, R.id.tv_taolun, "field 'tv_taolun'", TextView.class);
        target.tv_khbz = Utils.findRequiredViewAsType(source, R.id.tv_khbz, "field 'tv_khbz'", TextView.class);
        target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
        target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Bound as a LinearLayout, so the layout element with id tv_qiandoa1 must be a
        // LinearLayout for this check to pass.
        target.tv_qiandoa1 = Utils.findRequiredViewAsType(source, R.id.tv_qiandoa1, "field 'tv_qiandoa1'", LinearLayout.class);
        target.tv_daxue_jiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_daxue_jiaoshi, "field 'tv_daxue_jiaoshi'", TextView.class);
        target.tv_rxsc = Utils.findRequiredViewAsType(source, R.id.tv_rxsc, "field 'tv_rxsc'", TextView.class);
        target.tv_tousu = Utils.findRequiredViewAsType(source, R.id.tv_tousu, "field 'tv_tousu'", TextView.class);
        target.tv_fankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tv_fankui'", TextView.class);
        // The id detail_player must name a LandLayoutVideo, the project's own class imported from
        // util. An element of another class makes the check throw.
        target.mStandardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mStandardGSYVideoPlayer'", LandLayoutVideo.class);
    }

    /**
     * Only clears fields. No listener cleanup is needed because the constructor attached none.
     */
    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        // Throws if bindings were already cleared, so this runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releases the binding's hold on the activity before its fields are cleared.
        this.target = null;

        // Each of the 55 fields set in the constructor is nulled in the same order. Code that
        // reads them after unbind() gets null.
        target.mTv1 = null;
        target.mView1 = null;
        target.mTv2 = null;
        target.mView2 = null;
        target.mTv3 = null;
        target.mView3 = null;
        target.mTv4 = null;
        target.tv_tcd = null;
        target.tv_dqsj = null;
        target.tv_tczt = null;
        target.mView4 = null;
        target.mRvMuluRecycle = null;
        target.mLlMl = null;
        target.mRvRenwuRecycle = null;
        target.mLlRw = null;
        target.mRvTaolunRecycle = null;
        target.rv_nodata = null;
        target.ll_zhuti_bj = null;
        target.tl_ej_recycle = null;
        target.et_text = null;
        target.tl_ej_fh3 = null;
        target.tl_ej_context3 = null;
        target.tv_name = null;
        target.ll_fxzy = null;
        target.tl_ej_jstj = null;
        target.tv_time = null;
        target.iv_avater = null;
        target.ll_zhuti_bj3 = null;
        target.tv_dznum3 = null;
        target.tv_plnum3 = null;
        target.tl_ej_recycle3 = null;
        target.et_text3 = null;
        target.iv_pl3 = null;
        target.iv_back = null;
        target.mLlTl = null;
        target.ll_rwmk = null;
        target.mRvBijiTopRecycle = null;
        target.mRvBijiBottomRecycle = null;
        target.ll_biji = null;
        target.mLlBj = null;
        target.rv_no_rw_data = null;
        target.rv_biji_nodata = null;
        target.ll_biji_layout = null;
        target.iv_menu = null;
        target.tv_taolun = null;
        target.tv_khbz = null;
        target.tv_gonggao = null;
        target.iv_fm = null;
        target.tv_title = null;
        target.tv_qiandoa1 = null;
        target.tv_daxue_jiaoshi = null;
        target.tv_rxsc = null;
        target.tv_tousu = null;
        target.tv_fankui = null;
        // Any field added to the constructor needs a matching line here, or the activity keeps
        // that view after unbinding.
        target.mStandardGSYVideoPlayer = null;
    }
}
