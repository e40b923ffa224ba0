/*
 * Lists recent courses with their title and teacher name, and has an edit mode switched through
 * isBj. In edit mode each row shows the selection icon in place of the enter arrow. Tapping the
 * icon flips the item's select flag and redraws that row, and tapping the row opens
 * KechengInfoActivity with the course cid. selectAll sets or clears the flag on every item.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.util.StringUtil;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<ZuiJinXuexiModel, BaseViewHolder> {
    /**
     * Edit-mode flag; it changes only through isBj, which redraws all rows.
     */
    boolean isbj = false;

    public TaskListAdapter(@Nullable List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_task_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZuiJinXuexiModel item) {
        ImageView ivJinru = helper.getView(R.id.iv_jinru);
        ImageView ivXz = helper.getView(R.id.iv_xz);
        helper.setText(R.id.tv_title, StringUtil.getZyHtml(item.getCoursename()));
        helper.setText(R.id.tv_name, item.getTruename());
        if (isbj) {
            ivJinru.setVisibility(View.GONE);
            ivXz.setVisibility(View.VISIBLE);
        } else {
            ivXz.setVisibility(View.GONE);
            ivJinru.setVisibility(View.VISIBLE);
        }

        // The icon is chosen from the item's flag on every bind, so recycled rows show the current
        // selection.
        if (item.isSelect()) {
            ivXz.setImageResource(R.mipmap.ic_xz);
        } else {
            ivXz.setImageResource(R.mipmap.ic_wxz);
        }
        ivXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                // Uses the holder's current position so the redraw targets the row where this item
                // now is.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });
    }

    public void isBj(boolean isbj) {
        this.isbj = isbj;
        notifyDataSetChanged();
    }

    /**
     * type 1 selects every item and type 2 clears every item; any other value changes nothing but
     * still redraws.
     */
    public void selectAll(int type) {
        for (int i = 0; i < getData().size(); i++) {
            if (type == 1) {
                getData().get(i).setSelect(true);
            } else if (type == 2) {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

}
