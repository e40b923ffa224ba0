/*
 * Binds each PingLunModel row: avatar, HTML body rendered into a WebView, time, like and reply
 * counts, a badge for identity 2, and a name that falls back from uname to tname to a fixed label.
 * The like button goes through dianz, which flips the view's tag before posting and puts it back
 * on failure. The report icon fetches the reasons list, then opens a small menu (popupWindow1)
 * offering delete to the row's owner and report or cancel-report to everyone. Reporting opens a
 * bottom sheet (pop) whose chosen reason is kept in the shared id field until jubao posts it, and
 * delete and report results are written back into the adapter's own data list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PingLunInfoAdapter extends BaseQuickAdapter<PingLunModel, BaseViewHolder> {
    /**
     * Bottom sheet listing report reasons; closePopupWindow dismisses it and drops the reference.
     */
    PopupWindow pop;
    /**
     * Reason id chosen in the report sheet; showPop resets it to 0, and 0 counts as nothing chosen
     * when jubao sends a report.
     */
    int id = 0;
    /**
     * Needed for dimming the activity window and for the decor view that anchors the report sheet.
     */
    Activity mActivity;

    public PingLunInfoAdapter(List<PingLunModel> data, Activity mActivity) {
        super(R.layout.adapter_pinglun, data);
        this.mActivity = mActivity;
    }

    /**
     * Recycled holders keep state from earlier rows, so every bind resets the like button to the
     * unliked look (empty tag, grey text, ic_zan1); a like made earlier is not redrawn from the
     * model on rebind.
     */
    @Override
    protected void convert(BaseViewHolder helper, PingLunModel item) {
        GlideUtils.yuanxing(item.getThumb(), (ImageView) helper.getView(R.id.iv_avater), R.mipmap.img_default_avatar_circle);
        HtmlUtils.initRichText(mContext, (WebView) helper.getView(R.id.wv_web), StringUtil.getZyHtml(item.getCont()));
        helper.setText(R.id.tv_time,  "" + item.getCtime());
        helper.setText(R.id.tv_zan,  "" + item.getPnums());
        helper.setText(R.id.tv_pl,  "" + item.getRnums());
        TextView zanView = helper.getView(R.id.tv_zan);
        // An empty tag means not liked; dianz reads this tag to choose which status to send.
        zanView.setTag("");
        zanView.setTextColor(Color.parseColor("#999999"));
        Drawable zanDw = mContext.getResources().getDrawable(R.drawable.ic_zan1);
        zanDw.setBounds(0, 0, zanDw.getMinimumWidth(), zanDw.getMinimumHeight());
        zanView.setCompoundDrawables(zanDw, null, null, null);
        View jscyView = helper.getView(R.id.tv_jscy);
        helper.getView(R.id.isdz);
        // Identity 2 shows the badge and any other value hides it, which also clears a badge left
        // by a recycled view.
        if (item.getIdentity() == 2) {
            jscyView.setVisibility(View.VISIBLE);
        } else {
            jscyView.setVisibility(View.GONE);
        }
        if (item.getUname() != null && !item.getUname().equals("")) {
            helper.setText(R.id.tv_name,  "" + item.getUname());
        } else if (item.getTname() != null && !item.getTname().equals("")) {
            helper.setText(R.id.tv_name,  "" + item.getTname());
        } else {
            helper.setText(R.id.tv_name,  "平台用户");
        }
        helper.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Utils.isFastClick returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The row's drid is what the server receives as id.
                dianz(item.getCid(), item.getDrid(), zanView, item);
            }
        });
        helper.getView(R.id.iv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // The reasons list is fetched again on every tap, with no parameters.
                ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", map, new ResultListener() {
                    @Override
                    public void onSuccess(String model, String message) {
                        List<JuBaoModel> list = FastJsonUtil.getList(model, JuBaoModel.class);
                        // A null or empty list shows a toast and no menu is opened.
                        if (list == null || list.size() == 0) {
                            ToastUtil.toast("没有获取到举报信息数据");
                            return;
                        }
                        // Closes a menu left open by an earlier tap before popupWindow1 is pointed
                        // at the new one.
                        dismisPop1();
                        showPopWindow(v,item, list,item.getStatus());
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toast(message);
                    }
                });
            }
        });
    }


    /**
     * 用户点赞和取消点赞
     *
     * @param textView    点赞按钮
     */
    private void dianz(int cid, int id, TextView textView, PingLunModel item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "2");
        // The tag is flipped before the request, so a quick second tap already sees the new state;
        // oldTag lets onFailure undo the flip.
        final Object oldTag = textView.getTag();
        // A non-empty tag means liked, so status 2 is sent and the tag cleared; otherwise status 1
        // is sent and the tag becomes "1". On a first tap the tag is "", so status 1 goes out.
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
            public void onSuccess(String model, String message) {
                try {
                    // The branch follows the tag, not the status that was sent. With tag "1" and
                    // text "7", the text becomes "8", pnums is set to 8, and the text turns blue
                    // with ic_zan2.
                    if (textView.getTag() != null && !textView.getTag().equals("")) {
                        textView.setTextColor(Color.parseColor("#4082FA"));
                        int num = Integer.parseInt(textView.getText().toString()) + 1;
                        textView.setText(num + "");
                        item.setPnums(num);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        // Unlike path: text "8" becomes "7", the text turns grey and the icon goes
                        // back to ic_zan1.
                        int num = Integer.parseInt(textView.getText().toString()) - 1;
                        textView.setText(num + "");
                        item.setPnums(num);
                        textView.setTextColor(Color.parseColor("#999999"));
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String message) {
                // With the old tag back, the next tap sends the same status again.
                textView.setTag(oldTag);
                ToastUtil.toast(message);
            }
        });
    }

    /**
     * 展示弹窗
     */
    private void showPop(List<JuBaoModel> list, PingLunModel item) {
        // Clears any reason picked the last time the sheet was open.
        id = 0;
        View view = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView rvRecycle = view.findViewById(R.id.rv_recycle);
        TextView quxiao = view.findViewById(R.id.tv_quxiao);
        TextView queding = view.findViewById(R.id.tv_queding);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter juBaoAdapter = new JuBaoAdapter(list);
        rvRecycle.setAdapter(juBaoAdapter);
        juBaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Single choice: every flag is cleared, the tapped one is set, its cdata_id is
                // stored in id and the list is redrawn.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id = list.get(position).getCdata_id();
                adapter.notifyDataSetChanged();
            }
        });
        // 创建PopupWindow对象，指定宽度和高度
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set together with outside touch and focus so a tap outside or the back
        // key closes the sheet.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity to half alpha; onDismiss brings it back to 1 however the sheet is
        // closed.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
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
        pop.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Confirm closes the sheet first, then reports with the chosen reason, the
                    // row's drid and cid, and status 1. If id is still 0, jubao only shows a
                    // toast.
                    case R.id.tv_queding:
                        closePopupWindow();
                        jubao(id, item.getDrid(), item.getCid(), 1);
                        break;
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                }
            }
        };
        quxiao.setOnClickListener(listener);
        queding.setOnClickListener(listener);
    }

    /**
     * Here the parameter id hides the field and carries the row's drid. A zero reason is refused
     * only when status is 1, so a cancel with status 0 always goes through.
     */
    private void jubao(int reasons, int id, int cid, int status) {
        if (reasons == 0 && status == 1) {
            ToastUtil.toast("请选择举报内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cid", cid);
        map.put("status", status);
        map.put("type", 2);
        map.put("reason", reasons);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", map, new ResultListener() {
            @Override
            public void onSuccess(String model, String message) {
                // On success the new status is stored only in the model; showPopWindow reads it
                // the next time the menu is built, to pick the label.
                ToastUtil.toast(message);
                int currentPosition = -1;
                // The loop never breaks, so if drids repeat, the last matching row gets the
                // status.
                for (int i = 0; i < getData().size(); i++) {
                    if (id == getData().get(i).getDrid()) {
                        currentPosition = i;
                    }
                }
                if (currentPosition == -1) return;
                getData().get(currentPosition).setStatus(status);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }
    /**
     * Does nothing unless the sheet is showing, so a second call is harmless.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
    /**
     * Menu with delete and report entries; each showPopWindow call replaces it.
     */
    PopupWindow popupWindow1;
    private void showPopWindow(View v, PingLunModel item,List<JuBaoModel> list,int status) {
        final View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_meum_scjb, null);
        LinearLayout sc = contentView.findViewById(R.id.ll_sc);
        LinearLayout jb = contentView.findViewById(R.id.ll_jb);
        TextView tv_text = contentView.findViewById(R.id.tv_text);
        View lins_view = contentView.findViewById(R.id.lins_view);
        // The delete entry and its divider stay visible only when the row's uid equals the
        // logged-in user id.
        if (item.getUid()!= MyApplication.getInstance().getUserInfo().getUser_id()){
            lins_view.setVisibility(View.GONE);
            sc.setVisibility(View.GONE);
        }

        // Status 1 means already reported, so the entry reads as cancel-report; any other value
        // reads as report.
        if (status==1){
            tv_text.setText("取消举报");
        }else{
            tv_text.setText("举报");
        }
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisPop1();
                taolunDelect(item);
            }
        });
        jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 opens the reason sheet. Any other status cancels at once through jubao
                // with status 0, passing the id field as the reason, which the zero check allows.
                if(status==0) {
                    dismisPop1();
                    showPop(list, item);
                }else {
                    dismisPop1();
                    jubao(id, item.getDrid(), item.getCid(), 0);
                }

            }
        });

        // The final true makes the menu focusable.
        popupWindow1 = new PopupWindow(contentView,
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));

        popupWindow1.showAsDropDown(v);
        popupWindow1.showAsDropDown(v,0,-30);
        popupWindow1.showAtLocation(v,Gravity.CENTER,0,0);
    }

    /**
     * Dismisses the menu but keeps the reference.
     */
    public void dismisPop1(){
        if (popupWindow1!=null)popupWindow1.dismiss();
    }

    /**
     * Ownership is checked again here because this method is public and can be called from outside
     * the menu.
     */
    public void taolunDelect(PingLunModel item) {
        if (MyApplication.getInstance().getUserInfo().getUser_id() != item.getUid()) {
            ToastUtil.toast("您只能删除自己的贴子");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getDrid());
        // suffix and type 2 are sent as they come with the row.
        params.put("suffix", item.getSuffix());
        params.put("type", 2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss,
                "", params, new ResultListener() {
                    @Override
                    public void onSuccess(String model, String message) {
                        // Every row with the same drid is removed; i-- makes the next pass recheck
                        // index i, which now holds the element that shifted down.
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).getDrid() == item.getDrid()) {
                                getData().remove(i);
                                i--;
                            }
                        }
                        // A full refresh follows because any number of rows may have been removed.
                        notifyDataSetChanged();
                        ToastUtil.toast(message);

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toast(message);
                    }
                });
    }

}
