/*
 * Binds SchoolteacherModel items to the adapter_jiaoshi row, showing the avatar, username and
 * organisation name, and makes each row open TearchInfoActivity for that teacher. The uid goes
 * into the Bundle as a String under the key "id", so the receiving screen has to read it with
 * getString, not getInt.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.TearchInfoActivity;
import com.brabenia.app.entity.SchoolteacherModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class UniversJsAdapter extends BaseQuickAdapter<SchoolteacherModel,BaseViewHolder> {
    public UniversJsAdapter(List<SchoolteacherModel> data) {
        super(R.layout.adapter_jiaoshi,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolteacherModel item) {

        GlideUtils.yuanxing(item.getHeadurl(),(ImageView) holder.getView(R.id.iv_avater),R.mipmap.ic_avater3);
        holder.setText(R.id.tv_title,item.getUsername());
        holder.setText(R.id.tv_jiaoshi,StringUtil.getZyHtml(item.getOrgname()));
        // A new listener is set on every bind and captures the current item, so a recycled row
        // opens the teacher it now shows rather than the one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getUid()+"");
                Intent intent=new Intent(mContext, TearchInfoActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
