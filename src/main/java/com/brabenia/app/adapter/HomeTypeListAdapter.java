/*
 * Binds HomeHotTypeListModel items to the same row layout HomeInfoListAdapter uses. It fills the
 * title, the name plus content, the participant count and a start label, but loads no image.
 * Tapping a row opens the course detail screen with the item's cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.HomeHotTypeListModel;

import java.util.List;

public class HomeTypeListAdapter extends BaseQuickAdapter<HomeHotTypeListModel, BaseViewHolder> {
    public HomeTypeListAdapter(List<HomeHotTypeListModel> data) {
        super(R.layout.adapter_home_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotTypeListModel item) {
        helper.setText(R.id.tv_title,""+item.getTitle());
        helper.setText(R.id.tv_name_context, item.getName() + "  " + item.getContent());
        // The count is shown as received. Unlike the other course lists, it is not passed through
        // ClassListAdapter.initNumS.
        helper.setText(R.id.tv_num,item.getNum() + "人参加");
        // A null time shows 已开课. Otherwise the text before the first space of time is shown,
        // followed by 日开课.
        if (item.getTime() == null) {
            helper.setText(R.id.tv_time, "已开课");
        } else {
            helper.setText(R.id.tv_time, item.getTime().split(" ")[0] + "日开课");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });

    }
}
