/*
 * Binds each YichangModel to an adapter_yichang row showing taskname, abtype, ctime and the
 * converted coursename, and opens QuanbuyichangInfoActivity when the row is tapped.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.QuanbuyichangInfoActivity;
import com.brabenia.app.entity.YichangModel;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 描述:异常
 */

public class YichangAdapter extends BaseQuickAdapter<YichangModel, BaseViewHolder> {

    public YichangAdapter(List<YichangModel> data) {
        super(R.layout.adapter_yichang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YichangModel item) {
        helper.setText(R.id.tv_name,item.getTaskname());
        helper.setText(R.id.tv_info,item.getAbtype());
        helper.setText(R.id.tv_time,item.getCtime());
        helper.setText(R.id.tv_kfmc,  StringUtil.getZyHtml(item.getCoursename()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,QuanbuyichangInfoActivity.class);
                // Both ids are sent as strings, made by appending "", so the receiving screen must
                // read them as string extras. abid goes under the key "abnid", not "abid".
                intent.putExtra("cid",item.getCid()+"");
                intent.putExtra("abnid",item.getAbid()+"");
                mContext.startActivity(intent);
            }
        });


    }


}
