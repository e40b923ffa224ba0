/*
 * Binds each UniversListModel to the adapter_univers row, showing a logo image, the name and a
 * line with the teacher and course counts; rows have no click handling.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.UniversListModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class UniversAdapter extends BaseQuickAdapter<UniversListModel,BaseViewHolder> {
    public UniversAdapter(List<UniversListModel> data) {
        super(R.layout.adapter_univers,data);
    }

    @Override
    protected void convert(BaseViewHolder holder,UniversListModel dataBean) {
        GlideUtils.yuanxing(dataBean.getLogo(),(ImageView) holder.getView(R.id.iv_avater),R.mipmap.ic_avater3);
        holder.setText(R.id.tv_title,""+dataBean.getName());
        // The counts are joined by string concatenation, so teachernum 3 and coursenum 5 give
        // "3位教师      5门课程"; the leading "" on the title likewise prints a null name as "null".
        holder.setText(R.id.tv_jiaoshi,""+dataBean.getTeachernum()+"位教师      "+dataBean.getCoursenum()+"门课程");
    }
}
