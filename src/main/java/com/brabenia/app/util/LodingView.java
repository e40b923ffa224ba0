/*
 * A bare View: drawing is left to the default, and each layout pass only logs the changed flag and
 * the four edge positions through Log.e.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class LodingView extends View {
    public LodingView(Context context) {
        super(context);
    }

    public LodingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LodingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int i, int i1, int i2, int i3) {
        Log.e("--------"+changed,"i"+i+"i1"+i1+"i2"+i2+"i3"+i3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
