package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.UniversitiesActivity;
import com.brabenia.app.entity.HomeDataModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Home screen schools: logo and name. Tapping one opens UniversitiesActivity with the school's oid.
 */
public class HomeYuanXiaoAdapter extends BaseQuickAdapter<HomeDataModel.OrglistBean, BaseViewHolder> {

    public HomeYuanXiaoAdapter(List<HomeDataModel.OrglistBean> data) {
        super(R.layout.adapter_home_yuanxiao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDataModel.OrglistBean item) {
        GlideUtils.yuanxing(item.getLogo(), (ImageView) helper.getView(R.id.iv_logo), R.mipmap.img_xuexiao);
        helper.setText(R.id.tv_title, "" + item.getName());
        // UniversitiesActivity reads the school id from the "id" extra, as UniversListActivity
        // sends it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, UniversitiesActivity.class).putExtra("id", item.getOid()));
            }
        });
    }
}
