/*
 * Shows one single-choice question: the question HTML goes into a WebView, the options go into a
 * RecyclerView through ZuoTiDanxuanAdapter, and the caller's TextView shows the chosen option.
 * Selection state lives in the select flags of the model's option beans, which the adapter renders
 * and every path here rewrites. The four-argument setData marks a recorded answer for read-only
 * review. The five-argument setData marks the passed answer when isBdh is set, then lets the
 * locally stored answer override it. It then installs a click handler that keeps one option
 * selected and reports it to the SelectDanxuanListener.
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
import com.brabenia.app.adapter.ZuoTiDanxuanAdapter;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.db.model.AnswerModel;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.SelectDanxuanListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DanXuanView extends RelativeLayout {

    RecyclerView recyclerView;
    WebView wv_web;
    /**
     * Question being shown; its option list is passed straight to the adapter, so flag changes
     * made here are what the list displays.
     */
    ZuoTiModel.ExamdataBean.QlistBean model;
    /**
     * Label owned by the caller and handed in through setData; this view only writes its text.
     */
    TextView tv_daan;
    Context mContext;
    SelectDanxuanListener mSelectDanxuanListener;
    boolean isBdh;
    ZuoTiModel.RecordBean.AnswerBean answer;
    public DanXuanView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds recyclerView and wv_web, so the view
     * must be created from XML before setData is called.
     */
    public DanXuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.danxuanti, this);
        recyclerView = findViewById(R.id.recycle);
        wv_web = findViewById(R.id.wv_web);
    }

    public void setData(Context mContext, ZuoTiModel.ExamdataBean.QlistBean model, TextView tv_daan, boolean isBdh, ZuoTiModel.RecordBean.AnswerBean answer) {
        this.model = model;
        this.mContext = mContext;
        this.tv_daan = tv_daan;
        this.isBdh = isBdh;
        this.answer = answer;
        initData(isBdh, answer);
    }
    /**
     * Review path: the isBdh and answer fields are left untouched and no click listener is
     * installed, so the options cannot be changed.
     */
    public void setData(Context mContext, ZuoTiModel.ExamdataBean.QlistBean model, TextView tv_daan,ZuoTiModel.RecordBean.AnswerBean answer){
        this.model = model;
        this.mContext = mContext;
        this.tv_daan = tv_daan;
        initData(answer);
    }

    /**
     * 历史记录
     */
    private void initData(ZuoTiModel.RecordBean.AnswerBean answer) {
        // Content whose HTML contains "img" is rendered with initNoSettingRichText, and any other
        // content with initRichText.
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }
        ZuoTiDanxuanAdapter adapter = new ZuoTiDanxuanAdapter(model.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        if(answer==null){
            return;
        }
        // An empty recorded answer shows the "not selected" label instead of a blank answer.
        if(answer.getAtobj().equals("")){
            tv_daan.setText("你的答案: 未选择");
        }else{
            tv_daan.setText("你的答案: " + answer.getAtobj());
        }
        // Exact match of the recorded answer against each op_name, so "B" selects only option B,
        // and a value matching no option leaves every option unselected.
        for(int i = 0;i<model.getOption().size();i++){
            if(answer.getAtobj().equals(model.getOption().get(i).getOp_name())){
                model.getOption().get(i).setSelect(true);
            }else{
                model.getOption().get(i).setSelect(false);

            }
        }
        // The flags were changed after the adapter was attached, so the list is refreshed to show
        // them.
        adapter.notifyDataSetChanged();
    }

    private void initData(boolean isbdh,ZuoTiModel.RecordBean.AnswerBean answer) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }
        ZuoTiDanxuanAdapter adapter = new ZuoTiDanxuanAdapter(model.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // When isbdh is set and an answer is given, that answer is marked first. selectHistory
        // runs on every branch afterwards and replaces those marks whenever the database has a
        // stored answer for this question.
        if(isbdh){
            if(answer!=null) {
                for (int i = 0; i < model.getOption().size(); i++) {
                    if (answer.getAtobj().equals(model.getOption().get(i).getOp_name())) {
                        model.getOption().get(i).setSelect(true);
                        tv_daan.setText("你的答案: "+model.getOption().get(i).getOp_name());
                    }else{
                        model.getOption().get(i).setSelect(false);
                    }
                }
                selectHistory();
            }else{
                selectHistory();
            }
        }else{
            selectHistory();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the clicked one keeps at most one option
                // selected.
                for (int i = 0; i < model.getOption().size(); i++) {
                    model.getOption().get(i).setSelect(false);
                }
                model.getOption().get(position).setSelect(true);
                tv_daan.setText("你的答案: "+model.getOption().get(position).getOp_name());
                // The listener is called without a null check, so setOnDataClickListener must be
                // called before the first click.
                mSelectDanxuanListener.toData(model,model.getOption().get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查找历史答案
     */
    private void selectHistory() {
        // Loads every stored answer row for this question's exam, identified by model.getE_id().
        List<AnswerModel> answerData = new ArrayList<>();
        answerData.addAll(MyDBUtils.query(model.getE_id()));
        String history = "";
        // Later matches overwrite earlier ones, so the last row with this q_id wins. With rows
        // holding "A" then "C" for the same question, "C" is used.
        for (int j = 0; j < answerData.size(); j++) {
            if (model.getQ_id() == answerData.get(j).getQid()) {
                history = answerData.get(j).getAnswer();
            }
        }

        // The stored answer is JSON, and only its "answer" field is read.
        String ans = FastJsonUtil.getString(history, "answer");

        // With no usable stored answer, the flags and label set earlier stay as they are.
        if (ans != null) {
            for (int i = 0; i < model.getOption().size(); i++) {
                if (ans.equals(model.getOption().get(i).getOp_name())) {
                    model.getOption().get(i).setSelect(true);
                    tv_daan.setText("你的答案: "+model.getOption().get(i).getOp_name());
                } else {
                    model.getOption().get(i).setSelect(false);
                }
            }
        }
    }

    public void setOnDataClickListener(SelectDanxuanListener mSelectDanxuanListener) {
        this.mSelectDanxuanListener = mSelectDanxuanListener;
    }
}
