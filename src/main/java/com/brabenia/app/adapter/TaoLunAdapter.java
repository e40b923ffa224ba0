/*
 * Binds discussion rows: each row shows a title and rich-text body from its MlTaolunModel, then
 * posts a discussinfo request keyed by the row's about_id to fetch like and reply counts. When
 * that reply still matches the item bound to the holder, its first TaolunModel feeds both the like
 * toggle (dianz, posting to dispraise) and a menu popup (showPopWindow) offering delete of the
 * user's own post or a report. Reporting loads the reasons, then shows them in a popup at the
 * bottom of the window (showPop); the chosen reason id waits in the shared field id until jubao
 * posts it. The fields pop and popupWindow1 hold the open popups so closePopupWindow and
 * dismisPop1 can close them.
 */
package com.brabenia.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.JuBaoModel;
import com.brabenia.app.entity.MlTaolunModel;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class TaoLunAdapter extends BaseQuickAdapter<MlTaolunModel, BaseViewHolder> {
    /**
     * id holds the report reason picked in the reason popup and is reset to 0 each time that popup
     * opens; cid is sent with every discussinfo count request.
     */
    int id = 0, cid;
    /**
     * Its window is dimmed to half alpha while the reason popup shows, and its decor view anchors
     * that popup.
     */
    Activity mActivity;

    public TaoLunAdapter(@Nullable List<MlTaolunModel> data, int cid, Activity mActivity) {
        super(R.layout.adapter_taolun, data);
        this.cid = cid;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MlTaolunModel item) {
        // Concatenating with "" means a null title reaches getZyHtml as the text "null" rather
        // than as null.
        helper.setText(R.id.tv_title, StringUtil.getZyHtml("" + item.getDf_title()));
        WebView wvWeb = helper.getView(R.id.wv_web);
        HtmlUtils.initRichText(mContext, wvWeb, StringUtil.getZyHtml("" + item.getDf_cont()));
        // Counts and click handlers are applied only once the reply arrives. On failure or an
        // empty reply, the row stays cleared.
        getDianzan(item.getAbout_id(), helper);
    }

    /**
     * Resets the row before the request, with empty counts, the grey ic_zan1 icon, an empty tag
     * and no click handlers, so a recycled view never shows or acts on an earlier row's data.
     * limitID is stored on itemView under the tv_dznum key so the reply can tell whether the
     * holder still shows this item.
     */
    public void getDianzan(int limitID, BaseViewHolder helper) {
        helper.itemView.setTag(R.id.tv_dznum, limitID);
        helper.setText(R.id.tv_dznum, "");
        TextView zan = helper.getView(R.id.tv_dznum);
        // An empty tag is the unset like state; dianz flips it between "" and "1".
        zan.setTag("");
        zan.setTextColor(Color.parseColor("#999999"));
        Drawable zanDw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        zanDw.setBounds(0, 0, zanDw.getMinimumWidth(), zanDw.getMinimumHeight());
        zan.setCompoundDrawables(zanDw, null, null, null);
        helper.setText(R.id.tv_plnum, "");
        // Handlers stay removed until fresh data arrives, so taps on a recycled row cannot act on
        // the previous item.
        helper.getView(R.id.iv_jubao).setOnClickListener(null);
        helper.getView(R.id.tv_dznum).setOnClickListener(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("module", 0);
        map.put("cid", cid);
        map.put("type", 1);
        map.put("p", 1);
        // The request asks for page 1 with up to 999 rows; only the first row of the reply is read
        // below.
        map.put("limit", 999);
        map.put("limitID", limitID);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The holder may have been rebound while the request was in flight: if it was
                // reused for about_id 7 after asking for 5, the tag now holds 7 and this reply for
                // 5 is dropped.
                if (!Integer.valueOf(limitID).equals(helper.itemView.getTag(R.id.tv_dznum))) {
                    return;
                }
                List<TaolunModel> list = FastJsonUtil.getList(data, "rows", TaolunModel.class);
                // A null or empty reply leaves the row cleared.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Pnums fills the like counter and Rnums the reply counter; dianz later parses the
                // like text as an integer.
                helper.setText(R.id.tv_dznum, "" + list.get(0).getPnums());
                helper.setText(R.id.tv_plnum, "" + list.get(0).getRnums());
                TextView zanView = helper.getView(R.id.tv_dznum);
                helper.getView(R.id.iv_jubao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reasons request is posted with no parameters.
                        HashMap<String, Object> map = new HashMap<>();
                        ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", map, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                List<JuBaoModel> juBaoModels = FastJsonUtil.getList(data, JuBaoModel.class);
                                if (juBaoModels == null || juBaoModels.size() == 0) {
                                    ToastUtil.toast("没有获取到举报信息数据");
                                    return;
                                }
                                // Any earlier menu popup is closed first, because popupWindow1
                                // keeps only the most recent one.
                                dismisPop1();
                                showPopWindow(v, list.get(0), juBaoModels);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toast(msg);
                            }
                        });

                    }
                });
                zanView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Utils.isFastClick returns false the tap is ignored and no request
                        // is sent.
                        if (!Utils.isFastClick()) return;
                        // Uses the cid and dfid from the reply, not the adapter's own cid.
                        dianz(list.get(0).getCid(), list.get(0).getDfid(), zanView);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Toggles the like state before the request: a tag of "1" sends status 2 and clears the tag,
     * anything else sends status 1 and sets the tag to "1". On success the new tag decides the
     * display, for example "12" with tag "" becomes "13" in blue with ic_zan2, and a second tap
     * brings it back to "12" in grey with ic_zan1.
     */
    private void dianz(int cid, int id, TextView textView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        if (textView.getTag() != null && !textView.getTag().equals("")) {
            map.put("status", "2");
            textView.setTag("");
        } else {
            map.put("status", "1");
            textView.setTag("1");
        }
        map.put("cid", cid);
        map.put("id", id);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // If the counter text is not an integer, for example still empty, parseInt throws
                // and the display is left as it was.
                try {
                    if (textView.getTag() != null && !textView.getTag().equals("")) {
                        textView.setTextColor(Color.parseColor("#4082FA"));
                        int num = Integer.parseInt(textView.getText().toString()) + 1;
                        textView.setText(num + "");
                        Drawable img1 = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
                        textView.setCompoundDrawables(img1, null, null, null);
                    } else {
                        int num = Integer.parseInt(textView.getText().toString()) - 1;
                        textView.setText(num + "");
                        textView.setTextColor(Color.parseColor("#999999"));
                        Drawable img1 = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
                        textView.setCompoundDrawables(img1, null, null, null);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String msg) {
                // Restores the tag from the status that was sent: status "1" had set the tag to
                // "1", so it goes back to "", and status "2" puts "1" back.
                textView.setTag("1".equals(map.get("status")) ? "" : "1");
                ToastUtil.toast(msg);
            }
        });
    }

    PopupWindow pop;

    /**
     * Shows the report reasons as a full-width popup at the bottom of the activity window and dims
     * the window to 0.5 alpha. Tapping a row marks only that row selected and records its cdata_id
     * in id; confirming closes the popup and passes id, the discussion's dfid and its cid to
     * jubao.
     */
    private void showPop(List<JuBaoModel> list, TaolunModel item) {
        // Cleared so a reason from an earlier popup is not submitted unless it is picked again.
        id = 0;
        View menuView = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView rvRecycle = menuView.findViewById(R.id.rv_recycle);
        TextView tvQuxiao = menuView.findViewById(R.id.tv_quxiao);
        TextView tvQueding = menuView.findViewById(R.id.tv_queding);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter adapter = new JuBaoAdapter(list);
        rvRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped row is set and the
                // whole list is redrawn.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id = list.get(position).getCdata_id();
                adapter.notifyDataSetChanged();
            }
        });
        pop = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        pop.setOutsideTouchable(true);// 设置点击菜单以外其他地方以及返回键退出
        pop.setFocusable(true);
        // 设置背景透明度
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        // Alpha is restored only here, so each way of closing (cancel, confirm, outside tap, back)
        // undims the window.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim); // 设置动画
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if (vid == R.id.tv_quxiao) {
                    closePopupWindow();
                } else if (vid == R.id.tv_queding) {
                    closePopupWindow();
                    jubao(id, item.getDfid(), item.getCid());
                }
            }
        };
        tvQuxiao.setOnClickListener(l);
        tvQueding.setOnClickListener(l);
    }

    /**
     * 提交举报信息
     */
    private void jubao(int c, int id, int cid) {
        // c is the chosen reason id; 0 means nothing was picked, so nothing is sent.
        if (c == 0) {
            ToastUtil.toast("请选择举报内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // id is the discussion's dfid and reason is the chosen cdata_id.
        map.put("id", id);
        map.put("cid", cid);
        map.put("status", 1);
        map.put("type", 1);
        map.put("reason", c);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /* 关闭popWin */
    public void closePopupWindow() {
        // pop is set to null after dismissing, so later calls do nothing until showPop creates a
        // new one.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    PopupWindow popupWindow1;

    /**
     * Builds the per-post menu. The delete entry and its divider are hidden unless the post's uid
     * equals the logged-in user's id. Each entry first closes this menu, then either deletes
     * through taolunDelect or opens the reason list through showPop with the reasons already
     * loaded.
     */
    private void showPopWindow(View view, TaolunModel item, List<JuBaoModel> list) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_meum_scjb, null);
        LinearLayout llSc = (LinearLayout) contentView.findViewById(R.id.ll_sc);
        LinearLayout llJb = (LinearLayout) contentView.findViewById(R.id.ll_jb);
        View linsView = (View) contentView.findViewById(R.id.lins_view);
        if (item.getUid() != MyApplication.getInstance().getUserInfo().getUser_id()) {
            linsView.setVisibility(View.GONE);
            llSc.setVisibility(View.GONE);
        }
        llSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop1();
                taolunDelect(item);
            }
        });
        llJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop1();
                showPop(list, item);
            }
        });
        // Passing true makes the popup focusable, so it takes touch and key input while shown.
        popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow1.showAsDropDown(view);
        popupWindow1.showAsDropDown(view, 0, -30);
        popupWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing when no menu has been created yet; the reference is kept after dismissing.
     */
    public void dismisPop1() {
        if (popupWindow1 != null)
            popupWindow1.dismiss();
    }

    /**
     * Checks ownership again before posting deldiscuss with the post's dfid, suffix and type 1. On
     * success every row whose about_id equals that dfid is removed, then the whole list is
     * redrawn.
     */
    public void taolunDelect(TaolunModel item) {
        if (MyApplication.getInstance().getUserInfo().getUser_id() != item.getUid()) {
            ToastUtil.toast("您只能删除自己发布的评论");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", item.getDfid());
        map.put("suffix", item.getSuffix());
        map.put("type", 1);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Walks from the end so a removal never shifts an index still to visit: matches at
                // 2 and 3 remove 3 first, then 2, and none is skipped.
                for (int i = getData().size() - 1; i >= 0; i--) {
                    if (getData().get(i).getAbout_id() == item.getDfid()) {
                        getData().remove(i);
                    }
                }
                notifyDataSetChanged();
                ToastUtil.toast(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }
}
