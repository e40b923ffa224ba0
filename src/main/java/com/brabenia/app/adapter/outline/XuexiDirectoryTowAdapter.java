/*
 * Binds each second-level outline row with the same title, label, icon, progress and color logic
 * as the third-level adapter, then fills the row's nested list. Non-empty children take precedence
 * and are shown through XueXiDirectoryTheAdapter, which receives this adapter's tag so both levels
 * hide the download icon together. Child clicks post a ClickInfoModel of type 3 with code 2.
 * Without children, leaf entries go to VedioSubsidiarAdapter, and a video row with a practise leaf
 * shows tv_st. Icon clicks toast when class-locked or post a DownBean with code 8.
 */
package com.brabenia.app.adapter.outline;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.entity.DownBean;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.util.ClickInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 2级目录适配器
 */

public class XuexiDirectoryTowAdapter extends BaseQuickAdapter<XuexiInfoModel.PartBean.ChildrenBean, BaseViewHolder> {

    /**
     * Only 1 has an effect: it hides this row's download icon and is passed on to the third-level
     * adapter; the one-argument constructor leaves it 0.
     */
    int tag;

    public XuexiDirectoryTowAdapter(List<XuexiInfoModel.PartBean.ChildrenBean> data) {
        super(R.layout.adapter_directory2, data);
    }

    public XuexiDirectoryTowAdapter(List<XuexiInfoModel.PartBean.ChildrenBean> data, int tag) {
        super(R.layout.adapter_directory2, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, XuexiInfoModel.PartBean.ChildrenBean item) {
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));

        ImageView imgview = helper.getView(R.id.iv_download);
        // Hidden before getType, which only ever sets the icon visible, so a recycled row does not
        // keep an icon from an earlier item.
        imgview.setVisibility(View.GONE);
        String type = getType(item.getTask_type(), imgview, item.isClasslock());

        TextView tvTag = helper.getView(R.id.tv_tag);

        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isClasslock()) {
                    ToastUtil.toast("您不在此任务分班内,无法学习");
                } else {
                    // The label is recomputed through getType at click time, which also reapplies
                    // its image and visibility changes to this icon.
                    DownBean data = new DownBean(item.getTask_id(), getType(item.getTask_type(), imgview, item.isClasslock()), StringUtil.getZyHtml(item.getTask_name()));
                    EventBus.getDefault().post(new EventCenter<>(8, data));
                }

            }
        });
        if (item.isIscg()) {
            helper.getView(R.id.tv_cg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_cg).setVisibility(View.GONE);
        }

        // Unlisted task types give an empty label, which hides the tag instead of showing it
        // empty.
        if (!type.equals("")) {
            tvTag.setText(type);
            tvTag.setVisibility(View.VISIBLE);
        }else {
            tvTag.setVisibility(View.GONE);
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


        // Runs after the is_xx styling, so the row whose task id equals VideoPlayActivity.taskId
        // ends with the select colors and background, and other rows with the is_xx or default
        // style.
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


        // Values other than 0, 1 and -1 leave the progress icon unchanged from the previous
        // binding of this view.
        if (item.getLr_status() == 0) {
            helper.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jindu, R.drawable.ic_banyuan);
        } else if(item.getLr_status() == 1){
            helper.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jindu, R.drawable.ic_yuan);
        }else if(item.getLr_status() == -1){
            helper.getView(R.id.iv_jindu).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_recycle);
        // Set before the branch so the nested list has a layout manager whichever adapter, or
        // none, is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Applied after getType, so it overrides the icon even for locked items.
        if (tag == 1) {
            imgview.setVisibility(View.GONE);
        }

        // Reset on each bind; only the leaf branch can show it again.
        helper.getView(R.id.tv_st).setVisibility(View.GONE);
        // An empty children list is treated like a missing one and falls through to the leaf
        // branch.
        if (item.getChildren() != null && item.getChildren().size() != 0) {

            // Both branches build the same child adapter and listener; they differ only in whether
            // tag 1 is forwarded so the children hide their icons too.
            if (tag == 1) {
                XueXiDirectoryTheAdapter xueXiDirectoryTheAdapter = new XueXiDirectoryTheAdapter(item.getChildren(), 1);
                recyclerView.setAdapter(xueXiDirectoryTheAdapter);
                xueXiDirectoryTheAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ClickInfoModel clickInfoModel = new ClickInfoModel();
                        clickInfoModel.setType(3);
                        // The clicked position indexes item.getChildren(), the same list the child
                        // adapter was built from.
                        clickInfoModel.setChildrenBean1(item.getChildren().get(position));
                        EventBus.getDefault().post(new EventCenter<>(2, clickInfoModel));
                    }
                });

            } else {
                XueXiDirectoryTheAdapter xueXiDirectoryTheAdapter = new XueXiDirectoryTheAdapter(item.getChildren());
                recyclerView.setAdapter(xueXiDirectoryTheAdapter);
                xueXiDirectoryTheAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ClickInfoModel clickInfoModel = new ClickInfoModel();
                        clickInfoModel.setType(3);
                        clickInfoModel.setChildrenBean1(item.getChildren().get(position));
                        EventBus.getDefault().post(new EventCenter<>(2, clickInfoModel));
                    }
                });

            }
        } else {
            // Leaves are consulted only when there are no children, so a row with both shows only
            // its children.
            List<LeafModel> leaf = item.getLeaf();
            if (leaf != null) {
                VedioSubsidiarAdapter vedioSubsidiarAdapter = new VedioSubsidiarAdapter(leaf);
                recyclerView.setAdapter(vedioSubsidiarAdapter);

                // Set when this row is a video and any leaf is practise; a video with leaves pdf
                // and practise shows tv_st. A null type on either side throws.
                boolean isHaveSt = false;
                for (int i = 0; i < leaf.size(); i++) {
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
                // Drops any adapter left from a previous binding so the row shows no stale
                // entries.
                recyclerView.setAdapter(null);
            }
        }
    }


    /**
     * 获取类型名称，并按类型和锁定状态设置下载图标
     */
    public String getType(String type, ImageView imgview, boolean isLock) {
        // Stays empty for a type the switch does not list.
        String fl = "";
        // Stores the icon's current drawable in its tag on first use, so an unlocked item can
        // restore it after a locked item in the same recycled view swapped in ic_islock.
        if (imgview.getTag() == null) {
            imgview.setTag(imgview.getDrawable());
        }
        if (isLock) {
            imgview.setImageResource(R.mipmap.ic_islock);
            imgview.setVisibility(View.VISIBLE);
        } else {
            imgview.setImageDrawable((Drawable) imgview.getTag());
        }

        // A null type makes this switch throw a NullPointerException.
        switch (type) {
            // Video, annex and pdf are the only types that show the icon; the others keep the
            // visibility set by the caller or the lock branch.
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
