/*
 * Binds each third-level outline row: title, type label, download or lock icon, progress icon,
 * colors, and a nested list of leaf entries. getType runs during binding and again from the icon's
 * click handler. It returns the label and also sets the icon's image and visibility, so convert
 * hides the icon first and lets getType show it again. Icon clicks either toast a class-lock
 * message or post a DownBean on the default EventBus with code 8. Leaf clicks post a
 * ClickInfoModel of type 4 with code 2.
 */
package com.brabenia.app.adapter.outline;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.entity.DownBean;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.util.ClickInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 3级目录适配器
 */
public class XueXiDirectoryTheAdapter extends BaseQuickAdapter<XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1, BaseViewHolder> {

    /**
     * Stays 0 with the one-argument constructor; only the value 1 changes binding, by hiding the
     * download icon at the end of convert.
     */
    int tag;

    public XueXiDirectoryTheAdapter(List<XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1> data) {
        super(R.layout.adapter_directory3, data);
    }

    public XueXiDirectoryTheAdapter(List<XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1> data, int tag) {
        super(R.layout.adapter_directory3, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1 item) {
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));

        ImageView imgview = helper.getView(R.id.iv_download);
        // Hidden first because getType only ever makes the icon visible; without this a recycled
        // row could keep an icon from an earlier item.
        imgview.setVisibility(View.GONE);
        String type = getType(item.getTask_type(), imgview, item.isClasslock());
        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isClasslock()) {
                    ToastUtil.toast("您不在此任务分班内,无法学习或下载");
                } else {
                    // getType runs again at click time to rebuild the label for the DownBean,
                    // which also reapplies its icon changes to this same view.
                    DownBean data = new DownBean(item.getTask_id(), getType(item.getTask_type(), imgview, item.isClasslock()), StringUtil.getZyHtml(item.getTask_name()));
                    EventBus.getDefault().post(new EventCenter<>(8,data));
                }
            }
        });
        if (item.isIscg()) {
            helper.getView(R.id.tv_cg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_cg).setVisibility(View.GONE);
        }
        // An unrecognised task type yields an empty label, and the tag view is then hidden rather
        // than shown blank.
        if (!type.equals("")) {
            helper.setText(R.id.tv_tag, type);
            helper.setVisible(R.id.tv_tag, true);
        }else {
            helper.setVisible(R.id.tv_tag, false);
        }

        //学习进度
        if (item.getLr_status() == 0) {
            // Status 0 shows ic_banyuan and 1 shows ic_yuan; -1 hides the icon, while any other
            // value changes nothing, so the view keeps what the previously bound item set.
            helper.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jindu, R.drawable.ic_banyuan);
        } else if(item.getLr_status() == 1){
            helper.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jindu, R.drawable.ic_yuan);
        }else if(item.getLr_status() == -1){
            helper.getView(R.id.iv_jindu).setVisibility(View.GONE);
        }


        if(item.isIs_xx()){
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#808080"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#808080"));
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_hui);
        }else {
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#0E0E0E"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#0E0E0E"));
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj);
        }

        // Applied after the is_xx block, so the task named by VideoPlayActivity.taskId gets the
        // select style, and every other row ends with the is_xx style or the default one.
        if(VideoPlayActivity.taskId == item.getTask_id()){
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#4082FA"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#4082FA"));
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_select);
        }else{
            if(item.isIs_xx()){
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#808080"));
                helper.setTextColor(R.id.tv_title, Color.parseColor("#808080"));
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_hui);
            }else {
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#0E0E0E"));
                helper.setTextColor(R.id.tv_title, Color.parseColor("#0E0E0E"));
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_recycle);

        helper.getView(R.id.tv_st).setVisibility(View.GONE);


        //辅助目录
        if(item.getLeaf() != null) {

            // A new child adapter and layout manager are built on each bind, so the nested list
            // reflects this item's leaves.
            VedioSubsidiarAdapter vedioSubsidiarAdapter = new VedioSubsidiarAdapter(item.getLeaf());

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(vedioSubsidiarAdapter);
            vedioSubsidiarAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClickInfoModel clickInfoModel = new ClickInfoModel();
                    clickInfoModel.setType(4);
                    clickInfoModel.setLeafBean(item.getLeaf().get(position));
                    EventBus.getDefault().post(new EventCenter<>(2,clickInfoModel));
                }
            });

            // True only when this task is a video and at least one leaf has type practise; a video
            // with leaves annex then practise is set on the second pass. A null type on either
            // side throws.
            boolean isHaveSt = false;
            for (int i = 0; i < item.getLeaf().size(); i++) {
                if (item.getTask_type().equals("video") && item.getLeaf().get(i).getTask_type().equals("practise")) {
                    isHaveSt = true;
                }
            }

            if (isHaveSt) {
                helper.getView(R.id.tv_st).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_st).setVisibility(View.GONE);
            }

        } else {
            // Clears the adapter a recycled view may still hold, so rows without leaves show no
            // stale children.
            recyclerView.setAdapter(null);
        }

        // Checked last so it overrides any visibility getType set, including the lock icon.
        if(tag == 1){
            imgview.setVisibility(View.GONE);
        }
    }

    /**
     * 获取类型名称，并按类型和锁定状态设置下载图标
     */
    public String getType(String type, ImageView imgview, boolean isLock) {
        // Returned unchanged for types the switch does not list.
        String fl = "";
        // The first call stores the icon's current drawable in its view tag, so an unlocked item
        // can restore it after a locked one swapped in ic_islock.
        if (imgview.getTag() == null) {
            imgview.setTag(imgview.getDrawable());
        }
        if (isLock) {
            imgview.setImageResource(R.mipmap.ic_islock);
            imgview.setVisibility(View.VISIBLE);
        } else {
            imgview.setImageDrawable((Drawable) imgview.getTag());
        }

        switch (type) {
            // Only video, annex and pdf make the icon visible; other types leave it as convert set
            // it, hidden unless the lock branch showed it.
            case "video":
                fl = "视频";
                if (isLock) {
                    imgview.setImageResource(R.mipmap.ic_islock);
                }
                imgview.setVisibility(View.VISIBLE);
                break;
            case "annex":
                fl = "附件";
                if (isLock) {
                    imgview.setImageResource(R.mipmap.ic_islock);
                }
                imgview.setVisibility(View.VISIBLE);
                break;
            case "homework":
                fl = "作业";
                break;
            case "exam":
                fl = "考试";

                break;
            case "discuss":
                fl = "讨论";

                break;
            case "rich":
                fl = "富文本";

                break;
            case "pdf":
                fl = "PDF";
                if (isLock) {
                    imgview.setImageResource(R.mipmap.ic_islock);
                }
                imgview.setVisibility(View.VISIBLE);
                break;
            case "practise":
                fl = "随堂练习";

                break;
        }
        return fl;
    }
}
