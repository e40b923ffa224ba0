/*
 * A collapsible text block. A layout with a text view, a toggle label and an arrow image is
 * inflated into this LinearLayout, and the text starts clipped to four line heights. Each tap on
 * the label animates the height open to fit all lines or back to four, rotates the arrow 180
 * degrees and switches the label between 展开 and 收起. Only the attribute-set constructor inflates
 * the layout and stores context, which onFinishInflate and setText need, so create this view from
 * XML.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenia.app.R;

public class ExpandTabTextView extends LinearLayout implements View.OnClickListener {
	private Context context;
	/**
	 * 初始状态 的 行数
	 */
	private int line_number = 4;

	private TextView text_view;
	private TextView btn;
	/**
	 * True while expanded; flipped at the start of each click.
	 */
	private boolean isSelect = false;
	private ImageView tv_sq;

	public ExpandTabTextView(Context context) {
		super(context);
	}

	public ExpandTabTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.text_expand, this, true);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// findViewById
		LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);
		btn = (TextView) findViewById(R.id.btn);
		tv_sq = (ImageView) findViewById(R.id.tv_sq);
		btn.setText("展开");
		btn.setOnClickListener(this);
		text_view = (TextView) findViewById(R.id.text_view);

		// setHeight fixes an exact height, so longer text is clipped: a line height of 40 gives
		// 160 px.
		text_view.setHeight(text_view.getLineHeight() * line_number);

	}

	public void setText(String text) {
		// "&nbsp;" and "&nbsp" are replaced before bare "nbsp", so each becomes one space. A null text throws.
		text = text.replace("&nbsp;", " ").replace("&nbsp", " ").replace("nbsp", " ");
		text_view.setText(text);
	}

	/**
	 * Resolves the resource through the stored context, which the one-argument constructor leaves
	 * null.
	 */
	public void setText(int id) {
		setText(context.getResources().getString(id));
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn) {

			// The assignment flips the state first, so true here means the block is now opening.
			if ((isSelect = !isSelect))// 展开 状态
			{

				// Stopping a running height animation first lets startValue pick up the height
				// where that animation left it.
				text_view.clearAnimation();

				final int startValue = text_view.getHeight();
				// endValue is the change, not the target: line height 40, 10 lines, start 160
				// gives 46*10 - 160 = 300, growing to 460; the 6 adds slack per line.
				final int endValue = (text_view.getLineHeight() + 6) * text_view.getLineCount() - startValue;

				RotateAnimation rAnim = new RotateAnimation(0.0f, +180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rAnim.setDuration(500);
				// Fill-after keeps the arrow at 180 degrees, which the collapse rotation then
				// starts from.
				rAnim.setFillAfter(true);
				tv_sq.startAnimation(rAnim);

				Animation animation = new Animation() {
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						// Height moves linearly from startValue to startValue + endValue as
						// interpolatedTime runs from 0 to 1.
						text_view.setHeight((int) (startValue + endValue * interpolatedTime));
					}
				};
				animation.setDuration(500);
				text_view.startAnimation(animation);

				btn.setText("收起");

			} else// 收起 状态
			{

				text_view.clearAnimation();

				final int startValue = text_view.getHeight();
				// Back to four lines: from 460 with line height 40 the change is 160 - 460 = -300.
				final int endValue = line_number * text_view.getLineHeight() - startValue;

				RotateAnimation rAnim = new RotateAnimation(180.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rAnim.setDuration(500);
				rAnim.setFillAfter(true);
				tv_sq.startAnimation(rAnim);

				Animation animation = new Animation() {
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						text_view.setHeight((int) (startValue + endValue * interpolatedTime));
					}
				};
				animation.setDuration(500);
				text_view.startAnimation(animation);

				btn.setText("展开");
			}
		}

	}

}
