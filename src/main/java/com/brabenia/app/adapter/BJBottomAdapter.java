/*
 * Lists notes, showing each note's content as styled text in a TextView, the author's true name, a
 * circular avatar with a default image, and the creation time.
 */
package com.brabenia.app.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.BJTopModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class BJBottomAdapter extends BaseQuickAdapter<BJTopModel.RowsBean, BaseViewHolder> {

    public BJBottomAdapter(List<BJTopModel.RowsBean> data) {
        super(R.layout.adapter_my_bjdb, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BJTopModel.RowsBean hp) {
        TextView wv_web = helper.getView(R.id.wv_web);

        // The content passes through StringUtil.getZyHtml and then Html.fromHtml, so the TextView
        // shows styled text rather than raw markup.
        wv_web.setText(Html.fromHtml(StringUtil.getZyHtml(hp.getNote_cont())));
        helper.setText(R.id.tv_name, hp.getTrue_name());
        ImageView iv_avater = helper.getView(R.id.iv_avater);
        GlideUtils.yuanxing(hp.getUser_thumbhead(), iv_avater, R.mipmap.img_default_avatar_circle);
        helper.setText(R.id.tv_time, "" + hp.getCreate_time());
    }
}
