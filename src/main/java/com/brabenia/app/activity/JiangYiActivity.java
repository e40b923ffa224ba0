/*
 * Loads content for the cid and appendix from the launch extras by posting both to
 * appxUrlForStudent in getData. If the reply has a non-empty url, the screen passes it to
 * PDFActivity and closes. Otherwise it renders the reply's rich text in its WebView under the
 * title from the extras.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

public class JiangYiActivity extends BaseActivity {
    @BindView(R.id.wv_web)
    WebView mWvWeb;
    @BindView(R.id.tv_fj_name)
    TextView mTvFjName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    int appendix;
    int cid;
    String title;

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_jiang_yi);
    }

    @Override
    protected void initLogic() {
        // The fixed string becomes the screen title, while the title extra goes into tv_title.
        setTitle("课程讲义");
        tv_title.setText(title);
        // The request is sent once from initLogic, with no refresh path.
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("appendix", appendix);

        ApiClient.requestNetPost(mContext, AppConfig.appxUrlForStudent, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String url) {
                String urll = FastJsonUtil.getString(result, "url");
                // A url takes precedence over richtxt, so when both are present the rich text is
                // never shown.
                if (!StringUtil.isEmpty(urll)) {
                    // cwlength goes to PDFActivity as num, together with the file url and the same
                    // fixed title.
                    int num = FastJsonUtil.getInt(result, "cwlength");
                    Bundle bundle = new Bundle();
                    bundle.putString("file", urll);
                    bundle.putInt("num", num);
                    bundle.putString("title", "课程讲义");
                    toActivity(PDFActivity.class, bundle);
                    // Finishing here means backing out of the PDF screen does not return to this
                    // screen.
                    finish();
                } else {
                    String richtxt = FastJsonUtil.getString(result, "richtxt");
                    // richtxt passes through StringUtil.getZyHtml before HtmlUtils loads it into
                    // mWvWeb.
                    String zyHtml = StringUtil.getZyHtml(richtxt);
                    HtmlUtils.initRichText(mContext, mWvWeb, zyHtml);
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure only a toast is shown, and nothing is loaded into the WebView.
                toast(message);
            }
        });
    }

    /**
     * No events are handled on this screen.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing cid or appendix reads as 0 and is sent as 0.
        cid = extras.getInt("cid");
        title = extras.getString("title");
        appendix = extras.getInt("appendix");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(JiangYiActivity.this);
    }
}
