/*
 * Binds teacher list rows: the avatar through GlideUtils.yuanxing, the name, a line joining
 * organization name and name, and the resume passed through StringUtil.getZyHtml and then
 * HtmlUtils.getText.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.TeacherModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherModel, BaseViewHolder> {
    public TeacherListAdapter(@Nullable List<TeacherModel> data) {
        super(R.layout.adapter_tearch_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherModel item) {
        GlideUtils.yuanxing(item.getThumb(), (ImageView) helper.getView(R.id.iv_avater), R.mipmap.ic_avater3);
        helper.setText(R.id.tv_name, item.getName());
        // Joined with four spaces, so oname "A" and name "B" give "A    B".
        helper.setText(R.id.tv_xuexiao, item.getOname() + "    " + item.getName());
        helper.setText(R.id.tv_context, HtmlUtils.getText(StringUtil.getZyHtml(item.getResume())));
    }
}
