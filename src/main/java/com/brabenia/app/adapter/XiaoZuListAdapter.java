/*
 * Binds each group member to an adapter_xiaozu_avater row: uname goes into tv_name, and the
 * userhead URL is passed to GlideUtils.yuanxing along with the default circular avatar resource.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.XiaozuAvaterModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * 描述:小组成员头像列表
 */

public class XiaoZuListAdapter extends BaseQuickAdapter<XiaozuAvaterModel, BaseViewHolder> {

    public XiaoZuListAdapter(List<XiaozuAvaterModel> data) {
        super(R.layout.adapter_xiaozu_avater, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaozuAvaterModel item) {
        helper.setText(R.id.tv_name, item.getUname());

        ImageView iv_avater = helper.getView(R.id.iv_avater);
        GlideUtils.yuanxing(item.getUserhead(), iv_avater,R.mipmap.img_default_avatar_circle);
    }




}
