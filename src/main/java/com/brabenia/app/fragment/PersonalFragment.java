/*
 * Shows the signed-in user's profile header and a set of entries that open other screens, and runs
 * a join-a-course-by-QR-code flow. The profile header is filled once from MyApplication's
 * user-info callback. Later EventCenter codes can reset it to a logged-out look. Scanning goes
 * from the scan sheet to requestPermission, then ScanUtil.startScan, then onActivityResult, which
 * posts the decoded text on EventBus under code 101. onEventComing turns that text into a
 * getcoursebycode request and passes the reply to showErCodeDataDialog. From there the flow either
 * opens the pre-study dialog (jiaruDialog) or goes straight to addKc. addKc posts to joingroup and
 * compares the course dates with the clock to choose the next screen.
 */
package com.brabenia.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.liys.dialoglib.LDialog;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.brabenia.app.R;
import com.brabenia.app.activity.CodeActivity;
import com.brabenia.app.activity.CySheBeiActivity;
import com.brabenia.app.activity.HepeActivity;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.LoginLogActivity;
import com.brabenia.app.activity.MyCertiFicateActivity;
import com.brabenia.app.activity.MyDownLoadActivity;
import com.brabenia.app.activity.MyErrorTopicActivity;
import com.brabenia.app.activity.MyFankuiActivity;
import com.brabenia.app.activity.MyMessage1Activity;
import com.brabenia.app.activity.MyNoteActivity;
import com.brabenia.app.activity.MyScActivity;
import com.brabenia.app.activity.MyaboutActivity;
import com.brabenia.app.activity.ReportListActivity;
import com.brabenia.app.activity.SettingActivity;
import com.brabenia.app.activity.UserInfoActivity;
import com.brabenia.app.activity.WebViewActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.activity.YichangJiluActivity;
import com.brabenia.app.adapter.DialogKkzqAdapter;
import com.brabenia.app.base.BaseFragment;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.ErCodeKcDataModel;
import com.brabenia.app.entity.QRCodeModel;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalFragment extends BaseFragment {

    //请求识别码
    private static final int REQUEST_CODE_SCAN_ONE = 1;

    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;


    @BindView(R.id.tv_qiandao)
    TextView mTvQiandao;
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_ziliao)
    TextView mTvZiliao;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.xiaoxi)
    LinearLayout mXiaoxi;
    @BindView(R.id.shoucang)
    LinearLayout mShoucang;
    @BindView(R.id.rewu)
    LinearLayout mRewu;
    @BindView(R.id.xiazai)
    LinearLayout mXiazai;
    @BindView(R.id.iv_shezhi)
    ImageView mIvShezhi;
    @BindView(R.id.wode_bangzhu)
    LinearLayout wode_bangzhu;
    @BindView(R.id.saoma)
    ImageView mSaoma;
    @BindView(R.id.ll_dlrz)
    LinearLayout ll_dlrz;
    @BindView(R.id.ll_cysbgl)
    LinearLayout ll_cysbgl;
    @BindView(R.id.wode_zhengshu)
    LinearLayout mWodeZhengshu;
    @BindView(R.id.wode_huodong)
    LinearLayout mWodeHuodong;
    @BindView(R.id.wode_biji)
    LinearLayout mWodeBiji;
    @BindView(R.id.wode_cuoti)
    LinearLayout mWodeCuoti;
    @BindView(R.id.wode_fankui)
    LinearLayout mWodeFankui;
    @BindView(R.id.wode_guanyu)
    LinearLayout mWodeGuanyu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal, container, false);
        // Every @BindView field below stays null until this bind runs, so view-touching code such
        // as initData must not run before onCreateView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected void initLogic() {
        initBar();
        initData();
    }

    /**
     * Reads the user through an asynchronous listener rather than a return value, so the header
     * changes only when toUserInfo is called.
     */
    public void initData() {
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel model) {
                // A null or empty real name falls back to the "not set yet" placeholder instead of
                // showing a blank.
                mTvName.setText(model.getTruename() != null && !model.getTruename().equals("") ? model.getTruename() : "暂未设置");
                // The stored phone passes through StringUtil.hidePhone before it is displayed.
                mTvPhone.setText(StringUtil.hidePhone(model.getPhone()));
                GlideUtils.yuanxing(model.getUserthumbhead(), mIvAvater, R.mipmap.img_default_avatar_circle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 101) {
            String hmsScan = (String) eventCenter.getData();
            if (!StringUtil.isEmpty(hmsScan)) {

                // The scanned text must parse as JSON into QRCodeModel with a non-null cc field.
                // Otherwise a "course not online or QR code wrong" toast is shown and no request
                // is sent. Only the code field goes into the request.
                QRCodeModel model = FastJsonUtil.getObject(hmsScan, QRCodeModel.class);
                if (model == null || model.getCc() == null) {
                    toast("该课程未上线或二维码错误");
                    return;
                }
                // The request body is the scanned code plus type 1. The same pair is sent again
                // later by addKc.
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", model.getCode());
                map.put("type", 1);
                ApiClient.requestNetPost(mContext, AppConfig.getcoursebycode, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Everything that showErCodeDataDialog throws is caught here. For example,
                        // if model1 parses to null, its first getter throws and the user sees the
                        // "failed to get course info" toast.
                        ErCodeKcDataModel model1 = FastJsonUtil.getObject(data, ErCodeKcDataModel.class);
                        try {
                            showErCodeDataDialog(model1, model.getCode());
                        } catch (Exception e) {
                            toast("获取课程信息失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The base handling runs first, then the status code picks the message.
                        // 203 opens the activation prompt (isQujihuo), 209 reports that the course
                        // has ended, and any other code reports an invalid course or QR code.
                        super.onFailure(msg, code);
                        if (code == 203) {
                            isQujihuo();
                        } else if (code == 209) {
                            toast("该次课程已结课，无法继续加入班级");
                        } else {
                            toast("该课程未上线或二维码错误");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

            } else {
                // A null or empty scan string lands here.
                toast("扫码失败");
            }
            return;
        }
        if (eventCenter.getEventCode() == 9) {
            // The same three resets appear in both logout branches. An empty image URL makes the
            // avatar fall back to the default circle image.
            mTvName.setText("请先登录");
            mTvPhone.setText("登陆后查看");
            GlideUtils.loadRoundCircleImage("", mIvAvater, R.mipmap.img_default_avatar_circle, 300);
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
        if (eventCenter.getEventCode() == 27) {
            mTvName.setText("请先登录");
            mTvPhone.setText("登陆后查看");
            GlideUtils.loadRoundCircleImage("", mIvAvater, R.mipmap.img_default_avatar_circle, 300);
            toActivity(LoginActivity.class);
        }
    }

    /**
     * 加入课程
     */
    public void jiaruDialog(String code, ErCodeKcDataModel model, String starttime, String endtime) {

        // Fetches the pre-study ("学前必读") rules for the course id with rtype 1. The dialog is built
        // only after this request succeeds. code, model, starttime and endtime are not used here;
        // they are carried through to addKc.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", model.getCid());
        map.put("rtype", 1);

        ApiClient.requestNetPost(mContext, AppConfig.getreading, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                XueQianBiDuModel model1 = FastJsonUtil.getObject(data, XueQianBiDuModel.class);
                LDialog dialog2 = new LDialog(mContext, R.layout.jiarukecheng_layout, R.style.custom_dialog2);
                // Every view below comes from the jiarukecheng_layout dialog layout, so renaming
                // an id there breaks the matching lookup.
                TextView  tv_tite = (TextView) dialog2.with().getView(R.id.tv_title);    //标题
                TextView kkzq = (TextView) dialog2.with().getView(R.id.kkzq);            //开课周期
                TextView  khbz = (TextView) dialog2.with().getView(R.id.khbz);            //考核标准
                RecyclerView  rv_recycle = (RecyclerView) dialog2.with().getView(R.id.rv_recycle);    //课程章节
                TextView  tv_queding1 = (TextView) dialog2.with().getView(R.id.tv_queding1);    //确定加入
                ImageView  imgcheckbox = (ImageView) dialog2.with().getView(R.id.imgcheckbox);    //考核规则
                TextView  checkboxtxt = (TextView) dialog2.with().getView(R.id.checkboxtxt);    //考核规则文字信息
                LinearLayout tv_khbz = (LinearLayout) dialog2.with().getView(R.id.tv_khbz);
                LinearLayout tv_khbzw = (LinearLayout) dialog2.with().getView(R.id.tv_khbzw);



                // Only crule_frozen == 1 shows the assessment-rule block. Any other value shows
                // the "not set" block instead.
                if (model1.getRule().getCrule_frozen() == 1) {
                    tv_khbz.setVisibility(View.VISIBLE);  //考核规则
                    tv_khbzw.setVisibility(View.GONE);   //未设置
                } else {
                    tv_khbz.setVisibility(View.GONE);  //考核规则
                    tv_khbzw.setVisibility(View.VISIBLE);   //未设置
                }
                // The image's tag is the only record of the agreement state: "0" means unchecked
                // and "1" means checked. getTag() is dereferenced directly, so the layout must
                // give imgcheckbox an initial tag.
                checkboxtxt.setOnClickListener(v -> {
                    if (imgcheckbox.getTag().toString().equals("0")) {  //0 表示未选中
                        imgcheckbox.setTag("1");
                        imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                        // When checked, the confirm button gets the blue background and white
                        // text. When unchecked, it goes back to the grey background with #737373
                        // text.
                        tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                        tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        imgcheckbox.setTag("0");
                        tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                        tv_queding1.setTextColor(Color.parseColor("#737373"));
                        imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                    }
                });
                // Clicking the image runs the same toggle as clicking the label, so either one
                // flips the agreement.
                imgcheckbox.setOnClickListener(v -> {
                    if (imgcheckbox.getTag().toString().equals("0")) {  //0 表示未选中
                        imgcheckbox.setTag("1");
                        imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                        tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                        tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        imgcheckbox.setTag("0");
                        tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                        tv_queding1.setTextColor(Color.parseColor("#737373"));
                        imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                    }
                });
                // If the info object, its start time or its end time is missing, the period shows
                // "不限". Otherwise it shows start, "至" and end on three lines.
                if (model1.getCinfo() == null || model1.getCinfo().getStime() == null || model1.getCinfo().getEtime() == null) {
                    kkzq.setText("不限");
                } else {
                    kkzq.setText(model1.getCinfo().getStime() + "\n至\n" + model1.getCinfo().getEtime());
                }
                // The chapter list gets a layout manager and adapter only when einfo has entries.
                // An empty or null list leaves the RecyclerView without an adapter.
                if (model1.getEinfo() != null && model1.getEinfo().size() != 0) {
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(new DialogKkzqAdapter(model1.getEinfo()));
                }
                AnimatedPieView mPieChart = (AnimatedPieView) dialog2.with().getView(R.id.mPieChart);
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                // Each non-zero weight adds one pie slice with its own fixed color, and appends
                // its name, the weight and "%、" to the rules text. For example, a video weight and
                // an exam weight give two slices, red and cyan. The text then becomes the prefix
                // followed by "视频…%、考试…%、", in the same order as the checks below. Slice labels
                // use StringUtil.getFormatValue, while the rules text appends the raw value.
                List<SimplePieInfo> data1 = new ArrayList<>();
                String rules = "1.本课程考核评分中,综合成绩100分的构成占比为：";
                if (model1.getRule().getWeight_video() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(model1.getRule().getWeight_video()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "视频" + model1.getRule().getWeight_video() + "%、";
                }
                if (model1.getRule().getWeight_doc() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(model1.getRule().getWeight_doc()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "图文" + model1.getRule().getWeight_doc() + "%、";
                }
                if (model1.getRule().getWeight_exam() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(model1.getRule().getWeight_exam()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "考试" + model1.getRule().getWeight_exam() + "%、";
                }
                if (model1.getRule().getWeight_homework() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(model1.getRule().getWeight_homework()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "作业" + model1.getRule().getWeight_homework() + "%、";
                }
                if (model1.getRule().getWeight_practice() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(model1.getRule().getWeight_practice()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "练习" + model1.getRule().getWeight_practice() + "%、";
                }
                if (model1.getRule().getWeight_discuss() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(model1.getRule().getWeight_discuss()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "讨论" + model1.getRule().getWeight_discuss() + "%、";
                }
                if (model1.getRule().getWeight_grade() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(model1.getRule().getWeight_grade()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "线下成绩" + model1.getRule().getWeight_grade() + "%、";
                }
                if (model1.getRule().getWeight_sign() != 0) {
                    SimplePieInfo pieInfo = new SimplePieInfo(model1.getRule().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(model1.getRule().getWeight_sign()) + "%");
                    data1.add(pieInfo);
                    rules = rules + "签到" + model1.getRule().getWeight_sign() + "%、";
                }
                // If every weight is zero, no slices exist and the chart is hidden.
                if (data1.size() == 0) {
                    mPieChart.setVisibility(View.GONE);
                } else {
                    mPieChart.setVisibility(View.VISIBLE);
                }
                // If no weight was appended, the long prefix is cut down to "1." so the grade
                // sentence follows it directly.
                if (rules.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")) {
                    rules = rules.replace("1.本课程考核评分中,综合成绩100分的构成占比为：", "1.");
                }
                // A pass mark with no excellence mark gives a single "at least N passes" sentence.
                // With both marks, for example 60 and 90, scores from 60 up to below 90 pass and
                // 90 or more is excellent. A pass mark of 0 always falls through to "not set yet",
                // even when an excellence mark exists.
                if (model1.getRule().getQualified_grade() != 0 && model1.getRule().getExcellent_grade() == 0) {
                    rules = rules + "课程总分: 课程总分 <font color='#FF0000'>100</font>分，总成绩大于等于  <font color='#FF0000'>" + StringUtil.getFormatValue(model1.getRule().getQualified_grade()) + "</font> 分为合格";
                } else if (model1.getRule().getQualified_grade() != 0 && model1.getRule().getExcellent_grade() != 0) {
                    rules = rules + "课程总分: 课程总分<font color='#FF0000'>100</font>分，总成绩大于等于<font color='#FF0000'>" + StringUtil.getFormatValue(model1.getRule().getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(model1.getRule().getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(model1.getRule().getExcellent_grade()) + "</font> 分为优秀";
                } else {
                    rules = rules + "总成绩 合格标准暂未设置";
                }
                // Html.fromHtml turns the font tags into red numbers. Without it the raw tags
                // would appear as text.
                khbz.setText(Html.fromHtml(rules));
                // The slices and styling are applied before start() so that the two-second
                // animation draws this data.
                config.startAngle(-90)
                        .addDatas(data1)
                        .drawText(true)
                        .guideLineMarginStart(40)
                        .textSize(28)
                        .textGravity(32)
                        .duration(2000);
                mPieChart.applyConfig(config);
                mPieChart.start();
                tv_tite.setText("学前必读");
                // The dialog gets a transparent background and 90% of the width. Clicks are wired
                // only for the confirm and close views listed at the end.
                dialog2.with().setBgColor(Color.parseColor("#00000000"))
                        .setWidthRatio(0.9)
                        .setOnClickListener((view, dialog) -> {
                            switch (view.getId()) {
                                case R.id.iv_dismis1:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_queding1:
                                    // Returning before dismiss keeps the dialog open until the
                                    // agreement is checked.
                                    if (imgcheckbox.getTag().toString().equals("0")) {  //0 表示未选中
                                        toast("请认真阅读并同意上述内容");
                                        return;
                                    }
                                    // The dialog is dismissed before the join request, so addKc's
                                    // result toasts and navigation appear over the fragment, not
                                    // over this dialog.
                                    dialog.dismiss();
                                    addKc(code, model, starttime, endtime);
                                    break;
                                default:
                                    break;
                            }
                        }, R.id.tv_queding1, R.id.iv_dismis1)
                        .show();

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });


    }

    /**
     * Normalises a hex string before Color.parseColor. Null or empty gives black, and a missing
     * '#' is added, so "FF0000" becomes "#FF0000". A string that parseColor does not recognise
     * still throws IllegalArgumentException.
     */
    private int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        return Color.parseColor(color);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Almost every entry first checks isLogin() and opens its screen only when that returns true.
     * The avatar just calls isLogin() and ignores the result, and "About" (wode_guanyu) opens with
     * no check.
     */
    @OnClick({R.id.iv_avater, R.id.iv_shezhi, R.id.saoma, R.id.tv_qiandao, R.id.tv_ziliao, R.id.wode_zhengshu,
            R.id.xiaoxi, R.id.shoucang, R.id.rewu, R.id.xiazai, R.id.wode_bangzhu, R.id.wode_huodong, R.id.wode_tousu, R.id.wode_yichangjilu,
            R.id.ll_dlrz, R.id.ll_cysbgl, R.id.wode_biji, R.id.wode_cuoti, R.id.wode_fankui, R.id.wode_guanyu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avater:
                isLogin();
                break;
            case R.id.iv_shezhi:  //设置
                if (isLogin()) {
                    toActivity(SettingActivity.class);
                }

                break;
            case R.id.saoma:   //扫码
                if (isLogin()) {
                    // The scan sheet has three actions. ll_saoma closes it and starts the
                    // permission flow, ll_kcm opens CodeActivity and closes it, and ll_qux only
                    // closes it.
                    new LDialog(mContext, R.layout.dialog_saoma)
                            .with()
                            .setCancelBtn(R.id.ll_qux)
                            .setOnClickListener((view2, dialog) -> {
                                switch (view2.getId()) {
                                    case R.id.ll_saoma:  //扫码
                                        dialog.dismiss();
                                        requestPermission();
                                        break;
                                    case R.id.ll_kcm:  //课程码
                                        startMActivity(CodeActivity.class);
                                        dialog.dismiss();
                                        break;
                                    case R.id.ll_qux:  //取消
                                        dialog.dismiss();
                                        break;
                                    default:

                                        break;
                                }
                            }, R.id.ll_saoma, R.id.ll_kcm, R.id.ll_qux)
                            .show();
                }
                break;
            case R.id.tv_qiandao:  //签到
                if (isLogin()) {
                    // The web page URL is AppConfig.punch_clock with the current user id appended
                    // directly. The activities entry below builds its URL the same way from
                    // My_activities.
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", AppConfig.punch_clock + MyApplication.getInstance().getMyUserId()));
                }

                break;
            case R.id.tv_ziliao: //用户资料
                if (isLogin()) {
                    toActivity(UserInfoActivity.class);
                }
                break;
            case R.id.wode_zhengshu:  //我的证书
                if (isLogin()) {
                    toActivity(MyCertiFicateActivity.class);
                }
                break;
            case R.id.wode_huodong:   //我的活动
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", AppConfig.My_activities + MyApplication.getInstance().getMyUserId()));
                }
                break;
            case R.id.wode_tousu:    //我的投诉
                if (isLogin()) {
                    toActivity(ReportListActivity.class);
                }
                break;
            case R.id.wode_yichangjilu: //异常记录
                if (isLogin()) {
                    toActivity(YichangJiluActivity.class);
                }
                break;
            case R.id.ll_dlrz: //登录日志
                if (isLogin()) {
                    toActivity(LoginLogActivity.class);
                }
                break;
            case R.id.ll_cysbgl: //常用设备
                if (isLogin()) {
                    toActivity(CySheBeiActivity.class);
                }
                break;
            case R.id.xiaoxi:   //消息
                if (isLogin()) {
                    toActivity(MyMessage1Activity.class);
                }
                break;
            case R.id.shoucang:   //收藏
                if (isLogin()) {
                    toActivity(MyScActivity.class);
                }
                break;
            // This entry opens the same certificate screen as wode_zhengshu.
            case R.id.rewu:
                if (isLogin()) {
                    toActivity(MyCertiFicateActivity.class);
                }
                break;
            case R.id.xiazai:   //下载
                if (isLogin()) {
                    //文件下载
                    Bundle bundle = new Bundle();
                    // The "grzx" flag set to true is the only extra passed to the download screen.
                    bundle.putBoolean("grzx", true);
                    toActivity(MyDownLoadActivity.class, bundle);
                }
                break;
            case R.id.wode_bangzhu:   //帮助与意见
                if (isLogin()) {
                    toActivity(HepeActivity.class);
                }
                break;
            case R.id.wode_biji:   //笔记
                if (isLogin()) {
                    toActivity(MyNoteActivity.class);
                }
                break;
            case R.id.wode_cuoti:   //错题
                if (isLogin()) {
                    toActivity(MyErrorTopicActivity.class);
                }
                break;
            case R.id.wode_fankui:   //反馈
                if (isLogin()) {
                    toActivity(MyFankuiActivity.class);
                }
                break;
            case R.id.wode_guanyu:   //关于
                toActivity(MyaboutActivity.class);
                break;
        }
    }

    /**
     * 相机权限
     */
    private void requestPermission() {

        // First shows an explanation dialog. Only when the user agrees does PermissionsUtil
        // request camera, read-storage and write-storage access, using the array handed back
        // through isOk. Dismissing the explanation or denying any request shows the same "please
        // grant permissions" toast.
        MyDialogUtil.dialog(mContext, "扫描二维码需要相机和文件读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {

            @Override
            public void isOk(String... permissionArr) {
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        //要识别的码制
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(8191).create();
                        // Starts the scanner from the host activity with REQUEST_CODE_SCAN_ONE and
                        // the scan types set just above. The result comes back through
                        // onActivityResult.
                        ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, options);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        // 用户拒绝该权限
                        ToastUtil.toast("请授予相关权限");
                    }
                }, permissionArr);
            }

            @Override
            public void dismis() {
                ToastUtil.toast("请授予相关权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            try {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    obj.getScanType();
                    String rawData = obj.originalValue;


                    if (obj != null) {
                        EventBus.getDefault().post(new EventCenter<>(101, obj.originalValue));
                    }

                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * 未激活
     */
    public void isQujihuo() {
        // Asks whether to activate the account. Confirm opens UserInfoActivity and then closes the
        // dialog, and cancel only closes it.
        new LDialog(mContext, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, "此账号未激活,是否前往激活？")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener((view, dialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_confirm: //确定
                            toActivity(UserInfoActivity.class);
                            dialog.dismiss();
                            break;
                        case R.id.tv_cancel:  // 取消
                            dialog.dismiss();
                            break;
                        default:

                            break;
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    private void showErCodeDataDialog(ErCodeKcDataModel model, String code) {
        // Shows the course found for the scanned code: cover, name, period, class name, and uname
        // and oname side by side.
        LDialog dialog = new LDialog(mContext, R.layout.dialog_ecode_kecheng);

        GlideUtils.yuanjiao(model.getCoursecoverurl(),
                (ImageView) dialog.with().getView(R.id.img_pic), 2, R.mipmap.img_hotlist);
        // Null start or end times become empty strings, so the period can read " ~ ". These same
        // strings are later passed to StringUtil.dateToStamp in addKc.
        String starttime = model.getStime() == null ? "" : model.getStime();
        String endtitme = model.getEtime() == null ? "" : model.getEtime();
        dialog.with().setText(R.id.tv_title, model.getCname())
                .setText(R.id.tv_time, starttime + " ~ " + endtitme)
                .setText(R.id.tv_xiaozu, "班级名称:  " + model.getGname())
                .setText(R.id.tv_name_context, model.getUname() + "  " + model.getOname())

                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.tv_confirm: //确定 加入课程

                            // Confirm chooses among three paths. If join_course is 0, the user
                            // gets the pre-study dialog before joining. If join_group_default is 1
                            // and join_group_id equals the scanned gid, an "already joined the
                            // default class" toast is shown. If join_group_default is 1 with a
                            // different gid, the user joins directly. Any other join_group_default
                            // value shows an "already in a self-built class" toast.
                            if (model.getJoin_course() == 0) {
                                //没加入课程
                                //弹窗
                                //加入课程
                                jiaruDialog(code, model, starttime, endtitme);
                            } else {
                                if (model.getJoin_group_default() == 1) {
                                    //课程默认班级
                                    if (model.getJoin_group_id() == model.getGid()) {
                                        toast("已加入" + model.getCname() + "的" + model.getJoin_group_name() + "默认班级，请勿重复加入");
                                    } else {
                                        addKc(code, model, starttime, endtitme);
                                    }

                                } else {
                                    //课程自建班级
                                    toast("已加入" + model.getCname() + "的" + model.getJoin_group_name() + "自建班级，请勿重复加入");
                                }
                            }

                            // The course dialog is dismissed after every confirm path, including
                            // while jiaruDialog's request is still pending.
                            dialog1.dismiss();
                            break;
                        case R.id.tv_cancel:  // 取消
                            dialog1.dismiss();
                            break;
                        default:

                            break;
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    //加入班级
    private void addKc(String code, ErCodeKcDataModel model, String starttime, String endtitme) {
        // Sends the scanned code, type 1, and the course and class ids to joingroup. A failure
        // only toasts the server message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", 1);
        map.put("cid", model.getCid());  //课程id
        map.put("gid", model.getGid());  //班级id
        ApiClient.requestNetPost(mContext, AppConfig.joingroup, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    // Compares the current millisecond time with both timestamps. For start 1000
                    // and end 2000: now 1500 opens XuexiInfoActivity with a success toast, now
                    // 2500 shows the "course ended" toast, and now 500 shows "joined, not started"
                    // and opens KechengInfoActivity. A time exactly equal to start, or exactly
                    // equal to end, matches none of the branches, so nothing happens.
                    long starttime1 = StringUtil.dateToStamp(starttime);
                    long endtime1 = StringUtil.dateToStamp(endtitme);
                    long time = System.currentTimeMillis();
                    if (time > starttime1 && time < endtime1) {
                        //已开课
                        Bundle b = new Bundle();
                        b.putInt("cid", model.getCid());
                        mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(b));
                        toast("加入成功");

                    } else if (time > starttime1 && time > endtime1) {
                        //已结课
                        toast("该次课程已结课，无法继续加入班级");

                    } else if (time < starttime1) {
                        //未开课
                        toast("加入成功,课程未开课");
                        Bundle b = new Bundle();
                        b.putInt("cid", model.getCid());
                        mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));
                    }

                } catch (ParseException e) {
                    // If either date cannot be parsed, the join is still treated as successful.
                    // The course-info screen opens and the success toast is shown.
                    e.printStackTrace();
                    Bundle b = new Bundle();
                    b.putInt("cid", model.getCid());
                    mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));

                    toast("加入成功");
                }

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });


    }

}
