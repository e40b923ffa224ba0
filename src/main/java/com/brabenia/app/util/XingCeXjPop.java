/*
 * Shows a bottom popup offering two choices, which it reports to the caller as integers through
 * PopClickListener.payType: tv_pz reports 1 and tv_xc reports 2, each followed by dismissal, while
 * tv_qx just closes it. The caller supplies the listener at construction and decides what each
 * number means.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.brabenia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class XingCeXjPop extends BasePopupWindow {
    PopClickListener popClickListener;
    int type=1;
    public XingCeXjPop(Context context,PopClickListener popClickListener) {
        super(context);
        this.popClickListener=popClickListener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.xcxj_pop, null));
        TextView tv_qx = findViewById(R.id.tv_qx);
        TextView tv_xc = findViewById(R.id.tv_xc);
        TextView tv_pz = findViewById(R.id.tv_pz);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XingCeXjPop.this.popClickListener.payType(1);
                dismiss();
            }
        });
        tv_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XingCeXjPop.this.popClickListener.payType(2);
                dismiss();

            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content up from one full own height below its place to its resting spot over
        // 500 ms, with the horizontal position fixed.
        TranslateAnimation shown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        shown.setDuration(500);
        return shown;
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return super.onCreateDismissAnimation();
    }

    /**
     * Callback for the chosen option; payType receives 1 or 2 from this popup.
     */
    public interface PopClickListener {
        void payType(int data);
    }
}
