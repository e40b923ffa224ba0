/*
 * A WebView that ignores the height limit from its parent and measures against a very large
 * AT_MOST bound, so its height follows its page content.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomNestedScrollWebView extends WebView {
	public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomNestedScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomNestedScrollWebView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// let the height grow to the full content size
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
