/*
 * Shows an account-settings screen with the bound or unbound status of three linked accounts, and
 * lets the user cancel their account. On start, initLogic wires the cancel click, loads the user
 * record into userInfo and fetches the cancellation notice text into body. The click handler
 * checks both fields before doing anything. Cancelling passes through two modal dialogs in a fixed
 * order: first the notice rendered in a WebView, then a confirmation showing the account name.
 * Only after both are confirmed does it call the cancel endpoint, clear stored user data,
 * broadcast event 9 and move to the login screen.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserBindSettingActivity extends BaseActivity {


    @BindView(R.id.ll_qqbind)
    LinearLayout mLlQqbind;
    @BindView(R.id.ll_wxbind)
    LinearLayout mLlWxbind;
    @BindView(R.id.ll_wbbind)
    LinearLayout mLlWbbind;
    @BindView(R.id.tv_zhuxiao)
    LinearLayout mTvZhuxiao;
    @BindView(R.id.swqq)
    TextView mSwqq;
    @BindView(R.id.swwx)
    TextView mSwwx;
    @BindView(R.id.swwb)
    TextView mSwwb;


    /**
     * Null until the getMyUserInfo callback delivers a record; the cancel click and zhuxiao2 both
     * return early while it is null.
     */
    UserInfoModel userInfo;
    /**
     * Starts empty so the cancel click is refused until cancelagree succeeds; if that request
     * fails it stays empty and cancelling stays blocked.
     */
    String body = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_bind_setting);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void initLogic() {
        setTitle("账号设置");

        // Clicks are wired before either async load finishes, which is why the click handler
        // guards on userInfo and body instead of assuming they are ready.
        initClick();
        initData();
        getZxInfo();
    }

    private void initData() {
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel info) {
                userInfo = info;
                String qqopenid = info.getQqopenid();
                String wxopenid = info.getWxopenid();
                String wbopenid = info.getWbopenid();
                // Only the exact value "1" counts as bound; any other value, such as "0", shows
                // the unbound label.
                if (qqopenid.equals("1")) {
                    mSwqq.setText("已绑定");
                } else {
                    mSwqq.setText("未绑定");
                }
                if (wxopenid.equals("1")) {
                    mSwwx.setText("已绑定");
                } else {
                    mSwwx.setText("未绑定");
                }
                if (wbopenid.equals("1")) {
                    mSwwb.setText("已绑定");
                } else {
                    mSwwb.setText("未绑定");
                }

            }
        });
    }


    private void initClick() {
        mTvZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards run in order: no user record, then user type 2 (which the message marks
                // as a teacher and not cancellable), then an empty notice text; the first failing
                // check shows its toast and stops.
                if (null == userInfo) {
                    toast("用户信息获取失败，请联系客服");
                    return;
                }
                if (userInfo.getUsertype() == 2) {
                    toast("教师身份用户不可注销");
                    return;
                }
                if (StringUtil.isEmpty(body)) {
                    toast("注销说明文本获取失败，请联系客服");
                    return;
                }
                // The second dialog opens only from the first dialog's confirm button; both dismis
                // callbacks do nothing, so cancel or close on either dialog simply ends the flow.
                zhuxiao1(new onDialogClickListener() {
                    @Override
                    public void isOk() {
                        zhuxiao2(new onDialogClickListener() {
                            @Override
                            public void isOk() {
                                // Sends an empty parameter map; the server call is made only after
                                // both confirmations.
                                AppConfig.usercancel(mContext, new HashMap<>(), new ResultListener() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        toast(msg);
                                        // Local user data is cleared before event 9 is posted, so
                                        // subscribers that react to it see the logged-out state;
                                        // this screen then finishes and the login screen opens.
                                        MyApplication.getInstance().cleanUserInfo();
                                        EventBus.getDefault().post(new EventCenter<>(9));
                                        finish();
                                        startActivity(LoginActivity.class);
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        toast(errorMsg);
                                    }
                                });
                            }

                            @Override
                            public void dismis() {
                            }
                        });
                    }

                    @Override
                    public void dismis() {
                    }
                });
            }
        });
    }


    private void getZxInfo() {
        AppConfig.cancelagree(mContext, new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Stores the response's "cont" field as the notice text that zhuxiao1 later
                // renders.
                String cont = FastJsonUtil.getString(data, "cont");
                body = cont;
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Returns without showing anything if the application holds no user info, in which case
     * neither listener callback ever fires.
     */
    public void zhuxiao1(final onDialogClickListener dialogClickListener) {
        if (MyApplication.getInstance().getUserInfo() == null) return;
        View rootview = View.inflate(this, R.layout.home_zhuxiao, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(this).center()
                .setView(rootview)
                .loadAniamtion();
        final CommonDialog dialog = builder.create();
        // Back presses and outside taps don't close the dialog; only the three buttons wired below
        // do.
        builder.setCancelable(false);
        WebView webview = (WebView) dialog.getView(R.id.webview);

        // The plain notice text is wrapped as HTML and loaded into the dialog's WebView.
        HtmlUtils.initRichText(mContext, webview, HtmlUtils.initHtml(body));

        // The cancel text and the close icon behave the same: dismiss, then report dismis to the
        // caller.
        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.dismis();
            }
        });

        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.dismis();
            }
        });

        // Dismisses before calling isOk, so the next dialog or request starts with this one
        // already closed.
        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.isOk();
            }
        });
        dialog.show();
    }


    public void zhuxiao2(final onDialogClickListener dialogClickListener) {
        if (null == userInfo) return;
        View rootview = View.inflate(this, R.layout.home_zhuxiao1, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(this).center()
                .setView(rootview)
                .loadAniamtion();

        // Shows the account name so the user sees which account will be cancelled.
        builder.setText(R.id.tv_text, userInfo.getUseraccount());

        final CommonDialog dialog = builder.create();
        builder.setCancelable(false);

        builder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.dismis();
            }
        });

        builder.setOnClickListener(R.id.iv_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.dismis();
            }
        });

        builder.setOnClickListener(R.id.tv_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                dialogClickListener.isOk();
            }
        });
        dialog.show();
    }


    /**
     * Shows a confirm dialog with msg; cancel only dismisses, while confirm dismisses and reloads
     * the binding status through initData.
     */
    private void initPop(String msg, final int flag) {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, msg)
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_cancel://取消
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm://确认弹窗
                                dialog.dismiss();
                                initData();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window, so it needs the content view to
        // be set by then.
        ButterKnife.bind(this);
    }
}
