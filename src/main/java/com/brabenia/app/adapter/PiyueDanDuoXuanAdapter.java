/*
 * Binds the answer options of a graded question and marks which of them the user chose. The
 * options' rich text goes into a WebView, and the option letter is coloured blue with a selected
 * icon when it matches myanswer. Type 1 compares myanswer to the option name as a single value;
 * type 2 treats it as a comma-separated list. For any other type only the text and web content are
 * set.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.PiyueTaskModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class PiyueDanDuoXuanAdapter extends BaseQuickAdapter<PiyueTaskModel.ExamdataBean.QlistBean.OptionBean, BaseViewHolder> {

    String myanswer;
    int type;
    public PiyueDanDuoXuanAdapter(List<PiyueTaskModel.ExamdataBean.QlistBean.OptionBean> tkModel, String myanswer,  int type) {
        super(R.layout.adapter_danxuan, tkModel);
        this.myanswer=myanswer;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PiyueTaskModel.ExamdataBean.QlistBean.OptionBean item) {

        WebView viewById = helper.getView(R.id.iv_web);
        HtmlUtils.initRichText(mContext,viewById, StringUtil.getZyHtml(item.getOp_cont()));

        helper.setText(R.id.tv_tag, item.getOp_name());
        if (type==1){
            // Exact string match against the option name, for example "B" equals "B".
            if (myanswer.equals(item.getOp_name())){
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#4082FA"));
                helper.setImageResource(R.id.iv_img, R.mipmap.ic_xz);
            }else {
                helper.setImageResource(R.id.iv_img, R.mipmap.ic_wxz);
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#ff333333"));
            }
        }else if (type==2){
            // Defaults are applied first because views are reused; the loop then overrides them on
            // a match. For example, with myanswer "A,C", options A and C turn blue and B stays
            // grey.
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_wxz);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#ff333333"));
            String[] split = myanswer.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(item.getOp_name())){
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#4082FA"));
                    helper.setImageResource(R.id.iv_img, R.mipmap.ic_xz);
                }
            }
        }

    }


}
