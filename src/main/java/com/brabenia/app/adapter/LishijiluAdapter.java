/*
 * Lists recently studied courses with a rounded cover image and the course name; tapping a row
 * opens KechengInfoActivity with that course's cid.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class LishijiluAdapter extends BaseQuickAdapter<ZuiJinXuexiModel, BaseViewHolder> {

    public LishijiluAdapter(List<ZuiJinXuexiModel> data) {
        super(R.layout.adapter_jil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuiJinXuexiModel item) {
        GlideUtils.yuanjiao(item.getCoursecoverurl(),
                (ImageView) helper.getView(R.id.iv_img), 8, R.mipmap.img_hotlist1);
        helper.setText(R.id.tv_title, "" + item.getCoursename());
        // The listener is replaced on every bind, so a recycled row opens the course of the item
        // now bound to it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtra("cid", item.getCid()));
            }
        });
    }
}
