/*
 * Binds comment rows (avatar, name, rich-text body, time and counters) and drives three network
 * actions from each row: toggling a like, reporting, and deleting. A like tap goes through dianz,
 * which flips a tag on the counter view before posting and reads that tag again in the callback to
 * decide whether to add or subtract one. A report-icon tap first fetches the report reasons, then
 * opens a small menu (showPopWindow) whose entries lead either to taolunDelect or to a bottom
 * sheet of reasons (showPop). The chosen reason is kept in the shared field id, which jubao
 * submits. The sheet is held in pop and the menu in popupWindow1, each closed through its own
 * helper.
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
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.JuBaoModel;
import com.brabenia.app.entity.PingLunModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.Utils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class PingLunInfoAdapter3 extends BaseQuickAdapter<PingLunModel, BaseViewHolder> {

    /**
     * Bottom report-reason sheet; set by showPop and cleared by closePopupWindow.
     */
    PopupWindow pop;
    /**
     * Needed for its window, which is dimmed while the report sheet is open and used as the
     * sheet's anchor.
     */
    Activity mActivity;

    public PingLunInfoAdapter3(List<PingLunModel> mCircle, Activity mActivity) {
        super(R.layout.adapter_pinglun, mCircle);
        this.mActivity = mActivity;
    }

    /**
     * Reason id picked in the report sheet; 0 means nothing picked, which jubao rejects.
     */
    int id = 0;

    @Override
    protected void convert(BaseViewHolder holder, PingLunModel item) {
        GlideUtils.yuanxing(item.getThumb(), (ImageView) holder.getView(R.id.iv_avater), R.mipmap.img_default_avatar_circle);
        // Name falls back from uname to tname, then to a fixed label when both are null or empty.
        if (item.getUname() != null && !item.getUname().equals("")) {
            holder.setText(R.id.tv_name, item.getUname() + "");
        } else if (item.getTname() != null && !item.getTname().equals("")) {
            holder.setText(R.id.tv_name, item.getTname() + "");
        } else {
            holder.setText(R.id.tv_name, "平台用户");
        }
        WebView wv_web = holder.getView(R.id.wv_web);
        HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(item.getCont()));

        holder.setText(R.id.tv_time, item.getCtime() + "");
        holder.setText(R.id.tv_zan, item.getPnums() + "");
        holder.setText(R.id.tv_pl, item.getRnums() + "");
        TextView tv_zan = holder.getView(R.id.tv_zan);
        // Each bind resets the counter to the unliked look with an empty tag, so dianz starts from
        // "not liked" for every freshly bound row.
        tv_zan.setTag("");
        tv_zan.setTextColor(Color.parseColor("#999999"));
        Drawable zanDw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        zanDw.setBounds(0, 0, zanDw.getMinimumWidth(), zanDw.getMinimumHeight());
        tv_zan.setCompoundDrawables(zanDw, null, null, null);
        View tv_jscy = holder.getView(R.id.tv_jscy);
        holder.getView(R.id.isdz);
        // The tv_jscy view is shown only when identity is 2 and hidden for any other value.
        if (item.getIdentity() == 2) {
            tv_jscy.setVisibility(View.VISIBLE);
        } else {
            tv_jscy.setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request goes out only when isFastClick returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The row's drid is sent as the request's "id" and its cid as "cid".
                dianz(item.getCid(), item.getDrid(), tv_zan, item);
            }
        });
        holder.getView(R.id.iv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> binaryParam = new HashMap<>();
                // Posts with an empty parameter map to load report reasons; the menu opens only if
                // at least one reason comes back, and any earlier menu is closed first.
                ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", binaryParam, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<JuBaoModel> jggz = FastJsonUtil.getList(data, JuBaoModel.class);
                        if (jggz != null && jggz.size() != 0) {
                            dismisPop1();
                            showPopWindow(v, item, jggz);
                        } else {
                            ToastUtil.toast("没有获取到举报信息数据");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(msg);
                    }
                });
            }
        });

    }

    /**
     * Toggles a like using the view's tag as local state: a non-empty tag means liked. The tag is
     * flipped before the request, so the callbacks read the new state.
     */
    private void dianz(int cid, int id, TextView view, PingLunModel item) {
        HashMap<String, Object> binaryParam = new HashMap<>();
        binaryParam.put("type", "1");
        // Currently liked, so status "2" is sent and the tag is cleared; otherwise status "1" is
        // sent and the tag becomes "1".
        if (view.getTag() != null && !view.getTag().equals("")) {
            binaryParam.put("status", "2");
            view.setTag("");
        } else {
            binaryParam.put("status", "1");
            view.setTag("1");
        }

        binaryParam.put("cid", cid);
        binaryParam.put("id", id);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", binaryParam, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) { //点赞
                try {
                    // The tag already holds the requested state. For example, with text "5" and an
                    // empty tag, status "1" was sent and the tag set to "1", so this branch shows
                    // 6, blue text and ic_zan2, and stores 6 in the model.
                    if (view.getTag() != null && !view.getTag().equals("")) {
                        view.setTextColor(Color.parseColor("#4082FA"));
                        // The count is parsed from the displayed text, not from the model, and is
                        // written back to the model so a later rebind shows it.
                        int tt = Integer.parseInt(view.getText().toString());
                        tt = tt + 1;
                        view.setText("" + tt);
                        item.setPnums(tt);

                        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        view.setCompoundDrawables(drawable1, null, null, null);
                    } else {
                        int tt = Integer.parseInt(view.getText().toString());
                        tt = tt - 1;
                        view.setText("" + tt);
                        item.setPnums(tt);
                        view.setTextColor(Color.parseColor("#999999"));
                        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        view.setCompoundDrawables(drawable1, null, null, null);
                    }
                } catch (Exception E) {
                }

            }

            @Override
            public void onFailure(String msg) {
                // Flips the tag back so the view again matches the state shown before the tap.
                view.setTag(view.getTag() != null && !view.getTag().equals("") ? "" : "1");
                ToastUtil.toast(msg);
            }
        });
    }

    private void showPop(List<JuBaoModel> jggz, PingLunModel item) {

        // Cleared on every open so a reason from an earlier sheet is not resubmitted.
        id = 0;
        View view = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView rv_recycle = view.findViewById(R.id.rv_recycle);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);//取消按钮
        TextView tv_queding = view.findViewById(R.id.tv_queding); //确定按钮
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter jubaoAdapter = new JuBaoAdapter(jggz);
        rv_recycle.setAdapter(jubaoAdapter);
        jubaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every reason is deselected before the tapped one is marked and
                // its cdata_id stored in id.
                for (int i = 0; i < jggz.size(); i++) {
                    jggz.get(i).setSelect(false);
                }
                jggz.get(position).setSelect(true);
                id = jggz.get(position).getCdata_id();

                adapter.notifyDataSetChanged();
            }
        });
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside outside-touchable so that taps outside the sheet
        // close it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

//设置外部背景为透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the whole activity to half opacity while the sheet is open; the dismiss listener
        // restores full opacity on every close path.
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);

            }
        });

//在pop.showAtLocation之前设置才有效果
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                    case R.id.tv_queding:
                        // The sheet is closed before submitting; id keeps its value, so jubao
                        // still receives the chosen reason.
                        closePopupWindow();
                        jubao(id, item.getDrid(), item.getCid());
                        break;
                }
            }
        };

        tv_quxiao.setOnClickListener(clickListener);
        tv_queding.setOnClickListener(clickListener);
    }

    /**
     * Sends a report with the reason id, the row's drid as "id", and its cid. With no reason
     * chosen (id 0) it only shows a toast.
     */
    private void jubao(int id, int id1, int cid) {

        if (id == 0) {
            ToastUtil.toast("请选择举报内容");
            return;
        }

        HashMap<String, Object> binaryParam = new HashMap<>();
        binaryParam.put("id", id1);
        binaryParam.put("cid", cid);
        binaryParam.put("status", 1);
        binaryParam.put("type", 2);
        binaryParam.put("reason", id);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", binaryParam, new ResultListener() {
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

    /**
     * 关闭弹出框
     */
    public void closePopupWindow() {
        // Dismissing triggers the listener that restores window opacity; pop is then nulled so a
        // repeated call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    PopupWindow popupWindow1;

    /**
     * Builds the row menu with delete and report entries; both entries close the menu before
     * acting.
     */
    private void showPopWindow(View v, PingLunModel item, List<JuBaoModel> jggz) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_meum_scjb, null);
        LinearLayout ll_sc = inflate.findViewById(R.id.ll_sc);//删除
        LinearLayout ll_jb = inflate.findViewById(R.id.ll_jb);//举报
        View lins_view = inflate.findViewById(R.id.lins_view);
        // Delete and its divider stay visible only when the comment's uid equals the logged-in
        // user's id.
        if (item.getUid() != MyApplication.getInstance().getUserInfo().getUser_id()) {
            lins_view.setVisibility(View.GONE);
            ll_sc.setVisibility(View.GONE);
        }

        ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                dismisPop1();
                taolunDelect(item);
            }
        });
        ll_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                dismisPop1();
                showPop(jggz, item);
            }
        });
        // 设置pop的宽高
        popupWindow1 = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        // 设置pop的展现和点击位置
        popupWindow1.showAsDropDown(v);
        popupWindow1.showAsDropDown(v, 0, -30);
        popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Unlike closePopupWindow, this keeps the reference after dismissing.
     */
    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }

    //删除帖子
    public void taolunDelect(PingLunModel item) {


        // Repeats the owner check from the menu before sending the delete.
        if (MyApplication.getInstance().getUserInfo().getUser_id() != item.getUid()) {
            ToastUtil.toast("您只能删除自己的贴子");
            return;
        }


        HashMap<String, Object> map = new HashMap<>();
        map.put("id", item.getDrid());
        map.put("suffix", item.getSuffix());
        map.put("type", 2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Removes every loaded row sharing this drid; i is stepped back after each removal
                // so the element shifted into slot i is not skipped.
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getDrid() == item.getDrid()) {
                        getData().remove(i);
                        i--;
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
