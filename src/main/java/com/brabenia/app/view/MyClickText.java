package com.brabenia.app.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.brabenia.app.R;

/**
 * 文字中可点击的链接(协议名), 蓝色无下划线
 */
public abstract class MyClickText extends ClickableSpan {

    private final Context context;

    public MyClickText(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.lan));
        ds.setUnderlineText(false);
    }
}
