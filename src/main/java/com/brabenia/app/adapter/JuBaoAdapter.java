/*
 * Binds each JuBaoModel to an adapter_jubao row, showing a selected or unselected icon from
 * isSelect() plus the name and description; selection lives in the models, so callers change it
 * there and then notify the adapter.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.JuBaoModel;

import java.util.List;

public class JuBaoAdapter extends BaseQuickAdapter<JuBaoModel, BaseViewHolder> {


    public JuBaoAdapter(List<JuBaoModel> datas) {
        super(R.layout.adapter_jubao, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, JuBaoModel model) {

        if(model.isSelect()){
            holder.setImageResource(R.id.iv_select,R.mipmap.ic_xz);
        }else{
            holder.setImageResource(R.id.iv_select,R.mipmap.ic_wxz);
        }

        holder.setText(R.id.tv_title,model.getCdata_name()+"");
        // A null or empty description falls back to the placeholder "暂无描述".
        holder.setText(R.id.tv_context,model.getCdata_desc()==null||model.getCdata_desc().equals("")?"暂无描述":model.getCdata_desc());



    }


}
