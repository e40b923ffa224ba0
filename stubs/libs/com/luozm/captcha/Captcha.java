// Stand-in for the slider captcha library (com.luozm.captcha), written for this project: no registry here
// serves it. An image with a hole at a random place and a piece that a SeekBar slides along it: released
// within TOLERANCE of the hole it passes, otherwise it fails, and after MAX_FAILED failures the slider locks.
// Children: 0 the puzzle (its children: the image, the hole, the piece), 1 the SeekBar, 2 the message.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int count);

        String onMaxFailed();
    }

    private static final int MAX = 100;
    private static final int TOLERANCE = 3;
    private static final int MAX_FAILED = 3;

    private final Random random = new Random();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Puzzle puzzle;
    private final SeekBar seekBar;
    private final TextView message;
    private CaptchaListener listener;
    private int target;
    private float targetTop;
    private int failedCount;
    private boolean locked;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        puzzle = new Puzzle(context);
        addView(puzzle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setVisibility(GONE);
        addView(message, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzle.requestLayout();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
        reset(true);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setBitmap(int resId) {
        puzzle.image.setImageResource(resId);
        reset(true);
    }

    /** Loads the puzzle from url on a background thread; the puzzle works with or without it. */
    public void setBitmap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream in = connection.getInputStream();
                    try {
                        loaded = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    loaded = null;
                }
                final Bitmap bitmap = loaded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        puzzle.image.setImageBitmap(bitmap);
                        reset(true);
                    }
                });
            }
        }).start();
    }

    /** Puts the piece back at the start; with newPosition the hole moves to a new random place. */
    public void reset(boolean newPosition) {
        if (newPosition) {
            target = MAX / 5 + random.nextInt(MAX - MAX / 5 - MAX / 10 + 1);
            targetTop = 0.1f + random.nextFloat() * 0.6f;
        }
        seekBar.setProgress(0);
        message.setVisibility(GONE);
        startTime = System.currentTimeMillis();
        puzzle.requestLayout();
    }

    private void check() {
        if (locked) {
            return;
        }
        String text;
        if (Math.abs(seekBar.getProgress() - target) <= TOLERANCE) {
            failedCount = 0;
            seekBar.setEnabled(false);
            long time = System.currentTimeMillis() - startTime;
            text = listener == null ? null : listener.onAccess(time);
        } else {
            failedCount++;
            if (failedCount >= MAX_FAILED) {
                locked = true;
                seekBar.setEnabled(false);
                text = listener == null ? null : listener.onMaxFailed();
            } else {
                text = listener == null ? null : listener.onFailed(failedCount);
            }
        }
        if (text != null) {
            message.setText(text);
            message.setVisibility(VISIBLE);
        }
    }

    // The image, half as high as wide, with the hole at the target and the piece at the slider's place.
    private class Puzzle extends ViewGroup {
        final ImageView image;
        final View hole;
        final View piece;

        Puzzle(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            addView(image);
            hole = new View(context);
            GradientDrawable holeShape = new GradientDrawable();
            holeShape.setColor(0x99000000);
            hole.setBackground(holeShape);
            addView(hole);
            piece = new View(context);
            GradientDrawable pieceShape = new GradientDrawable();
            pieceShape.setColor(0xCCFFFFFF);
            pieceShape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density * 2), Color.WHITE);
            piece.setBackground(pieceShape);
            addView(piece);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(heightMeasureSpec) : width / 2;
            int side = height / 3;
            image.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int sideSpec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
            hole.measure(sideSpec, sideSpec);
            piece.measure(sideSpec, sideSpec);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            int side = hole.getMeasuredWidth();
            int track = Math.max(0, width - side);
            int top = (int) (targetTop * (height - side));
            image.layout(0, 0, width, height);
            int holeLeft = track * target / MAX;
            hole.layout(holeLeft, top, holeLeft + side, top + side);
            int pieceLeft = track * seekBar.getProgress() / MAX;
            piece.layout(pieceLeft, top, pieceLeft + side, top + side);
        }
    }
}
