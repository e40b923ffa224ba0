/*
 * Binds the deepest course-outline level: each row shows one leaf's task name in the
 * adapter_directory4 layout, passed through StringUtil.getZyHtml.
 */
package com.brabenia.app.adapter.outline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KechengInfoModel;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 类描述:       课程大纲
 */
public class FileDirectoryFourAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1.LeafBean, BaseViewHolder> {


    public FileDirectoryFourAdapter(List<KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1.LeafBean> item) {
            super(R.layout.adapter_directory4, item);
    }


    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CourseBean.PartBean.ChildrenBean.ChildrenBean1.LeafBean item) {
        // Only the title is set, so nothing in this row depends on the task type.
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
    }
}
