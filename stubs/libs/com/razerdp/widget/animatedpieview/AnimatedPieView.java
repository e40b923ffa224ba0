// Stand-in for the AnimatedPieView library (com.razerdp.widget.animatedpieview), written for this project:
// no registry here serves it. Draws one arc per datum in proportion to its value, sweeping them in over
// the configured duration, with each label at the end of a guide line when the config asks for text.
package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public class AnimatedPieView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimatedPieViewConfig config = new AnimatedPieViewConfig();
    private ValueAnimator animator;
    private float progress = 1f;

    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.FILL);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
        invalidate();
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(config.duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (IPieInfo info : config.datas) {
            total += Math.max(0, info.getValue());
        }
        if (total <= 0) {
            return;
        }
        float textSize = config.textSize;
        textPaint.setTextSize(textSize);
        float labelWidth = 0;
        if (config.drawText) {
            for (IPieInfo info : config.datas) {
                labelWidth = Math.max(labelWidth, textPaint.measureText(String.valueOf(info.getDesc())));
            }
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(cx - getPaddingLeft(), cy - getPaddingTop());
        if (config.drawText) {
            // Labels that can't fit beside a pie of a third of the room are drawn smaller.
            float minRadius = radius / 3;
            float free = cx - getPaddingLeft() - minRadius - config.guideLineMarginStart - textSize - 4;
            if (labelWidth > free && labelWidth > 0) {
                float scale = Math.max(0.3f, free / labelWidth);
                textSize *= scale;
                labelWidth *= scale;
                textPaint.setTextSize(textSize);
            }
            float room = Math.min(cx - getPaddingLeft() - labelWidth - textSize - 4, cy - getPaddingTop() - textSize);
            radius = Math.max(minRadius, room - config.guideLineMarginStart);
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = config.startAngle;
        float shown = 360f * progress;
        for (IPieInfo info : config.datas) {
            float sweep = (float) (360.0 * Math.max(0, info.getValue()) / total);
            float visible = Math.min(sweep, shown - (angle - config.startAngle));
            if (visible > 0) {
                arcPaint.setColor(info.getColor());
                canvas.drawArc(oval, angle, visible, true, arcPaint);
            }
            if (config.drawText && progress >= 1f && sweep > 0) {
                drawLabel(canvas, info, cx, cy, radius, angle + sweep / 2, textSize);
            }
            angle += sweep;
        }
    }

    // A radial line of guideLineMarginStart from the arc's middle, a short level line, then the text.
    private void drawLabel(Canvas canvas, IPieInfo info, float cx, float cy, float radius, float middle,
            float textSize) {
        double rad = Math.toRadians(middle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float startX = cx + radius * cos;
        float startY = cy + radius * sin;
        float bendX = cx + (radius + config.guideLineMarginStart) * cos;
        float bendY = cy + (radius + config.guideLineMarginStart) * sin;
        float direction = cos >= 0 ? 1 : -1;
        float endX = bendX + direction * textSize;
        textPaint.setColor(info.getColor());
        textPaint.setStrokeWidth(2);
        canvas.drawLine(startX, startY, bendX, bendY, textPaint);
        canvas.drawLine(bendX, bendY, endX, bendY, textPaint);
        String desc = String.valueOf(info.getDesc());
        float textX = direction > 0 ? endX + 4 : endX - 4 - textPaint.measureText(desc);
        canvas.drawText(desc, textX, bendY + textSize / 3, textPaint);
    }
}
