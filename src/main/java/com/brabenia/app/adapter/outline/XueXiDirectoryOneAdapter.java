/*
 * Binds the top level of the study outline, one row per part, carrying more per-row state than the
 * course version. That state covers a lock or download icon, a completion marker, read and
 * current-task coloring, a progress icon, and a marker for in-video practice. Each row nests
 * VedioSubsidiarAdapter for a non-empty leaf list, or otherwise XuexiDirectoryTowAdapter for the
 * part's children, whose row clicks post an EventCenter with code 2. The tag field, set by the
 * second constructor, hides the download icon when it is 1 and is passed on to the child adapter.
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
 * 类描述:       学习大纲
 */
public class XueXiDirectoryOneAdapter extends BaseQuickAdapter<XuexiInfoModel.PartBean, BaseViewHolder> {

    /**
     * Stays 0 with the one-argument constructor; only the value 1 changes behavior in convert.
     */
    int tag;

    public XueXiDirectoryOneAdapter(List<XuexiInfoModel.PartBean> item) {
        super(R.layout.adapter_directory1, item);
    }

    public XueXiDirectoryOneAdapter(List<XuexiInfoModel.PartBean> item, int tag) {
        super(R.layout.adapter_directory1, item);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, XuexiInfoModel.PartBean item) {
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
        ImageView iv_download = holder.getView(R.id.iv_download);
        // Hidden before getType runs, so the icon becomes visible only when the row is locked or
        // its type is video, pdf or annex.
        iv_download.setVisibility(View.GONE);
        String type = getType(item.getTask_type(), iv_download, item.isClasslock());
        TextView tv_tag = holder.getView(R.id.tv_tag);


        // A locked row only shows a toast. Otherwise getType is called again to get the label for
        // the DownBean, which reapplies the same icon state for this item. The event goes out with
        // code 8.
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isClasslock()) {
                    ToastUtil.toast("您不在此任务分班内,无法学习");
                    return;
                }
                DownBean downBean = new DownBean(item.getTask_id(), getType(item.getTask_type(), iv_download, item.isClasslock()), StringUtil.getZyHtml(item.getTask_name()));
                EventBus.getDefault().post(new EventCenter<>(8, downBean));
            }
        });

        // The completion marker follows isIscg on every bind, since rows are recycled.
        if (item.isIscg()) {
            holder.getView(R.id.tv_cg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_cg).setVisibility(View.GONE);
        }
        if (!type.equals("")) {
            tv_tag.setText(type);
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        if (item.isIs_xx()) {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#808080"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#808080"));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_hui);
        } else {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#0E0E0E"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#0E0E0E"));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj);
        }

        // This block sets the final colors and tag background. The task matching
        // VideoPlayActivity.taskId gets the selected style. Otherwise, parts with isIs_xx true get
        // the same style as the block above, and all others get the default style.
        if (VideoPlayActivity.taskId== item.getTask_id()) {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#4082FA"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#4082FA"));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_select);
        } else if (item.isIs_xx()) {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#808080"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#808080"));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj_hui);
        } else {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#0E0E0E"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#0E0E0E"));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_hei_xian_yj);
        }

        // lr_status 0 and 1 pick the two progress icons and -1 hides the indicator; other values
        // leave the recycled view's state.
        if (item.getLr_status() == 0) {
            holder.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_jindu, R.drawable.ic_banyuan);
        } else if (item.getLr_status() == 1) {
            holder.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_jindu, R.drawable.ic_yuan);
        } else if (item.getLr_status() == -1) {
            holder.getView(R.id.iv_jindu).setVisibility(View.GONE);
        }

        ImageView iv_isxl = holder.getView(R.id.iv_isxl);
        RecyclerView recycler = holder.getView(R.id.rv_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // With tag 1 the download icon stays hidden even for locked or downloadable rows,
        // overriding what getType set.
        if (tag == 1) {
            iv_download.setVisibility(View.GONE);
        }
        // The practice marker defaults to hidden and is shown only when the part is a video with
        // at least one practise leaf. For example, a video part with leaves video and practise
        // shows it, while a pdf part with the same leaves does not.
        holder.getView(R.id.tv_st).setVisibility(View.GONE);
        if (item.getLeaf() != null && (item.getLeaf().size() != 0)) {
            iv_isxl.setVisibility(View.GONE);
            //视频/考试/练习/讨论/.....（移动端有的）
            List<LeafModel> leaf = item.getLeaf();
            if (leaf != null) {
                //子集合
                recycler.setAdapter(new VedioSubsidiarAdapter(leaf));
                boolean isSt = false;
                for (int i1 = 0; i1 < leaf.size(); i1++) {
                    if (item.getTask_type().equals("video")) {
                        if (item.getLeaf().get(i1).getTask_type().equals("practise")) {
                            isSt = true;
                        }
                    }
                }
                if (isSt) {
                    holder.getView(R.id.tv_st).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_st).setVisibility(View.GONE);
                }
            }
        } else {
            // With no leaves, the expand icon shows and the children subtree is nested; both
            // branches attach the same click handler and differ only in passing tag 1 on.
            iv_isxl.setVisibility(View.VISIBLE);
            if (tag == 1) {
                XuexiDirectoryTowAdapter xuexiDirectoryTowAdapter = new XuexiDirectoryTowAdapter(item.getChildren(), 1);
                recycler.setAdapter(xuexiDirectoryTowAdapter);
                xuexiDirectoryTowAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ClickInfoModel clickInfoModel = new ClickInfoModel();
                        clickInfoModel.setType(2);
                        // position indexes the same children list the child adapter was built
                        // from, so it picks the clicked child.
                        clickInfoModel.setChildrenBean(item.getChildren().get(position));
                        EventBus.getDefault().post(new EventCenter<>(2, clickInfoModel));
                    }
                });
            } else {
                XuexiDirectoryTowAdapter xuexiDirectoryTowAdapter = new XuexiDirectoryTowAdapter(item.getChildren());
                recycler.setAdapter(xuexiDirectoryTowAdapter);
                xuexiDirectoryTowAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ClickInfoModel clickInfoModel = new ClickInfoModel();
                        clickInfoModel.setType(2);
                        clickInfoModel.setChildrenBean(item.getChildren().get(position));
                        EventBus.getDefault().post(new EventCenter<>(2, clickInfoModel));
                    }
                });
            }
        }
    }

    /**
     * Sets the icon's state and returns the type's label. On first use, the layout's original
     * drawable is saved in the view's plain tag, and it is restored for unlocked rows. A locked
     * row gets the lock image and is made visible whatever its type, and video, pdf and annex rows
     * are also made visible. For example, unlocked "pdf" restores the original icon, shows it and
     * returns the PDF label; locked "rich" shows the lock and returns its label; unlocked "other"
     * leaves the icon hidden and returns "", which hides the tag.
     */
    public String getType(String type, ImageView view, boolean is) {
        if (view.getTag() == null) {
            view.setTag(view.getDrawable());
        }
        if (is) {
            view.setImageResource(R.mipmap.ic_islock);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setImageDrawable((Drawable) view.getTag());
        }
        String types = "";
        switch (type) {
            case "video":
                if (is) {
                    view.setImageResource(R.mipmap.ic_islock);
                }
                view.setVisibility(View.VISIBLE);
                types = "视频";
                break;
            case "pdf":
                if (is) {
                    view.setImageResource(R.mipmap.ic_islock);
                }
                view.setVisibility(View.VISIBLE);
                types = "PDF";
                break;
            case "rich":
                types = "富文本";
                break;
            case "annex":
                if (is) {
                    view.setImageResource(R.mipmap.ic_islock);
                }
                view.setVisibility(View.VISIBLE);
                types = "附件";
                break;
            case "exam":
                types = "考试";
                break;
            case "practise":
                types = "随堂练习";
                break;
            case "discuss":
                types = "讨论";
                break;
            case "homework":
                types = "作业";
                break;

        }
        return types;
    }
}
