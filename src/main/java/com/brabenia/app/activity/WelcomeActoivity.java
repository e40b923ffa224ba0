/*
 * Splash screen that shows a splash image, waits 2.5 seconds, then routes onward or, on the first
 * launch, stops at an agreement dialog. initLogic schedules a delayed message on handlerLogin, and
 * its handleMessage reads the "first_show" preference to choose the branch. Accepting the dialog
 * stores that flag, runs the application's init and moves on. Declining just closes the activity,
 * so the dialog returns on the next launch. onDestroy drops any pending message so the handler
 * never acts on a closed screen.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Constant;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.view.MyClickText;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Preference;

public class WelcomeActoivity extends BaseActivity {

    /**
     * Runs when the delayed message arrives. The message's what value is never read, so only its
     * arrival matters.
     */
    Handler handlerLogin = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The flag defaults to false, so a fresh install or cleared data shows the dialog.
            // Only the accept button sets it to true.
            if (!Preference.getBoolPreferences(WelcomeActoivity.this, "first_show", false)) {
                CommonDialog.Builder builder = new CommonDialog.Builder(WelcomeActoivity.this)
                        .center()
                        .setView(R.layout.dialog_xieyi);
                // Not cancelable, so back or an outside tap cannot dismiss it, and the user must
                // pick one of the two buttons.
                builder.setCancelable(false);
                builder.setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the splash without saving the flag or calling init, so
                        // the same dialog appears on the next launch.
                        builder.dismiss();
                        finish();
                    }
                });
                builder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        Preference.saveBoolPreferences(WelcomeActoivity.this, "first_show", true);
                        // From this screen, init is called only after the user accepts.
                        MyApplication.getInstance().init();
                        // When not logged in, isLogin() itself opens LoginActivity and the splash
                        // finishes.
                        if (isLogin()) {
                            startActivity(new Intent(WelcomeActoivity.this, MainActivity.class));
                        }

                        finish();
                    }
                });
                CommonDialog dialog = builder.create();
                // The text view belongs to the dialog's layout, so it is looked up on the dialog
                // after create() has built it.
                TextView textView = dialog.findViewById(R.id.text_content);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(Constant.xieyi);
                MyClickText span = new MyClickText(WelcomeActoivity.this) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(WelcomeActoivity.this, WebViewYsxyActivity.class).putExtra("url", AppConfig.appnotice));
                    }
                };
                MyClickText span2 = new MyClickText(WelcomeActoivity.this) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(WelcomeActoivity.this, WebViewYsxyActivity.class).putExtra("url", AppConfig.appinfo));
                    }
                };

                // indexOf finds only the first occurrence. If the title is absent it returns -1
                // and the span is skipped. The end is the start plus the title's length, so a
                // start of 12 gives an end of 18 for a six-character title.
                int userProtocolStart = spannableString.toString().indexOf("《用户协议》");
                int userProtocolEnd = userProtocolStart + "《用户协议》".length();
                if (userProtocolStart >= 0) {
                    spannableString.setSpan(span, userProtocolStart, userProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                int privacyStart = spannableString.toString().indexOf("《隐私政策》");
                int privacyEnd = privacyStart + "《隐私政策》".length();
                if (privacyStart >= 0) {
                    spannableString.setSpan(span2, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                textView.setText(spannableString);
                // Without a link movement method the text view does not route taps to the spans,
                // so neither title would open its page.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                dialog.show();
            } else {
                // Later launches skip the dialog and route straight on once the delay has passed.
                if (isLogin()) {
                    startActivity(new Intent(WelcomeActoivity.this, MainActivity.class));
                }

                finish();
            }

        }
    };

    @BindView(R.id.img_welcome)
    ImageView imgWelcome;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        imgWelcome.setImageResource(R.mipmap.splash);
        // Posts what = 1 to arrive 2500 ms later, and handleMessage does the routing then.
        handlerLogin.sendEmptyMessageDelayed(1, 2500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending message, so a screen closed within 2.5 seconds neither shows the
        // dialog nor starts another activity.
        handlerLogin.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
