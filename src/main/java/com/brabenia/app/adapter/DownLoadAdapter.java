/*
 * Shows downloaded courses with cover, name, teacher info and download size, and a tap on a row
 * opens the download detail screen with the course name, info, id and the grzx flag. Each row's
 * checkbox flips the select flag on its model and rebinds that row, so selection lives in the data
 * rather than in the view. setBj switches the edit area of every row on or off by rebinding the
 * whole list.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.DownLoadInfoActivity;
import com.brabenia.app.db.model.DownLoadModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class DownLoadAdapter extends BaseQuickAdapter<DownLoadModel,BaseViewHolder> {
    /**
     * Edit mode; while true, convert shows the llbj area on every row.
     */
    boolean isbj = false;
    /**
     * Only forwarded to the detail screen as the grzx extra.
     */
    boolean grzx ;
    public DownLoadAdapter(List<DownLoadModel> list,boolean grzx) {
        super(R.layout.adapter_download, list);
        this.grzx = grzx;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadModel item) {
        GlideUtils.yuanjiao(item.getCourse_url(), (ImageView) helper.getView(R.id.img_pic),8,R.mipmap.img_hotlist);
        helper.setText(R.id.tv_title,""+StringUtil.getZyHtml(item.getCourse_name()));
        helper.setText(R.id.tv_name_context,item.getCourse_js_xx());
        helper.setText(R.id.tv_num,item.getTask_download_size());
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("name",item.getCourse_name());
            bundle.putString("info",item.getCourse_js_xx());
            bundle.putInt("cid",item.getCid());
            bundle.putBoolean("grzx",grzx);
            mContext.startActivity(new Intent(mContext,DownLoadInfoActivity.class).putExtras(bundle));
        });
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Set on every bind, because a recycled checkbox keeps the state of the row it showed
        // before.
        if (item.isSelect()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(v -> {
            if (item.isSelect()){
                item.setSelect(false);
            }else {
                item.setSelect(true);
            }
            notifyItemChanged(helper.getAdapterPosition());
        });
        if (isbj){
           helper.getView(R.id.llbj).setVisibility(View.VISIBLE);
        }else {
           helper.getView(R.id.llbj).setVisibility(View.GONE);
        }
    }
    public void setBj(boolean bj){
        this.isbj = bj;
        notifyDataSetChanged();
    }

}
