/*
 * Shows course reviews with avatar, name, time, like count, HTML body and star rating, and lets
 * the user like or unlike a review. The tv_zan tag tracks the local state: "1" means not liked and
 * a click sends status 1, while "0" means liked and a click sends status 2. dianzan posts the
 * review id and status to AppConfig.ratepraise and, only on success, changes the shown count by
 * one, updates the model's praise and swaps the colour and icon.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.PingJiaModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.Utils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class PingJiaAdapter extends BaseQuickAdapter<PingJiaModel, BaseViewHolder> {
    public PingJiaAdapter(List<PingJiaModel> data) {
        super(R.layout.adapter_pingjia, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PingJiaModel item) {

        GlideUtils.yuanxing(item.getUser_thumbhead(), (ImageView) helper.getView(R.id.iv_avater), R.mipmap.img_default_avatar_circle);
        helper.setText(R.id.tv_name, "" + item.getUser_name())
                .setText(R.id.tv_time, "" + item.getCreate_time())
                .setText(R.id.tv_zan, "" + item.getPraise());
        // The list carries no like state of its own, so every bind starts from "not liked": a
        // recycled row keeps no other review's tag, colour or icon.
        TextView zanView = helper.getView(R.id.tv_zan);
        zanView.setTag("1");
        zanView.setTextColor(Color.parseColor("#999999"));
        Drawable zanDw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        zanDw.setBounds(0, 0, zanDw.getMinimumWidth(), zanDw.getMinimumHeight());
        zanView.setCompoundDrawables(zanDw, null, null, null);

        AndRatingBar ratingBar = helper.getView(R.id.rating);
        TextView textView=helper.getView(R.id.tv_context);
        // The review body is HTML and is shown as styled text through Html.fromHtml.
        textView.setText(Html.fromHtml(item.getCont()));
        try {
            // The level is parsed as a double, formatted, then parsed again as a float. If any
            // parse fails, the bar is reset to zero so a recycled holder does not keep the
            // rating of another row.
            ratingBar.setRating(Float.parseFloat(StringUtil.getFormatValue1(Double.parseDouble(item.getLevel()))));
        } catch (Exception e) {
            ratingBar.setRating(0);
        }

        helper.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClick gates the tap; when it returns false the click is ignored and
                // no request is sent.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (helper.getView(R.id.tv_zan).getTag().equals("1")) {
                    //点赞

                    dianzan(1, item.getId(), (TextView) helper.getView(R.id.tv_zan), item);

                    // The tag flips as soon as the request is sent, not when the reply arrives.
                    helper.getView(R.id.tv_zan).setTag("0");

                } else {
                    dianzan(2, item.getId(), (TextView) helper.getView(R.id.tv_zan), item);
                    helper.getView(R.id.tv_zan).setTag("1");
                }
            }
        });
    }

    public void dianzan(final int type, int id, final TextView textView, final PingJiaModel item) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("status", type);

        ApiClient.requestNetPost(mContext, AppConfig.ratepraise, "", hashMap, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {

                // The new count comes from the text on screen, not from the model: with "12"
                // shown, a like shows and stores 13, and an unlike shows and stores 11. Text that
                // is not a whole number makes parseInt throw here.
                int a = Integer.parseInt(textView.getText().toString());
                if (type == 1) {
                    textView.setTextColor(Color.parseColor("#4082FA"));
                    textView.setText("" + (a + 1));
                    item.setPraise(a + 1);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                } else {
                    textView.setText("" + (a - 1));
                    item.setPraise(a - 1);
                    textView.setTextColor(Color.parseColor("#999999"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
