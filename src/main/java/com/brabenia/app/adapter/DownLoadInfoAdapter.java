/*
 * Lists the files of one downloaded course with a type tag, task name and on-disk size, and opens
 * each file by its path. Paths containing .mp4 go to the local video player, paths containing .pdf
 * go to the local PDF viewer, and any other path shows a toast. The checkbox toggles the model's
 * select flag and rebinds the row, and isbj(boolean) shows or hides the checkboxes on every row.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.LoclPDFPlayActivity;
import com.brabenia.app.activity.LoclVideoPlayActivity;
import com.brabenia.app.db.model.DownLoadModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class DownLoadInfoAdapter extends BaseQuickAdapter<DownLoadModel, BaseViewHolder> {
    boolean isbj ;
    public DownLoadInfoAdapter(List<DownLoadModel> list) {
        super(R.layout.adapter_download_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadModel item) {
        helper.setText(R.id.tv_tag,""+item.getType());

           helper.setText(R.id.tv_name, StringUtil.getZyHtml(item.getTask_name()));


        // Reads the real file size from disk on every bind; a missing file shows 资源失效 instead.
        helper.setText(R.id.tv_size,getFileSize(item.getPath_url()));
        CheckBox checkBox = helper.getView(R.id.checkbox);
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
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v->{
            // A null path makes the tap do nothing; .mp4 is tested first, so a path containing
            // both extensions opens as video.
            if (item.getPath_url()!=null){
                if (item.getPath_url().contains(".mp4")){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",StringUtil.getZyHtml(item.getCourse_name()));
                    bundle.putString("task_name",StringUtil.getZyHtml(item.getTask_name()));
                    bundle.putString("urlPath",item.getPath_url());
                    bundle.putInt("taskid",item.getTaskid());
                    mContext.startActivity(new Intent(mContext,LoclVideoPlayActivity.class).putExtras(bundle));
                }else if (item.getPath_url().contains(".pdf")){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",StringUtil.getZyHtml(item.getCourse_name()));
                    bundle.putString("task_name",StringUtil.getZyHtml(item.getTask_name()));
                    bundle.putString("urlPath",item.getPath_url());
                    bundle.putInt("taskid",item.getTaskid());
                    mContext.startActivity(new Intent(mContext,LoclPDFPlayActivity.class).putExtras(bundle));
                }else {
                    ToastUtil.toast("未知文件类型,无法打开");
                }
            }
        });
    }

    public void isbj(boolean isbj){
        this.isbj =isbj;
        notifyDataSetChanged();
    }
    public String getFileSize(String path){
        File file =new File(path);

            if (file.exists()){
                return FormetFileSize(file.length());
            }

        return "资源失效";
    }
    //显示数值
    public String FormetFileSize(long fileS) {//文件Ｂ为单位
        // Units step by 1024, and the pattern #.00 always prints two decimals with no forced
        // leading zero: 1536 bytes gives 1.50KB, 512 gives 512.00B and 0 gives .00B.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            // 1073741824 is 1024 cubed, so any size from there up is reported in GB.
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
