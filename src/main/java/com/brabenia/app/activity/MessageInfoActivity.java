/*
 * Shows the details of one notice. The id, title, time and kind come from the launch extras;
 * initLogic marks the notice read and then fetches its content into the bound views. msgstype
 * picks the endpoint pair for both requests, and selectType picks which of two header layouts is
 * visible. A detail reply with cata 4 fills a course and feedback-type block plus a four-column
 * image grid whose taps open WebViewImageOpen. Other replies fill plain text, and for the custom
 * kind also a WebView.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.img_recycle)
    RecyclerView img_recycle;
    @BindView(R.id.ll_view1)
    LinearLayout ll_view1;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_sskc)
    TextView tv_sskc;
    @BindView(R.id.tv_fklx)
    TextView tv_fklx;
    @BindView(R.id.ll_kcm)
    LinearLayout ll_kcm;

    /**
     * Kept as the string from the extras and parsed to an int in initLogic; a non-numeric value
     * stops both requests.
     */
    String msgid;

    /**
     * 1 selects the noticeread/noticeview endpoints, any other value the customnotice ones.
     */
    int msgstype;

    String title;
    String time;
    int selectType;
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        time = extras.getString("time");
        msgid = extras.getString("msgid");
        selectType = extras.getInt("selectType");
        msgstype = extras.getInt("msgstype");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through MessageInfoActivity_ViewBinding; initLogic and the
        // network callbacks use them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("消息详情");
        if (selectType == 1) {
            ll_view1.setVisibility(View.VISIBLE);
            ll_view2.setVisibility(View.GONE);
        } else {
            ll_view1.setVisibility(View.GONE);
            ll_view2.setVisibility(View.VISIBLE);
        }
        // Integer.parseInt throws before any text is set if msgid is null or not a number, so the
        // headers stay empty and one failure toast appears; any other exception thrown in this
        // block lands in the same toast.
        try {
            message_yd(Integer.parseInt(msgid));
            // Both header variants get the same title and time, so whichever one selectType made
            // visible shows them.
            mTvTitle.setText(title);
            mTvTime.setText(time);
            mTvTitle1.setText(title);
            mTvTime1.setText(time);

            // Issued right after the read-mark request and independent of its outcome.
            getMessageInfo(Integer.parseInt(msgid));
        } catch (Exception e) {
            toast("详情预览失败");
        }
    }

    //消息已读
    private void message_yd(int id) {
        // Reports the notice as read, sending the id and a fixed type of 2. A successful reply is
        // ignored and a failure is only shown as a toast.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("msgid", id);
        paramMap.put("type", 2);
        // Only the endpoint differs between the two branches; the parameters and callbacks are
        // identical.
        if (msgstype == 1){
            String url = AppConfig.noticeread;
            ApiClient.requestNetPost(mContext, url, "", paramMap, new ResultListener() {
                @Override
                public void onSuccess(String bizCode, String data) {

                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                }
            });
        }else {
            String url = AppConfig.customnoticeread;
            ApiClient.requestNetPost(mContext, url, "", paramMap, new ResultListener() {
                @Override
                public void onSuccess(String bizCode, String data) {

                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                }
            });

        }

    }

    /**
     * 获取消息详情
     */
    private void getMessageInfo(int id) {
        String url = "";
        if (msgstype == 1){
            url = AppConfig.noticeview;
        }else{
            url = AppConfig.customnoticeview;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("msgid", id);
        ApiClient.requestNetPost(mContext, url, "", paramMap, new ResultListener() {
            @Override
            public void onSuccess(String bizCode, String data) {
                // The reply body arrives in bizCode as JSON; cata 4 marks an entry with course and
                // feedback details and attached images.
                int ctt = FastJsonUtil.getInt(bizCode, "cata");
                if (ctt == 4) {
                    // Shown here but recomputed below, where it is hidden again when both course
                    // and feedback type are empty.
                    ll_kcm.setVisibility(View.VISIBLE);
                    String fcont = FastJsonUtil.getString(bizCode, "fcont");
                    String rcont = FastJsonUtil.getString(bizCode, "rcont");
                    String urlStr = FastJsonUtil.getString(bizCode, "fileurl");
                    String sskc = FastJsonUtil.getString(bizCode, "cname_tname");
                    String fklx = FastJsonUtil.getString(bizCode, "task_type_arr");
                    mTvTitle.setText(StringUtil.getZyHtmlStrig(fcont));
                    mTvContext.setText(StringUtil.getZyHtmlStrig(rcont));
                    if (StringUtil.isEmpty(sskc)) {
                        tv_sskc.setVisibility(View.GONE);
                    } else {
                        tv_sskc.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil.isEmpty(fklx)) {
                        tv_fklx.setVisibility(View.GONE);
                    } else {
                        tv_fklx.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil.isEmpty(sskc) && StringUtil.isEmpty(fklx)) {
                        ll_kcm.setVisibility(View.GONE);
                    } else {
                        ll_kcm.setVisibility(View.VISIBLE);
                    }
                    // An empty value is still replaced by the placeholder 暂无 for the label text,
                    // though that label was hidden just above.
                    String bh = "";
                    if (StringUtil.isEmpty(sskc)) {
                        bh = "暂无";
                    } else {
                        bh = sskc;
                    }
                    String fk = "";
                    if (StringUtil.isEmpty(fklx)) {
                        fk = "暂无";
                    } else {
                        fk = fklx;
                    }
                    tv_sskc.setText("所属课程-任务：" + StringUtil.getZyHtmlStrig(bh));
                    tv_fklx.setText("反馈类型：" + StringUtil.getZyHtmlStrig(fk));
                    // fileurl is a bracketed, comma-separated list. Example: "[a.jpg,,b.jpg]"
                    // loses its brackets and splits into a.jpg, an empty string and b.jpg; the
                    // loop below then removes entries StringUtil.isEmpty flags, leaving two
                    // images.
                    if (!StringUtil.isEmpty(urlStr)) {
                        urlStr = urlStr.replace("[", "");
                        urlStr = urlStr.replace("]", "");
                        String[] strUrl = urlStr.split(",");
                        List<String> imgList = new ArrayList<String>();
                        // Copied into an ArrayList because Arrays.asList returns a fixed-size list
                        // that cannot remove entries, and because the click handler casts imgList
                        // to ArrayList for the intent extra.
                        imgList.addAll(Arrays.asList(strUrl));
                        for (int i = 0; i < imgList.size(); i++) {
                            if (StringUtil.isEmpty(imgList.get(i))) {
                                imgList.remove(i);
                                // Stepping back keeps i on the element that slid into the removed
                                // slot, so consecutive empty entries are all removed.
                                i--;
                            }
                        }
                        BjImageAdapter bjImageAdapter = new BjImageAdapter(imgList, true);
                        img_recycle.setAdapter(bjImageAdapter);
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
                        img_recycle.setLayoutManager(layoutManager);
                        bjImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, WebViewImageOpen.class);
                                // The viewer is given the whole list plus the tapped URL and its
                                // index.
                                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imgList);
                                intent.putExtra("curImg", imgList.get(position));
                                intent.putExtra("index", position);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // Other entries hide the course block; msgstype 1 fills only the body from
                    // cont, keeping the title from the extras.
                    ll_kcm.setVisibility(View.GONE);
                    if(msgstype==1){
                        String content = FastJsonUtil.getString(bizCode, "cont");
                        // Every literal "nbsp;" is replaced by a space before the text is passed
                        // to getZyHtmlStrig.
                        content = content.replace("nbsp;", " ");
                        mTvContext.setText(StringUtil.getZyHtmlStrig(content));
                    }else{
                        // The custom kind puts the server's title into mTvTitle only; mTvTitle1
                        // keeps the title from the extras. This local shadows the title field.
                        String title = FastJsonUtil.getString(bizCode, "title");
                        title = title.replace("nbsp;", " ");
                        String content = FastJsonUtil.getString(bizCode, "content");
                        content = content.replace("nbsp;", " ");
                        mTvTitle.setText(StringUtil.getZyHtmlStrig(title));
                        mTvContext.setText(StringUtil.getZyHtmlStrig(content));
                        // The same content is also loaded into the WebView through getZyHtml for
                        // rich rendering.
                        HtmlUtils.initRichText(mContext, webView, StringUtil.getZyHtml(content));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed detail request leaves the header text from the extras in place and only
                // shows the message.
                toast(msg);
            }
        });
    }
}
