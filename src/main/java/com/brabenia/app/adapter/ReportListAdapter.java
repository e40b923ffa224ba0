/*
 * Fills each adapter_report_list row from a ReportListModel in one chained run of setText calls.
 * Course and chapter names pass through HtmlUtils.initHtml and then StringUtil.getText before
 * display, the status is shown as is, and the other fields get fixed Chinese label prefixes.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ReportListModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportListModel, BaseViewHolder> {

    public ReportListAdapter (List<ReportListModel> data) {
        super(R.layout.adapter_report_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListModel item) {
        // Concatenation turns a null field into the text "null" after its prefix instead of
        // throwing. The term number sits between the 第 and 学期 parts, so term 3 reads 第3学期.
        helper.setText(R.id.tv_title,StringUtil.getText(HtmlUtils.initHtml(item.getCourse_name())))
                .setText(R.id.tv_tag,item.getStatus())
                .setText(R.id.tv_tvlx,"投诉类型："+item.getTypename())
                .setText(R.id.tv_kcqs,"课程期数：第"+item.getTerm_num()+"学期")
                .setText(R.id.tv_clzt,"投诉成立状态："+item.getEstablish())
                .setText(R.id.tv_kjclzt,"课件处理状态："+item.getCourseware_status())
                .setText(R.id.tv_tssj,"投诉时间："+item.getCreatetime())
                .setText(R.id.tv_zjname,"投诉章节："+StringUtil.getText(HtmlUtils.initHtml(item.getPartname())));
    }

}
