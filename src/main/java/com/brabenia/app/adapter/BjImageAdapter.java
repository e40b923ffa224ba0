/*
 * Image-only list of attachment strings. Each non-empty string is loaded with GlideUtils.yuanjiao
 * at 5, while an empty string shows the jia image with no close button. The isyl flag passed to
 * the constructor hides close buttons on loaded images. A close tap removes the entry at the row's
 * current layout position, refreshes the whole list and passes the remaining data to
 * ImageAdateListener.guanbi when a listener is set.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class BjImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BjImageAdapter(List<String> data, boolean iZly) {
        super(R.layout.adapter_biji_img, data);
        this.isyl = iZly;
    }

    public interface ImageAdateListener {
        void guanbi(List<String> mlist);
    }

    public ImageAdateListener mListener;

    public void setOnImageClickListener(ImageAdateListener listener) {
        this.mListener = listener;
    }
    boolean  isyl = false;
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_guanbi = helper.getView(R.id.iv_guanbi);
        if (!item.equals("")) {
            if (isyl){
                iv_guanbi.setVisibility(View.GONE);
            }else{
                iv_guanbi.setVisibility(View.VISIBLE);
            }

            GlideUtils.yuanjiao(item, (ImageView) helper.getView(R.id.iv_img), 5);
        } else {
            iv_guanbi.setVisibility(View.GONE);
            ImageView iv_img = helper.getView(R.id.iv_img);
            iv_img.setImageResource(R.mipmap.jia);
        }

        // Attached on every bind, replacing the previous listener of a recycled view; it is wired
        // even for the placeholder, whose button is hidden.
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
    }
}
