/*
 * Shows one exam's summary screen and routes the user into it. getData posts the exam id from the
 * launching extras to the quiz index endpoint, keeps the returned task info and credit flag in
 * fields, and fills the labels, the submission list and the start button's text. It runs again on
 * resume and on events 10 and 13. The button handler reads those fields and the labels' current
 * text. Depending on the credit flag and the button text, it opens a tips screen, asks the server
 * to verify the exam first, or joins the exam directly and opens the answering screen. Event 42
 * opens the tips screen for a given sitting.
 */
package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.brabenia.app.R;
import com.brabenia.app.adapter.SubmitListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.FenshuModel;
import com.brabenia.app.entity.RecordModel;
import com.brabenia.app.entity.Taskinfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

/*
* 考试页面
* */
public class ExamPageActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate. getData writes these labels, and the click and event
     * handlers read their text back to build the tips screen, so that screen shows whatever the
     * last getData reply rendered.
     */
    @BindView(R.id.tv_ks)
    TextView mTvKs;
    @BindView(R.id.tv_tmsl)
    TextView mTvTmsl;
    @BindView(R.id.tv_tjqk)
    TextView mTvTjqk;
    @BindView(R.id.tv_kssj)
    TextView mTvKssj;
    @BindView(R.id.tv_jssj)
    TextView mTvJssj;
    @BindView(R.id.tv_kscj)
    TextView mTvKscj;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    @BindView(R.id.ll_submit_layout)
    LinearLayout ll_submit_layout;
    @BindView(R.id.tv_tjqk1)
    TextView tv_tjqk1;
    @BindView(R.id.tv_kszf)
    TextView tv_kszf;
    @BindView(R.id.tv_dtsj)
    TextView tv_dtsj;

    int ztType;
    /**
     * eid is the key sent in every request here. eid1 and seid1 are filled only by event 42, and
     * cid is forwarded unchanged to the tips screen.
     */
    String title, eid, eid1, seid1, cid, authcode, timestamp;
    Taskinfo taskinfo;
    /**
     * Stays null until the first getData reply. The value 1 selects the verification and
     * permission path in the click handler, and any other value joins the exam directly.
     */
    Integer iscredit;
    /**
     * Taken from the event 42 payload and forwarded to the tips screen.
     */
    boolean isBdh;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exam_page);
    }

    @Override
    protected void initLogic() {
        setNoColor();
        setTitle("考试");
        // The first load is only sent here, and the listener is set right after. A click before
        // the reply finds iscredit still null and is turned away with a retry hint.
        getData();

        initClick();
    }

    @Override
    protected void onResume() {
        // Reloads whenever the screen comes back to the front, so submission counts and the button
        // text pick up attempts finished in the answering screen.
        super.onResume();
        // Any exception thrown while sending the request is swallowed, and the screen keeps its
        // previous content.
        try {
            getData();
        } catch (Exception e) {
        }
    }

    private void initClick() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When iscredit is 1 the branches below read taskinfo, so a missing task info is
                // refused with the same hint as a missing flag.
                if (iscredit == null || (iscredit == 1 && taskinfo == null)) {
                    toast("稍等或重新打开该页面重试！");
                    return;
                } else {
                    // First attempt under credit mode. There is no server check, and the user goes
                    // straight to the tips screen with a summary built from the labels and
                    // taskinfo.
                    if (mBtnLogin.getText().equals("开始考试") && iscredit == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sjmc", "试卷名称：" + mTvKs.getText().toString());
                        // Joins the start and deadline labels into one range by stripping their
                        // prefixes.
                        bundle.putString("kssj", "考试时间" + mTvKssj.getText().toString().replace("开始时间：", "") + "至" + mTvJssj.getText().toString().replace("提交截止时间：", ""));
                        bundle.putString("dtsj", "答题时长：" + tv_dtsj.getText().toString());
                        // A screen-switch limit of 0 is shown as unlimited. For example, 3 is
                        // shown as 3次.
                        if (taskinfo.getScreen_nums() == 0) {
                            bundle.putString("qpcs", "不限制");
                        } else {
                            bundle.putString("qpcs", taskinfo.getScreen_nums() + "次");
                        }

                        // Per-type counts come from getTimeSize, so a type absent from the
                        // structure prints 0. For example, a 20-question paper with only single
                        // choice lists 20 single-choice questions and 0 of every other type.
                        int qNum = taskinfo.getQ_num();
                        int singleSize = getTimeSize(1, taskinfo.getExamstruct());
                        int moreSize = getTimeSize(2, taskinfo.getExamstruct());
                        int decisionSize = getTimeSize(3, taskinfo.getExamstruct());
                        int fillSize = getTimeSize(4, taskinfo.getExamstruct());
                        int shortAnswerSize = getTimeSize(5, taskinfo.getExamstruct());
                        bundle.putString("bhtm", "试卷组成：" + qNum + "道题目，其中单选题" + singleSize + "道，多选题" + moreSize + "道，判断题" + decisionSize + "道，填空题" + fillSize + "道，简答题" + shortAnswerSize + "道，");
                        bundle.putString("eid", eid);
                        bundle.putString("cid", cid);

                        bundle.putString("qpjg", taskinfo.getCut_times() + "");
                        // The snapshot interval is divided by 60 before being passed on. For
                        // example, 300 becomes 5.
                        bundle.putString("zpjpjg", (taskinfo.getSnap_screenshot_time() / 60) + "");
                        bundle.putString("zdtj", taskinfo.getMin_submit_time() + "");

                        toActivity(KaoShiTishiActivity.class, bundle);
                    } else {
                        // Repeat attempt under credit mode. The server must approve opening the
                        // paper before anything opens.
                        if (iscredit == 1) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("eid", eid);
                            ApiClient.requestNetPost(mContext, AppConfig.examVerification, "", map, new ResultListener() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    toast(msg);
                                    // Only this exact message counts as approval. Any other text
                                    // falls through to the branches below.
                                    if (msg.equals("验证通过，可以打开试卷")) {
                                        // The paper is opened only when Utils.isFastClick()
                                        // returns true.
                                        if (Utils.isFastClick()) {
                                            toKaoshi();
                                        }
                                    } else {
                                        // A message mentioning an unsubmitted answer sheet is only
                                        // shown to the user, and no screen opens. Any other
                                        // refusal leads to the tips screen.
                                        if (msg.contains("未提交的答题")) {
                                            toast(msg);
                                        } else {
                                            // Same tips bundle as the first-attempt branch, built
                                            // from the same labels and the same taskinfo fields.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sjmc", "试卷名称：" + mTvKs.getText().toString());
                                            bundle.putString("kssj", "考试时间" + mTvKssj.getText().toString().replace("开始时间：", "") + "至" + mTvJssj.getText().toString().replace("提交截止时间：", ""));
                                            bundle.putString("dtsj", "答题时长：" + tv_dtsj.getText().toString());
                                            if (taskinfo.getScreen_nums() == 0) {
                                                bundle.putString("qpcs", "不限制");
                                            } else {
                                                bundle.putString("qpcs", taskinfo.getScreen_nums() + "次");
                                            }
                                            bundle.putString("bhtm", "试卷组成：" + taskinfo.getQ_num() + "道题目，其中单选题" + getTimeSize(1, taskinfo.getExamstruct()) + "道，多选题" + getTimeSize(2, taskinfo.getExamstruct()) + "道，判断题" + getTimeSize(3, taskinfo.getExamstruct()) + "道，填空题" + getTimeSize(4, taskinfo.getExamstruct()) + "道，简答题" + getTimeSize(5, taskinfo.getExamstruct()) + "道，");
                                            bundle.putString("eid", eid);
                                            bundle.putString("cid", cid);

                                            bundle.putString("qpjg", taskinfo.getCut_times() + "");
                                            bundle.putString("zpjpjg", (taskinfo.getSnap_screenshot_time() / 60) + "");
                                            bundle.putString("zdtj", taskinfo.getMin_submit_time() + "");

                                            toActivity(KaoShiTishiActivity.class, bundle);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    toast(msg);
                                }
                            });

                        } else {
                            // Outside credit mode the exam is joined at once, with no verification
                            // request and no permission prompt.
                            if (Utils.isFastClick())
                                toKaoshiNoPermission();
                        }
                    }
                }

            }
        });
    }

    /**
     * Returns the question count for one question type (1 single choice, 2 multiple choice, 3
     * true/false, 4 fill-in, 5 short answer). If the type appears more than once, the last entry
     * wins. A missing type gives 0. A null listBean gives 0.
     */
    public int getTimeSize(int size, List<Taskinfo.ExamstructBean> listBean) {
        int size1 = 0;
        if (listBean == null) {
            return size1;
        }
        for (int i = 0; i < listBean.size(); i++) {
            if (listBean.get(i).getEs_type() == size) {
                size1 = listBean.get(i).getEs_num();
            }
        }
        return size1;
    }

    /**
     * Asks for consent in a dialog, then requests camera and storage permissions, and joins the
     * exam only after both succeed. Declining the dialog or denying a permission just shows a hint
     * to grant them.
     */
    private void toKaoshi() {
        MyDialogUtil.dialog(mContext, "考试前需要相机和文件读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
            @Override
            public void isOk(String... mark) {
                //同意授权
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        //调接口
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("eid", eid);
                        // The joinquiz reply decides which extras the answering screen is opened
                        // with.
                        ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", map, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                String seid = FastJsonUtil.getString(data, "seid");
                                String authcode = FastJsonUtil.getString(data, "authcode");
                                // Empty text is appended, so a missing timestamp reaches the
                                // bundle as the text null, not as a null value.
                                String timestamp = FastJsonUtil.getString(data, "timestamp") + "";
                                // A non-empty seid is passed on to the answering screen. Otherwise
                                // authcode and timestamp are passed in its place. Both variants
                                // carry eid, the title label's text and ztType 1.
                                if (seid != null && !seid.equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eid", eid);
                                    bundle.putString("seid", seid);
                                    bundle.putString("title", mTvKs.getText().toString());
                                    bundle.putInt("ztType", 1);
                                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eid", eid);
                                    bundle.putString("authcode", authcode);
                                    bundle.putString("timestamp", timestamp + "");
                                    bundle.putString("title", mTvKs.getText().toString());
                                    bundle.putInt("ztType", 1);
                                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toast(msg);
                            }
                        });
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtil.toast("请授予相关权限");
                    }
                }, mark);
            }

            // Closing the dialog without agreeing is treated the same as a denial.
            @Override
            public void dismis() {
                ToastUtil.toast("请授予相关权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sends the same join request and uses the same two launch variants as toKaoshi, without the
     * consent dialog or the permission request.
     */
    private void toKaoshiNoPermission() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                String seid = FastJsonUtil.getString(data, "seid");
                String authcode = FastJsonUtil.getString(data, "authcode");
                String timestamp = FastJsonUtil.getString(data, "timestamp") + "";
                if (seid != null && !seid.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("eid", eid);
                    bundle.putString("seid", seid);
                    bundle.putString("title", mTvKs.getText().toString());
                    bundle.putInt("ztType", 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("eid", eid);
                    bundle.putString("authcode", authcode);
                    bundle.putString("timestamp", timestamp + "");
                    bundle.putString("title", mTvKs.getText().toString());
                    bundle.putInt("ztType", 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }

    /**
     * Posts eid to the quiz index endpoint and renders the reply. Each part of the reply may be
     * absent. taskinfo and the result model are null-checked before use, while recordlist goes to
     * the adapter exactly as returned.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        ApiClient.requestNetPost(mContext, AppConfig.quizindex, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // iscredit is assigned even when taskinfo is null. In that case the click
                // handler still refuses the paths that read taskinfo.
                taskinfo = FastJsonUtil.getObject(data, "taskinfo", Taskinfo.class);
                iscredit = FastJsonUtil.getInt(data, "iscredit");
                // The final object holds the user's result so far. When it is null, the submission
                // labels below show 0.
                FenshuModel fenshuModel = FastJsonUtil.getObject(data, "final", FenshuModel.class);

                List<RecordModel> recordlist = FastJsonUtil.getList(data, "recordlist", RecordModel.class);//提交记录
                // The list caption is the task name when the reply has one, and otherwise the
                // fixed word for exam.
                if (taskinfo != null && taskinfo.getTask_name() != null) {
                    SubmitListAdapter tjqkAdapter = new SubmitListAdapter(recordlist, StringUtil.getZyHtml(taskinfo.getTask_name()), true, iscredit, false);
                    // Every reload installs a fresh layout manager and a fresh adapter instead of
                    // updating the existing ones.
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(tjqkAdapter);
                } else {
                    SubmitListAdapter tjqkAdapter = new SubmitListAdapter(recordlist, "考试", true, iscredit, false);
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(tjqkAdapter);
                }

                if (recordlist != null) {
                    for (int i = 0; i < recordlist.size(); i++) {
                        int se_status = recordlist.get(i).getSe_status();
                    }
                }

                // All remaining labels depend on task info. Without it they keep the text from the
                // previous render or the layout.
                if (taskinfo != null) {
                    //试卷结构
                    if (taskinfo.getExamstruct() != null) {
                        // One text fragment per question type, 1 to 5. A later entry of the same
                        // type overwrites an earlier one, and types outside 1 to 5 are ignored.
                        String st3d = "", st3h = "", st3p = "", st3yd = "", st3kp = "";
                        for (int i = 0; i < taskinfo.getExamstruct().size(); i++) {
                            if (taskinfo.getExamstruct().get(i).getEs_type() == 1) {
                                st3d = "单选题" + taskinfo.getExamstruct().get(i).getEs_num() + "道";
                            }
                            if (taskinfo.getExamstruct().get(i).getEs_type() == 2) {
                                st3h = "多选题" + taskinfo.getExamstruct().get(i).getEs_num() + "道";
                            }
                            if (taskinfo.getExamstruct().get(i).getEs_type() == 3) {
                                st3p = "判断题" + taskinfo.getExamstruct().get(i).getEs_num() + "道";
                            }
                            if (taskinfo.getExamstruct().get(i).getEs_type() == 4) {
                                st3yd = "填空题" + taskinfo.getExamstruct().get(i).getEs_num() + "道";
                            }
                            if (taskinfo.getExamstruct().get(i).getEs_type() == 5) {
                                st3kp = "简答题" + taskinfo.getExamstruct().get(i).getEs_num() + "道";
                            }
                        }
                        // Example with 10 single-choice and 5 true/false questions: the fragments
                        // join as 单选题10道判断题5道, and the replace turns them into 单选题10道、判断题5道、. The
                        // substring then drops the trailing separator. An empty structure leaves
                        // the bracket empty.
                        String ms = st3d + st3h + st3p + st3yd + st3kp;
                        String ms1 = ms.replace("道", "道、");
                        String ms2 = "";
                        if (!StringUtil.isEmpty(ms1)) {
                            ms2 = ms1.substring(0, ms1.length() - 1);
                        } else {
                            ms2 = ms1;
                        }

                        mTvTmsl.setText("题目数量: " + taskinfo.getQ_num() + "道（" + ms2 + ")");

                    }

                    mTvKs.setText(StringUtil.getZyHtml(taskinfo.getTask_name()));
                    tv_kszf.setText("考试总分：" + taskinfo.getTotal_score());

                    if (fenshuModel != null) {
                        // For example, 2 submissions with 3 allowed shows 2/3, followed by the
                        // note that the highest score counts.
                        mTvTjqk.setText("提交情况: " + fenshuModel.getSubnums() + "/" + taskinfo.getAllow_num() + " (最终成绩取最高分)");
                    } else {
                        mTvTjqk.setText("提交情况: 0/" + taskinfo.getAllow_num());
                    }

                    // A missing or empty start time is shown as a dash. The end time below is
                    // handled the same way.
                    if (taskinfo.getStart_time() != null && !taskinfo.getStart_time().equals("")) {
                        mTvKssj.setText("开始时间: " + taskinfo.getStart_time());
                    } else {
                        mTvKssj.setText("开始时间:  --");
                    }

                    if (taskinfo.getEnd_time() != null && !taskinfo.getEnd_time().equals("")) {
                        mTvJssj.setText("提交截止时间：" + taskinfo.getEnd_time());
                    } else {
                        mTvJssj.setText("提交截止时间：--");
                    }

                    // limit_time is in minutes, and 0 means unlimited. The product converts it to
                    // seconds only to choose the unit. For example, 90 gives 5400 seconds, which
                    // is not under 60, so the label shows 90分钟.
                    if (taskinfo.getLimit_time() != 0) {
                        double strTime = taskinfo.getLimit_time() * 60 * 1000 / 1000;
                        if (strTime < 60) {
                            tv_dtsj.setText("答题时间: " + (int) strTime + "秒");
                        } else {
                            int minute = taskinfo.getLimit_time();
                            tv_dtsj.setText("答题时间: " + minute + "分钟");
                        }

                    } else {
                        tv_dtsj.setText("答题时间: " + "不限");
                    }

                    if (fenshuModel != null) {
                        // With no result, the score label keeps its previous text.
                        mTvKscj.setText(fenshuModel.getScore());
                    }

                    if (fenshuModel != null) {
                        tv_tjqk1.setText("(提交情况" + fenshuModel.getSubnums() + "/" + taskinfo.getAllow_num() + ")");
                    } else {
                        tv_tjqk1.setText("(提交情况0/" + taskinfo.getAllow_num() + ")");
                    }

                    //判断最大提交限制等于自己录取次数，则屏蔽掉再做一次按钮
                    if (recordlist != null && recordlist.size() == taskinfo.getAllow_num()) {
                        ll_submit_layout.setVisibility(View.GONE);
                    } else {
                        ll_submit_layout.setVisibility(View.VISIBLE);
                    }

                    // The button text is also the state the click handler checks. It reads 开始考试
                    // when there are no records and 再做一次 otherwise.
                    if (recordlist == null || recordlist.size() == 0) {
                        mBtnLogin.setText("开始考试");
                    } else {
                        mBtnLogin.setText("再做一次");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });


    }

    /**
     * Events 10 and 13 trigger a reload. Event 42 carries a map with seid, eid and isBdh for one
     * sitting.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 10 || eventCenter.getEventCode() == 13) {
            getData();
        }
        if (eventCenter.getEventCode() == 42) {
            // The payload's ids are kept in fields and forwarded to the tips screen in place of
            // the screen's own eid. The event's cid is not used here.
            HashMap<String, Object> data1 = (HashMap<String, Object>) eventCenter.getData();
            seid1 = (String) data1.get("seid");
            eid1 = (String) data1.get("eid");
            isBdh = (Boolean) data1.get("isBdh");
            Bundle bundle = new Bundle();
            bundle.putString("sjmc", "试卷名称：" + mTvKs.getText().toString());
            bundle.putString("kssj", "考试时间" + mTvKssj.getText().toString().replace("开始时间：", "") + "至" + mTvJssj.getText().toString().replace("提交截止时间：", ""));
            bundle.putString("dtsj", "答题时长：" + tv_dtsj.getText().toString());
            // Summary built the same way as in the click handler, from taskinfo as stored by the
            // last getData reply.
            if (taskinfo.getScreen_nums() == 0) {
                bundle.putString("qpcs", "不限制");
            } else {
                bundle.putString("qpcs", taskinfo.getScreen_nums() + "次");
            }
            bundle.putString("bhtm", "试卷组成：" + taskinfo.getQ_num() + "道题目，其中单选题" + getTimeSize(1, taskinfo.getExamstruct()) + "道，多选题" + getTimeSize(2, taskinfo.getExamstruct()) + "道，判断题" + getTimeSize(3, taskinfo.getExamstruct()) + "道，填空题" + getTimeSize(4, taskinfo.getExamstruct()) + "道，简答题" + getTimeSize(5, taskinfo.getExamstruct()) + "道，");
            bundle.putString("eid", eid1);
            bundle.putString("seid", seid1);
            bundle.putString("cid", cid);
            bundle.putBoolean("isBdh", isBdh);

            bundle.putString("qpjg", taskinfo.getCut_times() + "");
            bundle.putString("zpjpjg", (taskinfo.getSnap_screenshot_time() / 60) + "");
            bundle.putString("zdtj", taskinfo.getMin_submit_time() + "");

            toActivity(KaoShiTishiActivity.class, bundle);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        eid = extras.getString("eid");
        cid = extras.getString("cid");
        title = extras.getString("title");
        ztType = extras.getInt("ztType");
        authcode = extras.getString("authcode");
        timestamp = extras.getString("timestamp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields stay null until this call, so any code that touches a view has to
        // run after it.
        ButterKnife.bind(this);
    }

}
