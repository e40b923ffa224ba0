/*
 * Shows the same graded-question rows read-only: the same type titles, answer layouts and WebView
 * content, but the score and remark boxes for fill-in and short-answer questions are filled from
 * the saved answer and made non-focusable. For types 1–3 it still recomputes the score and
 * is_right on each bind and writes them into the item's answer bean. This adapter does not disable
 * recycling, so each of the three type branches explicitly sets the same group of shared view
 * visibilities.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.PiyueTaskModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * Uses layout adapter_item_pigai_yl, which adds a score label (tv_defen1), a remark header and an
 * edit area to the editable row.
 */
public class PiyueTaskYlAdapter extends BaseQuickAdapter<PiyueTaskModel.ExamdataBean.QlistBean, BaseViewHolder> {
    public PiyueTaskYlAdapter(List<PiyueTaskModel.ExamdataBean.QlistBean> data) {
        super(R.layout.adapter_item_pigai_yl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PiyueTaskModel.ExamdataBean.QlistBean item) {
        WebView wv_web = helper.getView(R.id.wv_web);//题干
        WebView wv_web1 = helper.getView(R.id.wv_web1);//解析
        WebView wv_web2 = helper.getView(R.id.wv_web2);//评语
        WebView wdda = helper.getView(R.id.wdda);//选择的答案富文本
        WebView wdda1 = helper.getView(R.id.wdda1);//填空题答案富文本
        WebView zqda = helper.getView(R.id.zqda);//题目正确答案富文本
        ImageView iv_dui = helper.getView(R.id.iv_dui);//题目正确a
        ImageView iv_cuo = helper.getView(R.id.iv_cuo);//题目正确b
        TextView tv_title = helper.getView(R.id.tv_title);//题目标题
        TextView tv_bqpy = helper.getView(R.id.tv_bqpy);
        // tv_defen1 is the score label for choice and judge questions; it is hidden for types 4
        // and 5.
        TextView tv_defen = helper.getView(R.id.tv_defen1);
        LinearLayout editLayout = helper.getView(R.id.editlayout);
        RecyclerView rv_recycle = helper.getView(R.id.rv_recycle);//答案
        View panduan = helper.getView(R.id.panduan);//判断
        View tkjd = helper.getView(R.id.tkjd);//填空题解答
        if (item.getQ_type() == 1) {
            // The number is the adapter position plus one, and an unknown type code leaves the
            // title unchanged.
            tv_title.setText(helper.getAdapterPosition() + 1 + ".单选题");
        }
        if (item.getQ_type() == 2) {
            tv_title.setText(helper.getAdapterPosition() + 1 + ".多选题");
        }
        if (item.getQ_type() == 3) {
            tv_title.setText(helper.getAdapterPosition() + 1 + ".判断题");
        }
        if (item.getQ_type() == 4) {
            tv_title.setText(helper.getAdapterPosition() + 1 + ".填空题");
        }
        if (item.getQ_type() == 5) {
            tv_title.setText(helper.getAdapterPosition() + 1 + ".简答题");
        }
        if (item.getQ_type() == 1 || item.getQ_type() == 2) {//单选多选
            tv_defen.setVisibility(View.VISIBLE);//得分
            rv_recycle.setVisibility(View.VISIBLE);
            panduan.setVisibility(View.GONE);
            wdda1.setVisibility(View.GONE);
            wdda.setVisibility(View.VISIBLE);
            tv_bqpy.setVisibility(View.VISIBLE);//本次评语
            tkjd.setVisibility(View.GONE);
            helper.getView(R.id.tv_jdtzf).setVisibility(View.VISIBLE);
            wv_web2.setVisibility(View.VISIBLE);
            PiyueDanDuoXuanAdapter adapter = new PiyueDanDuoXuanAdapter(item.getOption(), item.getAnswerBean().getAtobj(), item.getQ_type());
            rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            rv_recycle.setAdapter(adapter);
            HtmlUtils.initRichText(mContext, wdda, "我的答案:" + StringUtil.getZyHtml(item.getAnswerBean().getAtobj() + ""));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml(zqda(item.getQ_type(), item)));

            // Compares atobj directly with q_atobj. For types 1 and 2 this is the same string zqda
            // returns whenever q_atobj is non-null, so an exact match such as "AC" to "AC" scores
            // full marks.
            if (item.getAnswerBean().getAtobj().equals(item.getQ_atobj())) {
                item.getAnswerBean().setScore(item.getScore());
                // The label reads the answer bean's score just after it was set to the item's
                // score, so both show the same value.
                helper.setText(R.id.tv_defen1, "得分:+" + item.getAnswerBean().getScore() + "分");
                item.getAnswerBean().setIs_right(1);
            } else {
                item.getAnswerBean().setScore("0.00");
                helper.setText(R.id.tv_defen1, "得分:+" + "0" + "分");
                item.getAnswerBean().setIs_right(2);//错误
            }
        }
        // Judge questions: code 1 is 对 and 2 is 错 for both the student's answer and the correct
        // one.
        if (item.getQ_type() == 3) {//判断题
            tv_defen.setVisibility(View.VISIBLE);//得分
            rv_recycle.setVisibility(View.GONE);
            panduan.setVisibility(View.VISIBLE);
            tkjd.setVisibility(View.GONE);
            wdda1.setVisibility(View.GONE);
            wdda.setVisibility(View.VISIBLE);
            tv_bqpy.setVisibility(View.VISIBLE);
            wv_web2.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_jdtzf).setVisibility(View.VISIBLE);
            // Answer codes are 1 for 对 and 2 for 错. Any other value is shown as unanswered and
            // sets both images to unselected.
            if (item.getAnswerBean().getAtjudge() == 1) {
                HtmlUtils.initRichText(mContext, wdda, "我的答案:对");
                iv_dui.setImageResource(R.mipmap.ic_xz);
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
            }
            else if (item.getAnswerBean().getAtjudge() == 2) {
                HtmlUtils.initRichText(mContext, wdda, "我的答案:错");
                iv_cuo.setImageResource(R.mipmap.ic_xz);
                iv_dui.setImageResource(R.mipmap.ic_wxz);
            }
            else {
                HtmlUtils.initRichText(mContext, wdda, "我的答案:未选择");
                iv_dui.setImageResource(R.mipmap.ic_wxz);
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
            }
            if (item.getQ_atjudge() == 1) {
                HtmlUtils.initRichText(mContext, zqda, "正确答案:对");
            }
            else if (item.getQ_atjudge() == 2) {
                HtmlUtils.initRichText(mContext, zqda, "正确答案:错");
            }

            // The codes are compared as integers. A match stores the item's score with is_right 1,
            // and a mismatch stores "0.00" with is_right 2.
            if(item.getAnswerBean().getAtjudge() == item.getQ_atjudge()){
                item.getAnswerBean().setScore(item.getScore());
                helper.setText(R.id.tv_defen1,"得分:+" + item.getAnswerBean().getScore() + "分");
                item.getAnswerBean().setIs_right(1);
            }
            else{
                item.getAnswerBean().setScore("0.00");
                helper.setText(R.id.tv_defen1,"得分:+" + "0" + "分");
                item.getAnswerBean().setIs_right(2);
            }
        }

        // For fill-in and short-answer questions the saved manual grading is only displayed here,
        // never recomputed.
        if (item.getQ_type() == 4 || item.getQ_type() == 5) {//填空简答
            tv_defen.setVisibility(View.GONE);//得分
            helper.setText(R.id.tv_jdtzf, "满分:" + item.getScore() + "分");//分值
            helper.getView(R.id.tv_jdtzf).setVisibility(View.VISIBLE);
            EditText et_fs = helper.getView(R.id.et_fs);//解答给分
            EditText et_py = helper.getView(R.id.etpy);//评语
            // Non-focusable fields cannot take keyboard input, so the saved score and remark can
            // be seen but not changed.
            et_py.setFocusable(false);//不可编辑
            et_fs.setFocusable(false);
            rv_recycle.setVisibility(View.GONE);
            panduan.setVisibility(View.GONE);
            tv_bqpy.setVisibility(View.GONE);
            wdda.setVisibility(View.GONE);//我的答案
            wdda1.setVisibility(View.VISIBLE);
            tkjd.setVisibility(View.VISIBLE);
            wv_web2.setVisibility(View.GONE);
            HtmlUtils.initRichText(mContext, wdda1, "我的答案:" + StringUtil.getZyHtml(item.getAnswerBean().getAtaubj()));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml(zqda(item.getQ_type(), item)));
            et_fs.setText(item.getAnswerBean().getScore() + "");
            et_py.setText(item.getAnswerBean().getRemark_cont());
            // This writes to tv_defen, a different id from tv_defen1, which was hidden just above.
            helper.setText(R.id.tv_defen, "得分:+" + item.getAnswerBean().getScore());

            // The remark edit area is shown only when StringUtil.isEmpty reports the saved remark
            // as non-empty.
            if (editLayout != null) {
                if (StringUtil.isEmpty(item.getAnswerBean().getRemark_cont())) {
                    editLayout.setVisibility(View.GONE);
                } else {
                    editLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // wv_web2 is filled even for types 4 and 5, where it stays hidden.
        HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(item.getQ_cont()));//题目
        if (item.getAnswerBean().getRemark_cont() != null && !item.getAnswerBean().getRemark_cont().equals(""))
            HtmlUtils.initRichText(mContext, wv_web2, StringUtil.getZyHtml(item.getAnswerBean().getRemark_cont()));
        else
            HtmlUtils.initRichText(mContext, wv_web2, "暂无评语");
        if (item.getQ_analysis() != null && !item.getQ_analysis().equals(""))
            HtmlUtils.initRichText(mContext, wv_web1, StringUtil.getZyHtml(item.getQ_analysis()));
        else
            HtmlUtils.initRichText(mContext, wv_web1, "暂无解析");
    }

    /**
     * Returns the structure's preinstall value, or "" when the structure is null.
     */
    public String ysfz(PiyueTaskModel.ExamdataBean.ExamstructBean examstructBean) {
        if (examstructBean != null) {
            return examstructBean.getPreinstall();
        }
        else
            return "";
    }

    //正确答案
    public String zqda(int type, PiyueTaskModel.ExamdataBean.QlistBean examstructBean) {
        // Returns q_atobj for types 1 and 2, 正确 or 错误 for type 3 when q_atjudge is non-zero, and
        // q_ataubj for types 4 and 5; otherwise it returns "".
        String a = "";
        if ((type == 1 || type == 2) && examstructBean != null && examstructBean.getQ_atobj() != null) {
            a = examstructBean.getQ_atobj();
        }
        if (type == 3 && examstructBean != null && examstructBean.getQ_atjudge() != 0) {
            a = examstructBean.getQ_atjudge() == 1 ? "正确" : "错误";
        }
        // The outer condition is true for type 4 on its own, so the inner check guards against a
        // null item.
        if (type == 4 || type == 5 && examstructBean != null && examstructBean.getQ_ataubj() != null) {
            if (examstructBean != null && examstructBean.getQ_ataubj() != null)
                a = examstructBean.getQ_ataubj();
        }
        return a;
    }
}
