/*
 * Shows one true/false question: it renders the question markup into a WebView, marks one of two
 * options with the ic_xz or ic_wxz image, and writes the chosen answer into a TextView that the
 * caller supplies. A setData overload must run after the attrs constructor has inflated the
 * layout. setData stores the question, context and label, then runs an initData variant. The
 * four-argument form only displays an answerBean and sets no click listeners. The five-argument
 * form resets the display, may apply the answerBean, lets an answer stored through MyDBUtils take
 * precedence, and wires both options to report 1 or 2 to the listener.
 */
package com.brabenia.app.adapter.zuotiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabenia.app.R;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.db.model.AnswerModel;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.SelectPanDuanListener;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PanDuanTView extends RelativeLayout {
    /**
     * The two LinearLayouts are the click targets, and the ImageViews beside them show which
     * option is selected.
     */
    LinearLayout tv_dui;
    LinearLayout tv_cuo;
    ImageView iv_dui;
    ImageView iv_cuo;

    /**
     * The click listeners and selectHistory read this field, so setData must have set it before
     * either runs.
     */
    ZuoTiModel.ExamdataBean.QlistBean model;
    Context mContext;
    SelectPanDuanListener onSelectPanduanListener;
    WebView wv_web;
    /**
     * The label is not inflated here; setData supplies it, and every display path writes to it.
     */
    TextView xzda;

    public PanDuanTView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates item_panduanti and looks up the child views that setData and
     * initData depend on.
     */
    public PanDuanTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_panduanti, this);
        tv_dui = (LinearLayout) findViewById(R.id.tv_dui);
        tv_cuo = (LinearLayout) findViewById(R.id.tv_cuo);
        iv_dui = (ImageView) findViewById(R.id.iv_dui);
        iv_cuo = (ImageView) findViewById(R.id.iv_cuo);
        wv_web = findViewById(R.id.wv_web);
    }

    public void setData(Context context, ZuoTiModel.ExamdataBean.QlistBean model, TextView xzda, boolean isInitLister, ZuoTiModel.RecordBean.AnswerBean answerBean) {
        this.model = model;
        mContext = context;
        this.xzda = xzda;
        initData(isInitLister, answerBean);
    }

    public void setData(Context context, ZuoTiModel.ExamdataBean.QlistBean model, TextView xzda, ZuoTiModel.RecordBean.AnswerBean answerBean) {
        this.model = model;
        mContext = context;
        this.xzda = xzda;
        initData(answerBean);
    }

    private void initData(ZuoTiModel.RecordBean.AnswerBean answerBean) {
        // Markup containing "img" goes through initNoSettingRichText, and any other markup goes
        // through initRichText.
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img"))
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        else
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));

        // With no answerBean, the images and label keep whatever a previous call left, because
        // nothing is reset here.
        if (answerBean==null){
            return;
        }
        // An atjudge of 1 selects 对 and 2 selects 错; any other value, such as 0, clears both
        // images.
        if (answerBean.getAtjudge() == 1) {
            iv_dui.setImageResource(R.mipmap.ic_xz);
            iv_cuo.setImageResource(R.mipmap.ic_wxz);
            xzda.setText("你的答案: 对");
        } else if (answerBean.getAtjudge() == 2) {
            iv_cuo.setImageResource(R.mipmap.ic_xz);
            iv_dui.setImageResource(R.mipmap.ic_wxz);
            xzda.setText("你的答案: 错");
        }else {
            iv_dui.setImageResource(R.mipmap.ic_wxz);
            iv_cuo.setImageResource(R.mipmap.ic_wxz);
            xzda.setText("你的答案: 未选择");
        }
    }

    private void initData(boolean isInitLister, ZuoTiModel.RecordBean.AnswerBean answerBean) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img"))
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        else
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        // Resetting to unselected first keeps an earlier setData's choice from carrying over when
        // this view is filled again.
        xzda.setText("你的答案: 未选择");

        iv_cuo.setImageResource(R.mipmap.ic_wxz);
        iv_dui.setImageResource(R.mipmap.ic_wxz);
        // The answerBean is applied only when isInitLister is true. selectHistory runs on both
        // branches afterwards, so a stored answer of 1 or 2 overrides the answerBean.
        if (answerBean != null && isInitLister) {
            int atjudge = answerBean.getAtjudge();
            if (atjudge == 1) {
                iv_dui.setImageResource(R.mipmap.ic_xz);
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
                xzda.setText("你的答案: 对");
            } else if (atjudge == 2) {
                iv_cuo.setImageResource(R.mipmap.ic_xz);
                iv_dui.setImageResource(R.mipmap.ic_wxz);
                xzda.setText("你的答案: 错");
            }
            selectHistory();
        } else {
            selectHistory();
        }
        // Clicking 对 updates the images and reports 1. The listener must already be set before a
        // click arrives.
        tv_dui.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_dui.setImageResource(R.mipmap.ic_xz);
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
                onSelectPanduanListener.select(model, 1);
                xzda.setText("你的答案: 对");
            }
        });
        // Clicking 错 mirrors the 对 handler but reports 2.
        tv_cuo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_cuo.setImageResource(R.mipmap.ic_xz);
                iv_dui.setImageResource(R.mipmap.ic_wxz);
                onSelectPanduanListener.select(model, 2);
                xzda.setText("你的答案: 错");
            }
        });
    }

    public void setOnSelectPanDuanListener(SelectPanDuanListener onSelectPanduanListener) {
        this.onSelectPanduanListener = onSelectPanduanListener;
    }

    /**
     * 初始化选中状态
     */
    private void selectHistory() {
        List<AnswerModel> list = new ArrayList<>();
        // Rows are fetched by exam id and then filtered by question id. The loop does not break,
        // so when several rows match, the last one wins.
        list.addAll(MyDBUtils.query(model.getE_id()));
        String anew = "";
        for (int i = 0; i < list.size(); i++) {
            if (model.getQ_id() == list.get(i).getQid()) {
                anew = list.get(i).getAnswer();
            }
        }
        // If no row matched, anew stays empty and JSONObject throws JSONException, which is caught
        // and leaves the views unchanged. A parsed answer other than 1 or 2 also leaves them
        // unchanged.
        int answer = 0;
        try {
            JSONObject jsonObject = new JSONObject(anew);
            answer = jsonObject.getInt("answer");
            if (answer == 1) {
                iv_dui.setImageResource(R.mipmap.ic_xz);
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
                xzda.setText("你的答案: 对");
            } else if (answer == 2) {
                iv_cuo.setImageResource(R.mipmap.ic_xz);
                iv_dui.setImageResource(R.mipmap.ic_wxz);
                xzda.setText("你的答案: 错");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
