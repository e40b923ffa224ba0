/*
 * Renders one row per option of a single-choice question: the option content goes through
 * StringUtil.getZyHtml into a WebView, the option name into tv_tag, and the option's isSelect flag
 * picks the highlight colour and the selected or unselected icon. The adapter only displays the
 * flag and never changes it.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ZuoTiDanxuanAdapter extends BaseQuickAdapter<ZuoTiModel.ExamdataBean.QlistBean.OptionBean, BaseViewHolder> {
    public ZuoTiDanxuanAdapter(List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> data) {
        super(R.layout.adapter_danxuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoTiModel.ExamdataBean.QlistBean.OptionBean item) {
        WebView xubutv = helper.getView(R.id.iv_web);
        HtmlUtils.initRichText(mContext, xubutv, StringUtil.getZyHtml(item.getOp_cont()));
        helper.setText(R.id.tv_tag, item.getOp_name());
        // Both branches set colour and icon, so a reused row never keeps another option's look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#4082FA"));
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_xz);
        } else {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_wxz);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#ff333333"));
        }

    }
}
