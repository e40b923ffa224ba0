/*
 * Shows a course's grading standard. It reads a course id and a flag from the launch extras and
 * posts the id to the completion endpoint. From the returned weight group it builds an HTML
 * summary sentence, hides the rows for zero weights and draws a pie chart with one slice per
 * non-zero weight. When the flag is set, a second request fetches rule text and a penalty list,
 * which are shown in a separate panel. Both requests start from initLogic without waiting for each
 * other. The shared model field is written only by the completion callback and read by isNodata
 * and setHide.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.brabenia.app.R;
import com.brabenia.app.adapter.KaoheGzAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.KaoHeModel;
import com.brabenia.app.entity.KaoHeTextModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 课程考核标准
 */
public class KaoHeBzActivity extends BaseActivity {


    /**
     * Receives one slice per non-zero weight, added in the same order as the summary text.
     */
    @BindView(R.id.mPieChart)
    AnimatedPieView mMPieChart;
    /**
     * Rows below are hidden by setHide when their weight is zero; the sign-in row (qd) is toggled
     * in the completion callback instead.
     */
    @BindView(R.id.ks)
    LinearLayout mKs;
    @BindView(R.id.zy)
    LinearLayout mZy;
    @BindView(R.id.lx)
    LinearLayout mLx;
    @BindView(R.id.sp)
    LinearLayout mSp;
    @BindView(R.id.tw)
    LinearLayout mTw;
    @BindView(R.id.tl)
    LinearLayout mTl;
    @BindView(R.id.xx)
    LinearLayout mXx;


    /**
     * Label views shown or hidden per weight inside the completion callback, independently of the
     * row containers above.
     */
    @BindView(R.id.tv_sp)
    TextView mTvSp;

    @BindView(R.id.tv_tw)
    TextView mTvTw;

    @BindView(R.id.tv_ks)
    TextView mTvKs;
    @BindView(R.id.tv_zy)
    TextView mTvZy;
    @BindView(R.id.tv_lx)
    TextView mTvLx;
    @BindView(R.id.tv_tl)
    TextView mTvTl;
    @BindView(R.id.tv_xx)
    TextView mTvXx;

    @BindView(R.id.qd)
    LinearLayout qd;


    /**
     * Receives the HTML summary of weights and pass/excellent thresholds.
     */
    @BindView(R.id.tv_fenzhu)
    TextView tv_fenzhu;

    @BindView(R.id.tv_qd)
    TextView tv_qd;

    @BindView(R.id.tv_gxrw)
    TextView tv_gxrw;

    /**
     * Panel for the rule request; it is made visible only when that response parses.
     */
    @BindView(R.id.ll_guize)
    LinearLayout ll_guize;


    @BindView(R.id.tv_cxxx)
    TextView tv_cxxx;

    @BindView(R.id.tv_cfxq)
    TextView tv_cfxq;


    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;


    /**
     * Null until the completion response parses; isNodata and setHide both depend on it.
     */
    KaoHeModel model;

    /**
     * Course id sent as "cid" in both requests; it stays 0 when the extras carry no "cid".
     */
    int cid = 0;
    /**
     * When true, initLogic also fetches the rule description; false unless the extras say
     * otherwise.
     */
    boolean xfk=false;

    @Override
    protected void initContentView(Bundle arg0) {
        setContentView(R.layout.activity_kao_he_bz);
    }

    /**
     * getBundleExtras must already have set cid and xfk, because both requests read them here.
     */
    @Override
    protected void initLogic() {
        setTitle("考核标准");
        getCompLation();
        if(xfk){
            getGuize();
        }
    }

    /**
     * Posts cid to the rule endpoint; a null parse or a failure hides the panel rather than
     * showing an error.
     */
    private void getGuize(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        ApiClient.requestNetPost1(mContext, AppConfig.ruledescription, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultInfo) {
                KaoHeTextModel   textModel = FastJsonUtil.getObject(result, KaoHeTextModel.class);
               if(textModel!=null) {
                   ll_guize.setVisibility(View.VISIBLE);
                   // Study content passes through HtmlUtils.initHtml, then StringUtil.getText,
                   // before Html.fromHtml renders it.
                   tv_cxxx.setText(Html.fromHtml(StringUtil.getText(HtmlUtils.initHtml(textModel.getHstudycont()))));

                    // The penalty list is parsed separately from the same raw result, under the
                    // "punishrule" key.
                    List<KaoHeTextModel.PunishruleBean> list = FastJsonUtil.getList(result, "punishrule", KaoHeTextModel.PunishruleBean.class);


                    String content = "";
                    for (int i = 0; i < list.size(); i++) {

                        // Maps the type code to a phrase: an empty string or "0" gives no penalty,
                        // and "1" to "3" give fixed phrases. Any other code leaves p empty.
                        String p = list.get(i).getType().equals("") ? "不处罚" : "";
                        if (list.get(i).getType().equals("0")) {
                            p = "不处罚";
                        }
                        if (list.get(i).getType().equals("1")) {
                            p = "清除当前的学习记录";
                        }
                        if (list.get(i).getType().equals("2")) {
                            p = "锁定课程学习的天数";
                        }
                        if (list.get(i).getType().equals("3")) {
                            p = "锁定课程学习至课程结束";
                        }

                        // Each entry becomes one line; for example num 2, type "1", days 3 gives
                        // "第2次 清除当前的学习记录 3" followed by a newline, including after the last entry.
                        content += "第"+list.get(i).getNum()+"次 "+p+" "+list.get(i).getDays()+"\n";
                    }

                    tv_cfxq.setText(content);

                    new KaoheGzAdapter(list);


                }else{
                   ll_guize.setVisibility(View.GONE);
               }
            }

            @Override
            public void onFailure(String resultInfo) {
                ll_guize.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Posts cid to the completion endpoint; the success path fills the summary text, row
     * visibility and pie chart from model.getGroup().
     */
    private void getCompLation() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        ApiClient.requestNetPost(mContext, AppConfig.completion, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String resultInfo) {
                model = FastJsonUtil.getObject(result, KaoHeModel.class);

                // A response that does not parse, or has no weight group, stops here before any
                // view is touched.
                if (model == null || model.getGroup() == null) {
                    showNodata("课程考核标准未设置");
                    return;
                }

                // Past the guard, all eight weights being zero still shows the no-data message,
                // but execution continues and fills the text and an empty chart.
                if (isNodata()) {
                    showNodata("课程考核标准未设置");
                } else {
                    hideNodata();
                }


                // Only hides rows and never re-shows them, so a row hidden once stays hidden for
                // this activity instance.
                setHide();


                mTvTl.setText("讨论得分 = 课堂讨论条数 /讨论满分条数 讨论权重(如:老师设置讨论满分条数为5条，权重10%，学生参与回" +
                        "复达5次或者以上者可以获得满分10分，计入总分成绩，如果学生回复" +
                        "的次数是4次，那么他得到的分值是8分，对应的如果是1次，则得2分，" +
                        "如果是0次则是0分)");

                // Builds the weight sentence by appending "name N%、" for each non-zero weight in a
                // fixed order; for example, video 40 and exam 60 give "…占比为：视频40%、考试60%、".
                String s = "";
                if (model.getGroup().getWeight_video() != 0) {
                    s += "1.本课程考核评分中,综合成绩100分的构成占比为：视频" + model.getGroup().getWeight_video() + "%、";
                } else {
                    s += "1.本课程考核评分中,综合成绩100分的构成占比为：";
                }


                if (model.getGroup().getWeight_doc() != 0) {
                    s += "图文" + model.getGroup().getWeight_doc() + "%、";
                }
                if (model.getGroup().getWeight_exam() != 0) {
                    s += "考试" + model.getGroup().getWeight_exam() + "%、";
                }
                if (model.getGroup().getWeight_homework() != 0) {
                    s += "作业" + model.getGroup().getWeight_homework() + "%、";
                }
                if (model.getGroup().getWeight_practice() != 0) {
                    s += "练习" + model.getGroup().getWeight_practice() + "%、";
                }
                if (model.getGroup().getWeight_discuss() != 0) {
                    s += "讨论" + model.getGroup().getWeight_discuss() + "%、";
                }
                if (model.getGroup().getWeight_grade() != 0) {
                    s += "线下成绩" + model.getGroup().getWeight_grade() + "%、";
                }
                if (model.getGroup().getWeight_sign() != 0) {
                    // A non-zero sign-in weight also sets and shows the sign-in explanation;
                    // otherwise that explanation is hidden.
                    s += "签到" + model.getGroup().getWeight_sign() + "%、";
                    tv_qd.setText("签到得分 = 签到条数/签到满分条数 签到权重(如: 老师设置签到满分条数为5条，权重10%，学生签到达5次可以获得满分10分，计入总分成绩。如果签到次数是4次，那么他得到的分值是8分，对应的如果是1次，则得2分，如果是0次，则是0分)");
                    tv_qd.setVisibility(View.VISIBLE);
                } else {
                    tv_qd.setVisibility(View.GONE);
                }


                // When no weight was appended, the bare prefix collapses to "1." so the threshold
                // text follows directly.
                if (s.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")) {
                    s = s.replace("1.本课程考核评分中,综合成绩100分的构成占比为：", "1.");
                }
                String  str = "";
                // Only the qualified grade set gives a single pass threshold; both set gives a
                // pass range and an excellent threshold (for example 60 and 85 give pass from 60
                // up to 85, excellent from 85). Every other case, including only an excellent
                // grade, says the standard is not set.
                if (model.getQualified_grade() != 0 && model.getExcellent_grade() == 0) {
                    s += "课程总分 <font color='#FF0000'>100</font>分，总成绩大于等于  <font color='#FF0000'>"+StringUtil.getFormatValue(model.getQualified_grade())+"</font> 分为合格";
                } else if (model.getQualified_grade() != 0 && model.getExcellent_grade() != 0) {
                    s += "课程总分<font color='#FF0000'>100</font>分，总成绩大于等于<font color='#FF0000'>" + StringUtil.getFormatValue(model.getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(model.getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(model.getExcellent_grade()) + "</font> 分为优秀";
                }else{
                    str="总成绩 合格标准暂未设置";
                    s += str;
                }


                // Html.fromHtml turns the font tags in s into red spans.
                tv_fenzhu.setText(Html.fromHtml(s));
                tv_gxrw.setText("学习者最终得分 = 各项任务权重后成绩之和。");
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();

                // Starts the first slice at -90 degrees.
                config.startAngle(-90);// 起始角度

                // Each slice's value is the raw weight, and its label is the formatted percentage;
                // each category keeps a fixed colour.
                if (model.getGroup().getWeight_video() != 0) {
                    mTvSp.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(model.getGroup().getWeight_video()) + "%"));
                } else {
                    mTvSp.setVisibility(View.GONE);
                }
                if (model.getGroup().getWeight_doc() != 0) {
                    mTvTw.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(model.getGroup().getWeight_doc()) + "%"));
                } else {
                    mTvTw.setVisibility(View.GONE);
                }
                if (model.getGroup().getWeight_exam() != 0) {
                    mTvKs.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(model.getGroup().getWeight_exam()) + "%"));
                } else {
                    mTvKs.setVisibility(View.GONE);
                }
                if (model.getGroup().getWeight_homework() != 0) {
                    mTvZy.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(model.getGroup().getWeight_homework()) + "%"));
                } else {
                    mTvZy.setVisibility(View.GONE);
                }
                if (model.getGroup().getWeight_practice() != 0) {
                    mTvLx.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(model.getGroup().getWeight_practice()) + "%"));
                } else {
                    mTvLx.setVisibility(View.GONE);
                }

                if (model.getGroup().getWeight_discuss() != 0) {
                    mTvTl.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(model.getGroup().getWeight_discuss()) + "%"));
                } else {
                    mTvTl.setVisibility(View.GONE);
                }
                if (model.getGroup().getWeight_grade() != 0) {
                    mTvXx.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(model.getGroup().getWeight_grade()) + "%"));
                } else {
                    mTvXx.setVisibility(View.GONE);
                }
                // Sign-in toggles its whole row here because setHide does not cover it.
                if (model.getGroup().getWeight_sign() != 0) {
                    qd.setVisibility(View.VISIBLE);
                    config.addData(new SimplePieInfo(model.getGroup().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(model.getGroup().getWeight_sign()) + "%"));
                } else {
                    qd.setVisibility(View.GONE);
                }


                config.drawText(true);
                config.guideLineMarginStart(40);
                config.textSize(28);
                config.textGravity(32).duration(2000);
                // The configuration must be fully built before applyConfig; start then runs the
                // draw animation.
                mMPieChart.applyConfig(config);
                mMPieChart.start();


            }

            @Override
            public void onFailure(String resultInfo) {
                // A failed request only shows a toast; the no-data view is left as it was.
                toast(resultInfo);
            }
        });
    }

    /**
     * True when the model or its group is missing, or when all eight weights, including sign-in,
     * are zero.
     */
    public boolean isNodata() {

        if (model == null || model.getGroup() == null) return true;

        return model.getGroup().getWeight_video() == 0 && model.getGroup().getWeight_doc() == 0 && model.getGroup().getWeight_exam() == 0 && model.getGroup().getWeight_homework() == 0
                && model.getGroup().getWeight_practice() == 0 && model.getGroup().getWeight_discuss() == 0 && model.getGroup().getWeight_sign() == 0 && model.getGroup().getWeight_grade() == 0;

    }


    /**
     * Assumes model and its group are non-null; it is called only after the guard in the
     * completion callback. It covers seven weights, not sign-in.
     */
    private void setHide() {
        if (model.getGroup().getWeight_video() == 0) {
            mSp.setVisibility(View.GONE);
        }
        if (model.getGroup().getWeight_doc() == 0) {
            mTw.setVisibility(View.GONE);
        }
        if (model.getGroup().getWeight_practice() == 0) {
            mLx.setVisibility(View.GONE);
        }
        if (model.getGroup().getWeight_homework() == 0) {
            mZy.setVisibility(View.GONE);
        }

        if (model.getGroup().getWeight_exam() == 0) {
            mKs.setVisibility(View.GONE);
        }
        if (model.getGroup().getWeight_discuss() == 0) {
            mTl.setVisibility(View.GONE);
        }
        if (model.getGroup().getWeight_grade() == 0) {
            mXx.setVisibility(View.GONE);
        }
    }

    /**
     * Empty input gives black, and a missing '#' is added, so "FF0000" becomes "#FF0000".
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        color = color.startsWith("#") ? color : "#" + color;
        return Color.parseColor(color);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when "cid" is absent; xfk defaults to false.
        cid = extras.getInt("cid");
        xfk=extras.getBoolean("xfk",false);
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Binds the @BindView fields after the base onCreate returns; views are null before this
        // call.
        ButterKnife.bind(this);
    }


    /**
     * No events are handled; every incoming event is ignored.
     */
    @Override
    protected void onEventComing(EventCenter evenConter) {

    }


}
