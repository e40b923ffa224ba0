/*
 * Binds each home news item to a news row. The row shows its picture through a rounded loader, an
 * HTML-escaped title, the publish time trimmed to its first part, and the view count.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.HomeDataModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeDataModel.NewsBean, BaseViewHolder> {
    public HomeNewsAdapter(List<HomeDataModel.NewsBean> data) {
        super(R.layout.adapter_home_news,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataModel.NewsBean newsBean) {
        GlideUtils.loadImageViewLodingCir(newsBean.getPic(), (ImageView) holder.getView(R.id.iv_img) ,4);
        holder.setText(R.id.tv_title,""+ StringUtil.getZyHtml(newsBean.getTitle()));
        // Keeps only the text before the first space of ntime, for example "day time" becomes
        // "day". A value with no space is shown whole.
        holder.setText(R.id.tv_time,""+newsBean.getNtime().split(" ")[0]);
        holder.setText(R.id.tv_num,""+newsBean.getView_times());
    }
}
