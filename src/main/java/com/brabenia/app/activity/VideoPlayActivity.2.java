package com.brabenia.app.activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.brabenia.app.R;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.OthersetModel;
import com.brabenia.app.entity.PtmapModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ClickInfoModel;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.SPHelp;
import com.brabenia.app.util.SwitchVideoModel;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {
    /**
     * Static, so the current task id is shared by every instance and kept between launches while
     * the process lives.
     */
    public static int taskId;
    public static String taskName = "";

    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    @BindView(R.id.tv_dqsj)
    TextView tv_dqsj;

    boolean isSubmit = false;
    int zTime;
    int playTime = 0;//当前播放流程时长
    int xxTime = 0;//流程学习时长
    int cid = 0;

    int outexpire;
    int crule_complete;
    int stopIndex = 0;
    List<Integer> taskList = new ArrayList<>();
    List<String> taskIdList = new ArrayList<>();
    List<LeafModel> leafList = new ArrayList<>();//随堂测试题库

    boolean tabClick = false;

    private boolean isPause;
    private OrientationUtils orientationUtils;

    String startVideoTime;

    private void showSuiTang(int position, int progress,
                             List<LeafModel> popLeafList, List<LeafModel> leafList) {
        if (popLeafList.size() != 0) {
            // For progress 3 to 13, the check runs only when that second is not the first pop
            // time. An empty pop list runs it on every call instead.
            if (progress == 3 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 4 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 5 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 6 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 7 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 8 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 9 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 10 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 11 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 12 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            } else if (progress == 13 && progress != popLeafList.get(0).getPop_time()) {
                showYzDialog();
            }
        } else {
            showYzDialog();
        }


        for (int i = 0; i < popLeafList.size(); i++) {
            XLog.e("弹出随堂时间节点" + i + ":----" + popLeafList.get(i).getPop_time() + "当前进度时间:" + progress);

            tv_dqsj.setText("当前播放时间(秒)：" + progress);

            // Each quiz opens once per playback: is_show is set before the request and is only
            // cleared again by PlayComplete.
            if (!popLeafList.get(i).isIs_show()) {
                if (popLeafList.get(i).getPop_time() == progress) {
                    // Progress saving stays off while the quiz request is pending and comes back
                    // on only if the request fails.
                    stopSaveProgre = false;

                    popLeafList.get(i).setIs_show(true);
                    if (orientationUtils.getScreenType() == 0) {
                        GSYVideoManager.backFromWindowFull(VideoPlayActivity.this);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("eid", popLeafList.get(i).getAbout_id());
                    if (Utils.isFastClick()) {
                        int finalI = i;
                        ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", params, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                getCurPlay().onVideoPause();
                                tv_tczt.setText("随堂弹出状态：成功");

                                String seid = FastJsonUtil.getString(data, "seid");
                                String authcode = FastJsonUtil.getString(data, "authcode");
                                String timestamp = FastJsonUtil.getString(data, "timestamp");
                                // Saves the seek under the same key that YxxJinduling and
                                // PlayComplete use, so playback can resume at this point after the
                                // quiz.
                                Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), position);

                                boolean cqyjk = false;
                                // && binds tighter than ||, so this is (outexpire 1 and
                                // crule_complete non-zero) or cstatus 2.
                                if (outexpire == 1 && crule_complete != 0
                                        || model.getCinfo().getCstatus() == 2) {
                                    cqyjk = true;
                                }

                                // With no seid, the quiz screen gets authcode and timestamp. With
                                // a seid, it gets the seid in their place.
                                if (seid == null || seid.equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("cqyjk", cqyjk);
                                    bundle.putString("eid", popLeafList.get(finalI).getAbout_id() + "");
                                    bundle.putString("authcode", authcode);
                                    bundle.putString("timestamp", timestamp + "");
                                    bundle.putBoolean("isst", true);
                                    if (cqyjk) {
                                        bundle.putInt("ztType", 2);
                                    } else {
                                        bundle.putInt("ztType", 1);
                                    }
                                    bundle.putString("title", VideoPlayActivity.this.getTaskName(taskId));
                                    bundle.putInt("taskId", taskId);
                                    bundle.putBoolean("isRecord", isTaskRecord(model.getRecord(), leafList.get(finalI).getTask_id()));
                                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eid", popLeafList.get(finalI).getAbout_id() + "");
                                    bundle.putString("seid", seid);
                                    if (cqyjk) {
                                        bundle.putInt("ztType", 2);
                                    } else {
                                        bundle.putInt("ztType", 1);
                                    }
                                    bundle.putInt("taskId", taskId);
                                    bundle.putBoolean("cqyjk", cqyjk);
                                    bundle.putBoolean("isst", true);
                                    bundle.putString("title", VideoPlayActivity.this.getTaskName(taskId));
                                    bundle.putBoolean("isRecord", isTaskRecord(model.getRecord(), leafList.get(finalI).getTask_id()));
                                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                                }

                            }

                            @Override
                            public void onFailure(String msg) {
                                stopSaveProgre = true;
                                tv_tczt.setText("随堂弹出状态：" + "错误" + msg);
                            }
                        });
                    }

                }
            }
        }


    }

    private void showYzDialog() {
        boolean isST = model.getStudyrandom().contains("" + taskId);
        boolean isYz = isYanzheng(taskId);
        boolean isJiaMi=StringUtil.isEmpty(Storage.getJiami(taskId + MyApplication.getInstance().getMyUserId()));
        // The prompt needs all three: the task id appears as a substring of studyrandom,
        // isYanzheng passes, and no jiami value is stored for this task and user.
        if (isST && isYz && isJiaMi) {
            // Waits 2000 ms, leaves full screen if the player is in it, then waits 1000 ms more,
            // so the prompt opens about three seconds later and over the normal layout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (orientationUtils.getScreenType() == 0) {
                        GSYVideoManager.backFromWindowFull(VideoPlayActivity.this);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImgYzmDialog("" + taskId);
                        }
                    }, 1000);
                }
            }, 2000);


        }
    }

    private void showChaoShiDialog() {
        int times = xxTime;
        // Whole hours and leftover minutes, with seconds dropped: 5400 s gives "01小时30分钟" and 1800
        // s gives "30分钟".
        int hour = times / 3600;
        int minute = (times % 3600) / 60;
        String timeStr;
        if (hour >= 1) {
            timeStr = String.format("%02d小时%02d分钟", hour, minute);
        } else {
            timeStr = String.format("%02d分钟", minute);
        }
        chaoshiDialog("　　您今天已连续学习本课程" + timeStr +
                "，为避免疲劳学习，您可休息一会后再次学习！", new onDialogClickListener() {
            @Override
            public void isOk() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("cid", cid);
                params.put("timer", xxTime);

                // Turns the list text "[1, 2, 3]" into "1|2|3" for the taskids field.
                String jf = taskIdList.toString().replace("[", "").replace("]", "");
                String jf1 = jf.replace(" ", "").replace(",", "|");
                params.put("taskids", jf1);
                String url = AppConfig.oversteplog;
                ApiClient.requestNetPost(mContext, url, "", params, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        XLog.e("记录成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        XLog.e("记录失败" + msg);
                    }
                });

            }

            @Override
            public void dismis() {
            }
        });
    }

    public boolean YxxJinduling() {
        boolean ir = isTaskRecord(taskId);
        // Integer division, so any stored seek from -999 to 999 counts as no progress.
        boolean is = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000 == 0;
        return ir && is;
    }

    public boolean handelStop() {
        // Returns true only on every third call (3, 6, 9, ...). The counter is never reset here.
        stopIndex++;
        if (stopIndex % 3 == 0) {
            return true;
        } else {
            return false;
        }
    }

    // 获取视频的时长，单位：秒
    public static int getVideoDuration(Context context, String file) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(file));
        int duration = 0;
        if (mediaPlayer != null) {
            // getDuration is in milliseconds and truncates to whole seconds, so -1 also becomes 0.
            // A null player, where create failed, also gives 0.
            duration = mediaPlayer.getDuration() / 1000;
            // Releases the native player right away because it is only used to read the length.
            mediaPlayer.release();
        }
        return duration;
    }

    private void PlayComplete(String url) {
        for (int i = 0; i < leafList.size(); i++) {
            // Clears the shown flags so the quizzes pop again on the next playback.
            leafList.get(i).setIs_show(false);
        }
        int tTime = zTime;

        // Resets the saved seek to 0 so the next start begins at the beginning.
        Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), 0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        // Reports the full length when playback ended at most 10 s short of it. With zTime 600:
        // playTime 595 reports 600, 580 reports 580, and 610 reports 610.
        params.put("timer", tTime > playTime && tTime - playTime <= 10 ? tTime : (playTime));
        params.put("position", tTime);
        params.put("isover", 1);
        params.put("starttime", startVideoTime);
        saveStudyrecording(params);

        isSubmit = true;
        if (orientationUtils.getScreenType() == 0) {
            // If leaving full screen is handled, the method returns before isPause is cleared.
            if (GSYVideoManager.backFromWindowFull(VideoPlayActivity.this)) {
                return;
            }
        }
        isPause = false;
    }

    boolean stopSaveProgre = false;

    public List<SwitchVideoModel> getMp4List() {
        PtmapModel ptmapModel = getPtmapModel(taskId);

        List<SwitchVideoModel> list = new ArrayList<>();
        // No ptmap for the task gives an empty list.
        if (ptmapModel != null) {
            for (int i = 0; i < ptmapModel.getMorevideo().size(); i++) {
                String videoUrl = ptmapModel.getMorevideo().get(i).getTc_tvedio();
                // Rates 1, 2 and 3 map to 流畅, 标清 and 高清. Any other rate gives an empty name.
                String name = ptmapModel.getMorevideo().get(i).getTc_rate() == 1 ? "流畅" : "";
                name = ptmapModel.getMorevideo().get(i).getTc_rate()
                        == 2 ? "标清" : name;
                name = ptmapModel.getMorevideo().get(i).getTc_rate()
                        == 3 ? "高清" : name;
                list.add(new SwitchVideoModel(name, videoUrl));
            }
        }

        return list;
    }

    XuexiInfoModel model;

    private boolean issc1;

    private void initVideoAllowdrag() {
        OthersetModel othersetModel = getTaskOtherset(taskId);

        // The seek bar starts locked; only the drag rules below unlock it.
        mStandardGSYVideoPlayer.stopSeekBar(true);

        if (null != othersetModel) {
            // Speed rule: "0" always allows, "1" allows only once isTaskRecordYxw holds, "2" never
            // allows. Null or any other value leaves the speed setting as it was.
            if (othersetModel.getVideoallowspeed() != null && othersetModel.getVideoallowspeed().equals("0")) {
                mStandardGSYVideoPlayer.setSettingSpeed(true);
                videoSettingLog("othersetModel.getVideoallowspeed()==0,可以倍速");
            } else if (othersetModel.getVideoallowspeed() != null && othersetModel.getVideoallowspeed().equals("1")
                    && isTaskRecordYxw(model.getRecord(), taskId)) {
                mStandardGSYVideoPlayer.setSettingSpeed(true);
                videoSettingLog("othersetModel.getVideoallowspeed()==1,当前课程已学习,设置倍速开放状态");
            } else if (othersetModel.getVideoallowspeed() != null && othersetModel.getVideoallowspeed().equals("1")
                    && !isTaskRecordYxw(model.getRecord(), taskId)) {
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                videoSettingLog("othersetModel.getVideoallowspeed()==1,当前课程未学习,设置倍速关闭状态");
            } else if (othersetModel.getVideoallowspeed() != null && othersetModel.getVideoallowspeed().equals("2")) {
                mStandardGSYVideoPlayer.setSettingSpeed(false);
                videoSettingLog("othersetModel.getVideoallowspeed()==2,永久设置倍速关闭状态");
            }
            // The drag rule uses the same codes. Here getVideoallowdrag is read without a null
            // check.
            if (null != othersetModel && othersetModel.getVideoallowdrag().equals("0")) {
                mStandardGSYVideoPlayer.stopSeekBar(false);
                videoSettingLog("othersetModel.getVideoallowdrag()==0,可以推拽");
            } else if (null != othersetModel && othersetModel.getVideoallowdrag().equals("1")
                    && isTaskRecordYxw(model.getRecord(), taskId)) {
                mStandardGSYVideoPlayer.stopSeekBar(false);
                videoSettingLog("othersetModel.getVideoallowdrag()==1,当前课程已学习,设置开放推拽");
            } else if (null != othersetModel && othersetModel.getVideoallowdrag().equals("1")
                    && !isTaskRecordYxw(model.getRecord(), taskId)) {
                mStandardGSYVideoPlayer.stopSeekBar(true);
                videoSettingLog("othersetModel.getVideoallowdrag()==1,当前课程未学习,设置关闭推拽");
            }

            if (null != othersetModel && othersetModel.getVideoallowdrag().equals("2")) {
                mStandardGSYVideoPlayer.stopSeekBar(true);
                videoSettingLog("othersetModel.getVideoallowdrag()==2,永久设置关闭推拽");
            }

        } else {
            // With no rule object, speed is allowed and the seek bar stays locked from above.
            mStandardGSYVideoPlayer.setSettingSpeed(true);
            mStandardGSYVideoPlayer.stopSeekBar(true);
            videoSettingLog("规则对象为null,可以进行倍速推拽操作");
        }


        // The saved speed, 1 by default, is applied after the rules and shown on the player as,
        // for example, "1.5x".
        float speed = SPHelp.getFloat("speed", mContext, 1);
        mStandardGSYVideoPlayer.setSpeed(speed);
        TextView  tvSpeed = mStandardGSYVideoPlayer.getTvSpeed();
        if (null != tvSpeed) {
            tvSpeed.setText( speed + "x");
        }

    }

    /**
     * 视频规则输出提示
     * @param msg
     */
    public void videoSettingLog(String msg) {
        XLog.e("视频规则输出日志:", msg);
    }


    XueXiDirectoryOneAdapter fileDirectoryOneAdapter;
    @BindView(R.id.rv_mulu_recycle)
    RecyclerView mRvMuluRecycle;
    @BindView(R.id.tv_tczt)
    TextView tv_tczt;

    private void initMl() {
        // With no parts, taskList is not refreshed and nothing starts playing.
        if (model.getPart() == null || model.getPart().size() == 0) {
            return;
        }

        taskList.clear();
        taskList.addAll(getTaskList());
        setTingRecoord(model.getRecord());

        fileDirectoryOneAdapter = new XueXiDirectoryOneAdapter(model.getPart());

        mRvMuluRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMuluRecycle.setAdapter(fileDirectoryOneAdapter);
        fileDirectoryOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                ClickInfoModel clickInfo = new ClickInfoModel();
                clickInfo.setType(1);
                clickInfo.setPartBean(model.getPart().get(position));

                // Clicks are not handled here; they are posted as event code 2 with click type 1.
                EventBus.getDefault().post(new EventCenter<>(2, clickInfo));
            }
        });

        initTaskData();
    }

    private void initTaskData() {
        try {
           // lasttask 0 means no earlier task, so the first one is chosen. issc1 allows this
           // switch only once.
           if (model.getLasttask() == 0) {
                if (issc1) {
                    taskId = taskList.get(0);
                    issc1 = false;
                }
            } else {
                int p = 0;
                // p stays 0 when lasttask is not in taskList, which falls back to the first task.
                for (int i = 0; i < taskList.size(); i++) {
                    if (model.getLasttask() == taskList.get(i)) {
                        p = i;
                    }
                }

                // When outexpire is 1 and crule_complete is non-zero, the current taskId is kept.
                if (!(outexpire == 1 && crule_complete != 0)) {
                    if (issc1) {
                        taskId = taskList.get(p);
                        issc1 = false;
                    }
                }
                addTaskList();
            }
            // A tab click uses up one skip of autoplay and clears the flag.
            if (tabClick) {
                tabClick = false;
                return;
            }
            // The task name is stored in the static taskName and passed as playVideo's url
            // argument.
            playVideo(taskName = getTaskName(taskId));

        } catch (Exception e) {
        }
    }

    public void playVideo(String url) {
        iv_fm.setVisibility(View.VISIBLE);
        PtmapModel ptmapModel = getPtmapModel(taskId);
        if (ptmapModel != null) {
            String p = ptmapModel.getCw_fileurl();
            if (p != null && (p.contains(".mp4") || p.contains(".m3u8"))) {
            } else {
                iv_fm.setVisibility(View.VISIBLE);
            }
        }

        // Plays on Wi-Fi, or off Wi-Fi only when the wlbf setting allows it; otherwise the user is
        // asked to turn that setting on.
        boolean isCellPhone = WifiConnected(mContext);
        boolean isXuzj = Storage.getwlbf();
        if (isCellPhone) {
            startVideoPlay(url);
        } else if (isXuzj) {
            startVideoPlay(url);
        } else {
            showSubmitDialog("请至个人中心下载设置中开启允许运营商网络播放");
        }

    }
}
