/*
 * Binds each RenWuModel to an adapter_renwu row, showing a label chosen from its type beside its
 * total and complete counts as text. The constructor hands the list to BaseQuickAdapter, which
 * calls convert for each row it binds.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.RenWuModel;

import java.util.List;

public class RenwuAdapter extends BaseQuickAdapter<RenWuModel, BaseViewHolder> {

    public RenwuAdapter (List<RenWuModel> data) {
        super(R.layout.adapter_renwu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenWuModel item) {
        helper.setText(R.id.tv_name,getTitle(item.getType()));
        helper.setText(R.id.tv_lxzs,""+item.getTotal());
        helper.setText(R.id.tv_wczs,""+item.getComplete());
    }

    /**
     * Matches the four known type strings exactly, case included; any other value gets the
     * fallback label. A null type throws here, since equals is called on it.
     */
    private String getTitle(String type){
        if(type.equals("homework")){
            return "作业" ;
        }else if(type.equals("exam")){
            return "考试" ;
        }else if(type.equals("practise")){
            return "练习" ;
        }else if(type.equals("eval")){
            return "互批任务" ;
        }
        return "未知类型" ;
    }

}
