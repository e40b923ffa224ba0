/*
 * Binds comment rows to their views and handles each row's like, report and delete actions.
 * convert fills a row and wires its clicks. A like tap goes to dianz, which flips the like view's
 * tag before posting, restores it on failure and updates the count on success. The report icon
 * fetches report reasons, then showPopWindow offers delete (shown only to the comment's author)
 * and report or cancel-report; reporting opens showPop, where the chosen reason is kept in the
 * shared field id until confirm calls jubao. Fields pop and popupWindow1 hold the two popups so
 * later calls can dismiss them.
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

public class PingLunInfo3Adapter extends BaseQuickAdapter<PingLunModel, BaseViewHolder> {
    /**
     * Host activity, used to dim its window while the reason sheet is open and to anchor that
     * sheet at its bottom.
     */
    Activity mActivity;
    /**
     * Reason sheet built by showPop; closePopupWindow dismisses it and sets it back to null.
     */
    PopupWindow pop;
    /**
     * Reason id picked in the sheet; showPop resets it to 0, and jubao refuses to report while it
     * is 0.
     */
    int id=0;
    public PingLunInfo3Adapter(List<PingLunModel> data, Activity mActivity) {
        super(R.layout.adapter_pinglun3, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PingLunModel item) {
        // Loads the avatar through GlideUtils.yuanxing, with the default circular avatar as
        // fallback.
        GlideUtils.yuanxing(item.getThumb(), (ImageView) holder.getView(R.id.iv_avater), R.mipmap.img_default_avatar_circle);
        // The comment body goes through StringUtil.getZyHtml and is then rendered as rich text in
        // the row's WebView.
        HtmlUtils.initRichText(mContext, (WebView) holder.getView(R.id.wv_web), StringUtil.getZyHtml(item.getCont()));
        holder.setText(R.id.tv_time, item.getCtime()+"");
        holder.setText(R.id.tv_zan, item.getPnums()+"");
        holder.setText(R.id.tv_pl, item.getRnums()+"");

        // Rows are recycled, so every bind resets the like view to unliked: empty tag, grey text,
        // ic_zan1 icon. The tag is the only like state dianz reads, so a new row never inherits
        // the last item's liked state.
        TextView tv_zan=(TextView) holder.getView(R.id.tv_zan);
        tv_zan.setTag("");
        tv_zan.setTextColor(Color.parseColor("#999999"));
        Drawable dw=mContext.getResources().getDrawable(R.drawable.ic_zan1);
        // setCompoundDrawables draws nothing without bounds; using the minimum width and height
        // draws the icon at its intrinsic size.
        dw.setBounds(0,0,dw.getMinimumWidth(),dw.getMinimumHeight());
        tv_zan.setCompoundDrawables(dw,null,null,null);

        View tv_jscy = holder.getView(R.id.tv_jscy);
        View tv_isdz = holder.getView(R.id.isdz);
        // Name fallback: uname when non-empty, else tname, else a fixed placeholder label.
        if (item.getUname()!=null&&!item.getUname().equals("")){
            holder.setText(R.id.tv_name,""+item.getUname());
        }else  if (item.getTname()!=null&&!item.getTname().equals("")){
            holder.setText(R.id.tv_name,""+item.getTname());
        }else {
            holder.setText(R.id.tv_name,"平台用户");
        }
        // The tv_jscy badge appears only when identity is 2; every other value hides it.
        if (item.getIdentity() == 2) {
            tv_jscy.setVisibility(View.VISIBLE);
        }else {
            tv_jscy.setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that Utils.isFastClick rejects are dropped, so rapid taps send no extra
                // requests.
                if (!Utils.isFastClick()){
                    return;
                }
                dianz(item.getCid(),item.getDrid(),tv_zan,item);
            }
        });

        //举报
        holder.getView(R.id.iv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reasons request sends an empty map, and the list is fetched again on every
                // tap of the icon.
                HashMap<String, Object> maps = new HashMap<>();
                ApiClient.requestNetPost(mContext, AppConfig.reasonsForReporting, "提交中..", maps, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<JuBaoModel> juBaoModels = FastJsonUtil.getList(result, JuBaoModel.class);
                        // Any open menu is closed before a new one opens; a null or empty reason
                        // list only shows a toast.
                        if (juBaoModels!=null&&juBaoModels.size()!=0){
                            dismisPop1();
                            showPopWindow(v, item,juBaoModels,item.getStatus());
                        }else {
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
     * 评论的点赞接口
     * @param cid
     * @param id
     */
    private void dianz(int cid, int id, TextView tv_zan, PingLunModel item) {
        HashMap<String, Object> maps = new HashMap<>();
        // Toggle rule: a non-empty tag means liked, so status "2" (unlike) is sent and the tag
        // cleared; otherwise status "1" is sent and the tag set to "1". The tag flips before the
        // request so onSuccess reads the new state.
        maps.put("type","2");
        // Saved so onFailure can put the tag back.
        final Object oldTag=tv_zan.getTag();
        if (tv_zan.getTag()!=null&&!tv_zan.getTag().equals("")){
            maps.put("status","2");
            tv_zan.setTag("");
        }else{
            maps.put("status","1");
            tv_zan.setTag("1");
        }

        maps.put("cid",cid);
        maps.put("id",id);
        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", maps, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // If the count text is not an integer, parseInt throws and the update stops there
                // without a message.
                try {
                    // The already flipped tag picks the direction. Liking at 5 shows 6 in blue
                    // with ic_zan2; unliking at 6 shows 5 in grey with ic_zan1. The count is also
                    // written to item, so a rebind shows the same number.
                    if (tv_zan.getTag()!=null&&!tv_zan.getTag().equals("")){
                        tv_zan.setTextColor(Color.parseColor("#4082FA"));
                        int a=Integer.parseInt(tv_zan.getText().toString())+1;
                        tv_zan.setText(a+"");
                        item.setPnums(a);
                        Drawable dw=mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        dw.setBounds(0,0,dw.getMinimumWidth(),dw.getMinimumHeight());
                        tv_zan.setCompoundDrawables(dw,null,null,null);
                    }else {
                        int a=Integer.parseInt(tv_zan.getText().toString())-1;
                        tv_zan.setText(a+"");
                        item.setPnums(a);
                        tv_zan.setTextColor(Color.parseColor("#999999"));
                        Drawable dw=null;
                        dw=mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        dw.setBounds(0,0,dw.getMinimumWidth(),dw.getMinimumHeight());
                        tv_zan.setCompoundDrawables(dw,null,null,null);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(String msg) {
                // Text and icon were not changed yet, so restoring the tag is enough; the next tap
                // sends the same status again.
                tv_zan.setTag(oldTag);
                ToastUtil.toast(msg);
            }
        });
    }


    private void showPop(List<JuBaoModel> list,PingLunModel item) {
        // Cleared so an earlier pick does not carry into this sheet.
        id=0;
        View popView = View.inflate(mContext, R.layout.layout_jubao, null);
        RecyclerView rv_recycle =popView.findViewById(R.id.rv_recycle);
        TextView tv_quxiao = popView.findViewById(R.id.tv_quxiao);
        TextView tv_queding = popView.findViewById(R.id.tv_queding);
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        JuBaoAdapter juBaoAdapter = new JuBaoAdapter(list);
        rv_recycle.setAdapter(juBaoAdapter);
        juBaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: clear every flag, mark the tapped reason, store its cdata_id in
                // id, then redraw. The list passed in is modified in place.
                for (int i = 0; i <list.size() ; i++) {
                        list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                id=list.get(position).getCdata_id();
                adapter.notifyDataSetChanged();
            }
        });

        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, plus outside-touchable and focusable, a tap outside the
        // sheet or the back key closes it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity to half opacity while the sheet is open; onDismiss sets it back to 1
        // however the sheet closes.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }

        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //添加按键事件监听
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_quxiao:
                        closePopupWindow();
                        break;
                    // The sheet closes before jubao runs. If no reason was picked, id is 0 and
                    // jubao only shows a toast.
                    case R.id.tv_queding:
                        closePopupWindow();
                        jubao(id,item.getDrid(),item.getCid(),1);
                        break;
                }
            }
        };

        //为按钮绑定点击事件监听器
        tv_quxiao.setOnClickListener(listener);
        tv_queding.setOnClickListener(listener);

    }

    //举报
    private void jubao(int id, int drid,int cid,int status) {
        // The guard applies only when reporting (status 1); a cancel (status 0) is sent whatever
        // id holds.
        if (id==0&&status==1){
            ToastUtil.toast("请选择举报内容");
            return;
        }
        HashMap<String, Object> maps = new HashMap<>();
        // The comment's drid is sent as "id", and the chosen reason id as "reason".
        maps.put("id",drid );
        maps.put("cid",cid );
        maps.put("status", status);//0=取消,1=举报
        maps.put("type", 2);
        maps.put("reason", id);
        ApiClient.requestNetPost(mContext, AppConfig.disreport, "", maps, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                ToastUtil.toast(msg);
                ToastUtil.toast(msg);
                // Finds the row whose drid matches (the last match wins) and stores the new
                // status, so the next menu offers the right action. No redraw is done, since
                // status only affects the menu text.
                int n=-1;
                for (int i = 0; i <getData().size() ; i++) {
                    if (drid==getData().get(i).getDrid()){
                        n=i;
                    }
                }
                if (n == -1){
                    return;
                }
                getData().get(n).setStatus(status);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    //关闭pop
    public void closePopupWindow() {
        // Dismisses only a showing sheet, then clears the reference so a second call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
    PopupWindow popupWindow1;
    private void showPopWindow(View v, PingLunModel item,List<JuBaoModel> list,int status) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.item_meum_scjb, null);
        LinearLayout ll_sc = (LinearLayout) contentView.findViewById(R.id.ll_sc);
        LinearLayout ll_jb = (LinearLayout) contentView.findViewById(R.id.ll_jb);
        TextView tv_text = (TextView) contentView.findViewById(R.id.tv_text);
        View lins_view = contentView.findViewById(R.id.lins_view);
        // Delete and its divider stay visible only when the comment's uid equals the logged-in
        // user's id.
        if (item.getUid()!=MyApplication.getInstance().getUserInfo().getUser_id()){
            lins_view.setVisibility(View.GONE);
            ll_sc.setVisibility(View.GONE);
        }
        // Status 1 means already reported, so the option reads as cancel-report.
        if (status==1){
            tv_text.setText("取消举报");
        }else{
            tv_text.setText("举报");
        }
        ll_sc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismisPop1();
                taolunDelect(item);
            }
        });
        ll_jb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Status 0 opens the reason sheet. Any other status calls jubao with status 0 to
                // cancel, passing the current field id as the reason.
                if (status==0){
                    dismisPop1();
                    showPop(list,item);
                }else{
                    dismisPop1();
                    jubao(id,item.getDrid(),item.getCid(),0);
                }
            }
        });


        // The fourth argument makes the menu focusable, so it takes key and touch focus while
        // shown.
        popupWindow1 = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow1.setTouchable(true);


        // An empty BitmapDrawable serves as the menu's background.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        // 设置好参数之后再show
        popupWindow1.showAsDropDown(v);

        popupWindow1.showAsDropDown(v, 0, -30);
        popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);

    }
    public void dismisPop1(){
        if(popupWindow1!=null){
            popupWindow1.dismiss();
        }
    }

    //删除
    public void taolunDelect(PingLunModel item) {
        // The author check is made here again because this method is public and can be called
        // without the menu hiding the option.
        if (MyApplication.getInstance().getUserInfo().getUser_id() != item.getUid()) {
            ToastUtil.toast("您只能删除自己的贴子");
            return;
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", item.getDrid());
        maps.put("suffix", item.getSuffix());
        maps.put("type",2);
        ApiClient.requestNetPost(mContext, AppConfig.deldiscuss, "", maps, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Removes every row with this drid. Stepping i back after a removal keeps the
                // element that shifts into slot i from being skipped; a full refresh follows.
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
