/*
 * Lets a user type a course code, looks the course up on the server and walks them through joining
 * one of its classes. The click handler in initLogic calls yaoqing, and a successful lookup opens
 * the course dialog from showErCodeDataDialog. That dialog's confirm button either calls addKc
 * directly or, when the user is not yet in the course, first fetches and shows the pre-study
 * dialog in jiaruDialog, whose own confirm calls addKc. addKc posts the join request and then
 * routes the user by comparing the current time with the course start and end times. Messages go
 * to toasts and to tv_tishi through tishi, and lookup status 203 opens the activation prompt in
 * isQujihuo instead.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liys.dialoglib.LDialog;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.brabenia.app.R;
import com.brabenia.app.adapter.DialogKkzqAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ErCodeKcDataModel;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen with a code field, a submit button and a hint label. Every network step runs in
 * ResultListener callbacks, and the course model and its normalized start and end strings are
 * passed from dialog to dialog as arguments, not kept in fields.
 */
public class CodeActivity extends BaseActivity {
    /**
     * Filled by ButterKnife from activity_code. The text is read at click time and sent unchanged,
     * without trimming.
     */
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_forget)
    TextView btn_forget;
    /**
     * Inline hint label, written only through tishi, so the newest message replaces any older one.
     */
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // activity_code must contain et_code, btn_forget and tv_tishi for the bound fields above
        // to resolve.
        setContentView(R.layout.activity_code);
    }
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread creating the
     * activity, which is the main thread, and the clearing runnable runs there. One handler is
     * shared by every tishi call, which is what lets a later call cancel an earlier call's pending
     * clear.
     */
    private final Handler tishiHandler = new Handler();
    /**
     * Shows text on the hint label until three seconds pass with no further call. Passing an empty
     * string blanks the label at once and still schedules a clear.
     */
    public void tishi(String text){
        tv_tishi.setText(text);
        // Each call removes any pending clear and posts its own, so a message stays for 3 s after
        // the latest call.
        tishiHandler.removeCallbacksAndMessages(null);
        tishiHandler.postDelayed(new Runnable() {
            public void run() {
                tv_tishi.setText("");
            }
        }, 3000);
    }
    @Override
    protected void initLogic() {
        setTitle("邀请码");
        btn_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field never reaches the server. The user gets the same prompt twice,
                // inline and as a toast.
                if (StringUtil.isEmpty(et_code)) {
                    tishi("请输入课程邀请码");
                    toast("请输入课程邀请码");
                } else {
                    // The raw field text becomes the code, and this same string is later carried
                    // into the join request in addKc.
                    yaoqing(et_code.getText().toString());
                }
            }
        });
    }

    /**
     * 邀请码请求接口
     */
    private void yaoqing(final String token) {
        // Sends the code under the key txt to the course lookup endpoint. On success, the reply is
        // parsed into ErCodeKcDataModel, which holds the course and class data.
        Map<String, Object> map = new HashMap<>();
        map.put("txt", token);
        ApiClient.requestNetPost(mContext, AppConfig.getcoursebycode, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                ErCodeKcDataModel erCodeDataBean = FastJsonUtil.getObject(result, ErCodeKcDataModel.class);
                try {
                    // Any exception while building the dialog, such as a null model from parsing,
                    // ends here with a generic message instead of a crash. The code passed on is
                    // the one sent in this lookup.
                    showErCodeDataDialog(erCodeDataBean, token);
                } catch (Exception e) {
                    tishi("获取课程信息失败");
                }

            }

            // This request shows no feedback in the single-argument failure callback. Its only
            // failure handling is in the overload that takes a status code.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFailure(String msg, int code) {
                // The status code routes the response. 203 opens the activation prompt, 209
                // reports that the course has already ended, and any other code shows the server's
                // message inline only, without a toast.
                super.onFailure(msg, code);
                if (code == 203) {
                    isQujihuo();
                } else if (code == 209) {
                    tishi("该次课程已结课，无法继续加入班级");
                } else {
                    tishi(msg);
                }
            }
        });
    }

    /**
     * 获取课程信息
     *
     * @param dataBean
     */
    private void showErCodeDataDialog(final ErCodeKcDataModel dataBean, final String code) {
        // dataBean must be non-null, since its getters are called right away. A null model throws
        // here, and the catch in yaoqing turns that into a failure message.
        LDialog dialog = new LDialog(mContext, R.layout.dialog_ecode_kecheng);
        GlideUtils.yuanjiao(dataBean.getCoursecoverurl(), dialog.with().getView(R.id.img_pic), 2, R.mipmap.img_hotlist);

        String starttime = "";
        String endtitme = "";
        // Null start or end times become empty strings. The time row then shows " ~ " and no word
        // null, and addKc later receives a string to parse, never null.
        if (dataBean.getStime() == null) {
            starttime = "";
        } else {
            starttime = dataBean.getStime();
        }
        if (dataBean.getEtime() == null) {
            endtitme = "";
        } else {
            endtitme = dataBean.getEtime();
        }
        // Final copies so the anonymous click listener can capture them. They hold the
        // already-normalized values.
        final String finalStarttime = starttime;
        final String finalEndtitme = endtitme;
        dialog.with()
                .setText(R.id.tv_title, dataBean.getCname())
                .setText(R.id.tv_time, starttime + " ~ " + endtitme)
                .setText(R.id.tv_xiaozu, "班级名称:  " + dataBean.getGname())
                .setText(R.id.tv_name_context, dataBean.getUname() + "  " + dataBean.getOname())
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            // Confirm branches on the user's current membership. join_course 0
                            // means the user is not in the course yet, so the pre-study dialog is
                            // fetched first. Otherwise, join_group_default 1 with a matching group
                            // id means the user is already in this exact class and gets a warning,
                            // while a different id sends the join directly. Any other
                            // join_group_default value is blocked with the self-built-class
                            // message.
                            case R.id.tv_confirm:
                                if (dataBean.getJoin_course() == 0) { //加入课程
                                    jiaruDialog(code,dataBean,finalStarttime,finalEndtitme);
                                } else {
                                    if (dataBean.getJoin_group_default() == 1) {//班级默认
                                        if (dataBean.getJoin_group_id() == dataBean.getGid()) {
                                            toast("已加入" + dataBean.getCname() + "的" + dataBean.getJoin_group_name() + "默认班级，请勿重复加入");
                                            tishi("已加入" + dataBean.getCname() + "的" + dataBean.getJoin_group_name() + "默认班级，请勿重复加入");
                                        } else {
                                            addKc(code, dataBean, finalStarttime, finalEndtitme);
                                        }
                                    } else { //班级自建
                                        toast("已加入" + dataBean.getCname() + "的" + dataBean.getJoin_group_name() + "自建班级，请勿重复加入");
                                        tishi("已加入" + dataBean.getCname() + "的" + dataBean.getJoin_group_name() + "自建班级，请勿重复加入");
                                    }
                                }
                                // The course dialog closes on every confirm path, warnings
                                // included. When jiaruDialog is chosen, its dialog appears only
                                // after its network reply.
                                dialog.dismiss();
                                break;
                        }

                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * 加入课堂
     * @param code
     * @param dataBean
     * @param finalStarttime
     * @param finalEndtitme
     */
    private void addKc(String code, final ErCodeKcDataModel dataBean, final String finalStarttime, final String finalEndtitme) {
        Map<String, Object> map = new HashMap<>();
        // The join request carries the code, a fixed type of 1, and the course and class ids from
        // the lookup. The timing checks below run only after the server accepts it.
        map.put("code", code);
        map.put("type", 1);
        map.put("cid", dataBean.getCid());
        map.put("gid", dataBean.getGid());
        ApiClient.requestNetPost(mContext, AppConfig.joingroup, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    // Both strings go through StringUtil.dateToStamp and are compared with
                    // System.currentTimeMillis as epoch milliseconds. Example with a start of
                    // 09:00 and an end of 17:00 today: at 12:00 the user lands on
                    // XuexiInfoActivity, at 18:00 only the ended message appears and nothing
                    // opens, and at 08:00 the not-started message shows and KechengInfoActivity
                    // opens. All comparisons are strict, so a current time exactly equal to the
                    // start or the end matches no branch.
                    long starttime = StringUtil.dateToStamp(finalStarttime); //开始时间
                    long endtiem = StringUtil.dateToStamp(finalEndtitme);  //结束时间
                    long curTime = System.currentTimeMillis();  //当前时间
                    if (curTime > starttime && curTime < endtiem) {
                        Bundle bundle = new Bundle();
                        // Both destination screens receive the course id as an int under the key
                        // cid.
                        bundle.putInt("cid", dataBean.getCid());
                        mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(bundle));
                        toast("加入成功");
                    } else if (curTime > starttime && curTime > endtiem) {
                        toast("该次课程已结课，无法继续加入班级");
                        tishi("该次课程已结课，无法继续加入班级");
                    } else if (curTime < starttime) {
                        toast("加入成功,课程未开课");
                        tishi("加入成功,课程未开课");
                        Bundle bundle = new Bundle();
                        bundle.putInt("cid", dataBean.getCid());
                        mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(bundle));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // When either time cannot be parsed, the join is still treated as done. The
                    // user is sent to KechengInfoActivity with the course id and told it
                    // succeeded.
                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", dataBean.getCid());
                    mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(bundle));
                    toast("加入成功");
                    tishi("加入成功");
                }

            }

            @Override
            public void onFailure(final String msg) {
                // A rejected join shows the server's message as a toast and inline, and no
                // navigation happens.
                toast(msg);
                tishi(msg);
            }
        });
    }

    /**
     * Turns a hex color string into an int, adding the leading # when it is missing. "FF0000" and
     * "#FF0000" both give red, and an empty or null string gives black. Color.parseColor throws
     * IllegalArgumentException for text it cannot read, and every caller here passes a fixed
     * value.
     */
    private int getColor(String name) {
        if (TextUtils.isEmpty(name)) {
            return Color.BLACK;
        } else {
            return Color.parseColor(name.startsWith("#") ? name : "#" + name);
        }
    }
    /**
     * 加入课程之前的提醒
     * @param code
     */
    public void jiaruDialog(final String code,final ErCodeKcDataModel dataBean, final String finalStarttime, final String finalEndtitme){
        // Requests the course's reading material with rtype 1 for the course id, then builds the
        // pre-study dialog. Nothing is shown until the reply arrives, and a failure only reports
        // the message.
        Map<String, Object> map = new HashMap<>();
        map.put("cid",dataBean.getCid());
        map.put("rtype",1);
        ApiClient.requestNetPost(mContext, AppConfig.getreading, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The model and its rule are used without null checks, so the reply must include a
                // rule object. cinfo and einfo are optional and are checked below.
                XueQianBiDuModel model= FastJsonUtil.getObject(result,XueQianBiDuModel.class);
                LDialog dialog = new LDialog(mContext, R.layout.jiarukecheng_layout,R.style.custom_dialog2);
                TextView tv_title=dialog.with().getView(R.id.tv_title);
                TextView kkzq=dialog.with().getView(R.id.kkzq);
                TextView khbz=dialog.with().getView(R.id.khbz);
                RecyclerView rv_recycle=dialog.with().getView(R.id.rv_recycle);
                TextView tv_queding1=dialog.with().getView(R.id.tv_queding1);
                ImageView imgcheckbox=dialog.with().getView(R.id.imgcheckbox);
                TextView checkboxtxt=dialog.with().getView(R.id.checkboxtxt);
                LinearLayout tv_khbz=dialog.with().getView(R.id.tv_khbz);
                LinearLayout tv_khbzw=dialog.with().getView(R.id.tv_khbzw);
                // crule_frozen 1 shows tv_khbz and hides tv_khbzw, and any other value does the
                // reverse, so exactly one of the two blocks is visible.
                if (model.getRule().getCrule_frozen()==1){
                    tv_khbz.setVisibility(View.VISIBLE);
                    tv_khbzw.setVisibility(View.GONE);
                }else{
                    tv_khbz.setVisibility(View.GONE);
                    tv_khbzw.setVisibility(View.VISIBLE);
                }
                // The agreement state lives in the image's tag as the string 0 or 1. Ticking sets
                // the confirm button to bg_yuanjiao_all_lan with white text, and unticking sets it
                // to bg_yuanjiao_all_hui with #737373 text. The layout must give imgcheckbox an
                // initial tag, because getTag().toString() throws on a null tag.
                checkboxtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(imgcheckbox.getTag().toString().equals("0")){
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            /**0代表没有选中，1表示选中**/
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        }else{
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }
                    }
                });
                // Same toggle as the label above, so tapping either one flips the single shared
                // state.
                imgcheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(imgcheckbox.getTag().toString().equals("0")){
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            /**0代表没有选中，1表示选中**/
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        }else{
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }
                    }
                });
                // The course period is shown as start, a line with 至, and end, on three lines,
                // only when cinfo and both times exist. Otherwise the fixed fallback text is
                // shown.
                if (model.getCinfo()!=null&&model.getCinfo().getStime()!=null&&model.getCinfo().getEtime()!=null){
                    String stime=model.getCinfo().getStime()+"\n至\n"+model.getCinfo().getEtime();
                    kkzq.setText(stime);
                }else{
                    kkzq.setText("不限");
                }
                // The assessment list is attached only when einfo has entries. With none, the
                // RecyclerView gets no adapter and stays empty.
                if (model.getEinfo()!=null&&model.getEinfo().size()!=0){
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(new DialogKkzqAdapter(model.getEinfo()));
                }
                AnimatedPieView mAnimatedPieView = dialog.with().getView(R.id.mPieChart);
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                List<SimplePieInfo> pieData = new ArrayList<>();
                // inflow builds the HTML rule text while pieData collects one slice for each
                // non-zero weight, in a fixed order and color: video, doc, exam, homework,
                // practice, discuss, grade, sign. Example: video 40 and exam 60 give two slices
                // and the text "1.本课程考核评分中,综合成绩100分的构成占比为：视频40%、考试60%、".
                String inflow = "";
                if (model.getRule().getWeight_video() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(model.getRule().getWeight_video()) + "%"));
                    inflow = inflow + "1.本课程考核评分中,综合成绩100分的构成占比为：视频" + model.getRule().getWeight_video() + "%、";
                } else {
                    inflow = inflow + "1.本课程考核评分中,综合成绩100分的构成占比为：";
                }
                if (model.getRule().getWeight_doc() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(model.getRule().getWeight_doc()) + "%"));
                    inflow = inflow + "图文" + model.getRule().getWeight_doc() + "%、";
                }
                if (model.getRule().getWeight_exam() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(model.getRule().getWeight_exam()) + "%"));
                    inflow = inflow + "考试" + model.getRule().getWeight_exam() + "%、";

                }
                if (model.getRule().getWeight_homework() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(model.getRule().getWeight_homework()) + "%"));
                    inflow = inflow + "作业" + model.getRule().getWeight_homework() + "%、";

                }
                if (model.getRule().getWeight_practice() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(model.getRule().getWeight_practice()) + "%"));
                    inflow = inflow + "练习" + model.getRule().getWeight_practice() + "%、";
                }
                if (model.getRule().getWeight_discuss() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(model.getRule().getWeight_discuss()) + "%"));
                    inflow = inflow + "讨论" + model.getRule().getWeight_discuss() + "%、";
                }
                if (model.getRule().getWeight_grade() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(model.getRule().getWeight_grade()) + "%"));
                    inflow = inflow + "线下成绩" + model.getRule().getWeight_grade() + "%、";

                }
                if (model.getRule().getWeight_sign() != 0) {
                    pieData.add(new SimplePieInfo(model.getRule().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(model.getRule().getWeight_sign()) + "%"));
                    inflow = inflow + "签到" + model.getRule().getWeight_sign() + "%、";

                }

                // With every weight zero, the chart is hidden entirely.
                if (pieData.size() == 0) {
                    mAnimatedPieView.setVisibility(View.GONE);
                } else {
                    mAnimatedPieView.setVisibility(View.VISIBLE);
                }
                // In that all-zero case, inflow still holds only the intro sentence. It is cut
                // back to "1." so the grade-threshold text follows it directly.
                if (inflow.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")) {
                    inflow = inflow.replace("1.本课程考核评分中,综合成绩100分的构成占比为：", "1.");
                }
                // Grade thresholds: a qualified grade of 0 means no standard is set. A qualified
                // grade with an excellent grade of 0 states only the pass line. With both set, for
                // example 60 and 85, scores from 60 up to below 85 pass and 85 or more is
                // excellent. The font tags color the numbers red once Html.fromHtml parses the
                // text.
                if (model.getRule().getQualified_grade()==0) {
                    inflow+="总成绩 合格标准暂未设置";
                }else{
                    if (model.getRule().getExcellent_grade()==0){
                        inflow+="课程总分: 课程总分 <font color='#FF0000'>" + 100 + "</font>分，总成绩大于等于  <font color='#FF0000'>" + StringUtil.getFormatValue(model.getRule().getQualified_grade()) + "</font> 分为合格";
                    }else{
                        inflow +="课程总分: 课程总分<font color='#FF0000'>" + 100 + "</font>分，总成绩大于等于<font color='#FF0000'>" + StringUtil .getFormatValue(model.getRule().getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(model.getRule().getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(model.getRule().getExcellent_grade()) + "</font> 分为优秀";
                    }
                }
                khbz.setText(Html.fromHtml(inflow));
                // Slices start at -90 degrees and animate with a duration of 2000, with labels
                // drawn. The guide-line, text size and gravity values are passed to
                // AnimatedPieViewConfig as given.
                config.startAngle(-90)// 起始角度
                        .addDatas(pieData)// 添加数据集合
                        .drawText(true)
                        .guideLineMarginStart(40)
                        .textSize(28)
                        .textGravity(32)
                        .duration(2000);
                mAnimatedPieView.applyConfig(config);
                mAnimatedPieView.start();
                tv_title.setText("学前必读");
                // Transparent window background and a width ratio of 0.9. Only tv_queding1 and
                // iv_dismis1 are routed to the listener below.
                dialog.with().setBgColor(Color.parseColor("#00000000"))
                        .setWidthRatio(0.9)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View v, LDialog dialog) {
                                switch (v.getId()){
                                    case R.id.iv_dismis1:
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_queding1:
                                        // Until the agreement is ticked, confirm shows a reminder
                                        // and returns, leaving the dialog open. Once it is ticked,
                                        // the dialog closes and the join is sent with the code and
                                        // times captured from the course dialog.
                                        if(imgcheckbox.getTag().toString().equals("0")){
                                            toast("请认真阅读并同意上述内容");
                                            tishi("请认真阅读并同意上述内容");
                                            return;
                                        }else{
                                            dialog.dismiss();
                                            addKc(code,dataBean,finalStarttime,finalEndtitme);
                                        }
                                        break;
                                }
                            }
                        }, R.id.tv_queding1,R.id.iv_dismis1)
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                tishi(msg);
                toast(msg);
            }
        });

    }

    /**
     * 邀请码提示重新激活
     */
    public void isQujihuo() {
        // Shown for lookup status 203. Confirm opens UserInfoActivity through toActivity and
        // closes the prompt. The typed code is not resent, so the user must submit it again after
        // returning.
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, "此账号未激活,是否前往激活？")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                toActivity(UserInfoActivity.class);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }
    /**
     * No extras are read, so the screen always starts from the empty code field in its layout.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Events from EventCenter are ignored on this screen.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
