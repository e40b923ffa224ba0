/*
 * Lists the user's replies in adapter_huifu rows, with title, time, and the reply body and a
 * source line rendered as HTML in WebViews. Tapping a row's sc view closes any open menu and opens
 * a popup for that row. The popup's ll_sc entry calls taolunDelect, which posts to
 * AppConfig.deldiscuss and on success removes every row with the same drid. popupWindow1 holds the
 * latest menu so dismisPop1 can close it before another opens or a delete starts.
 */
package com.brabenia.app.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:我的回复
 */

public class ZhuHfAdapter extends BaseQuickAdapter<ZhuTiModel, BaseViewHolder> {
    /**
     * Only one menu is tracked: each new menu overwrites this reference, and it stays null until
     * the first menu is shown.
     */
    PopupWindow popupWindow1;//收藏和举报弹框

    public ZhuHfAdapter(List<ZhuTiModel> data) {
        super(R.layout.adapter_huifu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuTiModel

            item) {
        helper.setText(R.id.tv_title, item.getPtitle());
        helper.setText(R.id.tv_time, item.getCreatetime());
        final WebView tv_context = helper.getView(R.id.tv_context);
        HtmlUtils.initRichText(mContext, tv_context, StringUtil.getZyHtml(item.getReplycont()));

        WebView tv_laiyuan = helper.getView(R.id.tv_laiyuan);
        // Colour 0 is fully transparent, so the row background shows behind the source text; a
        // course "Java" renders as "来源:Java".
        tv_laiyuan.setBackgroundColor(0);
        HtmlUtils.initRichText(mContext, tv_laiyuan, "来源:" + StringUtil.getZyHtml(item.getCoursename()));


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
        // Inflated with a null parent, so the menu root's layout params are ignored and the
        // popup's WRAP_CONTENT size is used.
        View menu = inflater.inflate(R.layout.item_meum_scjb1, null);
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

        // The true argument makes the popup focusable. The non-null background set next lets a
        // touch outside the popup dismiss it.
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


    /**
     * Deletes a reply on the server as type 2, using drid and suffix. On success, rows with the
     * same drid are removed locally.
     */
    public void taolunDelect(final ZhuTiModel item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getDrid());
        params.put("suffix", item.getSuffix());//回复的后缀
        params.put("type", 2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", params, new ResultListener() {
            @Override
            public void onSuccess(String s, String events) {
                // Walks backwards so that removing index i never shifts an element still to be
                // checked. For example, drids [4, 4, 9] lose index 1, then index 0, leaving [9].
                for (int i = getData().size() - 1; i >= 0; i--) {
                    if (getData().get(i).getDrid() == item.getDrid()) {
                        getData().remove(i);
                    }
                }
                notifyDataSetChanged();

                // Success and failure both toast the events string from the ResultListener.
                ToastUtil.toast(events);
            }

            @Override
            public void onFailure(String events) {
                ToastUtil.toast(events);
            }
        });
    }

}
