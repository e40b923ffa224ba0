/*
 * Renders course cards from TypeInfoModel items: a cover, title and organisation text escaped by
 * StringUtil.getZyHtml, a participant count shortened by initNumS, and an open-state label
 * coloured by openstatus. The label and its divider are hidden when openflag is empty. Tapping a
 * card opens KechengInfoActivity with the item's cid under the extra key "cid".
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
import com.brabenia.app.entity.TypeInfoModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<TypeInfoModel, BaseViewHolder> {

    public ClassListAdapter(List<TypeInfoModel> data) {
        super(R.layout.adapter_home_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeInfoModel item) {

        GlideUtils.yuanjiao(item.getCoursecover(), (ImageView) holder.getView(R.id.img_pic), 8, R.mipmap.img_hotlist);
        holder.setText(R.id.tv_title, "" + StringUtil.getZyHtml(item.getName()));
        holder.setText(R.id.tv_name_context, item.getUsername() + "  " + StringUtil.getZyHtml(item.getOrgname()));
        holder.setText(R.id.tv_num, initNumS(item.getNums()) + "人参加");
        holder.setText(R.id.tv_time, item.getOpenflag());
        // Both branches set visibility because a recycled holder keeps whatever the previous item
        // left.
        if (StringUtil.isEmpty(item.getOpenflag())) {
            holder.setVisible(R.id.view_lins, false);
            holder.setVisible(R.id.tv_time, false);
        } else {
            holder.setVisible(R.id.view_lins, true);
            holder.setVisible(R.id.tv_time, true);
        }

        // Only openstatus 1, 2 and 3 set a colour. Other values keep the layout's default colour.
        TextView tvTime = holder.getView(R.id.tv_time);
        // The layout's original colours are cached in the view's own tag on first bind and
        // restored on every bind. A recycled row tinted for openstatus 1 therefore does not keep
        // that tint when the next item has openstatus 0.
        if (tvTime.getTag(R.id.tv_time) == null) {
            tvTime.setTag(R.id.tv_time, tvTime.getTextColors());
        }
        tvTime.setTextColor((ColorStateList) tvTime.getTag(R.id.tv_time));
        if (item.getOpenstatus() == 1) {
            holder.setTextColor(R.id.tv_time, Color.parseColor("#FF5722"));
        }
        if (item.getOpenstatus() == 2) {
            holder.setTextColor(R.id.tv_time, Color.parseColor("#00c957"));
        }
        if (item.getOpenstatus() == 3) {
            holder.setTextColor(R.id.tv_time, Color.parseColor("#ff333333"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });

    }

    /**
     * The joined count shown on the course cards. Values up to 999 return unchanged. Above
     * that the value is divided by 10000 and "w" is appended, e.g. 12345 gives
     * getFormatValue2("1.2345") + "w".
     */
    public static String initNumS(int su) {
        // Boundary trace: 999 returns "999", while 1000 becomes 0.1 and returns
        // getFormatValue2("0.1") + "w".
        if (su > 999) {
            double su1 = su;
            return StringUtil.getFormatValue2(su1 / 10000.0 + "") + "w";
        }
        return su + "";
    }
}
