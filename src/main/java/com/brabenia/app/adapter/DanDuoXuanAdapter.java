/*
 * Binds the answer options of a reviewed question, showing each option's rich-text content in a
 * WebView and colouring its tag and icon by comparing the option name with the user's answer and
 * the correct answer. Mode 1 compares whole answer strings, while mode 2 splits both answers on
 * commas and checks each part against the option name. Each branch sets both colour and icon
 * before any marking, because rows are recycled and would otherwise keep an earlier option's look.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.CuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class DanDuoXuanAdapter extends BaseQuickAdapter<CuoTiModel.OptionBean,BaseViewHolder> {
    int type;
    //1 单选，2多选
    String myanswer,qanswer;  //我的答案 ,回复的答案

    public DanDuoXuanAdapter(List<CuoTiModel.OptionBean> list, String myanswer, String qanswer, int type) {
        super(R.layout.adapter_danxuan,list);
        this.myanswer = myanswer;
        this.qanswer = qanswer;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuoTiModel.OptionBean item) {
        WebView webView = helper.getView(R.id.iv_web);
        HtmlUtils.initRichText(mContext,webView,StringUtil.getZyHtml(item.getOpcont()));
        helper.setText(R.id.tv_tag,item.getOpname());
        // Any type other than 1 or 2 sets only the content and the tag text.
        if (type==1){
            // A selected option is blue with the tick icon when the whole answer equals the
            // correct one, and red with the red icon otherwise.
            if (myanswer.equals(item.getOpname())){
                //当前选中
                if (myanswer.equals(qanswer)){
                    //选中答案是正确答案
                    helper.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                    helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz);
                }else {
                    //错误答案
                    helper.setTextColor(R.id.tv_tag,0xffff0000);
                    helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz_red);
                }
            }else {
                //未选中
                helper.setImageResource(R.id.iv_img,R.mipmap.ic_wxz);
                helper.setTextColor(R.id.tv_tag,Color.parseColor("#ff333333"));
                // An unselected option that is the correct answer still gets the blue mark, so a
                // wrong choice shows both the red pick and the right option.
                if (qanswer.equals(item.getOpname())){
                    //回复答案的位置标记
                    helper.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                    helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz);
                }
            }
        }else if (type==2){
            // Neutral look first, so a recycled row loses the marks of the option it showed
            // before.
            helper.setImageResource(R.id.iv_img,R.mipmap.ic_wxz);
            helper.setTextColor(R.id.tv_tag,Color.parseColor("#ff333333"));

            // Each correct option gets the blue mark. Any of the user's options matching this row
            // is then marked red only when it is not among the correct options.
            String[] hunag = qanswer.split(",");
            for (int i=0;i<hunag.length;i++){
                if (hunag[i].equals(item.getOpname())){
                    //回复答案的位置标记
                    helper.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                    helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz);
                }
                // Example with correct "A,C" and user "A,B": row A turns blue, row B matches no
                // correct part and turns red, row C is blue as a correct option, and row D stays
                // grey.
                String[] minew = myanswer.split(",");
                for (int i1=0;i1<minew.length;i1++){
                    if (minew[i1].equals(item.getOpname())){
                        //如果是选中的 是否和回复一样
                        if (hunag[i].equals(minew[i1])){
                            //选中答案是正确答案
                            helper.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                            helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz);
                        }else if (!Arrays.asList(hunag).contains(minew[i1])){
                            //错误答案
                            helper.setTextColor(R.id.tv_tag,0xffff0000);
                            helper.setImageResource(R.id.iv_img,R.mipmap.ic_xz_red);
                        }
                    }
                }
            }
        }
    }
}
