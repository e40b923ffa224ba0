/*
 * Binds each BookModel to a book cell. The title text goes through HtmlUtils.initHtml before
 * display, and the cover URL is handed to GlideUtils.yuanjiao together with 2 and the ic_no_book
 * resource.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.BookModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public BookAdapter(List<BookModel> data) {
        super(R.layout.adapter_book, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.tv_name, HtmlUtils.initHtml(item.getCm_title()));
        GlideUtils.yuanjiao(item.getCm_cover(), (ImageView) holder.getView(R.id.iv_img), 2, R.mipmap.ic_no_book);
    }
}
