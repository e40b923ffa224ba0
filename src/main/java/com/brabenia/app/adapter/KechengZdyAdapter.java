/*
 * Renders custom course plate sections in the same adapter_jieshao layout as the FAQ list: the
 * title, passed through StringUtil.getZyHtml, as text and the content as HTML loaded into a
 * WebView through HtmlUtils.initRichText.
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

public class KechengZdyAdapter extends BaseQuickAdapter<KechengInfoModel.CbatchBean.ComplateBean, BaseViewHolder> {


    public KechengZdyAdapter (List<KechengInfoModel.CbatchBean.ComplateBean> days){
        super(R.layout.adapter_jieshao, days);
    }

    @Override
    protected void convert(BaseViewHolder holder, KechengInfoModel.CbatchBean.ComplateBean item) {

        // Unlike the FAQ adapter, this one also runs the title through getZyHtml before setting it
        // as text.
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getPlate_title()));

        WebView webView=holder.getView(R.id.tv_context);
        HtmlUtils.initRichText(mContext, webView, StringUtil.getZyHtml(item.getPlate_content()));
        webView.setBackgroundColor(0);
    }

}
