/*
 * Binds the activity's header text, answer-card button and question pager to their fields by view
 * id, failing if a view is absent or of the wrong type. The one-argument constructor searches the
 * window's decor view. unbind clears the three fields and can run only once.
 */
package com.brabenia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenia.app.R;

public class PiyueTaskActivity_ViewBinding implements Unbinder {
    private PiyueTaskActivity target;

    public PiyueTaskActivity_ViewBinding(PiyueTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PiyueTaskActivity_ViewBinding(PiyueTaskActivity target, View source) {
        this.target = target;

        target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
        target.mTvTika = Utils.findRequiredViewAsType(source, R.id.tv_tika, "field 'mTvTika'", TextView.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PiyueTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind throw.
        this.target = null;

        target.tv_tx = null;
        target.mTvTika = null;
        target.mRecycle = null;
    }
}
