/*
 * Base class for fragments: in onActivityCreated it caches the input method service, hands any
 * arguments to getBundleExtras, registers with EventBus, sets mContext and then calls initLogic;
 * onDestroy dismisses the loading dialog and unregisters. Subclasses receive EventCenter events
 * through onEventComing and get helpers for starting activities, a login gate, status-bar sizing,
 * an empty-data view and one loading dialog reused per fragment. mContext is null until
 * onActivityCreated, so the helpers that use it must not run before then.
 */
package com.brabenia.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.brabenia.app.R;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.WebViewActivity;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.BarUtils;
import com.zds.base.view.Loading_view;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected InputMethodManager inputMethodManager;

    protected abstract void getBundleExtras(Bundle bundle);

    Loading_view dialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBundleExtras runs before initLogic so subclass setup already sees the arguments, and
        // EventBus registration comes before initLogic so events posted during setup are received.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            getBundleExtras(bundle);
        }
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initLogic();
    }

    protected abstract void initLogic();


    /**
     * A null user id or "0" counts as logged out; in that case LoginActivity is opened as a side
     * effect and false is returned.
     */
    public boolean isLogin() {
        if (MyApplication.getInstance().getMyUserId() == null||MyApplication.getInstance().getMyUserId().equals("0")) {
            toActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * LAYOUT_FULLSCREEN is set in both cases so content draws under the status bar; a dark font
     * adds LIGHT_STATUS_BAR, otherwise LAYOUT_STABLE is used instead.
     */
    public static void setStatusBarColor(Activity activity, boolean isFontColorDark) {
        View decorView = activity.getWindow().getDecorView();
        if (isFontColorDark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }


    }

    protected void hideSoftKeyboard() {
        // Nothing happens when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no view
        // has focus, because hiding needs the focused view's window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Starts through mContext rather than Fragment.startActivity, so it only works once
     * onActivityCreated has set mContext.
     */
    public void startMActivity(Class c) {
        Intent intent = new Intent(mContext, c);
        mContext.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    public void toActivity(Class c) {
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }

    public void toActivity(Class c, Bundle b) {
        Intent intent = new Intent(mContext, c).putExtras(b);
        startActivity(intent);
    }

    /**
     * Sizes the optional R.id.bar view to the status bar height and paints it white; its parent
     * must be a RelativeLayout or the cast throws, and status-bar icons are made dark.
     */
    protected void initBar() {
        //状态栏
        View status = getView().findViewById(R.id.bar);
        if (status != null) {
            RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            barParams.height = BarUtils.getStatusBarHeight(getActivity());
            status.setLayoutParams(barParams);
            status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        setStatusBarColor(getActivity(), true);
    }

    /**
     * Same as initBar, but the bar's background colour is left as the layout defines it.
     */
    protected void initNoColorBar() {
        //状态栏
        View status = getView().findViewById(R.id.bar);
        if (status != null) {
            RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            barParams.height = BarUtils.getStatusBarHeight(getActivity());
            status.setLayoutParams(barParams);
        }
        setStatusBarColor(getActivity(), true);
    }


    public void startWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void showNodata(String str) {
        RelativeLayout no_data = getView().findViewById(R.id.rv_nodata);
        TextView tv_text = getView().findViewById(R.id.tv_nodata_text);
        // An empty string keeps the layout's existing text, while a null str throws
        // NullPointerException at equals.
        if (tv_text != null&&!str.equals("")) {
            tv_text.setText(str);
        }
        if(no_data!=null){
            no_data.setVisibility(View.VISIBLE);
        }


    }

    public void hideNodata() {
        RelativeLayout no_data = getView().findViewById(R.id.rv_nodata);
        if(no_data!=null){
            no_data.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null)
            onEventComing(eventCenter);
    }

    /**
     * 处理eventbus事件，直接在这里处理，不用每个activity都单独处理eventbus
     *
     * @param eventCenter
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    public void toast(String s){
        ToastUtils.show(s);
    }


    @Override
    public void onDestroy() {
        dismissLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * If a dialog is already showing, this returns and keeps that dialog's message; otherwise a
     * new Loading_view replaces the field reference.
     */
    public void showLoading() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Loading_view(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    /**
     * Unlike showLoading(), an already showing dialog gets its message replaced with text rather
     * than being left unchanged.
     */
    protected void showLoading(String text) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(text);
            return;
        }
        dialog = new Loading_view(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(text);
        dialog.show();
    }

    /**
     * Dismisses only a showing dialog, so calling it from onDestroy or twice is harmless.
     */
    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
