/*
 * Binds the second outline level, one row per child of a part. Each row gets a title, a hidden
 * download icon, and a tag from getType that is set directly on the TextView. A non-empty children
 * list nests FileDirectoryTheAdapter. Otherwise the nested adapter is cleared, so a recycled row
 * drops earlier children.
 */
package com.brabenia.app.adapter.outline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
public class FileDirectoryTowAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.PartBean.ChildrenBean, BaseViewHolder> {


    public FileDirectoryTowAdapter(List<KechengInfoModel.CourseBean.PartBean.ChildrenBean> item) {
        super(R.layout.adapter_directory2, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CourseBean.PartBean.ChildrenBean item) {
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
        ImageView iv_download = holder.getView(R.id.iv_download);
        // Hidden first on every bind; getType here never touches the view, so the icon stays
        // hidden.
        iv_download.setVisibility(View.GONE);
        String type = getType(item.getTask_type(), iv_download);
        TextView tv_tag = holder.getView(R.id.tv_tag);
        if (!type.equals("")) {
            tv_tag.setText(type);
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        RecyclerView recycler = holder.getView(R.id.rv_recycle);
        // Null or empty children clear the nested list.
        if (item.getChildren() != null && (item.getChildren().size() != 0)) {
            // A new child adapter and layout manager are created on every bind, so no nested state
            // is shared between rows.
            recycler.setAdapter(new FileDirectoryTheAdapter(item.getChildren()));
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            recycler.setAdapter(null);
        }
    }

    /**
     * Maps type keys to labels: "video", "pdf", "rich", "annex", "exam", "practise", "discuss" and
     * "homework" each have a label. Any other key gives "" and hides the tag, and a null key
     * throws from the String switch.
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
