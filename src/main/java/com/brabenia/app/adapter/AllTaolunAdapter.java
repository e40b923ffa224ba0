/*
 * Shows discussion posts with author, rich-text body, like count and badges, and drives three
 * per-row server actions: toggling a like, reporting or withdrawing a report, and deleting one's
 * own post. The report icon opens a small menu held in popupWindow1. Choosing report there opens a
 * reason picker held in pop, whose confirm button sends the report. Server results are written
 * back into the row's TaolunModel, and click handlers read the model at tap time, so later taps
 * see the updated status. The id field carries the reason chosen in the picker into the report
 * request.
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
import android.widget.CheckBox;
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
import com.brabenia.app.entity.TaolunModel;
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

public class AllTaolunAdapter extends BaseQuickAdapter<TaolunModel, BaseViewHolder> {
    /**
     * Its window is dimmed while the reason picker is open, and its decor view anchors that picker
     * at the bottom of the screen.
     */
    Activity mActivity;
    /**
     * Reason chosen in the picker. It is reset to 0 each time the picker opens, and 0 means
     * nothing is chosen.
     */
    int id = 0;

    public AllTaolunAdapter(List<TaolunModel> data, Activity mActivity) {
        super(R.layout.adapter_all_taolun, data);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaolunModel tl) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.check_zhankai);
        TextView tv_context = helper.getView(R.id.tv_context);
        TextView tvlsy = helper.getView(R.id.tvlsy);
        // The source line naming the courseware is shown only when the post has a task name.
        if (StringUtil.isEmpty(tl.getTaskname())) {
            tvlsy.setVisibility(View.GONE);
        } else {
            tvlsy.setVisibility(View.VISIBLE);
            tvlsy.setText("来自课件“" + tl.getTaskname() + "”");
        }

        ImageView iv_avater = helper.getView(R.id.iv_avater);
        GlideUtils.yuanxing(tl.getThumb(), iv_avater, R.mipmap.img_default_avatar_circle);
        helper.setText(R.id.title, "" + StringUtil.getZyHtml(tl.getDf_title()));
        helper.setText(R.id.tv_zan, "" + tl.getPnums());
        helper.setText(R.id.tv_time, "" + tl.getCtime());
        // The author falls back from uname, which also counts as empty when it is the text "null",
        // to tname, and then to a fixed platform-user label.
        if (tl.getUname() == null || tl.getUname().equals("") || tl.getUname().equals("null")) {
            //内容判空
            if (tl.getTname() == null || tl.getTname().equals("")) {
                helper.setText(R.id.tv_num, "平台用户");
            } else {
                helper.setText(R.id.tv_num, "" + tl.getTname());
            }
        } else {
            helper.setText(R.id.tv_num, "" + tl.getUname());
        }
        helper.setText(R.id.tv_pl, "" + tl.getRnums());
        HtmlUtils.initRichText(mContext, (WebView) helper.getView(R.id.wb_web), StringUtil.getZyHtml("" + tl.getCont()));
        TextView zan = helper.getView(R.id.tv_zan);
        // Holders are recycled, so the like view is reset on each bind to grey, ic_zan1 and a null
        // tag. The tag, not the model, is what dianz reads as the liked state.
        zan.setTag(null);
        zan.setTextColor(Color.parseColor("#999999"));
        Drawable zanDw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        zanDw.setBounds(0, 0, zanDw.getMinimumWidth(), zanDw.getMinimumHeight());
        zan.setCompoundDrawables(zanDw, null, null, null);
        View jscy = helper.getView(R.id.is_jscy);
        View js = helper.getView(R.id.is_js);
        View dz = helper.getView(R.id.isdz);
        ImageView iv_jinghuatie = helper.getView(R.id.iv_jinghuatie);
        // A label of 2 shows the teacher-participated badge, identity 2 the teacher badge, is_top
        // 1 the pinned marker and is_essence 1 the highlight icon; any other value hides each of
        // them.
        if (tl.getDf_label() == 2) {
            //教师参与
            jscy.setVisibility(View.VISIBLE);
        } else {
            jscy.setVisibility(View.GONE);
        }
        if (tl.getIdentity() == 2) {
            //是不是教师
            js.setVisibility(View.VISIBLE);
        } else {
            js.setVisibility(View.GONE);
        }
        if (tl.getIs_top() == 1) {
            dz.setVisibility(View.VISIBLE);
        } else {
            dz.setVisibility(View.GONE);
        }
        if (tl.getIs_essence() == 1) {
            iv_jinghuatie.setVisibility(View.VISIBLE);
        } else {
            iv_jinghuatie.setVisibility(View.GONE);
        }
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request goes out only when Utils.isFastClick returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                dianz(tl.getCid(), tl.getDfid(), zan, tl);
            }
        });

        helper.getView(R.id.iv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 0 the report reasons are fetched first, because the menu's report
                // choice then opens the picker with them. Otherwise the list is null, because that
                // choice withdraws the report instead.
                if (tl.getStatus() == 0) {
                    HashMap<String, Object> params = new HashMap<>();
                    ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "", params, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            List<JuBaoModel> list = FastJsonUtil.getList(data, JuBaoModel.class);
                            // An empty or unparsed reason list stops here, and no menu opens.
                            if (list == null || list.size() == 0) {
                                ToastUtil.toast("没有获取到举报信息数据");
                                return;
                            }
                            // Any menu already open is dismissed before the new one is shown.
                            dismisPop1();
                            showPopWindow(v, tl, list, tl.getStatus());
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toast(msg);
                        }
                    });
                } else {
                    showPopWindow(v, tl, null, tl.getStatus());
                }
            }
        });

    }

    /**
     * Flips the like state kept in the view's tag before sending, so the request status and the
     * success handler agree. A null or empty tag sends status 1 and sets the tag to "1"; otherwise
     * it sends status 2 and sets the tag to "". On success the count parsed from the text moves by
     * one and is also written to the model. For example, "5" becomes 6 in blue with ic_zan2 after
     * a like, and a second tap returns it to 5 in grey with ic_zan1.
     */
    private void dianz(int cid, int id, TextView textView, TaolunModel tl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        // Kept so that a failed request can put the tag back, leaving the tag consistent with the
        // shown count.
        final Object oldTag = textView.getTag();
        if (textView.getTag() == null || textView.getTag().equals("")) {
            params.put("status", "1");
            textView.setTag("1");
        } else {
            params.put("status", "2");
            textView.setTag("");
        }
        params.put("cid", cid);
        params.put("id", id);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // If the count text does not parse as an integer, the rest of this update is
                // skipped.
                try {
                    if (textView.getTag() == null || textView.getTag().equals("")) {
                        int pos = Integer.parseInt(textView.getText().toString()) - 1;
                        textView.setText("" + pos);
                        tl.setPnums(pos);
                        textView.setTextColor(Color.parseColor("#999999"));
                        // setCompoundDrawables draws nothing without bounds, hence setBounds using
                        // the drawable's minimum size.
                        Drawable dw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                        textView.setCompoundDrawables(dw, null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor("#4082FA"));
                        int pos = Integer.parseInt(textView.getText().toString()) + 1;
                        textView.setText("" + pos);
                        tl.setPnums(pos);
                        Drawable dw = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                        textView.setCompoundDrawables(dw, null, null, null);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String msg) {
                textView.setTag(oldTag);
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Opens a bottom sheet listing the reasons in list. Tapping a reason marks it as the only
     * selected one and stores its cdata_id in id. Confirming closes the sheet and sends a report
     * for item with that reason and status 1.
     */
    private void showPop(List<JuBaoModel> list, TaolunModel item) {
        // Cleared so that a reason picked in an earlier picker is not reused; jubao refuses a
        // reason of 0 when reporting.
        id = 0;
        View view = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView rv_recycle = view.findViewById(R.id.rv_recycle);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queding = view.findViewById(R.id.tv_queding);

        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter adapter = new JuBaoAdapter(list);
        rv_recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id = list.get(position).getCdata_id();
                adapter.notifyDataSetChanged();
            }
        });

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the sheet
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 设置背景透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the activity to half opacity. The dismiss listener restores it to 1, which covers
        // both buttons and outside taps.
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
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // 显示窗口
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_queding:
                        closePopupWindow();
                        jubao(id, item.getDfid(), item.getCid(), 1);
                        break;
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                }
            }
        };
        tv_quxiao.setOnClickListener(onClickListener);
        tv_queding.setOnClickListener(onClickListener);
    }

    /**
     * Sends a report (status 1) or a withdrawal (status 0) for the post with this dfid. Status 1
     * with reason 0 is refused locally with a prompt. On success the last row with that dfid gets
     * the new status, so the next tap on its report icon opens the matching menu without a redraw.
     */
    private void jubao(int reason, int id, int cid, int status) {
        if (reason == 0 && status == 1) {
            ToastUtil.toast("请选择举报内容");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("status", status);
        params.put("type", 1);
        params.put("reason", reason);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast(msg);
                int p = -1;
                for (int i = 0; i < getData().size(); i++) {
                    if (id == getData().get(i).getDfid()) {
                        p = i;
                    }
                }
                if (p == -1) {
                    return;
                }
                getData().get(p).setStatus(status);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        // Clears pop after dismissing, so a second call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    PopupWindow pop;
    PopupWindow popupWindow1;

    /**
     * Builds the per-post menu with delete and report entries. The delete entry and its divider
     * stay visible only when the post's uid equals the signed-in user's id. A status of 1 labels
     * the report entry as a withdrawal. Status 0 makes that entry open the reason picker with
     * list, and any other status makes it send a withdrawal.
     */
    private void showPopWindow(View ivMeums, TaolunModel item, List<JuBaoModel> list, int status) {
        final View views = LayoutInflater.from(mContext).inflate(R.layout.item_meum_scjb, null);
        LinearLayout ll_sc = views.findViewById(R.id.ll_sc);
        LinearLayout ll_jb = views.findViewById(R.id.ll_jb);
        TextView tv_text = views.findViewById(R.id.tv_text);
        View view = views.findViewById(R.id.lins_view);
        if (item.getUid() != MyApplication.getInstance().getUserInfo().getUser_id()) {
            view.setVisibility(View.GONE);
            ll_sc.setVisibility(View.GONE);
        }
        if (status == 1) {
            tv_text.setText("取消举报");
        } else {
            tv_text.setText("举报");
        }
        ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop1();
                taolunDelect(item);
            }
        });
        ll_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    //没有举报才给显示弹窗
                    dismisPop1();
                    showPop(list, item);
                } else {
                    dismisPop1();
                    // The id field is passed as the reason; with status 0, jubao skips its
                    // empty-reason check.
                    jubao(id, item.getDfid(), item.getCid(), 0);
                }
            }
        });
        // The final true makes the menu focusable.
        popupWindow1 = new PopupWindow(views, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow1.showAsDropDown(ivMeums);
        popupWindow1.showAsDropDown(ivMeums, 0, -30);
        popupWindow1.showAtLocation(ivMeums, Gravity.CENTER, 0, 0);
    }

    /**
     * Unlike closePopupWindow with pop, this keeps the popupWindow1 reference after dismissing.
     */
    public void dismisPop1() {
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
    }

    /**
     * Checks ownership again before deleting. On success it removes every row whose dfid matches;
     * i-- re-checks the index that the next row has shifted into. A single notifyDataSetChanged
     * then redraws the list.
     */
    public void taolunDelect(TaolunModel tl) {
        if (MyApplication.getInstance().getUserInfo().getUser_id() != tl.getUid()) {
            ToastUtil.toast("您只能删除自己发布的评论");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", tl.getDfid());
        params.put("suffix", tl.getSuffix());
        params.put("type", 1);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getDfid() == tl.getDfid()) {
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
