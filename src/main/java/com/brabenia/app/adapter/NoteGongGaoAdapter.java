/*
 * Binds a course's notice entries to rows. The title passes through StringUtil.getZyHtmlStrig
 * before display and the creation time is shown as text. The notice body passes through
 * StringUtil.getZyHtml and is loaded into a WebView by HtmlUtils.initRichText.
 */
package com.brabenia.app.adapter;

import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KechengInfoModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class NoteGongGaoAdapter extends BaseQuickAdapter<KechengInfoModel.CourseBean.NoticeBean, BaseViewHolder> {
    XuexiInfoModel model;
    int cid;

    public NoteGongGaoAdapter(List<KechengInfoModel.CourseBean.NoticeBean> data, XuexiInfoModel model, int cid) {
        super(R.layout.adapter_gg_list, data);
        this.model = model;
        this.cid = cid;
    }

    @Override
    protected void convert(BaseViewHolder helper, KechengInfoModel.CourseBean.NoticeBean item) {
        helper.setText(R.id.tv_title, "" + StringUtil.getZyHtmlStrig(item.getNotice_title()));
        WebView webView = helper.getView(R.id.wv_web);
        helper.setText(R.id.tv_time, "" + item.getCreate_time());
        // The view returned by initRichText gets background colour 0, which is fully transparent,
        // so the row background shows behind the notice body.
        HtmlUtils.initRichText(mContext, webView, "" + StringUtil.getZyHtml(item.getNotice_cont())).
                setBackgroundColor(0);
    }
}
