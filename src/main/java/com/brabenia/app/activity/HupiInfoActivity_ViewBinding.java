/*
 * Connects HupiInfoActivity's fields to its views and later releases them. A constructor looks up
 * each view by its layout ID under a root view and stores it in the matching activity field.
 * unbind nulls those same fields and may run only once per instance.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brabenia.app.R;

public class HupiInfoActivity_ViewBinding implements Unbinder {
    private HupiInfoActivity target;

    /**
     * Roots the lookups at the activity window's decor view, so the content view has to be set
     * before this runs.
     */
    public HupiInfoActivity_ViewBinding(HupiInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HupiInfoActivity_ViewBinding(HupiInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its ID is absent under the root, naming the quoted field
        // in the message. The AsType form also casts the view to the given class.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'mTvFs'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        // view1 and view2 are typed as plain View, so no cast is applied.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        target.rv_nodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rv_nodata'", RelativeLayout.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HupiInfoActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvFs = null;
        target.mTv1 = null;
        target.mView1 = null;
        target.mLl1 = null;
        target.mTv2 = null;
        target.mView2 = null;
        target.mLl2 = null;
        target.mRecycle = null;
        target.rv_nodata = null;
        target.mSmart = null;
    }
}
