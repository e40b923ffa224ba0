/*
 * Binds SearchModel course results to adapter_search_jilu rows: cover image, title, owner and
 * organization, participant count, and an open-flag text whose color follows openstatus. Title and
 * organization pass through StringUtil.getZyHtml, and the count through ClassListAdapter.initNumS.
 * Tapping a row opens KechengInfoActivity with the item's cid as the "cid" extra.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.SearchModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchModel, BaseViewHolder> {

    public SearchAdapter (List<SearchModel> data) {
        super(R.layout.adapter_search_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchModel item) {
        ImageView img = (ImageView) helper.getView(R.id.img_pic);
        GlideUtils.yuanjiao(item.getCoverurl(), img, 8, R.mipmap.img_hotlist);
        helper.setText(R.id.tv_title, StringUtil.getZyHtml("" + item.getName()));
        helper.setText(R.id.tv_name_context, item.getUsername() + "  " + StringUtil.getZyHtml(item.getOrgname()));
        helper.setText(R.id.tv_num, ClassListAdapter.initNumS(item.getNums()) + "人参加");
        helper.setText(R.id.tv_time, item.getOpenflag());
        // The separator view shows only when there is open-flag text for it to sit beside.
        if (StringUtil.isEmpty(item.getOpenflag())) {
            helper.setVisible(R.id.view_lins, false);
        } else {
            helper.setVisible(R.id.view_lins, true);
        }
        // openstatus 1, 2 and 3 each pick a time color. Other values keep the layout's default
        // color.
        TextView tvTime = helper.getView(R.id.tv_time);
        // Rows are recycled, so the first bind of a view stores the layout's original colors as a
        // tag on that view. Each later bind restores them before any status color applies, so a
        // color set for one item never carries over to an item with another openstatus.
        if (tvTime.getTag(R.id.tv_time) == null) {
            tvTime.setTag(R.id.tv_time, tvTime.getTextColors());
        }
        tvTime.setTextColor((ColorStateList) tvTime.getTag(R.id.tv_time));
        if (item.getOpenstatus() == 1) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF5722"));
        }
        if (item.getOpenstatus() == 2) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#00c957"));
        }

        if (item.getOpenstatus() == 3) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ff333333"));
        }
        // The listener captures this bind's item and is replaced on each rebind, so a tap opens
        // the course the row currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });

    }
}
