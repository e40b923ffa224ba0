package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.brabenia.app.R;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.PtmapModel;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.VideoTaskModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ClickInfoModel;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class VideoPlayActivity extends BaseActivity {


    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;

    /**
     * Static, so the value is shared by every instance and read through the class name from the
     * quiz callback.
     */
    public static String taskType="";//当前播放的任务类型
    public static int taskId;
    int task_sort =0 ;
    int crule_complete;
    XuexiInfoModel model;
    int outexpire;
    String fwbTime;
    String pdfTime;
    String startVideoTime;
    int maxlearn_time = -1;
    List<String> taskIdList = new ArrayList<>();
    int cid = 0;
    private boolean isZzxx = false;
    boolean play = false;
    String url = "";
    List<VideoTaskModel> xxRecordList = new ArrayList<>();
    XueXiDirectoryOneAdapter fileDirectoryOneAdapter;//一级列表的适配器
    public void getType(String unit, ClickInfoModel infoModel) {

        XuexiInfoModel.PartBean partBeans = null;

        int about_id = 0;
        // unit picks the outline level: "1" part, "2" child, "3" nested child, "4" leaf. It must
        // not be null.
        if (unit.equals("1")) {
            partBeans = infoModel.getPartBean();
            // Type "0" returns at once, with no lock or validity check.
            if(partBeans.getTask_type().equals("0")){
                return;
            }
            // When crule_complete is 1, the class lock and the pass-through lock are skipped.
            if(crule_complete!=1) {
                if (partBeans != null) {
                    if (partBeans.isClasslock()) {
                        ToastUtil.toast("您不在此任务分班内,无法学习或下载");
                        return;
                    }
                    if (partBeans.isCgLock()) {
                        toast("请先完成正在进行的通关任务");
                        return;
                    }
                }
            }
            int i = isTaskBeOverdue(partBeans.getStart_time(),
                    partBeans.getEnd_time(), partBeans.getResetime(),
                    partBeans.getFrom_osid(),
                    partBeans.getLr_status());
            // Blocks on 1 and 2. A task that is past its end but still allowed (-1) continues.
            if(i>0){
                toast("当前任务未在有效期");
                return;
            }
            iv_fm.setVisibility(View.VISIBLE);
            taskType = partBeans.getTask_type();
            taskId = partBeans.getTask_id();
            about_id = partBeans.getAbout_id();
        }
        XuexiInfoModel.PartBean.ChildrenBean childrenBeans = null;

        if (unit.equals("2")) {
            childrenBeans = infoModel.getChildrenBean();
            if(childrenBeans.getTask_type().equals("0")){
                return;
            }
            if(crule_complete!=1) {
                if (childrenBeans != null) {
                    if (childrenBeans.isClasslock()) {
                        ToastUtil.toast("您不在此任务分班内,无法学习或下载");
                        return;
                    }
                    if (childrenBeans.isCgLock()) {
                        toast("请先完成正在进行的通关任务");
                        return;
                    }
                }
            }
            int i = isTaskBeOverdue(childrenBeans.getStart_time(),
                    childrenBeans.getEnd_time(),
                    childrenBeans.getResetime(),
                    childrenBeans.getFrom_osid(),
                    childrenBeans.getLr_status());
            if(i>0){
                toast("当前任务未在有效期");
                return;
            }
            iv_fm.setVisibility(View.VISIBLE);
            taskType = childrenBeans.getTask_type();
            taskId = childrenBeans.getTask_id();
            about_id = childrenBeans.getAbout_id();
        }
        XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1 childrenBean1 = null;

        if (unit.equals("3")) {
            childrenBean1 = infoModel.getChildrenBean1();
            if(childrenBean1.getTask_type().equals("0")){
                return;
            }
            if(crule_complete!=1) {
                if (childrenBean1 != null) {
                    if (childrenBean1.isClasslock()) {
                        ToastUtil.toast("您不在此任务分班内,无法学习或下载");
                        return;
                    }
                    if (childrenBean1.isCgLock()) {
                        toast("请先完成正在进行的通关任务");
                        return;
                    }
                }
            }
            int i = isTaskBeOverdue(childrenBean1.getStart_time(),
                    childrenBean1.getEnd_time(), childrenBean1.getResetime(),
                    childrenBean1.getFrom_osid(),
                    childrenBean1.getLr_status());
            if(i>0){
                toast("当前任务未在有效期");
                return;
            }
            iv_fm.setVisibility(View.VISIBLE);
            taskType = childrenBean1.getTask_type();
            taskId = childrenBean1.getTask_id();
            about_id = childrenBean1.getAbout_id();
        }


        LeafModel leafBeans = null;
        // A leaf gets no lock or validity check, and about_id stays 0 for it.
        if (unit.equals("4")) {
            leafBeans = infoModel.getLeafBean();
            if(leafBeans.getTask_type().equals("0")){
                return;
            }
            taskType = leafBeans.getTask_type();
            taskId = leafBeans.getTask_id();
        }

        // The player is set up with an empty URL and the task's name before the type switch, so
        // the earlier video does not stay loaded.
        iv_fm.setVisibility(View.VISIBLE);
        initTl(-1);
        mStandardGSYVideoPlayer.setUp("", false, getTaskName(taskId));
        if (fileDirectoryOneAdapter != null) {
            fileDirectoryOneAdapter.notifyDataSetChanged();
        }

        switch (taskType) {
            case "rich":
                url="";
                PtmapModel ptmapModel = getPtmapModel(taskId);
                if (ptmapModel != null) {
                    String cw_richtxt = ptmapModel.getCw_richtxt();
                    // The opening time is stored before leaving for the reader, and isZzxx is set.
                    fwbTime= StringUtil.stampToDate1(System.currentTimeMillis()+"");
                    isZzxx=true;

                    Bundle bundle =new Bundle();
                    bundle.putString("html",cw_richtxt);
                    bundle.putString("title",getTaskName(taskId));
                    // addTaskList runs before cid, maxlearn_time and the ids are put into the
                    // bundle, so the joined ids include its result.
                    addTaskList();
                    bundle.putInt("cid",cid);
                    bundle.putInt("maxlearn_time",maxlearn_time);
                    // Joins the task ids with "|". List.toString gives "[12, 15]", which becomes
                    // "12|15" once the brackets and spaces are removed and commas are replaced. An
                    // empty list gives "".
                    bundle.putString("taskids",taskIdList.toString().replace("[","").replace("]","").replace(" ","").replace(",","|"));
                    toActivity(RichTextActivity.class,bundle);

                } else {
                    toast("富文本获取失败!");
                }
                break;
            case "pdf":
                PtmapModel ptmapModel1 = getPtmapModel(taskId);
                if (ptmapModel1 != null) {
                    String cw_fileurl = ptmapModel1.getCw_fileurl();
                    // Only a null URL is rejected. An empty URL is still passed on.
                    if(cw_fileurl==null){
                        toast("pdf文件获取失败");
                        return;
                    }
                    isZzxx = true;
                    pdfTime=StringUtil.stampToDate1(System.currentTimeMillis()+"");
                    Bundle bundle = new Bundle();
                    bundle.putString("file", cw_fileurl);
                    bundle.putString("title",getTaskName(taskId));
                    bundle.putInt("num",ptmapModel1.getCw_length());
                    addTaskList();
                    bundle.putInt("cid",cid);
                    bundle.putInt("maxlearn_time",maxlearn_time);
                    bundle.putString("taskids",taskIdList.toString().replace("[","").replace("]","").replace(" ","").replace(",","|"));
                    toActivity(PDFActivity.class, bundle);
                } else {
                    toast("PDF文件获取失败!");
                }

                break;
            // Exams take about_id from the bean itself, so unit 4 is covered even though the local
            // about_id is not set there.
            case "exam":
                if (unit.equals("1")) {
                    toKaoshi(partBeans.getAbout_id());
                }
                if (unit.equals("2")) {
                    toKaoshi(childrenBeans.getAbout_id());
                }
                if (unit.equals("3")) {
                    toKaoshi(childrenBean1.getAbout_id());
                }
                if (unit.equals("4")) {
                    toKaoshi(leafBeans.getAbout_id());
                }
                break;
            case "practise":
            case "homework":
                // The practice request is sent only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    lianxi(about_id);
                }
                break;
            case "video":
                switch (unit) {
                    case "1":
                        if (partBeans != null) {
                            task_sort = partBeans.getTask_sort();
                            playVideo(StringUtil.getZyHtml(partBeans.getTask_name()));
                        }
                        break;
                    case "2":
                        if (childrenBeans != null) {
                            // task_sort is set before playVideo so that the played video carries
                            // its own sort value.
                            task_sort = childrenBeans.getTask_sort();
                            playVideo(StringUtil.getZyHtml(childrenBeans.getTask_name()));
                        }
                        break;
                    case "3":
                        if (childrenBean1 != null) {
                            task_sort = childrenBean1.getTask_sort();
                            playVideo(StringUtil.getZyHtml(childrenBean1.getTask_name()));
                        }
                        break;
                    case "4":
                        if (leafBeans != null) {
                            task_sort = leafBeans.getTask_sort();
                            playVideo(StringUtil.getZyHtml(leafBeans.getTask_name()));
                        }
                        break;
                    default:
                        break;
                }
                break;
            case "discuss":
                // Discussion opens with type 2 and the task's about_id as dfid.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("cid", cid);
                bundle.putInt("dfid", about_id);
                toActivity(TaoLunActivity.class, bundle);
                break;
        }
    }

    // 返回值大于0表示任务不在有效期内
    private int isTaskBeOverdue(String resuBe, String overdue, String resetime,
                                   int from_osid, int lr_status) {
        long times = System.currentTimeMillis();

        // A date that is empty or fails to parse leaves its value at 0, which counts as "not set".
        // So a missing start or end time never blocks the task.
        long resuBeLong = 0L;
        long overdueLong = 0L;
        long resetimeLong = 0L;
        try {
            resuBeLong = StringUtil.dateToStamp(resuBe);
        } catch (Exception e) {
        }
        try {
            overdueLong = StringUtil.dateToStamp(overdue);
        } catch (Exception e) {
        }
        try {
            resetimeLong = StringUtil.dateToStamp(resetime);
        } catch (Exception e) {
        }
        // When both outexpire and crule_complete are 1, start and end times are ignored and only
        // the reset time decides. A reset time in the future always gives 2. A reset time in the
        // past gives 2 only when from_osid is not 0.
        if (outexpire == 1 && crule_complete == 1) {
            if ((from_osid!=0&&resetimeLong != 0 && resetimeLong < times)
                    || (resetimeLong != 0 && resetimeLong > times)) {
                return 2;
            } else {
                return -1;
            }
        } else {
            if (resuBeLong != 0 && resuBeLong > times) {//任务开始时间大于当前时间不能播放
                return 1;
            } else if (overdueLong != 0 && overdueLong < times) {
                // After the end time, a task with from_osid other than 0 is blocked by any set
                // reset time, whether earlier or later than now. Example: end time yesterday,
                // reset time tomorrow, from_osid 3 gives 2. The same dates with from_osid 0 fall
                // through to the lr_status check.
                if (from_osid!=0
                        && ((resetimeLong != 0 && resetimeLong < times) || resetimeLong > times)) {
                    return 2;
                } else if (lr_status == -1) {
                    return 2;
                } else {
                    return -1;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Used when the title comes from the current static taskId. An eid of 0 stops with a toast and
     * sends no request.
     */
    private void lianxi(final int finalEid) {
        if (finalEid == 0) {
            toast("没有获取到eid,无法练习");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eid", finalEid);
            ApiClient.requestNetPost(mContext,AppConfig.joinquiz, "", params, new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    String seid1 = FastJsonUtil.getString(data, "seid");
                    String authcode = FastJsonUtil.getString(data, "authcode");
                    // Prefixing "" turns a missing timestamp into the text "null" rather than a
                    // null extra.
                    String timestamp = "" + FastJsonUtil.getString(data, "timestamp");
                    // A non-empty seid opens the quiz with that seid. Otherwise the quiz opens
                    // with the authcode and timestamp from the same response.
                    if (seid1 != null && !seid1.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", finalEid + "");
                        bundle.putString("seid", seid1);
                        // Reads the static taskId when the response arrives, so the title follows
                        // whichever task was selected last.
                        bundle.putString("title",getTaskName(VideoPlayActivity.taskId));
                        bundle.putInt("ztType",1);
                        Intent in = new Intent(mContext, ZuoTiActivity.class).putExtras(bundle);
                        mContext.startActivity(in);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", finalEid + "");
                        bundle.putString("authcode", authcode);
                        bundle.putString("timestamp", timestamp);
                        bundle.putString("title",getTaskName(VideoPlayActivity.taskId));
                        bundle.putInt("ztType",1);
                        Intent in = new Intent(mContext, ZuoTiActivity.class).putExtras(bundle);
                        mContext.startActivity(in);
                    }
                }

                @Override
                public void onFailure(String errorInfo) {
                    ToastUtil.toast(errorInfo);
                }
            });
        }
    }

    /**
     * Same request as lianxi(int), but the title is passed in and isBdh is added from the response
     * message.
     */
    private void lianxi(final int finalEid,final String taskName) {
        if (finalEid == 0) {
            toast("没有获取到eid,无法练习");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eid", finalEid);
            ApiClient.requestNetPost(mContext,AppConfig.joinquiz, "", params, new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    String seid1 = FastJsonUtil.getString(data, "seid");
                    String authcode = FastJsonUtil.getString(data, "authcode");
                    String timestamp = "" + FastJsonUtil.getString(data, "timestamp");
                    if (seid1 != null && !seid1.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", finalEid+ "");
                        bundle.putString("seid", seid1);
                        bundle.putString("title",taskName);
                        // The rejected-answer flag depends on an exact match with this server
                        // message. Any change in its wording makes isBdh false.
                        if(msg.equals("您有被打回的答卷，请完成并提交！")){
                            bundle.putBoolean("isBdh", true);
                        }else{
                            bundle.putBoolean("isBdh", false);
                        }
                        bundle.putInt("ztType",1);
                        Intent in = new Intent(mContext, ZuoTiActivity.class).putExtras(bundle);
                        mContext.startActivity(in);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", finalEid + "");
                        bundle.putString("authcode", authcode);
                        bundle.putString("timestamp", timestamp);
                        bundle.putString("title",taskName);
                        if(msg.equals("您有被打回的答卷，请完成并提交！")){
                            bundle.putBoolean("isBdh", true);
                        }else{
                            bundle.putBoolean("isBdh", false);
                        }
                        bundle.putInt("ztType",1);
                        Intent in = new Intent(mContext, ZuoTiActivity.class).putExtras(bundle);
                        mContext.startActivity(in);
                    }
                }

                @Override
                public void onFailure(String errorInfo) {
                    ToastUtil.toast(errorInfo);
                }
            });
        }
    }

    /**
     * Adds ratask only when the task appears in studyrandom and isYanzheng accepts it. User type
     * and org id are added when a user is logged in.
     */
    public void saveStudyrecording(final HashMap map) {
        if (model.getStudyrandom().contains("" + taskId)) {
            if (isYanzheng(taskId)) {
                // The key is taskId followed by the user id as text, e.g. task 12 and user "34"
                // give "1234".
                String key = taskId + MyApplication.getInstance().getMyUserId();
                String jiami = Storage.getJiami(key);
                map.put("ratask", jiami);
            }
        }
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        XLog.e("进度保存--播放完毕提交数据" +map.toString());
        ApiClient.requestNetPost(mContext,AppConfig.studyrecording, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<VideoTaskModel> xxList = new ArrayList<>();
                // When the model holds no records, the response is not parsed, and the list and
                // colours are reset to empty.
                if (model.getRecord() == null || model.getRecord().size() == 0) {
                } else {
                    HashMap allrecord = FastJsonUtil.getObject(data, HashMap.class);
                    Set<String> keySet = allrecord.keySet();
                    for (String sid : keySet) {
                        // Each value in the response must parse to a fastjson object or array. A
                        // plain value here would fail the cast.
                        JSON jsonObject = (JSON) allrecord.get(sid);
                        String s = jsonObject.toString();
                        VideoTaskModel b = FastJsonUtil.getObject(s, VideoTaskModel.class);
                        if (b != null) {
                            xxList.add(b);
                        }
                    }
                }
                // The list is cleared before it is refilled, so it always mirrors the last
                // successful response.
                xxRecordList.clear();
                xxRecordList.addAll(xxList);
                setYxxColor(xxList);
                toast(msg);
                startVideoTime = "";
            }

            @Override
            public void onFinsh() {
                super.onFinsh();
            }

            @Override
            public void onFailure(String msg) {
                startVideoTime = "";
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 300 and a message containing "禁止学习" are checked separately, so both dialogs
                // can appear for one failure.
                if (code == 300) {
                    yichangDialog("平台检测到你存在异常学习行为，平台已向各校开放了学生异常学习行为的查询和处理功能，请您诚信学习。", new BaseActivity.onDialogClickListener() {
                        @Override
                        public void isOk() {
                            toActivity(YichangJiluActivity.class);
                        }
                        @Override
                        public void dismis() {
                            // Dismissing reloads the course data and clears play.
                            getData();
                            play=false;
                        }
                    });
                }
                // Both buttons of this dialog close the activity.
                if (msg.contains("禁止学习")) {
                    yichangDialog(msg, new BaseActivity.onDialogClickListener() {
                        @Override
                        public void isOk() {
                            toActivity(YichangJiluActivity.class);
                            finish();
                        }

                        @Override
                        public void dismis() {
                            finish();
                        }
                    });
                }
            }
        });
    }

    public void saveStudyrecordingNosx(final HashMap map) {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        // Without starttime nothing is sent. Unlike saveStudyrecording, this variant never adds
        // ratask.
        if (map.get("starttime") == null) {
            XLog.e("startTime==null 不提交,这种情况只会发生在首次进入课程 未播放视频就切换目录的时候");
            return;
        }
        XLog.e("进度保存--保存提交数据" + map.toString());
        ApiClient.requestNetPost(mContext,AppConfig.studyrecording, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Cleared only on success. A failure keeps startVideoTime as it was.
                startVideoTime = "";
                List<VideoTaskModel> xxList = new ArrayList<>();
                if (model.getRecord() == null || model.getRecord().size() == 0) {
                } else {
                    HashMap allrecord = FastJsonUtil.getObject(data, HashMap.class);
                    Set<String> keySet = allrecord.keySet();
                    for (String sid : keySet) {
                        JSON jsonObject = (JSON) allrecord.get(sid);
                        String s = jsonObject.toString();
                        VideoTaskModel b = FastJsonUtil.getObject(s, VideoTaskModel.class);
                        if (b != null) {
                            xxList.add(b);
                        }
                    }
                }
                xxRecordList.clear();
                xxRecordList.addAll(xxList);
                setYxxColor(xxList);
                toast(msg);
            }

            @Override
            public void onFailure(String s, int code) {
                if (code == 300) {
                    yichangDialog("平台检测到你存在异常学习行为，平台已向各校开放了学生异常学习行为的查询和处理功能，请您诚信学习。", new BaseActivity.onDialogClickListener() {
                        @Override
                        public void isOk() {

                            toActivity(YichangJiluActivity.class);
                        }

                        @Override
                        public void dismis() {
                            getData();
                            play=false;
                        }
                    });
                }
                if (s.contains("禁止学习")) {
                    yichangDialog(s, new BaseActivity.onDialogClickListener() {
                        @Override
                        public void isOk() {
                            toActivity(YichangJiluActivity.class);
                            finish();
                        }

                        @Override
                        public void dismis() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }
}
