package com.brabenia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.R;
import com.brabenia.app.adapter.TikaAdapter;
import com.brabenia.app.adapter.ZuoTiAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.db.model.AnswerModel;
import com.brabenia.app.entity.TIkaItemModel;
import com.brabenia.app.entity.TikaModel;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.GlideEngine;
import com.brabenia.app.util.PagingScrollHelper;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 做题: ztType 1 答题(练习、作业、考试), ztType 2 查看已提交的答卷.
 * 有 seid 时用 getstudentexam 取试卷, 没有时用 joinquiz 给的 authcode/timestamp 走 viewExamByAuthCode.
 * 作答随时存进本地库(MyDBUtils), 交卷时一起用 examsheet 提交.
 */
public class ZuoTiActivity extends BaseActivity {

    @BindView(R.id.tv_tika)
    TextView mTvTika;
    @BindView(R.id.tv_time_out)
    TextView tv_time_out;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.qpsj)
    TextView qpsj;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_syt)
    TextView tvSyt;
    @BindView(R.id.tv_xyt)
    TextView tvXyt;
    @BindView(R.id.ll_sxt)
    LinearLayout ll_sxt;
    @BindView(R.id.sf)
    SurfaceView mySurfaceView;

    /**
     * 做题时自己打开的页面(看图、看视频、选文件)置为 true, 回来后不算切屏.
     */
    public static boolean isOpenXc = false;

    String eid, seid, authcode, timestamp, title, userid;
    int ztType;
    boolean isBdh, isst;

    ZuoTiModel mModel;
    ZuoTiAdapter mAdapter;
    List<ZuoTiModel.ExamdataBean.QlistBean> mQList = new ArrayList<>();
    List<ZuoTiModel.RecordBean.AnswerBean> mAnswerList = new ArrayList<>();
    PagingScrollHelper mPagingScrollHelper;
    int mIndex = 0;
    PopupWindow pop;

    Handler mHandler = new Handler(Looper.getMainLooper());
    int useTime = 0;    //已答题秒数
    int residueTime = 0;    //限时试卷剩余秒数
    long startTime;    //开始答题的时刻(elapsedRealtime), 用时和剩余时间都按时钟算, 不按计时器跳了几次算
    int cutNum = 0;    //本次切屏次数
    long leaveTime = 0;
    boolean isSubmit = false;
    Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        eid = extras.getString("eid");
        seid = extras.getString("seid");
        authcode = extras.getString("authcode");
        timestamp = extras.getString("timestamp");
        title = extras.getString("title");
        userid = extras.getString("userid");
        ztType = extras.getInt("ztType", 1);
        isBdh = extras.getBoolean("isBdh", false);
        isst = extras.getBoolean("isst", false);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuo_ti);
    }

    @Override
    protected void initLogic() {
        setTitle(title == null ? "" : title);
        isOpenXc = false;
        recycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setUpRecycleView(recycle);
        mPagingScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                mIndex = index;
                tv_tx.setText(getTmTitle(mQList.get(index), index, mQList.size()));
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        tvSyt.setOnClickListener(clickListener);
        tvXyt.setOnClickListener(clickListener);
        mTvTika.setOnClickListener(clickListener);
        // 摄像头位置和切屏次数只在学分课考试时出现
        mySurfaceView.setVisibility(View.GONE);
        qpsj.setVisibility(View.GONE);
        tv_time_out.setVisibility(ztType == 1 ? View.VISIBLE : View.GONE);
        getData();
    }

    public void onViewClicked(View view) {
        if (mQList.size() == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_syt:
                if (mIndex > 0) {
                    showPage(mIndex - 1);
                } else {
                    toast("已经是第一题了");
                }
                break;
            case R.id.tv_xyt:
                if (mIndex < mQList.size() - 1) {
                    showPage(mIndex + 1);
                } else {
                    toast("已经是最后一题了");
                }
                break;
            case R.id.tv_tika:
                showTika();
                break;
        }
    }

    private void showPage(int index) {
        mIndex = index;
        mPagingScrollHelper.scrollToPosition(index);
        tv_tx.setText(getTmTitle(mQList.get(index), index, mQList.size()));
    }

    /**
     * 例: 第 3 题, 共 10 题, 多选 → "3/10 多选题"
     */
    public String getTmTitle(ZuoTiModel.ExamdataBean.QlistBean bean, int position, int zt) {
        return (position + 1) + "/" + zt + " " + getTypeName(bean.getQ_type());
    }

    private String getTypeName(int type) {
        switch (type) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 4:
                return "填空题";
            case 5:
                return "简答题";
        }
        return "";
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        String url;
        if (StringUtil.isEmpty(seid)) {
            url = AppConfig.viewExamByAuthCode;
            map.put("authcode", authcode);
            map.put("timestamp", timestamp);
        } else {
            url = AppConfig.getstudentexam;
            map.put("seid", seid);
            if (!StringUtil.isEmpty(userid)) {
                map.put("userid", userid);
            }
        }
        final boolean isNew = StringUtil.isEmpty(seid);
        ApiClient.requestNetPost(mContext, url, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                mModel = FastJsonUtil.getObject(data, ZuoTiModel.class);
                if (mModel == null || mModel.getExamdata() == null || mModel.getExamdata().getQlist() == null) {
                    toast("数据获取失败");
                    finish();
                    return;
                }
                // 新开的答卷不带上一次留在本地的作答
                if (isNew && ztType == 1) {
                    MyDBUtils.delete(Integer.parseInt(eid));
                }
                initPaper();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                finish();
            }
        });
    }

    private void initPaper() {
        ZuoTiModel.RecordBean record = mModel.getRecord();
        ZuoTiModel.ExamdataBean.ExamBean exam = mModel.getExamdata().getExam();
        if (record != null && record.getSe_id() != 0) {
            seid = "" + record.getSe_id();
        }
        if (record != null && record.getAnswer() != null) {
            mAnswerList.addAll(record.getAnswer());
        }
        mQList.clear();
        mQList.addAll(mModel.getExamdata().getQlist());
        mAdapter = new ZuoTiAdapter(mQList, mAnswerList, ztType,
                record != null && record.isPublish(), record == null ? 0 : record.getSe_status(),
                exam == null ? 0 : exam.getIs_copy(), isBdh);
        mAdapter.setOnZuoTiClickListener(new ZuoTiAdapter.ZuoTiSelectListener() {
            @Override
            public void danxuanti(ZuoTiModel.ExamdataBean.QlistBean bean, ZuoTiModel.ExamdataBean.QlistBean.OptionBean option, int position) {
                JSONObject answer = new JSONObject();
                answer.put("answer", option.getOp_name());
                saveAnswer(bean, answer);
            }

            @Override
            public void duoxuan(ZuoTiModel.ExamdataBean.QlistBean bean, List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> option, int position) {
                List<String> names = new ArrayList<>();
                for (int i = 0; i < option.size(); i++) {
                    names.add(option.get(i).getOp_name());
                }
                JSONObject answer = new JSONObject();
                answer.put("answer", join(names));
                saveAnswer(bean, answer);
            }

            @Override
            public void panduan(ZuoTiModel.ExamdataBean.QlistBean bean, int value, int position) {
                JSONObject answer = new JSONObject();
                answer.put("answer", value);
                saveAnswer(bean, answer);
            }

            @Override
            public void tiankong(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values, int position) {
                saveText(bean, content, values);
            }

            @Override
            public void jianda(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values, int position) {
                saveText(bean, content, values);
            }
        });
        recycle.setAdapter(mAdapter);
        if (mQList.size() == 0) {
            toast("试卷没有题目");
            return;
        }
        showPage(0);
        if (ztType != 1) {
            return;
        }
        if (exam != null && exam.getLimit_time() > 0) {
            residueTime = record != null && record.getTimeresidue() > 0 ? record.getTimeresidue() : exam.getLimit_time() * 60;
            useTime = exam.getLimit_time() * 60 - residueTime;
            startTime = SystemClock.elapsedRealtime() - useTime * 1000L;
            tv_time_out.setText("剩余时间 " + getTime(residueTime));
        } else {
            startTime = SystemClock.elapsedRealtime();
            tv_time_out.setText("不限时");
        }
        if (isCredit()) {
            mySurfaceView.setVisibility(View.VISIBLE);
            qpsj.setVisibility(View.VISIBLE);
            showCutNum();
            openCamera();
        }
        mHandler.postDelayed(timeRunnable, 1000);
    }

    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            useTime = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            ZuoTiModel.ExamdataBean.ExamBean exam = mModel.getExamdata().getExam();
            if (exam != null && exam.getLimit_time() > 0) {
                residueTime = exam.getLimit_time() * 60 - useTime;
                tv_time_out.setText("剩余时间 " + getTime(Math.max(residueTime, 0)));
                if (residueTime <= 0) {
                    toast("答题时间到,自动交卷");
                    submit();
                    return;
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 学分课考试: 前置摄像头的预览放在右上角的小窗里, 每隔 snap_screenshot_time 秒抓拍一张, 上传后用 saveSnapfile 记下.
     * 没有摄像头或打不开时不抓拍.
     */
    private void openCamera() {
        int snapTime = mModel.getExamdata().getExam() == null ? 0 : mModel.getExamdata().getExam().getSnap_screenshot_time();
        if (snapTime <= 0 || Camera.getNumberOfCameras() == 0) {
            return;
        }
        int id = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
            }
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            return;
        }
        mySurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    mCamera.setPreviewDisplay(holder);
                    mCamera.startPreview();
                } catch (IOException | RuntimeException e) {
                    // 预览不了时照常答题
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                takeSnap();
                mHandler.postDelayed(this, snapTime * 1000L);
            }
        }, snapTime * 1000L);
    }

    private void takeSnap() {
        if (mCamera == null || isSubmit) {
            return;
        }
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    saveSnap(data);
                }
            });
        } catch (RuntimeException e) {
            // 预览没开时拍不了, 等下一次
        }
    }

    private void saveSnap(byte[] data) {
        File file = new File(getCacheDir(), "snap_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "", new HashMap<String, Object>(), files, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<String> urls = FastJsonUtil.getList(data, String.class);
                if (urls == null || urls.size() == 0) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("eid", eid);
                map.put("seid", seid);
                map.put("fileurl", urls.get(0));
                map.put("catchtype", 1);
                ApiClient.requestNetPost(mContext, AppConfig.saveSnapfile, "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private String getTime(int second) {
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * 学分课考试才有切屏规则和抓拍
     */
    private boolean isCredit() {
        return ztType == 1 && mModel != null && mModel.getIscredit() == 1;
    }

    private void showCutNum() {
        int screenNums = mModel.getExamdata().getExam() == null ? 0 : mModel.getExamdata().getExam().getScreen_nums();
        qpsj.setText("切屏次数:" + cutNum + (screenNums == 0 ? "" : "/" + screenNums));
    }

    private void saveText(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values) {
        List<String> files = new ArrayList<>();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                if (!StringUtil.isEmpty(values.get(i))) {
                    files.add(values.get(i));
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("answer", content == null ? "" : content);
        answer.put("img", join(files));
        saveAnswer(bean, answer);
    }

    private void saveAnswer(ZuoTiModel.ExamdataBean.QlistBean bean, JSONObject answer) {
        if (ztType != 1 || isSubmit) {
            return;
        }
        MyDBUtils.DBput(bean.getE_id(), bean.getQ_id(), bean.getQ_type(), answer.toJSONString());
    }

    private String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * 这道题当前的作答: 本地库里的, 否则(被打回重做时)原答卷里的; 都没有时为 null.
     */
    private JSONObject getAnswer(ZuoTiModel.ExamdataBean.QlistBean bean) {
        AnswerModel local = MyDBUtils.query(bean.getE_id(), bean.getQ_id());
        if (local != null && !StringUtil.isEmpty(local.getAnswer())) {
            return JSON.parseObject(local.getAnswer());
        }
        if (!isBdh) {
            return null;
        }
        ZuoTiModel.RecordBean.AnswerBean old = mAdapter.getmAnswerModel(bean.getQ_id());
        if (old == null) {
            return null;
        }
        JSONObject answer = new JSONObject();
        if (bean.getQ_type() == 3) {
            answer.put("answer", old.getAtjudge());
        } else if (bean.getQ_type() == 4 || bean.getQ_type() == 5) {
            String html = StringUtil.getZyHtml(old.getAtaubj());
            answer.put("answer", StringUtil.getZyHtmlStrig(html));
            answer.put("img", join(StringUtil.getHtmlImgUrl(html)));
        } else {
            answer.put("answer", old.getAtobj() == null ? "" : old.getAtobj());
        }
        return answer;
    }

    private boolean isAnswered(JSONObject answer) {
        return answer != null && (!StringUtil.isEmpty(answer.getString("answer")) && !"0".equals(answer.getString("answer"))
                || !StringUtil.isEmpty(answer.getString("img")));
    }

    private int getAnsweredNum() {
        int num = 0;
        for (int i = 0; i < mQList.size(); i++) {
            if (isAnswered(getAnswer(mQList.get(i)))) {
                num++;
            }
        }
        return num;
    }

    /**
     * 答题卡: 按题型分组; 答题时 0 未答 1 已答, 查看时 1 已答 2 答错(公布后).
     */
    private void showTika() {
        List<TikaModel> list = new ArrayList<>();
        for (int type = 1; type <= 5; type++) {
            List<TIkaItemModel> items = new ArrayList<>();
            for (int i = 0; i < mQList.size(); i++) {
                ZuoTiModel.ExamdataBean.QlistBean bean = mQList.get(i);
                if (bean.getQ_type() != type) {
                    continue;
                }
                TIkaItemModel item = new TIkaItemModel();
                item.setStr("" + bean.getQ_id());
                if (ztType == 1) {
                    item.setType(isAnswered(getAnswer(bean)) ? 1 : 0);
                } else {
                    ZuoTiModel.RecordBean.AnswerBean answer = mAdapter.getmAnswerModel(bean.getQ_id());
                    if (answer == null) {
                        item.setType(0);
                    } else if (mModel.getRecord().isPublish() && answer.getIs_right() == 2) {
                        item.setType(2);
                    } else {
                        item.setType(1);
                    }
                }
                items.add(item);
            }
            if (items.size() != 0) {
                TikaModel model = new TikaModel();
                model.setTitle(getTypeName(type));
                model.setArr(items);
                list.add(model);
            }
        }

        View view = View.inflate(this, R.layout.layout_tika_piyue, null);
        RecyclerView rv_recycle = view.findViewById(R.id.rv_recycle);
        TextView tv_jj = view.findViewById(R.id.tv_jj);
        TextView tv_tk = view.findViewById(R.id.tv_tk);
        if (ztType == 1) {
            tv_tk.setText("已答 " + getAnsweredNum() + "/" + mQList.size());
            tv_jj.setText("交卷");
            tv_jj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                    tijiaoDialog();
                }
            });
        } else {
            tv_tk.setText("共 " + mQList.size() + " 题");
            tv_jj.setVisibility(View.GONE);
        }
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        TikaAdapter adapter = new TikaAdapter(list);
        rv_recycle.setAdapter(adapter);
        adapter.setSelectTmListener(new TikaAdapter.SelectTmListener() {
            @Override
            public void selectItemPosition(int id) {
                for (int i = 0; i < mQList.size(); i++) {
                    if (mQList.get(i).getQ_id() == id) {
                        showPage(i);
                        break;
                    }
                }
                closePopupWindow();
            }
        });

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 交卷前确认; 试卷规定了最短答题时长时, 不到时长不能交.
     */
    private void tijiaoDialog() {
        ZuoTiModel.ExamdataBean.ExamBean exam = mModel.getExamdata().getExam();
        if (exam != null && exam.getMin_submit_time() > 0 && useTime < exam.getMin_submit_time() * 60) {
            toast("答题时长未达到" + exam.getMin_submit_time() + "分钟,不允许提交");
            return;
        }
        int wd = mQList.size() - getAnsweredNum();
        new LDialog(mContext, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, wd > 0 ? "还有" + wd + "道题未作答,确定交卷吗?" : "确定交卷吗?")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        dialog.dismiss();
                        if (Utils.isFastClick()) {
                            submit();
                        }
                    }
                }, R.id.tv_confirm)
                .show();
    }

    /**
     * examsheet: eid, seid, answer = 每题 {qid, qtype, answer[, img]} 的数组(未答的题 answer 为空).
     */
    private void submit() {
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        mHandler.removeCallbacks(timeRunnable);
        JSONArray answers = new JSONArray();
        for (int i = 0; i < mQList.size(); i++) {
            ZuoTiModel.ExamdataBean.QlistBean bean = mQList.get(i);
            JSONObject answer = getAnswer(bean);
            if (answer == null) {
                answer = new JSONObject();
                answer.put("answer", "");
            }
            answer.put("qid", bean.getQ_id());
            answer.put("qtype", bean.getQ_type());
            answers.add(answer);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.put("seid", seid);
        map.put("answer", answers.toJSONString());
        ApiClient.requestNetPost(mContext, AppConfig.examsheet, "提交中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(StringUtil.isEmpty(msg) ? "提交成功" : msg);
                MyDBUtils.delete(Integer.parseInt(eid));
                EventBus.getDefault().post(new EventCenter<>(13));
                if (isst) {
                    EventBus.getDefault().post(new EventCenter<>(44));
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {
                isSubmit = false;
                toast(msg);
            }
        });
    }

    /**
     * 切屏: 离开不少于 cut_times 秒记一次, 报给 saveCutscreen; 超过允许次数(screen_nums, 0 不限)自动交卷.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isCredit() && !isOpenXc && !isSubmit && !isFinishing()) {
            leaveTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isOpenXc = false;
        if (leaveTime == 0) {
            return;
        }
        int cuttimes = (int) ((SystemClock.elapsedRealtime() - leaveTime) / 1000);
        leaveTime = 0;
        ZuoTiModel.ExamdataBean.ExamBean exam = mModel.getExamdata().getExam();
        if (exam == null || cuttimes < exam.getCut_times()) {
            return;
        }
        cutNum++;
        showCutNum();
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.put("seid", seid);
        map.put("cuttimes", cuttimes);
        ApiClient.requestNetPost(mContext, AppConfig.saveCutscreen, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        if (exam.getScreen_nums() != 0 && cutNum > exam.getScreen_nums()) {
            toast("切屏次数超过" + exam.getScreen_nums() + "次,自动交卷");
            submit();
        }
    }

    /**
     * 简答题、填空题点了添加附件(EventCenter 1): 选文件, 上传, 把地址广播给当前这道题的视图.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1 && ztType == 1 && mQList.size() != 0) {
            isOpenXc = true;
            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    isOpenXc = true;
                    PictureSelector.create(ZuoTiActivity.this)
                            .openGallery(PictureMimeType.ofAll())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(9)
                            .isCamera(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    toast("请打开读写权限");
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            files.add(new File(selectList.get(i).getPath()));
        }
        final int qid = mQList.get(mIndex).getQ_id();
        ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<String, Object>(), files, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<String> urls = FastJsonUtil.getList(data, String.class);
                if (urls == null) {
                    toast("文件上传失败");
                    return;
                }
                Intent intent = new Intent("com.tiankong.data.jianda" + qid);
                intent.setPackage(getPackageName());
                intent.putStringArrayListExtra("imgList", new ArrayList<>(urls));
                sendBroadcast(intent);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        closePopupWindow();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }
}
