/*
 * Renders each certificate as HTML: certdome is passed through StringUtil.getZyHtml and loaded
 * into the row's wv_web WebView by HtmlUtils.initNoSettingRichTextZhengshu, with no other views
 * bound.
 */
package com.brabenia.app.adapter;

import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.CertiModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 描述:证书列表
 */

public class ZhengShuAdapter extends BaseQuickAdapter<CertiModel, BaseViewHolder> {

    public ZhengShuAdapter(List<CertiModel> data) {
        super(R.layout.adapter_zhengshu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertiModel item) {
        final WebView tv_context = helper.getView(R.id.wv_web);
        HtmlUtils.initNoSettingRichTextZhengshu(mContext, tv_context, StringUtil.getZyHtml(item.getCertdome()));
    }
}
