/*
 * Shows a list of attachment entries, each a path or URL string. Each entry gets an icon chosen by
 * the extension text it contains, and pictures and videos are loaded through GlideUtils.yuanjiao.
 * An empty string entry is drawn with the jia image and no close or play controls. Tapping a close
 * button removes that entry from the adapter's own data, redraws every row and passes the
 * shortened list to the registered ImageAdateListener. The isyl flag, set by the constructor,
 * hides the close buttons on non-empty entries.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class BjFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BjFileAdapter(List<String> data, boolean iZly) {
        super(R.layout.adapter_biji_img1, data);
        this.isyl = iZly;
    }

    public interface ImageAdateListener {
        void guanbi(List<String> mlist);
    }

    /**
     * Optional: when it is null, removals still happen but no one is notified.
     */
    public ImageAdateListener mListener;

    public void setOnImageClickListener(ImageAdateListener listener) {
        this.mListener = listener;
    }
    boolean isyl = false;
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_guanbi = helper.getView(R.id.iv_guanbi);

        // The position is read at click time with getLayoutPosition rather than captured at bind,
        // so a row rebound after earlier removals still deletes its current entry.
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.guanbi(getData());
                }
            }
        });
        LinearLayout ll_bofang = helper.getView(R.id.ll_bofang);

        ImageView iv_img = helper.getView(R.id.iv_img);
        if (!item.equals("")) {
            if (isyl) {
                iv_guanbi.setVisibility(View.GONE);
            } else {
                iv_guanbi.setVisibility(View.VISIBLE);
            }

            // Reset first because the holder may be recycled from a video row; only the .mp4
            // branch turns the play overlay back on.
            ll_bofang.setVisibility(View.GONE);
            // The checks use contains and run in order, so a path such as a.pdf.png matches .pdf
            // first and gets the pdf icon rather than a picture.
            if (item.contains(".pdf")){
                iv_img.setImageResource(R.mipmap.pdf);
            }else if (item.contains(".doc")||item.contains(".docx")){
                iv_img.setImageResource(R.mipmap.word3);
            }else if (item.contains(".ppt")){
                iv_img.setImageResource(R.mipmap.ppt);
            }else if (item.contains(".xls")||item.contains(".xlsx")){
                iv_img.setImageResource(R.mipmap.excel);
            }else if (item.contains(".png")||item.contains(".jpg")||item.contains(".jpeg")||item.contains(".mp4")){
                GlideUtils.yuanjiao(item, iv_img, 8);
                if (item.contains(".mp4")){
                    ll_bofang.setVisibility(View.VISIBLE);
                }else{
                    ll_bofang.setVisibility(View.GONE);
                }
            }else{
                iv_img.setImageResource(R.mipmap.ic_file1);
            }
        } else {
            iv_guanbi.setVisibility(View.GONE);
            ll_bofang.setVisibility(View.GONE);
            iv_img.setImageResource(R.mipmap.jia);
        }
    }
}
