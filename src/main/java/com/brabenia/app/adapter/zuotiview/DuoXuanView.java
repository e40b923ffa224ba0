/*
 * Shows one multiple-choice question: the question HTML goes into a WebView, the options go into a
 * RecyclerView through ZuoTiDuoXuanAdapter, and the caller's TextView lists the chosen options.
 * Answers are comma-separated op_name strings such as "A,C", which are split and matched against
 * the options to set their select flags. The four-argument setData marks a recorded answer for
 * read-only review. The five-argument setData marks the passed answer when isBdh is set, then the
 * locally stored answer, and installs a click handler that toggles options. That handler reports
 * every selected option to the SelectDuoXuanListener, so setOnDataClickListener must be called
 * before the first click. getModel exposes the same bean whose flags the clicks toggle.
 */
package com.brabenia.app.adapter.zuotiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.ZuoTiDuoXuanAdapter;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.db.model.AnswerModel;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.SelectDuoXuanListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DuoXuanView extends RelativeLayout {

    RecyclerView recyclerView;
    WebView wv_web;
    TextView tv_daan;
    ZuoTiModel.ExamdataBean.QlistBean model;
    Context mContext;
    /**
     * Receives the full list of selected options after every click; it is called without a null
     * check.
     */
    SelectDuoXuanListener onSelectDuoXuanItemDataListener;

    public DuoXuanView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds recyclerView and wv_web, so the view
     * must come from XML before setData is used.
     */
    public DuoXuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.danxuanti, this);
        recyclerView = findViewById(R.id.recycle);
        wv_web = findViewById(R.id.wv_web);
    }

    /**
     * isBdh is only passed on to initData and not kept in a field.
     */
    public void setData(Context mContext, ZuoTiModel.ExamdataBean.QlistBean model, TextView tv_daan,boolean isBdh,ZuoTiModel.RecordBean.AnswerBean answer) {
        this.model = model;
        this.mContext = mContext;
        this.tv_daan = tv_daan;
        initData(isBdh,answer);
    }

    public void setData(Context mContext, ZuoTiModel.ExamdataBean.QlistBean model, TextView tv_daan,ZuoTiModel.RecordBean.AnswerBean answer){
        this.model = model;
        this.mContext = mContext;
        this.tv_daan = tv_daan;
        initData(answer);

    }

    private void initData(ZuoTiModel.RecordBean.AnswerBean answer) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }

        // A null answer returns before the adapter below is created, so no option list is attached
        // in that case.
        if(answer==null){
            return;
        }
        // A null or empty recorded answer shows the "not selected" label.
        if(answer.getAtobj()==null || answer.getAtobj().equals("")){
            tv_daan.setText("你的答案: 未选择");
        }else{
            tv_daan.setText("你的答案: "+answer.getAtobj().toString());
        }

        if(answer.getAtobj()!=null) {
            String[] as = answer.getAtobj().split(",");
            // All flags are cleared first, so options missing from the answer end up unselected.
            for (int j = 0; j < model.getOption().size(); j++) {
                model.getOption().get(j).setSelect(false);
            }
            // Each option is checked against every answer part. "A,C" marks A and C, and a part
            // matching no op_name is ignored.
            for (int j = 0; j < model.getOption().size(); j++) {
                for (int k = 0; k < as.length; k++) {
                    if (as[k].equals(model.getOption().get(j).getOp_name())) {
                        model.getOption().get(j).setSelect(true);
                    }
                }
            }
        }


        // The adapter is created after the flags are set, so it shows the recorded selection from
        // the start.
        ZuoTiDuoXuanAdapter adapter = new ZuoTiDuoXuanAdapter(model.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the live question bean, whose option flags reflect the clicks made so far.
     */
    public ZuoTiModel.ExamdataBean.QlistBean getModel() {
        return model;
    }
    private void initData(boolean isbdh, ZuoTiModel.RecordBean.AnswerBean answer) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }
        ZuoTiDuoXuanAdapter adapter = new ZuoTiDuoXuanAdapter(model.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        if(isbdh){
            if(answer!=null){
                String[] as = answer.getAtobj().split(",");
                for (int j = 0; j < model.getOption().size(); j++) {
                    model.getOption().get(j).setSelect(false);
                }
                // Names are collected in option order, not answer order, so the label reads like
                // "[A, C]" in ArrayList's toString form.
                List<String> answerList=new ArrayList<>();
                for (int j = 0; j < model.getOption().size(); j++) {
                    for (int k = 0; k < as.length; k++) {
                        if (as[k].equals(model.getOption().get(j).getOp_name())) {
                            model.getOption().get(j).setSelect(true);
                            answerList.add(model.getOption().get(j).getOp_name());
                        }
                    }
                }
                tv_daan.setText("你的答案: " + answerList.toString());
                // Runs after the passed answer is marked; any stored answer for this question
                // replaces those marks and the label.
                selectHistory();
            }else{
                selectHistory();
            }
        }else{
            selectHistory();
        }
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the clicked option, so any number of options can be selected at
                // once.
                if (model.getOption().get(position).isSelect()) {
                    model.getOption().get(position).setSelect(false);
                } else {
                    model.getOption().get(position).setSelect(true);
                }
                // Options A, B and C with A selected, then a click on C, yields [A, C] for both
                // the listener and the label.
                List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> li = getSelectItem(model.getOption());
                onSelectDuoXuanItemDataListener.toData(model, li);
                List<String> list=new ArrayList<>();
                for(int i =0 ;i<li.size();i++){
                    list.add(li.get(i).getOp_name());
                }
                tv_daan.setText("你的答案: " + list.toString());

                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Loads this exam's stored rows, identified by getE_id; the last row whose qid equals this
     * question's q_id supplies the JSON whose "answer" field is read.
     */
    private void selectHistory() {
        List<AnswerModel> answerData = new ArrayList<>();
        answerData.addAll(MyDBUtils.query(model.getE_id()));
        String history = "";
        for (int j = 0; j < answerData.size(); j++) {
            if (model.getQ_id() == answerData.get(j).getQid()) {
                history = answerData.get(j).getAnswer();
            }
        }
        String ans = FastJsonUtil.getString(history, "answer");
        if(ans!=null){
            // The stored string is shown as stored, for example "A,C", not in the bracketed form
            // that clicks produce.
            tv_daan.setText("你的答案: " + ans.toString());
        }

        // Clears every flag, then marks each option named in the comma-separated stored answer.
        // With no stored answer, the earlier marks stay.
        if (ans != null) {
            String[] as = ans.split(",");
            for (int i = 0; i < model.getOption().size(); i++) {
                model.getOption().get(i).setSelect(false);

            }

            for (int i = 0; i < model.getOption().size(); i++) {
                for (int k = 0; k < as.length; k++) {
                    if (as[k].equals(model.getOption().get(i).getOp_name())) {
                        model.getOption().get(i).setSelect(true);
                    }
                }
            }

        }
    }

    public void setOnDataClickListener(SelectDuoXuanListener onSelectDuoXuanItemDataListener) {
        this.onSelectDuoXuanItemDataListener = onSelectDuoXuanItemDataListener;
    }

    /**
     * Returns a new list holding the options whose select flag is set, in list order; an empty or
     * unselected list yields an empty result.
     */
    public List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> getSelectItem(List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> list) {
        List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                list1.add(list.get(i));
            }
        }
        return list1;
    }
}
