package com.brabenia.app.adapter.zuotiview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 填空题: answered like a short-answer question (text plus attached files, kept as q_ataubj /
 * ataubj), so it is the short-answer view under its own name.
 */
public class TianKongTView extends JianDaTiView {

    public TianKongTView(Context context) {
        super(context);
    }

    public TianKongTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
