/*
 * Lists feedback types, each with its name and a tick or empty icon taken from the model's select
 * flag, so a selection change means updating the models and rebinding.
 */
package com.brabenia.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.TaskTypeModel;

import java.util.List;

public class FankuiLeixingAdapter extends BaseQuickAdapter<TaskTypeModel,BaseViewHolder> {
    public FankuiLeixingAdapter(List<TaskTypeModel> list) {
        super(R.layout.adapter_fankuileix, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTypeModel item) {
        helper.setText(R.id.tv_name,item.getCdata_name());
        ImageView imageView = helper.getView(R.id.iv_img);
        // Both icons are set explicitly so a recycled row never keeps an old tick.
        if (item.isSelect()){
            imageView.setImageResource(R.mipmap.ic_xz);
        }else {
            imageView.setImageResource(R.mipmap.ic_wxz);
        }
    }
}
