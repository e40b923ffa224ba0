package com.brabenia.app.util;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Layout managers shared by the app's RecyclerViews.
 */
public class RecycleViewUtil {

    /**
     * Lays items out in rows like tags, wrapping to a new row when one is full.
     */
    public static FlexboxLayoutManager getFlexBoxManager(Context context) {
        return new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
    }
}
