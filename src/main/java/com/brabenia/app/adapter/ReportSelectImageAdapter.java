/*
 * Shows picked image paths for a report as thumbnails, each with a delete icon. Delete taps are
 * registered through addOnClickListener, so they reach whatever child click listener the owning
 * screen sets on the adapter.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ReportSelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportSelectImageAdapter (List<String> data) {
        super(R.layout.adapter_report_select_image, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.getView(R.id.iv_image);
        ImageView iv_detect = (ImageView) helper.getView(R.id.iv_delect);
        // An empty entry acts as the add-picture slot, showing a fixed icon and hiding the delete
        // icon. Any other entry is loaded by GlideUtils with a corner value of 5 and shows the
        // delete icon.
        if (StringUtil.isEmpty(item)) {
            img.setImageResource(R.mipmap.ic_xjpz_sc);
            iv_detect.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImageViewLodingCir(item, img, 5);
            iv_detect.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_delect);
    }
}
