/*
 * Lists discussion topics in adapter_zhuti rows, with title and body rendered as HTML and reply
 * and like counts shown. The like view holds its state in its tag: empty means not liked and "1"
 * means liked. A tap flips the tag before dianz posts to AppConfig.dispraise. The success callback
 * then sets count, colour and icon from the new tag, and the failure callback flips the tag back.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ZhuTiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:话题列表
 */

public class ZhuTiAdapter extends BaseQuickAdapter<ZhuTiModel, BaseViewHolder> {
    /**
     * Course id from the constructor, sent as "cid" with every like request.
     */
    int cid;

    public ZhuTiAdapter(List<ZhuTiModel> data, int cid) {
        super(R.layout.adapter_zhuti, data);
        this.cid = cid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuTiModel item) {
        WebView tv_title = helper.getView(R.id.tv_title);
        HtmlUtils.initRichText(mContext, tv_title, item.getDftitle());
        helper.setText(R.id.tv_time, item.getCreatetime());

        final WebView tv_context = helper.getView(R.id.tv_context);
        HtmlUtils.initRichText(mContext, tv_context, StringUtil.getZyHtml(item.getDfcont()));

        helper.setText(R.id.tv_pl, item.getReplynum() + "");
        helper.setText(R.id.tv_zan, item.getPraisenum() + "");

        final TextView tv_zan = helper.getView(R.id.tv_zan);
        // Every bind resets the like view to the not-liked look with an empty tag, so a recycled
        // view never carries another row's state; the like state is not read from the item.
        tv_zan.setTag("");
        tv_zan.setTextColor(Color.parseColor("#999999"));
        Drawable zanDrawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        // setCompoundDrawables draws a drawable at its own bounds, so they must be set first; the
        // minimum size keeps the icon at its natural size.
        zanDrawable.setBounds(0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(zanDrawable, null, null, null);
        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs only when Utils.isFastClick() returns true; otherwise the tap
                // is dropped.
                if (Utils.isFastClick() == false) {
                    return;
                } else {
                    dianz(ZhuTiAdapter.this.cid, item.getDfid(), tv_zan);
                }
            }
        });
    }


    private void dianz(int cid, int id, final TextView textView) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        // A null or empty tag counts as not liked: status "1" is sent and the tag becomes "1".
        // Otherwise status "2" is sent and the tag is cleared.
        if (textView.getTag() == null || textView.getTag().equals("")) {//未点赞
            params.put("status", "1");
            textView.setTag("1");
        } else {
            params.put("status", "2");//取消点赞
            textView.setTag("");
        }
        params.put("cid", cid);//课程ID
        params.put("id", id);//帖子id

        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String events) {
                try {
                    // The tag already holds the new state, so an empty tag means the tap just
                    // unliked: "5" becomes "4" with ic_zan1 in grey. A "1" tag turns "5" into "6"
                    // with ic_zan2 in blue.
                    if (textView.getTag() == null || textView.getTag().equals
                            ("")) {//取消点赞
                        int i = Integer.parseInt(textView.getText().toString()) - 1;
                        textView.setText(i + "");
                        textView.setTextColor(Color.parseColor("#999999"));

                        //设置左侧图片
                        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                        textView.setCompoundDrawables(mDrawable, null, null, null);
                    } else {
                        int i = Integer.parseInt(textView.getText().toString()) + 1;
                        textView.setText(i + "");
                        textView.setTextColor(Color.parseColor("#4082FA"));

                        //设置左侧图片
                        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                        textView.setCompoundDrawables(mDrawable, null, null, null);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String events) {
                // Undoes the flip made before the request, so the tag again matches the unchanged
                // count and icon.
                if (textView.getTag() == null || textView.getTag().equals("")) {
                    textView.setTag("1");
                } else {
                    textView.setTag("");
                }
                ToastUtil.toast(events);
            }
        });
    }
}
