/*
 * Builds each graded-exam question into one review row. It sets a title from the question type
 * code (1–5), shows one of three answer layouts, and renders the question, remark and analysis
 * into WebViews through HtmlUtils. For codes 1–3 the student's answer is compared with the correct
 * one during binding, and the score and is_right are written back into the item's answer bean, so
 * the list data carries the grading once rows are shown. For codes 4 and 5 the grader types a
 * score and a remark, and TextWatchers copy them into the item through setFz, setIspf and setPy.
 * zqda supplies the correct-answer text that both display and comparison use.
 */
package com.brabenia.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.PiyueTaskModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * Items are the question entries of PiyueTaskModel. Layout adapter_item_pigai holds all three
 * answer layouts, and convert toggles them for each row.
 */
public class PiyueTaskAdapter extends BaseQuickAdapter<PiyueTaskModel.ExamdataBean.QlistBean, BaseViewHolder> {

    public PiyueTaskAdapter(List<PiyueTaskModel.ExamdataBean.QlistBean> data) {
        super(R.layout.adapter_item_pigai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PiyueTaskModel.ExamdataBean.QlistBean item) {
        // Stops RecyclerView from reusing this holder for another position while it is flagged, so
        // the watchers and nested adapter attached below stay tied to this item.
        helper.setIsRecyclable(false);
        WebView wv_web = helper.getView(R.id.wv_web);//题干
        WebView wv_web1 = helper.getView(R.id.wv_web1);//解析
        WebView wv_web2 = helper.getView(R.id.wv_web2);//评语
        WebView wdda = helper.getView(R.id.wdda);//选择的答案富文本
        WebView wdda1 = helper.getView(R.id.wdda1);//填空题答案富文本
        WebView zqda = helper.getView(R.id.zqda);//题目正确答案富文本
        ImageView iv_dui = helper.getView(R.id.iv_dui);//题目正确a
        ImageView iv_cuo = helper.getView(R.id.iv_cuo);//题目正确b
        TextView tv_title = helper.getView(R.id.tv_title);//题目标题
        RecyclerView rv_recycle = helper.getView(R.id.rv_recycle);//答案
        View panduan = helper.getView(R.id.panduan);//判断
        View tkjd = helper.getView(R.id.tkjd);//填空题解答
        if (item.getQ_type() == 1) {
            // The number is the adapter position plus one; for example, position 0 gives "1."
            // followed by the type label. A type code outside 1–5 leaves tv_title with whatever
            // text it already had.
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
        // Choice questions use a nested list built by PiyueDanDuoXuanAdapter from the options, the
        // student's atobj string and the type code.
        if (item.getQ_type() == 1 || item.getQ_type() == 2) {//单选多选
            rv_recycle.setVisibility(View.VISIBLE);
            panduan.setVisibility(View.GONE);
            wdda1.setVisibility(View.GONE);
            wdda.setVisibility(View.VISIBLE);
            tkjd.setVisibility(View.GONE);
            PiyueDanDuoXuanAdapter adapter = new PiyueDanDuoXuanAdapter(item.getOption(), item.getAnswerBean().getAtobj(), item.getQ_type());
            rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            rv_recycle.setAdapter(adapter);
            HtmlUtils.initRichText(mContext, wdda, "我的答案:" + StringUtil.getZyHtml(item.getAnswerBean().getAtobj()));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml("" + zqda(item.getQ_type(), item)));

            // Grading is an exact string match between atobj and zqda's result, which is q_atobj
            // for these types. For example, "AB" against "AB" earns the item's full score, while
            // "BA" against "AB" earns 0.
            if(item.getAnswerBean().getAtobj().equals(zqda(item.getQ_type(),item))){
                item.getAnswerBean().setScore(item.getScore());
                helper.setText(R.id.tv_defen,"得分:+" + item.getScore() + "分");
                item.getAnswerBean().setIs_right(1);
            }
            else{
                // A wrong answer stores the score as the string "0.00" with is_right 2. A right
                // answer copies the item's score string with is_right 1.
                item.getAnswerBean().setScore("0.00");
                helper.setText(R.id.tv_defen,"得分:+" + "0" + "分");
                item.getAnswerBean().setIs_right(2);//错误
            }
        }
        if (item.getQ_type() == 3) {//判断题
            rv_recycle.setVisibility(View.GONE);
            panduan.setVisibility(View.VISIBLE);
            tkjd.setVisibility(View.GONE);
            wdda1.setVisibility(View.GONE);
            wdda.setVisibility(View.VISIBLE);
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
            // If q_atjudge is neither 1 nor 2, zqda is not redrawn here and keeps whatever it last
            // showed.
            if (item.getQ_atjudge() == 1) {
                HtmlUtils.initRichText(mContext, zqda, "正确答案:对");
            }
            else if (item.getQ_atjudge() == 2) {
                HtmlUtils.initRichText(mContext, zqda, "正确答案:错");
            }

            // Judge questions compare the integer codes directly. Student 1 against correct 2
            // scores 0, and an unanswered code matches only if q_atjudge holds the same value.
            if(item.getAnswerBean().getAtjudge() == item.getQ_atjudge()){
                item.getAnswerBean().setScore(item.getScore());
                helper.setText(R.id.tv_defen,"得分:+" + item.getScore() + "分");
                item.getAnswerBean().setIs_right(1);//正确
            }
            else{
                item.getAnswerBean().setScore("0.00");
                helper.setText(R.id.tv_defen,"得分:+" + "0" + "分");
                item.getAnswerBean().setIs_right(2);//错误
            }
        }

        // Fill-in and short-answer questions get no automatic grading; their score comes from what
        // is typed into et_fs.
        if (item.getQ_type() == 4 || item.getQ_type() == 5) {//填空简答
            helper.setText(R.id.tv_jdtzf, "分值:" + item.getScore() + "分");//分值
            EditText et_fs = helper.getView(R.id.et_fs);//解答给分
            EditText et_py = helper.getView(R.id.etpy);//评语
            rv_recycle.setVisibility(View.GONE);
            panduan.setVisibility(View.GONE);
            wdda.setVisibility(View.GONE);//我的答案
            wdda1.setVisibility(View.VISIBLE);
            tkjd.setVisibility(View.VISIBLE);

            HtmlUtils.initRichText(mContext, wdda1, "我的答案:" + StringUtil.getZyHtml(item.getAnswerBean().getAtaubj() + ""));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml(zqda(item.getQ_type(),item)));
            et_fs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Both the item's score string and the typed text are parsed as doubles.
                        // Any parse failure, such as empty text after the field is cleared, lands
                        // in the catch and marks the item as not graded.
                        double cha = Double.parseDouble(item.getScore());//分值
                        double fz = Double.parseDouble(s.toString());//输入的分
                        // The accepted range is 0 to the maximum, both inclusive. With a maximum
                        // of "5.00", 5 and 0 pass but 5.5 clears the field; the cleared text then
                        // fails to parse and sets ispf false.
                        if (fz < 0.00 || fz > cha) {
                            et_fs.setText("");
                            ToastUtil.toast("输入的分数不能小于0或大于该题型的总分分值");
                            return;
                        }
                        item.setFz(fz);
                        helper.setText(R.id.tv_defen,"得分:+" + fz + "分");
                        // A score of exactly 0 counts as wrong (2), and any positive score counts
                        // as right (1).
                        if(fz == 0.00)
                            item.getAnswerBean().setIs_right(2);
                        else
                            item.getAnswerBean().setIs_right(1);
                        // ispf records that a score has been entered for this item.
                        if (s.length() > 0) {
                            item.setIspf(true);
                        } else {
                            item.setIspf(false);
                        }
                    } catch (Exception e) {
                        item.setIspf(false);
                    }
                }
            });
            // The remark text is copied as it stands into py on every edit, empty text included.
            et_py.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setPy(s.toString());
                }
            });
        }
        // Every type shares this part: the question body, then the remark (暂无评语 when null or
        // empty), then the analysis (暂无解析 likewise).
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
        // Builds the correct-answer text: q_atobj for types 1 and 2; for type 3 with a non-zero
        // q_atjudge, 正确 when it is 1 and 错误 for any other value; q_ataubj for types 4 and 5. It
        // returns "" when the item or the needed field is null.
        String a = "";
        if ((type == 1 || type == 2) && examstructBean != null &&examstructBean.getQ_atobj() != null) {
            a = examstructBean.getQ_atobj();
        }
        if (type == 3  && examstructBean != null && examstructBean.getQ_atjudge() != 0) {
            a = examstructBean.getQ_atjudge() == 1 ? "正确" : "错误";
        }
        // The outer condition is true for type 4 on its own, so the inner null check is what keeps
        // a null item from reaching getQ_ataubj.
        if (type == 4 || type == 5 && examstructBean != null &&examstructBean.getQ_ataubj() != null) {
            if(examstructBean != null && examstructBean.getQ_ataubj() != null)
                a = examstructBean.getQ_ataubj();
        }
        return a;
    }

}
