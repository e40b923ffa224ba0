/*
 * Exposes native actions to JavaScript running in a WebView: each @JavascriptInterface method is
 * callable from page script and turns a page request into navigation, payment, phone or scanner
 * launches, image saving, clipboard copies, toasts, sharing or version queries. Every method
 * shares the bound activity and web view held in the two public fields. Bridge calls arrive on a
 * thread other than the main one, so the methods that touch the web view, show dialogs or start
 * Glide loads post their work to the UI thread first. Data goes back to the page as the version
 * strings returned here or through the javascript: URL built by jsPaySuccess.
 */
package com.brabenia.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.brabenia.app.R;
import com.brabenia.app.activity.FabuHuodongActivity;
import com.brabenia.app.activity.WebViewActivity;
import com.brabenia.app.alipay.MyALipayUtils;
import com.brabenia.app.entity.ShareInfo;
import com.brabenia.app.util.BitmapUtil;
import com.brabenia.app.util.ShareUtil;
import com.brabenia.app.wxapi.WXPay;
import com.brabenia.app.wxapi.WeChatPayService;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.code.activity.CaptureActivity;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.SystemUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import org.greenrobot.eventbus.EventBus;

public class BaseAndroidJs {


    /**
     * Host activity, used as the context for intents, toasts, permissions and Glide; calling
     * finish() on it closes the page.
     */
    public Activity mActivity;
    public WebView mWeb;


    public BaseAndroidJs(Activity mActivity, WebView mWeb) {
        this.mActivity = mActivity;
        this.mWeb = mWeb;
    }

    /**
     * Closes the host page first and then posts EventCenter(0, 0) on the default EventBus so
     * subscribers elsewhere can react to the request.
     */
    @JavascriptInterface
    public void appGoHome() {
        mActivity.finish();
        EventBus.getDefault().post(new EventCenter<>(0, 0));
    }

    /**
     * 打开外部浏览器
     */
    @JavascriptInterface
    public void appGoWeb(String url) {
        openBrowser(mActivity, url);
    }

    /**
     * Builds an ACTION_VIEW intent for the parsed URL and, if some activity can handle it, shows a
     * system chooser so the user picks the app; with no handler it only shows an error toast
     * instead of throwing ActivityNotFoundException.
     */
    public static void openBrowser(Context context, String url) {
        final Intent intent = new 	Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }else{
            ToastUtil.toast("链接错误");
        }
    }

    /**
     * 申请其他发布
     *
     * @param json
     */
    @JavascriptInterface
    public void startNewPost(String json) {
        // Strips every double quote from the raw string, so a page that passes "abc" with its
        // quotes delivers abc, and hands the result to FabuHuodongActivity under the key "act"; a
        // null json throws NullPointerException.
        Bundle bundle = new Bundle();
        bundle.putString("act", "" + json.replace("\"", ""));
        mActivity.startActivity(new Intent(mActivity, FabuHuodongActivity.class).putExtras(bundle));
    }

    /**
     * 前端登录调用
     */
    @JavascriptInterface
    public void appToLogin() {
        // Stored user info is cleared first, so checkUserToLogin runs against an emptied session
        // rather than the previous one.
        MyApplication.getInstance().cleanUserInfo();
        MyApplication.getInstance().checkUserToLogin(mActivity);
    }

    /**
     * Same pattern as appGoHome, but the event posted after finishing is EventCenter(0, 3).
     */
    @JavascriptInterface
    public void appGoUserCenterk() {
        mActivity.finish();
        EventBus.getDefault().post(new EventCenter<>(0, 3));
    }

    @JavascriptInterface
    public void appGoBack() {
        // A WebView may only be used on the UI thread, so history navigation is posted there; with
        // no back history the whole page is closed instead.
        mActivity.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   if (mWeb.canGoBack()) {
                                       mWeb.goBack();
                                   } else {
                                       mActivity.finish();
                                   }
                               }
                           });

    }

    @JavascriptInterface
    public void uploadImage(String count) {
        // Only acts inside WebViewActivity; count must be an integer string or parseInt throws
        // NumberFormatException, and a value above 9, e.g. 10, shows the limit toast.
        if(mActivity instanceof WebViewActivity){
            if(Integer.parseInt(count)>9){
                ToastUtil.toast("上传图片数量达到最大");
            }
        }

    }

    /**
     * 微信支付
     *
     * @param json
     */
    @JavascriptInterface
    public void appDoWechatPayment(String json) {
        payWX(json.toString());
    }

    /**
     * FastJson maps the page's JSON onto WXPay; a null result means the text could not be parsed,
     * and then a failure toast is shown instead of starting WeChatPayService.
     */
    private void payWX(String json) {
        WXPay info = FastJsonUtil.getObject(json, WXPay.class);
        if (info != null) {
            WeChatPayService service = new WeChatPayService(mActivity, info);
            service.pay();
        } else {
            ToastUtil.toast("支付失败");
        }
    }

    /**
     * 支付宝支付
     *
     * @param order
     */
    @JavascriptInterface
    public void appDoAlipayPayment(String order) {
        // Builds a fresh MyALipayUtils on each call and passes the order string unchanged to
        // toALiPay along with the activity.
        MyALipayUtils aliPayMethods = new MyALipayUtils.ALiPayBuilder().build();
        aliPayMethods.toALiPay(mActivity, order);

    }

    @JavascriptInterface
    public void appCallPhone(String phone) {
        // Permission is requested through the application context; only on grant is ACTION_CALL
        // started with a tel: URI, which dials the number directly instead of opening the dialer,
        // and denial only shows a toast.
        PermissionsUtil.requestPermission(mActivity.getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                mActivity.startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.toast("请打开手机拨号权限");
            }
        }, Manifest.permission.CALL_PHONE);
    }

    @JavascriptInterface
    public void appLogout() {
        // Clears stored user info and then closes the page; unlike appToLogin it does not route
        // anywhere.
        MyApplication.getInstance().cleanUserInfo();
        mActivity.finish();
    }

    @JavascriptInterface
    public void appCopyText(String text) {
        // Any exception from the clipboard service is swallowed, so a failed copy is silent and
        // shows no success toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            ToastUtil.toast("复制成功");
        } catch (Exception cc) {


        }
    }

    @JavascriptInterface
    public void appQRCodeScan() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Camera and both storage permissions are checked together; if all are held the
                // scanner opens at once, otherwise they are requested and the scanner opens only
                // on grant.
                if (PermissionsUtil.hasPermission(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    mActivity.startActivity(new Intent(mActivity, CaptureActivity.class));
                } else {
                    PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            mActivity.startActivity(new Intent(mActivity, CaptureActivity.class));
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.toast("请打开相机权限");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            }
        });


    }

    /**
     * Same behaviour as appCopyText, exposed to script under a second name.
     */
    @JavascriptInterface
    public void copyText(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            ToastUtil.toast("复制成功");
        } catch (Exception cc) {
        }
    }

    @JavascriptInterface
    public void appSaveFile(String imgUrl) {
        // Saving needs both storage permissions; if they are already held the save starts at once,
        // otherwise it starts only from the grant callback and a denial shows a toast.
        if(PermissionsUtil.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
            saveFile(imgUrl);
        }else{
            PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    saveFile(imgUrl);
                }
                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtil.toast("请打开读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Shows a loading dialog, loads imgUrl as a Bitmap with Glide, compresses it with Tiny, then
     * writes it with BitmapUtil. Each exit path (compress success or failure, an exception while
     * starting compression, a Glide load failure) dismisses the loading dialog, so any new branch
     * must do the same or the dialog stays up.
     */
    private void saveFile(String imgUrl) {
        // Glide.with and the loading dialog need the main thread, and this method is reached from
        // the bridge thread or from a permission callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().showLoading(mActivity,"正在保存...");
                Glide.with(mActivity)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    Tiny.getInstance().source(resource).asBitmap().compress(new BitmapCallback() {
                                        @Override
                                        public void callback(final boolean isSuccess, final Bitmap compressed, Throwable t) {
                                            // Posting to the UI thread keeps the file write, toast
                                            // and dismissal on the main thread whatever thread
                                            // Tiny calls back on.
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //如果成功
                                                    if (isSuccess) {
                                                        BitmapUtil.saveBitmapInFile(mActivity,compressed);
                                                        ToastUtil.toast("保存成功");
                                                    } else {
                                                        ToastUtil.toast("保存失败");
                                                    }
                                                    MyApplication.getInstance().dismissLoading();
                                                }
                                            });

                                        }
                                    });
                                } catch (Exception e) {
                                    // An exception thrown while starting compression never reaches
                                    // the Tiny callback, so this path must report failure and
                                    // dismiss the dialog itself.
                                    e.printStackTrace();
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toast("保存失败");
                                            MyApplication.getInstance().dismissLoading();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ToastUtil.toast("保存失败");
                                MyApplication.getInstance().dismissLoading();
                            }
                        });
            }
        });
    }

    @JavascriptInterface
    public void appShowMessage(String message) {
        // Shows the page's text as-is, with no length or content handling.
        ToastUtil.toast(message);
    }

    @JavascriptInterface
    public String appGetVersionName() {

        // Prefixes the version name with v, so a version name of 1.2.0 reaches script as v1.2.0.
        return "v" + SystemUtil.getAppVersionName();
    }

    @JavascriptInterface
    public String appGetVersionCode() {
        // Concatenating onto an empty string turns the numeric version code into text, e.g. 12
        // becomes "12".
        return "" + SystemUtil.getAppVersionNumber();
    }

    @JavascriptInterface
    public void appGetShare(String json) {
        // A null from FastJson means the JSON could not be mapped onto ShareInfo, and then only a
        // data-error toast is shown.
        ShareInfo info = FastJsonUtil.getObject(json, ShareInfo.class);
        if (info != null) {
            share(info);
        } else {
            ToastUtil.toast("数据异常");
        }
    }

    private void share(ShareInfo shareInfo) {
        // The clicked view id picks the share call: wx_chat passes 0 and wx_qun passes 1 as the
        // last argument to ShareUtil.shareUrl, and any other id does nothing.
        MyApplication.getInstance().shareDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.wx_chat:
                        ShareUtil.shareUrl(mActivity, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getPrice(), shareInfo.getThumb(), 0);
                        break;
                    case R.id.wx_qun:
                        ShareUtil.shareUrl(mActivity, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getPrice(), shareInfo.getThumb(), 1);
                        break;
                }
            }
        });
    }

    /**
     * Builds a javascript: URL that calls the page's jsPaySuccess function when native code loads
     * it into a WebView.
     */
    public static String jsPaySuccess() {
        return "javascript:jsPaySuccess()";
    }


}
