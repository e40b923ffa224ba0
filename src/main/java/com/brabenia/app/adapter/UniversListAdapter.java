/*
 * Binds UniversItiesModel.CourseBean entries to the adapter_universties row, showing the cover,
 * title, teacher and organisation, participant count and a start label. Tapping a row opens
 * KechengInfoActivity with the course cid as the "cid" extra.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.entity.UniversItiesModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class UniversListAdapter extends BaseQuickAdapter<UniversItiesModel.CourseBean,BaseViewHolder> {
    public UniversListAdapter(List<UniversItiesModel.CourseBean> data) {
        super(R.layout.adapter_universties,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UniversItiesModel.CourseBean item) {

        GlideUtils.yuanjiao(item.getCoursecover(),(ImageView) holder.getView(R.id.img_pic),8, R.mipmap.img_hotlist);
        holder.setText(R.id.tv_title, StringUtil.getZyHtml(""+item.getName()));
        holder.setText(R.id.tv_name_context,item.getUsername()+ "  "+ StringUtil.getZyHtml(item.getOrgname()));
        // The number is formatted by ClassListAdapter.initNumS, so this row shows counts the same
        // way that adapter does.
        holder.setText(R.id.tv_num,ClassListAdapter.initNumS(item.getNums())+"人参加");
        // The null check runs first so equals is never called on null. Only the text before the
        // first space is kept, so a value "A B" shows "A日开课", and a value with no space is shown
        // whole; a missing or empty stime shows "已开课".
        if(item.getStime()!=null&&!item.getStime().equals("")){
            holder.setText(R.id.tv_time,item.getStime().split(" ")[0]+"日开课");
        }else {
            holder.setText(R.id.tv_time,"已开课");

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, KechengInfoActivity.class)
                        .putExtra("cid",item.getCid()));

            }
        });
    }
}
