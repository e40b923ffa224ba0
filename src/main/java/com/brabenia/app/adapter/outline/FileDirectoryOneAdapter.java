/*
 * Binds the top level of the course outline, one row per part. Each row shows the part's title and
 * a type tag from getType, then fills its nested RecyclerView in one of two ways. A non-empty leaf
 * list goes to VedioSubsidiarAdapter as flat task rows. Otherwise the part's children go to
 * FileDirectoryTowAdapter, which nests FileDirectoryTheAdapter, which nests
 * FileDirectoryFourAdapter.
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
import com.brabenia.app.entity.LeafModel;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 类描述:       课程大纲
 */
public class FileDirectoryOneAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.PartBean, BaseViewHolder> {


    public FileDirectoryOneAdapter(List<KechengInfoModel.CourseBean.PartBean> item) {
        super(R.layout.adapter_directory1, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CourseBean.PartBean item) {
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
        // Rows are recycled, so both branches set the tag's visibility; otherwise a hidden tag
        // could keep a previous row's label.
        String type = getType(item.getTask_type());
        if (!type.equals("")) {
            holder.setText(R.id.tv_tag, type);
            holder.setVisible(R.id.tv_tag, true);
        } else {
            holder.setVisible(R.id.tv_tag, false);
        }
        ImageView iv_isxl = (ImageView) holder.getView(R.id.iv_isxl);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.rv_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getLeaf() != null && (item.getLeaf().size() != 0)) {
            iv_isxl.setVisibility(View.GONE);
            //视频/考试/练习/讨论/.....（移动端有的）
            List<LeafModel> leaf = item.getLeaf();
            if (leaf != null) {
                //子集合
                recycler.setAdapter(new VedioSubsidiarAdapter(leaf));
            }
        } else {
            // With no leaves, the expand icon is shown and the children subtree is nested instead.
            iv_isxl.setVisibility(View.VISIBLE);
            recycler.setAdapter(new FileDirectoryTowAdapter(item.getChildren()));
        }
    }

    /**
     * Maps a task type key to its display label. Unlisted keys give "", which convert treats as no
     * tag. A null key throws NullPointerException because a switch on a String dereferences it.
     * Example: "exam" gives its label, while "quiz" gives "".
     */
    public String getType(String type) {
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
