/*
 * Lists tasks in a dialog with each task's name and its time span, shown as the date parts of the
 * start and end values, or as 不限 when either value is null.
 */
package com.brabenia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.zds.base.util.StringUtil;

import java.util.List;

public class DialogKkzqAdapter extends BaseQuickAdapter<XueQianBiDuModel.EinfoBean,BaseViewHolder> {
    public DialogKkzqAdapter(List<XueQianBiDuModel.EinfoBean> list) {
        super(R.layout.adapter_kkzq,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XueQianBiDuModel.EinfoBean item) {
        helper.setText(R.id.ksmc,""+ StringUtil.getZyHtml(item.getTaskname()));
        if (item.getTaskstime()==null || item.getTasketime()==null){
            helper.setText(R.id.time,"不限");
        }else {
            helper.setText(R.id.time,fenge(item.getTaskstime())+" 至 "+fenge(item.getTasketime()));
        }
    }

    /*
    * 格式化时间戳 切割
    *
    * */
    public String fenge(String timestamp){
        // Keeps the text before the first space, so a value of the form "day time" yields "day";
        // an empty input, or one starting with a space, yields an empty string.
        if (StringUtil.isEmpty(timestamp)){
            return "";
        }else {
            if (StringUtil.isEmpty(timestamp.split(" ")[0])){
                return "";
            }else {
                return timestamp.split(" ")[0];
            }
        }
    }
}
