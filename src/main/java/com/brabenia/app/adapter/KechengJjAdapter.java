/*
 * Renders course FAQ entries: the question as plain title text and the answer as HTML in a
 * WebView, first processed by StringUtil.getZyHtml and then loaded through HtmlUtils.initRichText.
 */
package com.brabenia.app.adapter;

import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KechengInfoModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class KechengJjAdapter extends BaseQuickAdapter<KechengInfoModel.CbatchBean.FaqBean, BaseViewHolder> {

    public KechengJjAdapter(List<KechengInfoModel.CbatchBean.FaqBean> days) {
        super(R.layout.adapter_jieshao, days);
    }

    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CbatchBean.FaqBean item) {

        holder.setText(R.id.tv_title,item.getCp_question());

        WebView webView=holder.getView(R.id.tv_context);
        HtmlUtils.initRichText(mContext, webView, StringUtil.getZyHtml(item.getCp_answer()));
        // Color 0 is fully transparent, so the row background shows through the WebView.
        webView.setBackgroundColor(0);
    }
}
