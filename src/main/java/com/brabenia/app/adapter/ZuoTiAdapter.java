/*
 * Binds each exam question to one list row, choosing among five question views by q_type (1 to 5)
 * and rendering answer, analysis and comment text into WebViews through HtmlUtils.initRichText.
 * Each bind first hides every question view; then the matching case looks up the answer record for
 * the question's q_id in mAnswerList via getmAnswerModel, passes it to that view's setData, and
 * shows the view. When ztType is 2 the row also gets score text and the reference answer;
 * otherwise isBdh goes to setData instead. Input from a question view is forwarded with the row's
 * adapter position to the ZuoTiSelectListener set through setOnZuoTiClickListener, so that
 * listener must be set before any row is used.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.adapter.zuotiview.DanXuanView;
import com.brabenia.app.adapter.zuotiview.DuoXuanView;
import com.brabenia.app.adapter.zuotiview.JianDaTiView;
import com.brabenia.app.adapter.zuotiview.PanDuanTView;
import com.brabenia.app.adapter.zuotiview.TianKongTView;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.SelectDanxuanListener;
import com.brabenia.app.util.SelectDuoXuanListener;
import com.brabenia.app.util.SelectPanDuanListener;
import com.brabenia.app.util.SelectTiankongListener;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZuoTiAdapter extends BaseQuickAdapter<ZuoTiModel.ExamdataBean.QlistBean, BaseViewHolder> {
    /**
     * When true, the answer, analysis and comment sections are forced visible after the switch,
     * and in the ztType 2 branch ll_jiexi_view is shown as well.
     */
    boolean publish;
    /**
     * Only the value 2 is tested: it selects the 4-argument setData calls plus score and
     * reference-answer rendering; any other value takes the branch that passes isBdh.
     */
    int ztType;
    /**
     * Passed unchanged to the fill-in-the-blank and short-answer views' setData; this adapter
     * never reads it itself.
     */
    int is_copy;
    /**
     * Answer records looked up by q_id. It starts as an empty list, so a null constructor argument
     * makes lookups return null instead of throwing; a non-null list is kept by reference, so
     * later changes to it show on the next bind.
     */
    List<ZuoTiModel.RecordBean.AnswerBean> mAnswerList = new ArrayList<>();
    /**
     * Tested for 2 (score text visible inside the ztType 2 branch) and for 2 or 3 (when publish is
     * false, the answer, analysis and comment sections are hidden and the score text reset).
     */
    int se_status;
    /**
     * Forwarded to each question view's 5-argument setData when ztType is not 2.
     */
    boolean isBdh;

    /**
     * data becomes the adapter's row list, one row per question, each inflated from
     * adapter_zuoti_item.
     */
    public ZuoTiAdapter(List<ZuoTiModel.ExamdataBean.QlistBean> data, List<ZuoTiModel.RecordBean.AnswerBean> mAnswerList, int ztType, boolean publish, int se_status, int is_copy, boolean isBdh) {
        super(R.layout.adapter_zuoti_item, data);
        this.publish = publish;
        this.ztType = ztType;
        this.se_status = se_status;
        this.is_copy = is_copy;
        this.isBdh = isBdh;
        if (mAnswerList != null) {
            this.mAnswerList = mAnswerList;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoTiModel.ExamdataBean.QlistBean item) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse this row's views and
        // listeners for another position; convert can still run again on the same holder, which is
        // why the visibility and text resets follow.
        helper.setIsRecyclable(false);
        DanXuanView dx_view = helper.getView(R.id.dx_view);
        DuoXuanView duox_view = helper.getView(R.id.duox_view);
        PanDuanTView pd_view = helper.getView(R.id.pd_view);
        TianKongTView tk_view = helper.getView(R.id.tk_view);
        JianDaTiView jdt_view = helper.getView(R.id.jdt_view);

        TextView tv_daan = helper.getView(R.id.tv_daan);
        LinearLayout ll_jiexi_view = helper.getView(R.id.ll_jiexi_view);
        WebView wv_daan = helper.getView(R.id.wv_webda);
        WebView wv_jiexi = helper.getView(R.id.wv_webjx);
        WebView wv_pingyu = helper.getView(R.id.wv_webpy);
        LinearLayout ll_daan = helper.getView(R.id.ll_daan);
        LinearLayout ll_jiexi = helper.getView(R.id.ll_jiexi);
        LinearLayout ll_pingyu = helper.getView(R.id.ll_pingyu);
        TextView tv_df = helper.getView(R.id.tv_df);
        // Cleared so a row without an answer record, or outside ztType 2, shows no stale score.
        tv_df.setText("");
        ll_jiexi_view.setVisibility(View.GONE);
        // Every question view and tv_daan start hidden, and the case for q_type reshows exactly
        // one question view; a q_type outside 1 to 5 matches no case and leaves none of them
        // visible.
        HideView(dx_view, duox_view, tk_view, jdt_view, pd_view, tv_daan);
        // Default text for tv_daan, set before it is passed to the single-choice, multiple-choice
        // and judgment views' setData.
        tv_daan.setText("未选择");
        // Each case follows one pattern: in the ztType 2 branch look up the answer, pass it to
        // setData, write the score text and render the reference answer; otherwise pass isBdh with
        // the answer. Then show the view and attach its listener.
        switch (item.getQ_type()) {
            //单选题
            case 1:
                if (ztType == 2) {
                    if (publish) {
                        ll_jiexi_view.setVisibility(View.VISIBLE);
                    }
                    // The score text is visible only when se_status is 2; its text is filled in
                    // below only if an answer record exists.
                    if (se_status == 2) {
                        tv_df.setVisibility(View.VISIBLE);
                    } else {
                        tv_df.setVisibility(View.GONE);
                    }
                    // Null when no record has this q_id; the null record still reaches setData,
                    // and the score text is then skipped.
                    ZuoTiModel.RecordBean.AnswerBean model2 = getmAnswerModel(item.getQ_id());
                    dx_view.setData(mContext, item, tv_daan, model2);
                    if (model2 != null) {
                        // A score of 3, for example, renders as 得分: 3分; a null score shows the
                        // dashed placeholder.
                        if (model2.getScore() != null) {
                            tv_df.setText("得分: " + model2.getScore() + "分");
                        } else {
                            tv_df.setText("得分:  -- ");
                        }
                        // The reference answer q_atobj is run through StringUtil.getZyHtml before
                        // rendering; when it is null or empty, or no answer record exists, the
                        // fixed notice text is rendered instead.
                        HtmlUtils.initRichText(mContext, wv_daan, item.getQ_atobj() != null && !item.getQ_atobj().equals("") ? "" + StringUtil.getZyHtml(item.getQ_atobj()) : "未满足条件,暂不显示");
                    } else {
                        HtmlUtils.initRichText(mContext, wv_daan, "未满足条件,暂不显示");
                    }
                    // The analysis is rendered whether or not an answer record exists, falling
                    // back to the 无解析 text when empty.
                    HtmlUtils.initRichText(mContext, wv_jiexi, item.getQ_analysis() != null && !item.getQ_analysis().equals("") ? StringUtil.getZyHtml("" + item.getQ_analysis()) : "无解析");
                } else {
                    ZuoTiModel.RecordBean.AnswerBean model = getmAnswerModel(item.getQ_id());
                    dx_view.setData(mContext, item, tv_daan, isBdh, model);
                }
                dx_view.setVisibility(View.VISIBLE);
                tv_daan.setVisibility(View.VISIBLE);
                // getAdapterPosition is read when the user picks an option, not at bind time, so
                // it reports the row's current position, or NO_POSITION (-1) once the row has left
                // the adapter.
                dx_view.setOnDataClickListener(new SelectDanxuanListener() {
                    @Override
                    public void toData(ZuoTiModel.ExamdataBean.QlistBean bean, ZuoTiModel.ExamdataBean.QlistBean.OptionBean option) {
                        mZuoTiSelectListener.danxuanti(bean, option, helper.getAdapterPosition());
                    }
                });
                break;
            //多选
            case 2:
                // Same flow as the single-choice case, with the multiple-choice view and a
                // list-valued callback.
                if (ztType == 2) {
                    if (publish) {
                        ll_jiexi_view.setVisibility(View.VISIBLE);
                    }
                    if (se_status == 2) {
                        tv_df.setVisibility(View.VISIBLE);
                    } else {
                        tv_df.setVisibility(View.GONE);
                    }
                    ZuoTiModel.RecordBean.AnswerBean model3 = getmAnswerModel(item.getQ_id());
                    duox_view.setData(mContext, item, tv_daan, model3);
                    if (model3 != null) {
                        if (model3.getScore() != null) {
                            tv_df.setText("得分: " + model3.getScore() + "分");
                        } else {
                            tv_df.setText("得分:  -- ");
                        }
                        HtmlUtils.initRichText(mContext, wv_daan, item.getQ_atobj() != null && !item.getQ_atobj().equals("") ? "" + StringUtil.getZyHtml(item.getQ_atobj()) : "未满足条件,暂不显示");
                    } else {
                        HtmlUtils.initRichText(mContext, wv_daan, "未满足条件,暂不显示");
                    }
                    HtmlUtils.initRichText(mContext, wv_jiexi, item.getQ_analysis() != null && !item.getQ_analysis().equals("") ? "" + StringUtil.getZyHtml(item.getQ_analysis()) : "无解析");
                } else {
                    ZuoTiModel.RecordBean.AnswerBean model = getmAnswerModel(item.getQ_id());
                    duox_view.setData(mContext, item, tv_daan, isBdh, model);
                }
                tv_daan.setVisibility(View.VISIBLE);
                duox_view.setVisibility(View.VISIBLE);
                // Unlike the single-choice callback, this one forwards the whole option list the
                // view reports.
                duox_view.setOnDataClickListener(new SelectDuoXuanListener() {
                    @Override
                    public void toData(ZuoTiModel.ExamdataBean.QlistBean bean, List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> option) {
                        mZuoTiSelectListener.duoxuan(bean, option, helper.getAdapterPosition());
                    }
                });
                tv_daan.setVisibility(View.VISIBLE);
                break;
            //判断题
            case 3:
                if (ztType == 2) {
                    if (publish) {
                        ll_jiexi_view.setVisibility(View.VISIBLE);
                    }
                    if (se_status == 2) {
                        tv_df.setVisibility(View.VISIBLE);
                    } else {
                        tv_df.setVisibility(View.GONE);
                    }
                    ZuoTiModel.RecordBean.AnswerBean model4 = getmAnswerModel(item.getQ_id());
                    pd_view.setData(mContext, item, tv_daan, model4);
                    if (model4 != null) {
                        if (model4.getScore() == null) {
                            tv_df.setText("得分:  - ");
                        } else {
                            tv_df.setText("得分: " + model4.getScore() + "分");
                        }
                        // The reference answer comes from q_atjudge rather than HTML: "1" renders
                        // 对, "2" renders 错, and any other value renders 未选择. It is read only when
                        // an answer record exists.
                        if (item.getQ_atjudge().equals("1")) {
                            HtmlUtils.initRichText(mContext, wv_daan, "正确答案:对");
                        } else if (item.getQ_atjudge().equals("2")) {
                            HtmlUtils.initRichText(mContext, wv_daan, "正确答案:错");
                        } else {
                            HtmlUtils.initRichText(mContext, wv_daan, "正确答案:未选择");
                        }
                    } else {
                        HtmlUtils.initRichText(mContext, wv_daan, "未满足条件,暂不显示");
                    }
                    HtmlUtils.initRichText(mContext, wv_jiexi, item.getQ_analysis() != null && !item.getQ_analysis().equals("") ? "" + StringUtil.getZyHtml(item.getQ_analysis()) : "无解析");
                } else {
                    ZuoTiModel.RecordBean.AnswerBean model = getmAnswerModel(item.getQ_id());
                    pd_view.setData(mContext, item, tv_daan, isBdh, model);
                }
                pd_view.setVisibility(View.VISIBLE);

                // The chosen judgment arrives as an int and is forwarded unchanged with the
                // current adapter position.
                pd_view.setOnSelectPanDuanListener(new SelectPanDuanListener() {
                    @Override
                    public void select(ZuoTiModel.ExamdataBean.QlistBean bean, int value) {

                        mZuoTiSelectListener.panduan(bean, value, helper.getAdapterPosition());

                    }
                });
                tv_daan.setVisibility(View.VISIBLE);
                break;
            //填空题
            case 4:
                // Fill-in-the-blank differs from the choice cases: tv_daan is neither passed nor
                // shown, setData receives is_copy, the reference answer comes from q_ataubj, and
                // the record's remark_cont fills the comment WebView.
                if (ztType == 2) {
                    if (publish) {
                        ll_jiexi_view.setVisibility(View.VISIBLE);
                    }
                    if (se_status == 2) {
                        tv_df.setVisibility(View.VISIBLE);
                    } else {
                        tv_df.setVisibility(View.GONE);
                    }
                    ZuoTiModel.RecordBean.AnswerBean model5 = getmAnswerModel(item.getQ_id());
                    tk_view.setData(mContext, item, model5, is_copy);
                    if (model5 != null) {
                        if (model5.getScore() != null) {
                            tv_df.setText("得分: " + model5.getScore() + "分");
                        } else {
                            tv_df.setText("得分:  -- ");
                        }
                        // Empty strings, not the notice text, are rendered when q_ataubj or
                        // remark_cont is missing, and both WebViews are blanked when no record
                        // exists.
                        HtmlUtils.initRichText(mContext, wv_daan, item.getQ_ataubj() != null && !item.getQ_ataubj().equals("") ? "" + StringUtil.getZyHtml(item.getQ_ataubj()) : "");
                        HtmlUtils.initRichText(mContext, wv_pingyu, model5.getRemark_cont() != null && !model5.getRemark_cont().equals("") ? "" + StringUtil.getZyHtml(model5.getRemark_cont()) : "");
                    } else {
                        HtmlUtils.initRichText(mContext, wv_daan, "");
                        HtmlUtils.initRichText(mContext, wv_pingyu, "");
                    }
                    HtmlUtils.initRichText(mContext, wv_jiexi, item.getQ_analysis() != null && !item.getQ_analysis().equals("") ? "" + StringUtil.getZyHtml(item.getQ_analysis()) : "无解析");
                } else {
                    ZuoTiModel.RecordBean.AnswerBean model = getmAnswerModel(item.getQ_id());
                    // clerHc runs before setData only on this branch; the ztType 2 branch calls
                    // setData directly.
                    tk_view.clerHc();
                    tk_view.setData(mContext, item, is_copy, isBdh, model);
                }
                tk_view.setVisibility(View.VISIBLE);
                // Input arrives as content plus a list of values and is forwarded to tiankong with
                // the current position.
                tk_view.setOnTiankongListener(new SelectTiankongListener() {
                    @Override
                    public void keyWord(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values) {
                        mZuoTiSelectListener.tiankong(bean, content, values, helper.getAdapterPosition());
                    }
                });
                break;
            //简答题
            case 5:
                // Short-answer mirrors the fill-in-the-blank case step for step; only the view and
                // the jianda callback differ.
                if (ztType == 2) {
                    if (publish) {
                        ll_jiexi_view.setVisibility(View.VISIBLE);
                    }
                    if (se_status == 2) {
                        tv_df.setVisibility(View.VISIBLE);
                    } else {
                        tv_df.setVisibility(View.GONE);
                    }
                    ZuoTiModel.RecordBean.AnswerBean model6 = getmAnswerModel(item.getQ_id());
                    jdt_view.setData(mContext, item, model6, is_copy);
                    if (model6 != null) {
                        if (model6.getScore() != null) {
                            tv_df.setText("得分: " + model6.getScore() + "分");
                        } else {
                            tv_df.setText("得分:  -- ");
                        }
                        HtmlUtils.initRichText(mContext, wv_daan, item.getQ_ataubj() != null && !item.getQ_ataubj().equals("") ? "" + StringUtil.getZyHtml(item.getQ_ataubj()) : "");
                        HtmlUtils.initRichText(mContext, wv_pingyu, model6.getRemark_cont() != null && !model6.getRemark_cont().equals("") ? "" + StringUtil.getZyHtml(model6.getRemark_cont()) : "");
                    } else {
                        HtmlUtils.initRichText(mContext, wv_daan, "");
                        HtmlUtils.initRichText(mContext, wv_pingyu, "");
                    }

                    HtmlUtils.initRichText(mContext, wv_jiexi, item.getQ_analysis() != null && !item.getQ_analysis().equals("") ? "" + StringUtil.getZyHtml(item.getQ_analysis()) : "无解析");
                } else {
                    ZuoTiModel.RecordBean.AnswerBean model = getmAnswerModel(item.getQ_id());
                    jdt_view.clerHc();
                    jdt_view.setData(mContext, item, is_copy, isBdh, model);
                }
                jdt_view.setVisibility(View.VISIBLE);
                jdt_view.setOnTiankongListener(new SelectTiankongListener() {
                    @Override
                    public void keyWord(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values) {
                        mZuoTiSelectListener.jianda(bean, content, values, helper.getAdapterPosition());

                    }
                });
                break;
        }

        // Runs after the switch and overrides section visibility set there: publish shows all
        // three sections regardless of se_status.
        if (publish) {
            ll_daan.setVisibility(View.VISIBLE);
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_pingyu.setVisibility(View.VISIBLE);

        } else {
            // Without publish, se_status 2 or 3 hides the sections and overwrites any score
            // written in the switch; a record scored 5 still ends up showing 得分: --. Other
            // se_status values leave these sections as they already were.
            if (se_status == 2) {
                ll_daan.setVisibility(View.GONE);
                ll_jiexi.setVisibility(View.GONE);
                ll_pingyu.setVisibility(View.GONE);
                tv_df.setText("得分: -- ");
            } else if (se_status == 3) {
                ll_daan.setVisibility(View.GONE);
                ll_jiexi.setVisibility(View.GONE);
                ll_pingyu.setVisibility(View.GONE);
                tv_df.setText("得分: -- ");
            }
        }


    }

    /**
     * Null until setOnZuoTiClickListener is called; every view callback in convert dereferences it
     * without a check.
     */
    private ZuoTiSelectListener mZuoTiSelectListener;
    /**
     * One callback per q_type, 1 to 5 in declaration order, each also given the row's adapter
     * position at the moment of input.
     */
    public interface ZuoTiSelectListener {
        void  danxuanti(ZuoTiModel.ExamdataBean.QlistBean bean, ZuoTiModel.ExamdataBean.QlistBean.OptionBean option, int position);
        void  duoxuan(ZuoTiModel.ExamdataBean.QlistBean bean, List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> option, int position);
        void  panduan(ZuoTiModel.ExamdataBean.QlistBean bean, int value, int position);
        void  tiankong(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values, int position);
        void  jianda(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values, int position);
    }

    public void setOnZuoTiClickListener(ZuoTiSelectListener zuoTiSelectListener) {
        mZuoTiSelectListener = zuoTiSelectListener;
    }

    /**
     * The scan does not stop at the first hit, so with duplicates the last entry wins: for q_ids
     * 7, 9, 7 and q_id 7 the third entry is returned, and for q_id 5 the result is null. It runs
     * once per bind, so cost grows with list size.
     */
    public ZuoTiModel.RecordBean.AnswerBean getmAnswerModel(int q_id) {

        ZuoTiModel.RecordBean.AnswerBean model = null;
        for (int i = 0; i < mAnswerList.size(); i++) {
            if (q_id == mAnswerList.get(i).getQ_id()) {
                model = mAnswerList.get(i);
            }
        }
        return model;
    }

    /**
     * Called at the start of each bind; ll_jiexi_view and tv_df are left to convert, which resets
     * them separately.
     */
    private void HideView(DanXuanView dx_view, DuoXuanView duox_view, TianKongTView tk_view, JianDaTiView jdt_view, PanDuanTView pd_view, TextView tv_daan) {
        duox_view.setVisibility(View.GONE);
        dx_view.setVisibility(View.GONE);
        tk_view.setVisibility(View.GONE);
        jdt_view.setVisibility(View.GONE);
        pd_view.setVisibility(View.GONE);
        tv_daan.setVisibility(View.GONE);
    }
}
