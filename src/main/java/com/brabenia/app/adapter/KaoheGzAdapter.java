/*
 * Renders punishment rules as three-column rows: the rule's number, a label chosen from its type
 * code, and its days value. Each row is bound only from its own PunishruleBean, with no shared
 * state.
 */
package com.brabenia.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.KaoHeTextModel;

import java.util.List;

public class KaoheGzAdapter extends BaseQuickAdapter<KaoHeTextModel.PunishruleBean,BaseViewHolder> {

    public KaoheGzAdapter(List<KaoHeTextModel.PunishruleBean> datas) {
        super(R.layout.adapter_kaohe, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, KaoHeTextModel.PunishruleBean model) {

         TextView tv_1=holder.getView(R.id.tv_1);
         TextView tv_2=holder.getView(R.id.tv_2);
         TextView tv_3=holder.getView(R.id.tv_3);

         // Appending "" makes the argument a String whatever getNum returns.
         tv_1.setText(model.getNum()+"");

        // Codes "0" to "3" each pick a fixed label; any other code leaves the middle column empty.
        String sd="";
        if(model.getType().equals("0"))
            sd="不处罚";

        if(model.getType().equals("1"))
            sd="清除当前的学习记录";

        if(model.getType().equals("2"))
            sd="锁定课程学习的天数";

            if(model.getType().equals("3"))
                sd="锁定课程学习至课程结束";

            tv_2.setText(sd);
            tv_3.setText(model.getDays());

    }
}
