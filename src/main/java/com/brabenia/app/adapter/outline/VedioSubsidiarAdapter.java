/*
 * Binds the flat task rows nested under an outline part, one row per LeafModel, in the
 * adapter_directory4 layout. Each bind first resets the icon to the layout's own drawable, then
 * swaps in a type icon and collapses practise rows to zero height. It colors the title when the
 * task id matches VideoPlayActivity.fsTaskId and sets a progress icon from lr_status. Finally it
 * makes the whole row post an EventCenter with code 3 and the leaf to the default EventBus.
 */
package com.brabenia.app.adapter.outline;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.entity.LeafModel;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VedioSubsidiarAdapter extends BaseQuickAdapter<LeafModel, BaseViewHolder> {

    public VedioSubsidiarAdapter(List<LeafModel> item) {
        super(R.layout.adapter_directory4, item);
    }


    /**
     * Writes width and height only when they differ, which skips setLayoutParams and its layout
     * request when the view already has that size; -1 is MATCH_PARENT.
     */
    public static void setViewLayoutParams(View view, int dw, int dh) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.width == dw && lp.height == dh) {
            return;
        }

        lp.width = dw;
        lp.height = dh;
        view.setLayoutParams(lp);
    }

    @Override
    protected void convert(BaseViewHolder holder, LeafModel item) {
        // Keep the layout's own icon so a recycled row can go back to it.
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        if (iv_img.getTag(R.id.iv_img) == null) {
            // Only the first bind of each view saves the drawable; later binds find the tag
            // already set and reuse it.
            iv_img.setTag(R.id.iv_img, new Drawable[]{iv_img.getDrawable()});
        }
        iv_img.setImageDrawable(((Drawable[]) iv_img.getTag(R.id.iv_img))[0]);
        if (item.getTask_type().equals("homework")) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_zyyyy);
        } else if (item.getTask_type().equals("exam")) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_zyyyy);
        }
        LinearLayout ll_layout = (LinearLayout) holder.getView(R.id.ll_layout);
        // 随堂练习不单独显示为一行
        if (item.getTask_type().equals("practise")) {
            // Full width with height 0 hides a practise row while keeping it in the adapter's
            // list.
            setViewLayoutParams(ll_layout, -1, 0);
        } else {
            setViewLayoutParams(ll_layout, -1, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        if (item.getTask_type().equals("discuss")) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_pllll);
        }

        if (item.getTask_id() == VideoPlayActivity.fsTaskId) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#4082FA"));
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#ff333333"));
        }
        // Any lr_status other than 0, 1 or -1 leaves the indicator as the recycled view last had
        // it.
        if (item.getLr_status() == 0) {
            holder.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_jindu, R.drawable.ic_banyuan);
        } else if (item.getLr_status() == 1) {
            holder.getView(R.id.iv_jindu).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_jindu, R.drawable.ic_yuan);
        } else if (item.getLr_status() == -1) {
            holder.getView(R.id.iv_jindu).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(item.getTask_name()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventCenter<>(3, item));
            }
        });
    }
}
