/*
 * Connects JiangYiActivity's WebView and two TextViews to their fields by layout ID under a root
 * view. unbind nulls them again, and because target is cleared first, a second unbind throws.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class JiangYiActivity_ViewBinding implements Unbinder {
    private JiangYiActivity target;

    public JiangYiActivity_ViewBinding(JiangYiActivity target) {
        // The one-argument form roots the lookups at the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JiangYiActivity_ViewBinding(JiangYiActivity target, View source) {
        this.target = target;

        // Each lookup throws if its ID is absent or the view is not of the requested class.
        target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWvWeb'", WebView.class);
        target.mTvFjName = Utils.findRequiredViewAsType(source, R.id.tv_fj_name, "field 'mTvFjName'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        JiangYiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvWeb = null;
        target.mTvFjName = null;
        target.tv_title = null;
    }
}
