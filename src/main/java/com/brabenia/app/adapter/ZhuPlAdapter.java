/*
 * Lists comments in tadapter_pinglun rows with avatar, display name, two time fields, and the
 * reply body and post title rendered as HTML in WebViews. Tapping a row's sc view closes any open
 * menu and shows a popup whose ll_sc entry calls taolunDelect. That posts a type-2 delete to
 * AppConfig.deldiscuss with the reply's drid and suffix, and on success removes every row with
 * that drid and redraws the list. popupWindow1 keeps the latest menu so dismisPop1 can close it.
 */
package com.brabenia.app.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ZhuTiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:评论列表
 */

public class ZhuPlAdapter extends BaseQuickAdapter<ZhuTiModel, BaseViewHolder> {
    PopupWindow popupWindow1;//收藏和举报弹框

    public ZhuPlAdapter(List<ZhuTiModel> data) {
        super(R.layout.tadapter_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuTiModel

            item) {
        ImageView iv_avater = helper.getView(R.id.iv_avater);
        GlideUtils.yuanxing
(item.getUserthumbhead(), iv_avater, R.mipmap.img_default_avatar_circle);
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_cJ_time, item.getCreatetime());
        // tv_cJ_time shows createtime as given, while tv_hf_time shows ctime turned into a string
        // and formatted by StringUtil.stampToDate.
        helper.setText(R.id.tv_hf_time, StringUtil.stampToDate(item.getCtime() + ""));

        // A null or empty username falls back to truename, overwriting the tv_name text set a few
        // lines above.
        if (item.getUsername() != null && !item.getUsername().equals
("")) {
            helper.setText(R.id.tv_name, item.getUsername() + "");
        } else {
            helper.setText(R.id.tv_name, item.getTruename() + "");
        }

        WebView tv_context = helper.getView(R.id.tv_context);
        String replycont = StringUtil.getZyHtml(item.getReplycont());
        HtmlUtils.initRichText(mContext, tv_context, replycont);

        WebView tv_title = helper.getView(R.id.tv_title);
        String ptitle = StringUtil.getZyHtml(item.getPtitle());
        // initRichText returns the WebView, which is kept for the next call; colour 0 makes its
        // background transparent.
        tv_title = HtmlUtils.initRichText(mContext, tv_title, ptitle);
        tv_title.setBackgroundColor(0);


        helper.getView(R.id.sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisPop1();
                showPopWindow(view, item);
            }
        });


    }


    //删除菜单popuwindow
    private void showPopWindow(View bottom_linear, final ZhuTiModel

            item1) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View menu = inflater.inflate(R.layout.item_meum_scjb, null);
        LinearLayout ll_sc = menu.findViewById(R.id.ll_sc);
        LinearLayout ll_jb = menu.findViewById(R.id.ll_jb);
        ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                dismisPop1();
                taolunDelect(item1);
            }
        });

        // Each tap builds a new PopupWindow and replaces popupWindow1, which is why the row
        // listener calls dismisPop1 before showPopWindow.
        popupWindow1 = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow1.showAsDropDown(bottom_linear);
        popupWindow1.showAsDropDown(bottom_linear, 0, -30);
        popupWindow1.showAtLocation(bottom_linear, Gravity.CENTER, 0, 0);
    }

    //消失 删除Pop
    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }


    public void taolunDelect(final ZhuTiModel item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getDrid());
        params.put("suffix", item.getSuffix());//回复的后缀
        params.put("type", 2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", params, new ResultListener() {
            @Override
            public void onSuccess(String s, String events) {
                // Scans forward and steps i back after each removal, so the element that slides
                // into index i is checked too. For example, drids [4, 4, 9]: index 0 is removed, i
                // returns to 0 and the second 4 goes as well, leaving [9].
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getDrid() == item.getDrid()) {
                        getData().remove(i);
                        i--;
                    }
                }
                // The whole list is redrawn because several rows may have been removed.
                notifyDataSetChanged();

                ToastUtil.toast(events);
            }

            @Override
            public void onFailure(String events) {
                ToastUtil.toast(events);
            }
        });
    }

}
