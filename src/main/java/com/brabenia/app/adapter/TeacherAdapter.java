/*
 * Binds course team members, showing their name and organization name and loading the avatar
 * through GlideUtils.yuanxing with img_default_avatar_circle passed as its default image.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KechengInfoModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * The items are the nested CourseteamBean entries of KechengInfoModel.CourseBean, not whole course
 * models.
 */
public class TeacherAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.CourseteamBean, BaseViewHolder> {
    public TeacherAdapter(@Nullable List<KechengInfoModel.CourseBean.CourseteamBean> data) {
        super(R.layout.adapter_tearch, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KechengInfoModel.CourseBean.CourseteamBean item) {
        helper.setText(R.id.tv_name, item.getTrue_name());
        helper.setText(R.id.tv_xuexiao, item.getOrg_name());
        GlideUtils.yuanxing(item.getUser_thumbhead(), (ImageView) helper.getView(R.id.iv_avater), R.mipmap.img_default_avatar_circle);
    }
}
