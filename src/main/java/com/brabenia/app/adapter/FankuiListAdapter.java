/*
 * Shows each feedback entry with its time, user name, avatar, text, attached images in a
 * four-column grid, the reply block when one exists, the course and task it belongs to, and a
 * label for its feedback type. Tapping an attached image opens the image viewer with the full
 * image list and the tapped position.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.WebViewImageOpen;
import com.brabenia.app.entity.FankuiModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FankuiListAdapter extends BaseQuickAdapter<FankuiModel,BaseViewHolder> {
    public FankuiListAdapter(List<FankuiModel> list) {
        super(R.layout.adapter_fankui, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FankuiModel item) {
        helper.setText(R.id.tv_time,(item.getFtime()!=null?item.getFtime():""));
        RecyclerView recyclerView = helper.getView(R.id.img_recycle);
        helper.setText(R.id.tv_name,item.getUsername()!=null?item.getUsername():"未设置");
        TextView textView = helper.getView(R.id.tv_context);
        // The attachment value's text has its brackets removed and is cut at commas, so a value
        // whose text is "[a,b]" yields a and b, and "[]" yields one empty string.
        String[] fileurl = item.getFileurl().toString().replace("[", "").replace("]", "").split(",");

        List<String> imgList = new ArrayList<>();
        imgList.addAll(Arrays.asList(fileurl));
        // Empty parts are dropped; i-- re-checks the same index after a removal, because the next
        // element shifts into it.
        for (int i=0;i<imgList.size();i++){
            if (StringUtil.isEmpty(imgList.get(i))){
                imgList.remove(i--);
            }
        }
        // A new nested adapter is built on every bind, holding only this row's own image list.
        BjImageAdapter adapter = new BjImageAdapter(imgList,true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4, RecyclerView.VERTICAL,false));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WebViewImageOpen.class);
                // The cast holds because imgList was created as an ArrayList.
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imgList);
                intent.putExtra("curImg", imgList.get(position));
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
        textView.setText(StringUtil.getZyHtmlStrig(item.getFcont()!=null?item.getFcont():""));
        GlideUtils.yuanxing(item.getAvater(),(ImageView) helper.getView(R.id.iv_avater),R.mipmap.img_default_avatar_circle);
        // A reply status of 0 hides the reply block; any other value shows it with the reply time
        // and text.
        if (item.getRstatus()==0){
            helper.getView(R.id.ll_hf).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_hf).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hftime,item.getDatetime()!=null?item.getDatetime():"");
            helper.setText(R.id.tv_hfnr,item.getRcont()!=null? StringUtil.getZyHtml(item.getRcont()):"");
        }
        TextView sskc = helper.getView(R.id.tv_sskc);
        TextView fklx = helper.getView(R.id.tv_fklx);
        // Visibility depends on the raw value, while the text below is set in both cases.
        if (StringUtil.isEmpty(item.getCname_tname())){
            sskc.setVisibility(View.GONE);
        }else {
            sskc.setVisibility(View.VISIBLE);
        }
        sskc.setText("所属课程-任务："+StringUtil.getZyHtmlStrig(item.getCname_tname()));
        String bj = "未知";
        // Codes 1 to 6 map to labels and any other code keeps 未知; the task name is appended after
        // the label, so code 4 reads as 课件播放- followed by the task name.
        switch (item.getType()){
            case 1:
                bj = "其他";
                break;
            case 2:
                bj = "登录注册";
                break;
            case 3:
                bj = "课程学习";
                break;
            case 4:
                bj = "课件播放-";
                break;
            case 5:
                bj = "成绩证书";
                break;
            case 6:
                bj = "app问题";
                break;
            default:
        }
        fklx.setText("反馈类型："+bj+StringUtil.getZyHtmlStrig(item.getTask_name()));
    }
}
