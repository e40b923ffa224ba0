/*
 * Binds the third outline level: each row shows a title, an optional type tag and a nested list
 * built with FileDirectoryFourAdapter. The download icon is hidden on every bind, and getType only
 * turns the type key into a label. When the row's children list is null or empty, the nested
 * adapter is cleared so a recycled row shows no stale entries.
 */
package com.brabenia.app.adapter.outline;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KechengInfoModel;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 类描述:       课程大纲
 */
public class FileDirectoryTheAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1, BaseViewHolder> {


    public FileDirectoryTheAdapter(List<KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1> item) {
        super(R.layout.adapter_directory3, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1 item) {
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
        ImageView iv_download = (ImageView) holder.getView(R.id.iv_download);
        iv_download.setVisibility(View.GONE);
        String type = getType(item.getTask_type(), iv_download);
        // An empty label hides the tag; both branches set visibility because rows are recycled.
        if (!type.equals("")) {
            holder.setText(R.id.tv_tag, type);
            holder.setVisible(R.id.tv_tag, true);
        } else {
            holder.setVisible(R.id.tv_tag, false);
        }
        RecyclerView recycler = holder.getView(R.id.rv_recycle);
        // Null or empty children clear the nested RecyclerView's adapter.
        if (item.getChildren() != null && (item.getChildren().size() != 0)) {
            FileDirectoryFourAdapter adapter = new FileDirectoryFourAdapter(item.getLeaf());
            // The layout manager is set only when an adapter is attached; the else branch leaves
            // whatever manager the recycled view already had.
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter);
        } else {
            recycler.setAdapter(null);
        }
    }

    /**
     * Uses the same key-to-label mapping as the top-level adapter: unlisted keys return "" so the
     * tag is hidden, and a null key throws NullPointerException from the String switch.
     */
    public String getType(String type, ImageView view) {
        String types = "";
        switch (type) {
            case "video":
                types = "视频";
                break;
            case "pdf":
                types = "PDF";
                break;
            case "rich":
                types = "富文本";
                break;
            case "annex":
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
