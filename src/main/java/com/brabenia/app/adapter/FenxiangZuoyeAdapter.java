/*
 * Lists shared homework entries with submit time, title, source user, score and total. Each entry
 * has a 查看 button that opens the answering screen for that homework in mode 2, passing its ids,
 * the publishing user and the title.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.app.entity.FenXiangZyModel;

import java.util.List;

public class FenxiangZuoyeAdapter extends BaseQuickAdapter<FenXiangZyModel,BaseViewHolder> {
    public FenxiangZuoyeAdapter(List<FenXiangZyModel> list) {
        super(R.layout.adapter_fenxiangzuoye, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXiangZyModel item) {
        TextView sq = helper.getView(R.id.tv_sq);
        helper.setText(R.id.tv_time,item.getSubtime()!=null?item.getSubtime():" -- ");
        helper.setText(R.id.tv_title,""+item.getEtitle());
        helper.setText(R.id.tv_name,"来源:"+item.getUname());
        sq.setText("查看");
        sq.setTextColor(Color.parseColor("#FE9611"));
        sq.setBackgroundResource(R.drawable.bg_yuanjiao_bk_huang);
        helper.setText(R.id.tv_cj,"成绩:"+(item.getScore()!=null?""+item.getScore():" -- "));
        // The total stays a placeholder when it is null or exactly the string 0.00; any other
        // text, including a zero written another way, is shown.
        String qzzf = "(总分 -- )";
        if (item.getTscore()!=null){
            if (!item.getTscore().equals("0.00")){
                qzzf = "(总分"+item.getTscore()+")";
            }
        }
        helper.setText(R.id.tv_zf,qzzf);
        sq.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("eid",""+item.getEid());                //作业id
            b.putString("seid",""+item.getSeid());
            b.putInt("ztType",2);
            b.putString("userid",""+item.getUid());             //发布用户
            b.putString("title",item.getEtitle());
            mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
        });
    }
}
