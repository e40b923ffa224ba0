/*
 * Drives the course study screen: getData fetches the course model, initMl flattens its directory
 * into taskList and marks records and locks, and initTaskData picks the task that playVideo and
 * startVideoPlay load into the GSY player. The video loads with its saved seek position,
 * subtitles, speed and drag rules. During playback the progress listener saves the position on
 * every third tick, pops in-video quizzes and captcha checks. Meanwhile the one-second timer grows
 * playTime, which savePlayStadusNoSx and PlayComplete report to the study-record endpoint together
 * with startVideoTime. Directory clicks and other screens reach this one through EventBus codes
 * handled in onEventComing, which route to getType, reloads, saves and downloads. The static
 * taskId and taskType name the current task for every step, and model must be loaded before nearly
 * any method runs; side tabs fetch tasks, discussions and notes on demand.
 */
package com.brabenia.app.activity;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.SeekParameters;
import com.liys.dialoglib.LDialog;
import com.luozm.captcha.Captcha;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.PtmapModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.entity.BaoGaoModel;
import com.brabenia.app.srt.SubtitlesModel;
import com.brabenia.app.util.ImageListener;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.SPHelp;
import com.brabenia.app.util.SwitchVideoModel;
import com.brabenia.app.view.dialog.CommonDialog;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.MD5Util;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.entity.OthersetModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ClickInfoModel;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import org.greenrobot.eventbus.EventBus;
import com.brabenia.app.entity.VideoTaskModel;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.brabenia.app.adapter.PingLunInfo3Adapter;
import com.brabenia.app.adapter.PingLunInfoAdapter;
import com.brabenia.app.adapter.RenwuAdapter;
import com.brabenia.app.adapter.TaoLunAdapter;
import com.brabenia.app.entity.MlTaolunModel;
import com.brabenia.app.entity.PingLunModel;
import com.brabenia.app.entity.RenWuModel;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.brabenia.app.adapter.BJBottomAdapter;
import com.brabenia.app.adapter.BJTopAdapter;
import com.brabenia.app.entity.BJTopModel;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brabenia.app.base.ActivityStackManager;
import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.entity.DownBean;
import com.brabenia.app.entity.PDFDataModel;
import com.brabenia.app.util.DownLoadListener;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import butterknife.ButterKnife;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.brabenia.app.entity.FenxiangModel;
import com.brabenia.app.util.TimerUtils;
import com.brabenia.app.entity.UserInfo;
import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.ImageModel;
import com.brabenia.app.srt.SubtitlesDataCoding;
import com.brabenia.app.util.DownloadUtil;
import com.brabenia.app.util.MyDialogUtil;
import com.brabenia.app.util.XingCeXjPop;
import com.brabenia.app.util.GlideEngine;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import java.io.File;
import android.os.Message;

/**
 * 视频播放界面
 */
/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {

    //播放开始时间
    String startVideoTime;
    /**
     * Total video length in whole seconds, rewritten on each progress tick from the player's
     * duration; PlayComplete compares it with playTime to choose the reported study time.
     */
    int zTime;
    /**
     * Task ids visited this session, stored as strings with no repeats (see addTaskList); joined
     * with "|" they become the taskids value sent with the overstep log and passed to the
     * rich-text and PDF screens.
     */
    List<String> taskIdList = new ArrayList<>();
    /**
     * Grows by one on each tick of the timer started in initLogic, but only while the current
     * player is in the playing state; onPrepared zeroes it when a different task is prepared, and
     * savePlayStadusNoSx and PlayComplete report it as timer.
     */
    int playTime = 0;//当前播放流程时长

    /**
     * Filled by ButterKnife.bind in onCreate; player calls go either to this view or, through
     * getCurPlay, to the fullscreen copy it creates.
     */
    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    /**
     * Read-outs filled by startVideoPlay and showSuiTang: tv_tcd lists the quiz pop seconds,
     * tv_dqsj the current second, tv_tczt the result of the last quiz request.
     */
    @BindView(R.id.tv_tcd)
    TextView tv_tcd;
    @BindView(R.id.tv_dqsj)
    TextView tv_dqsj;
    @BindView(R.id.tv_tczt)
    TextView tv_tczt;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //播放任务id
    public static int taskId;
    /**
     * Set on every foreground progress tick and in onPause, cleared in onResume, at the end of
     * PlayComplete and by event 25 after it pauses; event 25 only warns or pauses while it is
     * true.
     */
    private boolean isPause;
    /**
     * Course model returned by getData and replaced on each reload; its part tree, ptmap
     * resources, records and studyrandom list feed nearly every method, so none of them may run
     * before the first successful load.
     */
    XuexiInfoModel model;      //视频的信息model
    private OrientationUtils orientationUtils;
    /**
     * Subtitle cues for the current video; startVideoPlay clears it, downLoadSrtFile refills it,
     * and the progress listener scans it by millisecond range.
     */
    List<SubtitlesModel> mSrtList = new ArrayList<>();
    /**
     * False makes the next startVideoPlay only arm the player and flip this to true; when true,
     * startVideoPlay also calls startPlayLogic. Reload events set it false so a refreshed course
     * does not start playing by itself.
     */
    boolean play = false;
    /**
     * Task whose seconds playTime is counting; onPrepared compares it with taskId to decide
     * whether to keep or zero playTime.
     */
    int thisTastId = -1;
    /**
     * Last video URL with the task id appended, written by startVideoPlay and cleared when a
     * rich-text task opens.
     */
    String url = "";
    /**
     * While true, foreground progress ticks may write the seek position; a popping quiz and the
     * reload events clear it so the position saved at the quiz point is not overwritten, and
     * startVideoPlay or a failed quiz request sets it again.
     */
    boolean stopSaveProgre = false;
    /**
     * Replaced by getLeafList for each task played; PlayComplete resets the is_show flags of its
     * entries so quizzes pop again on a replay.
     */
    List<LeafModel> leafList = new ArrayList<>();//随堂测试题库
    /**
     * While true, onResume leaves the player paused; the captcha dialog clears it when it is
     * closed or passed.
     */
    boolean isYz = false;
    /**
     * Set after PlayComplete submits a finished record, so the next directory click (event 2)
     * skips one unfinished save for that viewing and then clears it; a start tap on a completed
     * task also clears it.
     */
    boolean isSubmit = false;


    /**
     * 初始化视频控件
     */
    private void initVideo() {

        // Registers the accurate-seek option with GSYVideoManager before any source is set up, so
        // seeks, including the saved start position, use accurate seeking.
        final List<VideoOptionModel> list = new ArrayList<>();
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        list.add(videoOptionModel);

        GSYVideoManager.instance().setOptionModelList(list);

        // Created once and reused across reloads; rotation stays disabled until onPrepared, so the
        // screen cannot rotate before a video is ready.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        }
        GSYVideoType.setShowType(1);

        orientationUtils.setEnable(false);
        orientationUtils.setEnable(false);

        // Playback begins as soon as preparation finishes, so startPlayLogic or a start tap is
        // enough to play.
        mStandardGSYVideoPlayer.setStartAfterPrepared(true);

        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);


        mStandardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {

                Debuger.printfError("***** onPrepared **** " + objects[0]);
                Debuger.printfError("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);

                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(mStandardGSYVideoPlayer.isRotateWithSystem());
                // With the ExoPlayer-backed manager, seeks are set to snap to the next sync frame.
                if (mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                    ((Exo2PlayerManager) mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                    Debuger.printfError("***** setSeekParameter **** ");
                }
                // Re-preparing the same task, such as on a replay, keeps the seconds already
                // counted; preparing a different task adopts it as thisTastId and zeroes playTime.
                // Example: thisTastId 12 with taskId 15 sets thisTastId to 15 and playTime to 0.
                if(thisTastId==taskId){
                    XLog.e("计时清空-是当前目录不清空计时" + thisTastId + "--" + taskId+"--"+playTime);

                }else{
                    thisTastId=taskId;
                    XLog.e("计时清空-不是当前目录清空计时" + thisTastId + "--" + taskId+"--"+playTime);
                    playTime=0;
                }

            }



            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                // The speed and drag rules are reapplied so the player now in use carries the
                // current task's settings.
                initVideoAllowdrag();

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // The UI is reset before and after PlayComplete, which posts the finished record
                // and may leave fullscreen; the subtitle text is cleared so the last cue does not
                // stay on screen.
                mStandardGSYVideoPlayer.initUIState();
                PlayComplete(url);
                mStandardGSYVideoPlayer.setTvZimuString("");
                mStandardGSYVideoPlayer.initUIState();


            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                //单击播放等按钮回调

                if (isTaskRecordOk(taskId)) {
                    // Only a task whose record has lr_status 1 resets the submit flag and restarts
                    // the study start time here; for other tasks the progress listener sets
                    // startVideoTime on the first tick when it is empty.
                    isSubmit = false;
                    startVideoTime = StringUtil.stampToDate1(System.currentTimeMillis() + "");//获取播放开始时间

                }

            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //竖屏配置竖屏
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                if (orientationUtils != null) {
                    // Returns the orientation to portrait before the speed and drag rules are
                    // reapplied to the non-fullscreen player.
                    orientationUtils.backToProtVideo();
                }
                initVideoAllowdrag();

            }
        });
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player controls also freezes rotation; unlocking allows it again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                mStandardGSYVideoPlayer.startWindowFullscreen(VideoPlayActivity.this, false, true);
            }
        });

        // iv_back handles leaving the screen, so the player's own back button is hidden.
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

    }

    /**
     * Resources are keyed in model's ptmap by the task id as a string; the fastjson value is
     * re-serialised and parsed into a PtmapModel. Returns null when the task has no entry, which
     * callers treat as no playable or downloadable resource.
     */
    public PtmapModel getPtmapModel(int taskid) {
        PtmapModel ptmapModel = null;
        JSON json = (JSON) model.getPtmap().get(taskid + "");
        if (json == null) {
            return null;
        }
        ptmapModel = FastJsonUtil.getObject(json.toJSONString(), PtmapModel.class);
        return ptmapModel;
    }

    /**
     * Kept so showSubmitDialog can tell whether its dialog is already on screen.
     */
    CommonDialog.Builder builder;

    /**
     * 提交任务提示对话框
     * @param title
     */
    private void showSubmitDialog(String title){
        // Returns early while a dialog is showing, so repeated progress ticks or events never
        // stack copies; continue and the close icon only dismiss, while the submit button opens
        // DownLoadSettingActivity where cellular playback can be allowed.
        if (builder != null && builder.isShowing()) return;
        View v = View.inflate(this,R.layout.dialog_iswifi,null);
        ((TextView)v.findViewById(R.id.tv_title)).setText(title);
        builder = new CommonDialog.Builder(this)
                .center()
                .setView(v)
                .loadAniamtion();//加载动画
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                toActivity(DownLoadSettingActivity.class);

            }
        });

        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

            }
        });

        builder.create().show();
    }


    /**
     * Adds the cw_filesize of every resource in ptmap and returns the sum as a Double string;
     * sizes "1.5" and "2.25" give "3.75". downLoadFileDialog uses it as the whole course download
     * size, and a size that is not a number makes parseDouble throw.
     */
    public String getPtmapSize(){
        Double size=0.00;
        Set set = model.getPtmap().entrySet();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry)iterator.next();
            System.out.print("Key = "+(String)mentry.getKey());
            System.out.println(", Value = "+mentry.getValue());
            // Each value is a fastjson JSON node, so it is re-serialised before parsing into
            // PtmapModel.
            JSON json = (JSON) mentry.getValue();
            PtmapModel ptmapModel = FastJsonUtil.getObject(json.toJSONString(), PtmapModel.class);
            size+=Double.parseDouble(ptmapModel.getCw_filesize());
        }

        return size+"";
    }
    /**
     * 根据任务id加载相应资源
     *
     * @param name
     */
    public void  startVideoPlay(String name) {
        // Old cues are dropped before a new source is chosen so the next video never shows the
        // previous one's subtitles.
        mSrtList.clear();
        mStandardGSYVideoPlayer.initBs();
        String mp4url = "";
        // Source choice: with more than one entry in morevideo, the second entry's URL wins when
        // it is not empty, otherwise cw_fileurl; with one entry or none, cw_fileurl is used.
        // Example: three resolutions give the URL at index 1.
        PtmapModel ptmapModel = getPtmapModel(taskId);
        List<SwitchVideoModel> mp4list = new ArrayList<>();
        if (ptmapModel == null) {
            mp4url = "";
        } else {
            if (ptmapModel.getMorevideo() != null && ptmapModel.getMorevideo().size() > 1) {

                if (!StringUtil.isEmpty(ptmapModel.getMorevideo().get(1).getTc_tvedio())) {
                    mp4url = ptmapModel.getMorevideo().get(1).getTc_tvedio();
                } else {
                    mp4url = ptmapModel.getCw_fileurl();
                }

            } else {
                mp4url = ptmapModel.getCw_fileurl();
            }
            // Subtitles are fetched only when the caption URL contains ".srt"; an empty caption
            // URL hides the subtitle control, and any other non-empty URL leaves the control as it
            // was.
            if (!StringUtil.isEmpty(ptmapModel.getCw_captionurl())){
                if (ptmapModel.getCw_captionurl().contains(".srt")){
                    downLoadSrtFile(ptmapModel.getCw_captionurl());
                }

            }else{
                mStandardGSYVideoPlayer.isZmShow(false);

            }

        }

        // A missing URL, or one with neither ".mp4" nor ".m3u8", means the task has no playable
        // video: the cover image replaces the player and nothing below runs, so no quiz list, seek
        // or progress listener is set up for it.
        if (mp4url == null || !(mp4url.contains(".mp4") || mp4url.contains(".m3u8"))) {
            iv_fm.setVisibility(View.VISIBLE);
            mStandardGSYVideoPlayer.setVisibility(View.GONE);
            return;
        } else {

            mp4list.clear();
            // When morevideo supplies resolutions, getMp4List turns them into switchable entries
            // and setUp receives that list; otherwise the single URL chosen above is used.
            mp4list.addAll(getMp4List());

            iv_fm.setVisibility(View.GONE);
            mStandardGSYVideoPlayer.setVisibility(View.VISIBLE);
            // Speed and drag rules for the new task are applied before setUp.
            initVideoAllowdrag();
            // playVideo has already checked the cellular setting, so here a non-Wi-Fi connection
            // only triggers a warning about data use.
            if (!WifiConnected(mContext)) {
                toast("您正在使用运营商流量播放,请注意流量消耗");
            }

            if (mp4list.size() != 0) {
                mStandardGSYVideoPlayer.setUp(mp4list, true, name);
            } else {
                mStandardGSYVideoPlayer.setUp(mp4url, true, name);
            }
            // Only leaves of type "practise" are in-video quizzes; their pop_time values, in
            // seconds, are what showSuiTang compares with the playback second.
            leafList.clear();
            leafList = getLeafList(taskId);
            final List<LeafModel> leafStlx = new ArrayList<>();
            for (int i = 0; i < leafList.size(); i++) {
                if (leafList.get(i).getTask_type().equals("practise")) {
                    leafStlx.add(leafList.get(i));
                }
            }

            // Builds the read-out of pop seconds: quizzes at 30 and 90 give "随堂弹出点(秒)：30,90,", and
            // no quiz appends "当前无随堂".
            String tcd = "随堂弹出点(秒)：";
            for (int i = 0; i < leafStlx.size(); i++) {
                tcd += leafStlx.get(i).getPop_time() + ",";
            }
            if (leafStlx.size() == 0) {
                tcd += "当前无随堂";
            }
            tv_tcd.setText(tcd);
            tv_dqsj.setText("播放进度时间（秒）：--");
            tv_tczt.setText("随堂弹出状态：暂无");
            // Saving is enabled before the saved position is read; the value is in milliseconds
            // and keyed by task id plus user id, so each user resumes each task separately, and
            // setSeekOnStart applies it when the new source starts.
            stopSaveProgre = true;
            int seek = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId());

            mStandardGSYVideoPlayer.setSeekOnStart(seek);
            XLog.e("播放存储---进度:" + "当前播放任务id=" + taskId + "进度：" + seek / 1000);
            // The first call after a load only arms the flag, so the user must press start; later
            // calls in the same load, such as directory clicks, start the new task at once.
            if (play) {
                mStandardGSYVideoPlayer.startPlayLogic();
            } else {
                play = true;
            }
            if (!url.equals(mp4url + taskId)) {
                url = mp4url + taskId;

            }

            final String finalMp4url = mp4url;
            // The listener is replaced for every video and closes over this video's URL and quiz
            // list; the player calls it repeatedly during playback with positions in milliseconds.
            mStandardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // Integer division runs first, so a 125400 ms duration gives 125.
                    zTime = Float.valueOf(duration / 1000).intValue();//获取视频总时长
                    // A tick that arrives while another screen is in front pauses the player
                    // instead of recording anything.
                    if (!isForeground(VideoPlayActivity.this)){
                        getCurPlay().onVideoPause();
                    }else {
                        if (StringUtil.isEmpty(startVideoTime)) {
                            startVideoTime = StringUtil.stampToDate1(System.currentTimeMillis() + "");//获取播放开始时间

                        }


                        // Marks the current task as visited for the overstep log.
                        addTaskList();
                        // Playback speed is remembered per video URL with a default of 1; when the
                        // stored value differs from the player's, the speed, its label and the
                        // speed selector are brought in line.
                        float speed = SPHelp.getFloat("speed" + finalMp4url, mContext, 1f);
                        if (mStandardGSYVideoPlayer.getSpeed() != speed) {
                            mStandardGSYVideoPlayer.setSpeed(speed);
                            mStandardGSYVideoPlayer.getTvSpeed().setText(speed + "x");
                            mStandardGSYVideoPlayer.mSpeedSelectView.setSpeedIndexRefershUI(speed);
                        }

                        // For a task with no study record yet, playTime is overwritten with the
                        // saved position in seconds whenever that is non-zero, so the reported
                        // time follows the playback position rather than the counted seconds.
                        // Example: a saved 61000 ms sets playTime to 61.
                        if (!isTaskRecord(taskId)) {
                            if (Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000 != 0) {
                                playTime = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000;

                            }
                        }
                        //在前台且需要保存进度时，保存当前播放进度
                        if (isForeground(VideoPlayActivity.this) && stopSaveProgre && handelStop()) {
                            // Reached only in the foreground with saving enabled and on every
                            // third such tick, since handelStop is evaluated last and its counter
                            // advances only then. When MyApplication.WIFIZHUANGTAI is 2 and
                            // cellular playback is not allowed in Storage, the player is also
                            // paused and the settings dialog shown.
                            Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), currentPosition);
                            if (MyApplication.WIFIZHUANGTAI == 2
                                    && !Storage.getwlbf()) {
                                getCurPlay().onVideoPause();

                                isPause=false;
                                showSubmitDialog("请至个人中心下载设置中开启允许运营商网络播放");

                            }

                        }
                        // Marks playback as running so event 25 knows a Wi-Fi loss interrupts
                        // something.
                        isPause=true;

                        // The second passed to showSuiTang is the floor of the position plus one:
                        // 2999 ms gives 3, 3000 ms gives 4.
                        int time = Float.valueOf(currentPosition / 1000).intValue();
                        showSuiTang(currentPosition, time + 1, leafStlx, leafList);
                        // The first two seconds clear the subtitle, which covers seeking back to
                        // the start.
                        if (currentPosition <= 2000) {
                            mStandardGSYVideoPlayer.setTvZimuString("");
                        }
                        //显示字幕
                        if (mSrtList == null || mSrtList.size() == 0) {
                            return;
                        }
                        // Each cue whose star-to-end millisecond range holds the position shows
                        // its two text lines joined by a newline; when ranges overlap, the last
                        // matching cue is what stays on screen.
                        for (int j = 0; j < mSrtList.size(); j++) {
                            int star = mSrtList.get(j).star;
                            int end = mSrtList.get(j).end;
                            if (currentPosition >= star && currentPosition <= end) {
                                String zimuE = mSrtList.get(j).contextE;
                                String zimuC = mSrtList.get(j).contextC;
                                String zimustr = zimuE + "\n" + zimuC;
                                mStandardGSYVideoPlayer.setTvZimuString(zimustr);
                            }
                        }
                    }

                }
            });

        }
    }

    /**
     * Reports an unfinished viewing (isover 0) of newtaskId. Nothing is sent for task 0, for a
     * type other than "video", or when startVideoTime is empty. With isFinish false the call comes
     * from a directory click after getType switched taskId, so an id equal to the current taskId
     * means the playing task was clicked again and nothing is saved.
     */
    private void savePlayStadusNoSx(int newtaskId, int time, String type, boolean isFinish){
        if (newtaskId == 0)
            return;
        if (!type.equals("video")) {
            XLog.e("不是视频返回或者后台不提交");
            return;
        }
        XLog.e("目录切换：" + taskId + "---" + newtaskId );
        if (taskId == newtaskId && !isFinish){
            XLog.e("目录切换：当前目录已经请求过");
            return;
        }

        // Both numbers get 2 added: time 60 with a saved seek of 61000 ms sends timer 62 and
        // position 63.
        int seek =  Storage.getSeek(newtaskId+ MyApplication.getInstance().getMyUserId());
        int timer=seek/1000;
        if (StringUtil.isEmpty(startVideoTime)) {
            XLog.e("进度保存--不刷新提交，无时间拦截提交" + taskId);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskid", newtaskId);
        map.put("timer", time+2);
        map.put("position", timer+2);
        map.put("starttime", startVideoTime);
        map.put("isover", 0);

        // The captcha token is attached only for tasks listed in studyrandom; the substring test
        // is narrowed by isYanzheng, which compares whole ids.
        if (model.getStudyrandom().contains(newtaskId + "") && isYanzheng(newtaskId)) {
            map.put("ratask", Storage.getJiami(newtaskId + MyApplication.getInstance().getMyUserId()));
        }

        // saveStudyrecordingNosx adds user details and clears startVideoTime only after a
        // successful response.
        saveStudyrecordingNosx(map);
    }


    /**
     * 获取视频总时长
     * @param path 视频文件的路径
     * @return 视频的总的时间，单位为毫秒
     */
    @SneakyThrows
    public  long getVideoDuration( String path) {
        // Reads the duration metadata in milliseconds; missing or non-numeric metadata gives 0
        // because parseLong throws NumberFormatException on both. Lombok's @SneakyThrows lets
        // checked exceptions leave without a throws clause.
        long duration=0;
        //获取媒体信息
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //设置媒体资源
        retriever.setDataSource(path);
        //视频时间
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        //音视为毫秒
        try {
             duration = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        retriever.release();
        return duration;

    }


    /**
     * Adds the current task id to taskIdList unless an equal string is already there; i only
     * records whether a match was found.
     */
    private void addTaskList() {
        int i = -1;
        //重复的不保存
        for (int j = 0; j < taskIdList.size(); j++) {
            if (taskIdList.get(j).equals(taskId + "")) {
                i = taskId;
            }
        }
        if (i == -1) {
            taskIdList.add(taskId + "");
        }
    }
    LDialog dialog;

    /**
     * 验证码弹出框
     */
    public void ImgYzmDialog(final String taskid) {
        // Pauses playback and shows the captcha dialog for taskid; the dialog instance is created
        // once and reused, and a call while it is showing does nothing. Back cannot cancel it; the
        // close icon dismisses it without a token, so showYzDialog will ask again.
        getCurPlay().onVideoPause();
        if (dialog == null) {
            dialog = new LDialog(mContext, R.layout.dialog_kcyzimg);
        }
        if (dialog.isShowing())
            return;
        dialog.with().setCancelable(false);
        ImageView imGuanbi = (ImageView) dialog.with().getView(R.id.iv_guanbi);
        imGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isYz=false;
            }
        });
        dialog.with().setBgColor(Color.parseColor("#00000000"))
                .show();

        final Captcha captcha = (Captcha) dialog.findViewById(R.id.captCha);
        // getCodeImage supplies the puzzle image URL; an empty URL falls back to the bundled
        // placeholder image.
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String url) {
                if (!url.equals("")) {
                    captcha.setBitmap(url);
                } else {
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }
                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        // Passing stores a token under task id plus user id; showYzDialog stops
                        // asking while it is non-empty, study-record submits send it as ratask,
                        // and playback resumes.
                        dialog.dismiss();
                        //存储taskid验证码
                        Storage.saveJiami(MD5Util.encrypt("taskids" + taskid), taskid + MyApplication.getInstance().getMyUserId());
                        mStandardGSYVideoPlayer.startPlayLogic();
                        toast("验证通过！");
                        isYz=false;
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {

                        // Each failure resets the puzzle and returns the running failure count in
                        // the message text.
                        captcha.reset(true);

                        return "验证失败,已失败" + count + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        return "验证失败,帐号已封锁";
                    }

                });
            }
        });

    }

    /**
     * Name of the current task, static like taskId; initTaskData and event 37 set it from
     * getTaskName.
     */
    public static String taskName = "";
    /**
     * Seconds counted by maxXxHandler since the screen opened; showChaoShiDialog formats it and
     * the overstep log sends it.
     */
    int xxTime = 0;//流程学习时长
    /**
     * Course id from the launching bundle, sent with almost every request and passed to the child
     * screens.
     */
    int cid = 0;

    /**
     * Copied from the course model in getData; with crule_complete it changes which rules
     * isTaskBeOverdue applies and whether initTaskData may switch to lasttask.
     */
    int outexpire;
    /**
     * A value of 3 makes onEventComing refuse most events; 1 skips the class and pass locks in
     * getType and the class lock for discussions.
     */
    int crule_complete;
    /**
     * Counter behind handelStop.
     */
    int stopIndex = 0;
    /**
     * Ids of all directory items that count as tasks, in directory order, rebuilt by initMl from
     * getTaskList.
     */
    List<Integer> taskList = new ArrayList<>();

    /**
     * When true, the next initTaskData picks the task but does not start playback, then clears the
     * flag; initTab(1) sets it.
     */
    boolean tabClick = false;

    /**
     * Runs on every progress tick with position in milliseconds and progress as the one-based
     * second. It first may trigger the captcha check, then pops any quiz whose pop_time equals
     * progress and has not been shown yet.
     */
    private void showSuiTang(int position, int progress,
                             List<LeafModel> popLeafList, List<LeafModel> leafList) {
        // With quizzes present, the captcha check is attempted on each tick whose second is from 3
        // to 13 and differs from the first quiz's pop time; with no quizzes it is attempted on
        // every tick. showYzDialog itself decides whether anything is shown.
        if (popLeafList.size() != 0) {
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

            // Each tick refreshes the current-second read-out.
            tv_dqsj.setText("当前播放时间(秒)：" + progress);

            // is_show makes each quiz pop once per viewing; it is set before the request so ticks
            // within the same second do not request twice.
            if (!popLeafList.get(i).isIs_show()) {
                if (popLeafList.get(i).getPop_time() == progress) {
                    // Position saving stops so the saved position stays at the quiz point while
                    // the quiz screen is open.
                    stopSaveProgre = false;

                    popLeafList.get(i).setIs_show(true);
                    // Fullscreen is left first so the quiz screen opens over the normal layout;
                    // the test uses OrientationUtils' screen type 0.
                    if (orientationUtils.getScreenType() == 0) {
                        GSYVideoManager.backFromWindowFull(VideoPlayActivity.this);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("eid", popLeafList.get(i).getAbout_id());
                    // Utils.isFastClick throttles the request; if it refuses, is_show is already
                    // set and this quiz will not pop again in this viewing.
                    if (Utils.isFastClick()) {
                        int finalI = i;
                        ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", params, new ResultListener() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                getCurPlay().onVideoPause();
                                tv_tczt.setText("随堂弹出状态：成功");

                                // An empty seid sends authcode and timestamp to the quiz screen; a
                                // non-empty one is passed on as seid. The position is saved at the
                                // quiz point either way.
                                String seid = FastJsonUtil.getString(data, "seid");
                                String authcode = FastJsonUtil.getString(data, "authcode");
                                String timestamp = FastJsonUtil.getString(data, "timestamp");
                                Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), position);

                                // cqyjk is true when outexpire is 1 and crule_complete is
                                // non-zero, or when the course status is 2, since && binds tighter
                                // than ||; it selects ztType 2 instead of 1.
                                boolean cqyjk = false;
                                if (outexpire == 1 && crule_complete != 0
                                        || model.getCinfo().getCstatus() == 2) {
                                    cqyjk = true;
                                }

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
                                // A failed request re-enables position saving and shows the error
                                // in the status read-out; is_show stays set.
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
        // Asks for the captcha only when the task is in studyrandom, by substring and again by
        // whole id in isYanzheng, and no token is stored yet. The dialog appears about three
        // seconds later: two seconds to leave fullscreen, then one more before ImgYzmDialog.
        boolean isST = model.getStudyrandom().contains("" + taskId);
        boolean isYz = isYanzheng(taskId);
        boolean isJiaMi=StringUtil.isEmpty(Storage.getJiami(taskId + MyApplication.getInstance().getMyUserId()));
        if (isST && isYz && isJiaMi) {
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

    /**
     * Formats xxTime as hours and minutes: 5400 s gives "01小时30分钟", 1500 s gives "25分钟".
     * Confirming posts the overstep log with cid, xxTime and the visited task ids; the result is
     * only logged.
     */
    private void showChaoShiDialog() {
        int times = xxTime;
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

                // taskIdList.toString() gives "[12, 15]", which becomes "12|15".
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

    /**
     * True when the task has a study record (see isTaskRecord(int)) and its saved position is
     * under one second, as after PlayComplete resets it to 0.
     */
    public boolean YxxJinduling() {
        boolean ir = isTaskRecord(taskId);
        boolean is = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000 == 0;
        return ir && is;
    }

    /**
     * Returns true on every third call (3, 6, 9, ...); the progress listener uses it to save the
     * position on one qualifying tick in three.
     */
    public boolean handelStop() {
        stopIndex++;
        if (stopIndex % 3 == 0) {
            return true;
        } else {
            return false;
        }
    }

    // 获取视频的时长，单位：秒
    public static int getVideoDuration(Context context, String file) {
        // MediaPlayer.create returns null when the source cannot be opened, which gives 0;
        // otherwise the millisecond duration is truncated to seconds and the player is released.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(file));
        int duration = 0;
        if (mediaPlayer != null) {
            duration = mediaPlayer.getDuration() / 1000;
            mediaPlayer.release();
        }
        return duration;
    }

    /**
     * Handles the natural end of a video: quizzes are re-armed, the saved position is reset to 0
     * so the next viewing starts at the beginning, and a finished record (isover 1) is submitted.
     */
    private void PlayComplete(String url) {
        for (int i = 0; i < leafList.size(); i++) {
            leafList.get(i).setIs_show(false);
        }
        int tTime = zTime;

        Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), 0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        // The reported time is the full length when playTime falls short of it by at most 10 s,
        // otherwise the counted seconds: with zTime 300, playTime 295 sends 300, playTime 250
        // sends 250, and playTime 310 sends 310.
        params.put("timer", tTime > playTime && tTime - playTime <= 10 ? tTime : (playTime));
        params.put("position", tTime);
        params.put("isover", 1);
        params.put("starttime", startVideoTime);
        saveStudyrecording(params);

        // isSubmit stops the next directory click from sending an unfinished record for the same
        // viewing.
        isSubmit = true;
        // Leaving fullscreen returns early, so isPause stays as it was in that case.
        if (orientationUtils.getScreenType() == 0) {
            if (GSYVideoManager.backFromWindowFull(VideoPlayActivity.this)) {
                return;
            }
        }
        isPause = false;
    }

    /**
     * Turns each morevideo entry into a labelled source: tc_rate 1, 2 and 3 give 流畅, 标清 and 高清,
     * any other rate an empty label. No resource gives an empty list, which makes startVideoPlay
     * use a single URL; morevideo is read without a null check once a resource exists.
     */
    public List<SwitchVideoModel> getMp4List() {
        PtmapModel ptmapModel = getPtmapModel(taskId);

        List<SwitchVideoModel> list = new ArrayList<>();
        if (ptmapModel != null) {
            for (int i = 0; i < ptmapModel.getMorevideo().size(); i++) {
                String videoUrl = ptmapModel.getMorevideo().get(i).getTc_tvedio();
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

    /**
     * Set in initLogic and cleared by the first initTaskData that picks a task.
     */
    private boolean issc1;

    /**
     * Applies the current task's otherset rules. Dragging starts disabled; speed and drag each
     * take "0" to allow, "1" to allow only when isTaskRecordYxw finds a completed record, and "2"
     * to forbid. Any other speed value leaves the speed setting unchanged, and any other drag
     * value leaves dragging off. With no rules found, speed is allowed and dragging stays off.
     */
    private void initVideoAllowdrag() {
        OthersetModel othersetModel = getTaskOtherset(taskId);

        mStandardGSYVideoPlayer.stopSeekBar(true);

        if (null != othersetModel) {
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
            mStandardGSYVideoPlayer.setSettingSpeed(true);
            mStandardGSYVideoPlayer.stopSeekBar(true);
            videoSettingLog("规则对象为null,可以进行倍速推拽操作");
        }


        // This read uses the plain "speed" key, while the progress listener later applies the
        // per-URL value when the two differ.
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


    XueXiDirectoryOneAdapter fileDirectoryOneAdapter;//一级列表的适配器
    @BindView(R.id.rv_mulu_recycle)
    RecyclerView mRvMuluRecycle;

    /**
     * Builds the directory list and starts the task choice; a course without parts returns at
     * once, so nothing plays. getTaskList must run before setTingRecoord because it sets the class
     * locks that setYxxColor reads when computing pass locks.
     */
    private void initMl() {
        if (model.getPart() == null || model.getPart().size() == 0) {
            return;
        }

        taskList.clear();
        taskList.addAll(getTaskList());
        setTingRecoord(model.getRecord());

        fileDirectoryOneAdapter = new XueXiDirectoryOneAdapter(model.getPart());

        mRvMuluRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMuluRecycle.setAdapter(fileDirectoryOneAdapter);
        // Clicking a top-level row posts event 2 with type 1, which onEventComing hands to
        // getType.
        fileDirectoryOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                ClickInfoModel clickInfo = new ClickInfoModel();
                clickInfo.setType(1);
                clickInfo.setPartBean(model.getPart().get(position));

                EventBus.getDefault().post(new EventCenter<>(2, clickInfo));
            }
        });

        initTaskData();
    }

    /**
     * Picks taskId on the first load only (issc1): lasttask 0 gives the first task, otherwise the
     * position of lasttask in taskList, or 0 when absent. With outexpire 1 and a non-zero
     * crule_complete, the lasttask branch keeps the current id. A pending tab click consumes
     * itself and skips playback. Any exception, for example from an empty taskList, is swallowed
     * and nothing plays.
     */
    private void initTaskData() {
        try {
           if (model.getLasttask() == 0) {
                if (issc1) {
                    taskId = taskList.get(0);
                    issc1 = false;
                }
            } else {
                int p = 0;
                // When lasttask appears more than once, the last position wins.
                for (int i = 0; i < taskList.size(); i++) {
                    if (model.getLasttask() == taskList.get(i)) {
                        p = i;
                    }
                }

                if (!(outexpire == 1 && crule_complete != 0)) {
                    if (issc1) {
                        taskId = taskList.get(p);
                        issc1 = false;
                    }
                }
                addTaskList();
            }
            if (tabClick) {
                tabClick = false;
                return;
            }
            playVideo(taskName = getTaskName(taskId));

        } catch (Exception e) {
        }
    }

    /**
     * The argument is the task title, passed through to startVideoPlay as the player's title. The
     * cover is shown first and startVideoPlay hides it when the source plays. Playback proceeds on
     * Wi-Fi or when cellular playback is allowed in Storage; otherwise only the settings dialog
     * appears.
     */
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

    /**
     * Sort value of the current task, set by getTaskName and getType.
     */
    int task_sort = 0;
    /**
     * Records returned by the last study-record submit; once non-empty, isTaskRecord(int) and
     * isTaskRecordOk read it instead of the model's records.
     */
    List<VideoTaskModel> xxRecordList = new ArrayList<>();

    /**
     * Static like taskId; set by getTaskName and getType and read by the feedback and report
     * buttons and by the background save.
     */
    public static String taskType = "";//当前播放的任务类型

    /**
     * Searches depth first: each part, then its children, their children, and those
     * grandchildren's leaves; leaves of parts and of children are not searched. The first match
     * also sets taskType and task_sort and returns the name passed through StringUtil.getZyHtml.
     * No match returns "" and leaves both fields unchanged; any exception finishes the activity.
     */
    private String getTaskName(int task_id) {
        String taskName = "";
        try {

            for (int i = 0; i < model.getPart().size(); i++) {
                if (model.getPart().get(i).getTask_id() == task_id) {
                    taskName = StringUtil.getZyHtml(model.getPart().get(i).getTask_name());
                    taskType = model.getPart().get(i).getTask_type();
                    task_sort = model.getPart().get(i).getTask_sort();
                    return taskName;
                } else {
                    for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {
                        if (model.getPart().get(i).getChildren().get(a).getTask_id() == task_id) {
                            taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getTask_name());
                            taskType = model.getPart().get(i).getChildren().get(a).getTask_type();
                            task_sort = model.getPart().get(i).getChildren().get(a).getTask_sort();
                            return taskName;
                        } else {
                            for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                                if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id() == task_id) {
                                    taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_name());
                                    taskType = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_type();
                                    task_sort = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_sort();
                                    return taskName;
                                } else {
                                    for (int c = 0; c < model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().size(); c++) {
                                        if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_id() == task_id) {
                                            taskName = StringUtil.getZyHtml(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_name());
                                            taskType = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_type();
                                            task_sort = model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().get(c).getTask_sort();
                                            return taskName;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            finish();
        }
        return taskName;
    }

    /**
     * 获取任务详情
     */
    private OthersetModel getTaskOtherset(int task_id) {
        // Returns a fresh OthersetModel with the drag and speed settings of the first part, child
        // or grandchild whose task id matches; leaves are not searched, and no match gives null,
        // which initVideoAllowdrag treats as no rules.
        for (int i = 0; i < model.getPart().size(); i++) {
            if (model.getPart().get(i).getTask_id() == task_id) {
                return new OthersetModel(model.getPart().get(i).getOtherset().getVideoallowdrag(),
                        model.getPart().get(i).getOtherset().getVideoallowspeed());
            } else {
                for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {
                    if (model.getPart().get(i).getChildren().get(a).getTask_id() == task_id) {
                        return new OthersetModel(model.getPart().get(i).getChildren().get(a).getOtherset().getVideoallowdrag(),
                                model.getPart().get(i).getChildren().get(a).getOtherset().getVideoallowspeed());
                    } else {
                        for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                            if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id() == task_id) {
                                return new OthersetModel(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getOtherset().getVideoallowdrag(),
                                        model.getPart().get(i).getChildren().get(a).getChildren().get(b).getOtherset().getVideoallowspeed());
                            }
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * 获取实际任务量
     */
    private List<Integer> getTaskList() {
        // Walks three directory levels in order and collects the ids of items whose task_type is
        // not "0" and whose is_part is 1. On the way it sets classlock on those items and on every
        // leaf of parts, children and grandchildren, so the model is changed in place.
        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < model.getPart().size(); i++) {

            if (!model.getPart().get(i).getTask_type().equals("0")) {

                if (model.getPart().get(i).getIs_part()==1){
                    list.add(model.getPart().get(i).getTask_id());
                    // An item is open to the learner when classarea is empty or contains the group
                    // id wrapped in pipes: with classarea "|3|7|", group 7 is open and group 17 is
                    // locked, because "|17|" is not a substring.
                    if(model.getPart().get(i).getClassarea().equals("") ||
                            model.getPart().get(i).getClassarea()
                                    .contains("|"+model.getGroupid()+"|")) {
                        model.getPart().get(i).setClasslock(false);
                    }else{
                        model.getPart().get(i).setClasslock(true);
                    }}
            }
            //分班
            for(int e = 0; e<model.getPart().get(i).getLeaf().size();e++){
                if(model.getPart().get(i).getLeaf().get(e).getClassarea()
                        .equals("")||
                        model.getPart().get(i).getLeaf().get(e).getClassarea()
                                .contains("|"+model.getGroupid()+"|")) {
                    model.getPart().get(i).getLeaf().get(e).setClasslock(false);
                }else{
                    model.getPart().get(i).getLeaf().get(e).setClasslock(true);
                }
            }


            for (int a = 0; a < model.getPart().get(i).getChildren().size(); a++) {

                if (!model.getPart().get(i).getChildren().get(a).getTask_type().equals("0")) {

                    if (model.getPart().get(i).getChildren().get(a).getIs_part()==1){
                        list.add(model.getPart().get(i).getChildren().get(a).getTask_id());
                        if(model.getPart().get(i).getChildren().get(a).getClassarea().equals("") ||
                                model.getPart().get(i).getChildren().get(a).getClassarea()
                                        .contains("|"+model.getGroupid()+"|")) {
                            model.getPart().get(i).getChildren().get(a).setClasslock(false);
                        }else{
                            model.getPart().get(i).getChildren().get(a).setClasslock(true);
                        }
                    }

                }
                for (int g = 0;g<model.getPart().get(i).getChildren().get(a).getLeaf().size();g++){
                    if(model.getPart().get(i).getChildren().get(a).getLeaf().get(g)
                            .getClassarea().equals("") ||
                            model.getPart().get(i).getChildren().get(a).getLeaf().get(g)
                                    .getClassarea().contains("|"+model.getGroupid()+"|")){
                        model.getPart().get(i).getChildren().get(a).getLeaf().get(g).setClasslock(false);

                    }else{
                        model.getPart().get(i).getChildren().get(a).getLeaf().get(g).setClasslock(true);

                    }
                }

                for (int b = 0; b < model.getPart().get(i).getChildren().get(a).getChildren().size(); b++) {
                    if (!model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_type().equals("0")) {


                        if (model.getPart().get(i).getChildren().get(a).getChildren().get(b).getIs_part()==1){
                            list.add(model.getPart().get(i).getChildren().get(a).getChildren().get(b).getTask_id());
                            if(model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getClassarea().equals("") ||
                                    model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                            .getClassarea().contains("|"+model.getGroupid()+"|")) {
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b).setClasslock(false);
                            }else{
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b).setClasslock(true);
                            }

                        }

                    }
                    for (int h = 0 ;h<model.getPart().get(i).getChildren().get(a).getChildren().get(b).getLeaf().size();h++ ){
                        if(model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                .getLeaf().get(h).getClassarea().equals("") ||
                                model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                        .getLeaf().get(h).getClassarea().contains("|"+model.getGroupid()+"|")){
                            model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getLeaf().get(h).setClasslock(false);
                        }else{
                            model.getPart().get(i).getChildren().get(a).getChildren().get(b)
                                    .getLeaf().get(h).setClasslock(true);
                        }
                    }


                }
            }
        }
        return list;
    }



    /**
     * 获取是否学习过
     */
    public void setTingRecoord(List<HashMap> recordList) {

        // Marks studied items from the newest record entry. Only null is checked on recordList;
        // the records come from the last element of model.getRecord(), a map from key to JSON
        // record, each parsed into a VideoTaskModel before setYxxColor.
        if (recordList == null)
            return;
        if (model == null)
            return;

        List<VideoTaskModel> list = new ArrayList<>();
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
        }
        setYxxColor(list);


    }


    /**
     * 是否学过
     */
    public boolean isTaskRecord(List<HashMap> recordList, int task_id) {

        // True when the newest entry of model.getRecord() holds a record for task_id, whatever its
        // status; recordList is only checked for null.
        if (recordList == null)
            return false;
        if (model == null)
            return false;

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTask_id() == task_id) {
                    isRes = true;
                }
            }


        }
        return isRes;
    }

    /**
     * Prefers xxRecordList, the latest submit response, when it has records; otherwise reads the
     * newest entry of model.getRecord(). The record status is not checked.
     */
    public boolean isTaskRecord(int task_id) {

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (xxRecordList != null && xxRecordList.size() != 0) {

            for (int i = 0; i < xxRecordList.size(); i++) {
                if (xxRecordList.get(i).getTask_id() == task_id) {
                    isRes = true;
                }
            }

            return isRes;

        } else {
            if(model.getRecord()!=null&&
                    model.getRecord().size()!=0){
                HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

                Set set = hashMap.keySet();
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    String str = (String) iterator.next();


                    VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                    if (vm != null)
                        list.add(vm);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTask_id() == task_id) {
                        isRes = true;
                    }
                }
            }

        }
        return isRes;
    }

    /**
     * 是否学过（判断有完成点）
     */
    public boolean isTaskRecordOk(int task_id) {
        // Like isTaskRecord(int) but counts only records with lr_status 1; it decides whether a
        // start tap restarts the study time and whether onDestroy still saves progress.
        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (xxRecordList != null && xxRecordList.size() != 0) {

            for (int i = 0; i < xxRecordList.size(); i++) {
                if (xxRecordList.get(i).getTask_id() == task_id && xxRecordList.get(i).getLr_status() == 1) {
                    isRes = true;
                }
            }

            return isRes;

        } else if (model != null && model.getRecord() != null) {
            if (model.getRecord() != null && model.getRecord().size() != 0) {

                HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

                Set set = hashMap.keySet();
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    String str = (String) iterator.next();


                    VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                    if (vm != null)
                        list.add(vm);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTask_id() == task_id && list.get(i).getLr_status() == 1) {
                        isRes = true;
                    }
                }


            }
        }
        return isRes;
    }

    /**
     * 是否完整学过最后一个点
     */
    public boolean isTaskRecordYxw(List<HashMap> recordList, int task_id) {

        // Reads only model.getRecord(), never xxRecordList, and counts records with lr_status 1;
        // initVideoAllowdrag uses it for rule value "1", so a completion reported during this
        // visit unlocks speed or drag only after the next reload.
        if (recordList == null)
            return false;
        if (model == null)
            return false;

        List<VideoTaskModel> list = new ArrayList<>();
        boolean isRes = false;
        if (model.getRecord()!=null&&model.getRecord().size() != 0) {


            HashMap hashMap = model.getRecord().get(model.getRecord().size() - 1);

            Set set = hashMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                String str = (String) iterator.next();


                VideoTaskModel vm = FastJsonUtil.getObject(((JSON) hashMap.get(str)).toString(), VideoTaskModel.class);
                if (vm != null)
                    list.add(vm);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTask_id() == task_id && list.get(i).getLr_status() == 1) {
                    isRes = true;
                }
            }


        }
        return isRes;
    }

    /**
     * 显示已学习的
     *
     * @param studyList 已学习过的资料
     */
    private void setYxxColor(List<VideoTaskModel> studyList) {
        // First marks each record's directory item as studied with its lr_status, then recomputes
        // the pass locks in directory order and refreshes the list.
        for (int i = 0; i < studyList.size(); i++) {
            VideoTaskModel leafStudyResultModel = studyList.get(i);
            // For each record the search stops early at a match: a matching part ends the scan of
            // parts for that record, a matching child ends that part's children, a matching
            // grandchild ends that child's grandchildren, and leaf matches end only their own leaf
            // loop.
            for (int j = 0; j < model.getPart().size(); j++) {
                if (model.getPart().get(j).getTask_id() == leafStudyResultModel.getTask_id()) {
                    model.getPart().get(j).setIs_xx(true);
                    model.getPart().get(j).setLr_status(leafStudyResultModel.getLr_status());
                    break;
                } else {
                    for (int l = 0; l < model.getPart().get(j).getLeaf().size(); l++) {
                        if (model.getPart().get(j).getLeaf().get(l).getTask_id() == leafStudyResultModel.getTask_id()) {
                            model.getPart().get(j).getLeaf().get(l).setIs_xx(true);
                            model.getPart().get(j).getLeaf().get(l).setLr_status(leafStudyResultModel.getLr_status());
                            break;
                        }
                    }
                    for (int k = 0; k < model.getPart().get(j).getChildren().size(); k++) {
                        if (model.getPart().get(j).getChildren().get(k).getTask_id() == leafStudyResultModel.getTask_id()) {
                            model.getPart().get(j).getChildren().get(k).setIs_xx(true);
                            model.getPart().get(j).getChildren().get(k).setLr_status(leafStudyResultModel.getLr_status());
                            break;
                        } else {
                            for (int s = 0; s < model.getPart().get(j).getChildren().get(k).getLeaf().size(); s++) {
                                if (model.getPart().get(j).getChildren().get(k).getLeaf().get(s).getTask_id() == leafStudyResultModel.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(k).getLeaf().get(s).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(k).getLeaf().get(s).setLr_status(leafStudyResultModel.getLr_status());
                                    break;
                                }
                            }
                            for (int l = 0; l < model.getPart().get(j).getChildren().get(k).getChildren().size(); l++) {
                                if (model.getPart().get(j).getChildren().get(k).getChildren().get(l).getTask_id() == leafStudyResultModel.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(k).getChildren().get(l).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(k).getChildren().get(l).setLr_status(leafStudyResultModel.getLr_status());
                                    break;
                                } else {
                                    for (int x = 0; x < model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().size(); x++) {
                                        if (model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).getTask_id() == leafStudyResultModel.getTask_id()) {
                                            model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).setIs_xx(true);
                                            model.getPart().get(j).getChildren().get(k).getChildren().get(l).getLeaf().get(x).setLr_status(leafStudyResultModel.getLr_status());
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // Pass locks: cglock is 0 before any item with task_mode 1, then 2 after a completed one
        // (lr_status 1) and 1 after an unfinished one. checkids holds 1 or 0 for each earlier item
        // without task_mode 1: exams and homework count when they appear in studyList, other types
        // when lr_status is 1. Only items with task_type other than "0", is_part 1 and no class
        // lock take part; leaves never do.
        List<Integer> checkids = new ArrayList<>();
        int cglock = 0;
        //是否可学习
        for (int i = 0; i < model.getPart().size(); i++) {
            if (!model.getPart().get(i).getTask_type().equals("0")) {
                if (model.getPart().get(i).getIs_part() == 1) {
                    if (!model.getPart().get(i).isClasslock()) {
                        // An item with task_mode 1 is locked if any earlier checked item is 0, or
                        // if the last task_mode 1 item was unfinished. Example: A (mode 1, done),
                        // B (video, not done), C (mode 1): A is open and sets cglock to 2, B is
                        // open and adds 0, C is locked.
                        if (model.getPart().get(i).getTask_mode() == 1) {
                            if (model.getPart().get(i).getTask_mode() == 1) {
                                model.getPart().get(i).setIscg(true);
                            }

                            if (checkids.size() == 0) {
                                if (cglock == 1) {
                                    model.getPart().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(i).setCgLock(false);
                                }
                            } else {
                                boolean itemcanstudy = false;
                                for (int j = 0; j < checkids.size(); j++) {
                                    if (checkids.get(j) == 0) {
                                        itemcanstudy = true;
                                    }
                                }

                                if (itemcanstudy) {
                                    model.getPart().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(i).setCgLock(false);
                                    if (cglock == 1) {
                                        model.getPart().get(i).setCgLock(true);
                                    }
                                }
                            }

                            if (model.getPart().get(i).getLr_status() == 1) {
                                cglock = 2;
                            } else {
                                cglock = 1;
                            }
                        } else {
                            // Items without task_mode 1 are locked only while the last task_mode 1
                            // item is unfinished.
                            boolean check = false;
                            if (model.getPart().get(i).getTask_type().equals("exam") || model.getPart().get(i).getTask_type().equals("homework")) {
                                for (int j = 0; j < studyList.size(); j++) {
                                    if (studyList.get(j).getTask_id() == model.getPart().get(i).getTask_id()) {
                                        check = true;
                                    }
                                }
                            } else {
                                if (model.getPart().get(i).getLr_status() == 1) {
                                    check = true;
                                }
                            }
                            if (check) {
                                checkids.add(1);
                            } else {
                                checkids.add(0);
                            }
                            if (cglock == 1) {
                                model.getPart().get(i).setCgLock(true);
                            } else {
                                model.getPart().get(i).setCgLock(false);
                            }
                        }
                    }
                }
            }
            // Children and grandchildren follow the same rules, carrying cglock and checkids on
            // from the items before them.
            for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                if (!model.getPart().get(i).getChildren().get(j).getTask_type().equals("0")) {
                    if (model.getPart().get(i).getChildren().get(j).getIs_part() == 1) {
                        if (!model.getPart().get(i).getChildren().get(j).isClasslock()) {
                            if (model.getPart().get(i).getChildren().get(j).getTask_mode() == 1) {
                                if (model.getPart().get(i).getChildren().get(j).getTask_mode() == 1) {
                                    model.getPart().get(i).getChildren().get(j).setIscg(true);
                                }
                                if (checkids.size() == 0) {
                                    if (cglock == 1) {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                    }
                                } else {
                                    boolean itemcanstudy = false;
                                    for (int k = 0; k < checkids.size(); k++) {
                                        if (checkids.get(k) == 0) {
                                            itemcanstudy = true;
                                        }
                                    }

                                    if (itemcanstudy) {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                        if (cglock == 1) {
                                            model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                        }
                                    }
                                }


                                if (model.getPart().get(i).getChildren().get(j).getLr_status() == 1) {
                                    cglock = 2;
                                } else {
                                    cglock = 1;
                                }
                            } else {
                                boolean check = false;
                                if (model.getPart().get(i).getChildren().get(j).getTask_type().equals("exam") || model.getPart().get(i).getChildren().get(j).getTask_type().equals("homework")) {
                                    for (int k = 0; k < studyList.size(); k++) {
                                        if (studyList.get(k).getTask_id() == model.getPart().get(i).getChildren().get(j).getTask_id()) {
                                            check = true;
                                        }
                                    }
                                } else {
                                    if (model.getPart().get(i).getChildren().get(j).getLr_status() == 1) {
                                        check = true;
                                    }
                                }
                                if (check) {
                                    checkids.add(1);
                                } else {
                                    checkids.add(0);
                                }
                                if (cglock == 1) {
                                    model.getPart().get(i).getChildren().get(j).setCgLock(true);
                                } else {
                                    model.getPart().get(i).getChildren().get(j).setCgLock(false);
                                }
                            }
                        }
                    }
                }
                for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (!model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("0")) {
                        if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getIs_part() == 1) {
                            if (!model.getPart().get(i).getChildren().get(j).getChildren().get(k).isClasslock()) {

                                if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_mode() == 1) {
                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_mode() == 1) {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setIscg(true);
                                    }
                                    if (checkids.size() == 0) {
                                        if (cglock == 1) {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                        } else {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                        }
                                    } else {
                                        boolean itemcanstudy = false;
                                        for (int l = 0; l < checkids.size(); l++) {
                                            if (checkids.get(l) == 0) {
                                                itemcanstudy = true;
                                            }
                                        }

                                        if (itemcanstudy) {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                        } else {
                                            model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                            if (cglock == 1) {
                                                model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                            }
                                        }
                                    }

                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLr_status() == 1) {
                                        cglock = 2;
                                    } else {
                                        cglock = 1;
                                    }
                                } else {
                                    boolean check = false;
                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("exam") || model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("homework")) {
                                        for (int h = 0; h < studyList.size(); h++) {
                                            if (studyList.get(h).getTask_id() == model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()) {
                                                check = true;
                                            }
                                        }
                                    } else {
                                        if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLr_status() == 1) {
                                            check = true;
                                        }
                                    }

                                    if (check) {
                                        checkids.add(1);
                                    } else {
                                        checkids.add(0);
                                    }
                                    if (cglock == 1) {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setCgLock(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (fileDirectoryOneAdapter != null) {
            fileDirectoryOneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Discussion panels: level one lists topics, level two (ll_zhuti_bj) shows a topic with its
     * replies, level three (ll_zhuti_bj3) a reply with its comments.
     */
    @BindView(R.id.rv_taolun_recycle)
    RecyclerView mRvTaolunRecycle; //讨论
    @BindView(R.id.rv_no_rw_data)
    RelativeLayout rv_no_rw_data;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    @BindView(R.id.ll_rwmk)
    LinearLayout ll_rwmk;
    @BindView(R.id.tl_ej_recycle)
    RecyclerView tl_ej_recycle; //讨论二级

    /**
     * Header views of the topic panel are not bound by ButterKnife; they are looked up each time
     * getData(int, String, String) inflates a new header, so they point at the most recent one.
     */
    TextView tl_ej_fh;
    TextView tv_dznum;
    TextView tl_ej_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    WebView tl_ej_context;
    @BindView(R.id.tl_ej_jstj)
    TextView tl_ej_jstj;
    @BindView(R.id.tl_ej_fh3)
    TextView tl_ej_fh3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_plnum3)
    TextView tv_plnum3;
    @BindView(R.id.tv_dznum3)
    TextView tv_dznum3;
    @BindView(R.id.iv_avater)
    ImageView iv_avater;
    @BindView(R.id.iv_pl3)
    ImageView iv_pl3;
    @BindView(R.id.tl_ej_context3)
    WebView tl_ej_context3;
    @BindView(R.id.tl_ej_recycle3)
    RecyclerView tl_ej_recycle3;  //讨论三级
    @BindView(R.id.rv_renwu_recycle)
    RecyclerView mRvRenwuRecycle; //任务
    TextView tv_plnum;
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_zhuti_bj)
    LinearLayout ll_zhuti_bj;
    @BindView(R.id.ll_zhuti_bj3)
    LinearLayout ll_zhuti_bj3;
    //讨论
    @BindView(R.id.et_text3)
    EditText et_text3;
    @BindView(R.id.et_text)
    EditText et_text;
    /**
     * Loads the course's task progress rows into the task tab and routes a tapped row by its type
     * title: 互批任务 opens HuPiRenwuActivity, 作业 and 练习 open SuiTangLianXActivity, 考试 opens
     * KaoShiActivity; any other type does nothing.
     */
    private void initRw() {

        HashMap<String,Object> queryMap = new HashMap<>();
        queryMap.put("cid",cid);
        ApiClient.requestNetPost(mContext, AppConfig.quizCompleteProgress,"",queryMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                final List<RenWuModel> list = FastJsonUtil.getList(data,RenWuModel.class);
                if (list == null || list.size() == 0) {
                    rv_no_rw_data.setVisibility(View.VISIBLE);
                } else {
                    rv_no_rw_data.setVisibility(View.GONE);

                    mRvRenwuRecycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final RenwuAdapter rsAdapter = new RenwuAdapter(list);
                    mRvRenwuRecycle.setAdapter(rsAdapter);
                    // 任务界面条目点击监听
                    rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            if (getTitle(list.get(position).getType()).equals("互批任务") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(HuPiRenwuActivity.class,bundle);
                            } else if (getTitle(list.get(position).getType()).equals("作业") || getTitle(list.get(position).getType()).equals("练习") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(SuiTangLianXActivity.class,bundle);
                            } else if (getTitle(list.get(position).getType()).equals("考试") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(KaoShiActivity.class,bundle);
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure(String reason) {
                // A not-joined-course failure hides the whole task module; 任务无效 is ignored
                // silently; other errors are shown.
                if (reason.equals("请加入课程！")) {
                    ll_rwmk.setVisibility(View.GONE);
                    return;
                }
                if(reason.equals("任务无效")){
                    return;
                }
                toast(reason);
            }
        });

    }


    /**
     * Maps a task type to its display title, e.g. "eval" gives 互批任务; unknown types give 未知类型,
     * which matches none of initRw's branches.
     */
    public String getTitle(String name){
        String title = "";
        if (name.equals("homework")) {
            title = "作业";
        } else if (name.equals("exam")) {
            title = "考试";
        } else if (name.equals("practise")) {
            title = "练习";
        } else if (name.equals("eval")) {
            title = "互批任务";
        } else {
            title = "未知类型";
        }
        return title;
    }

    /**
     * Lists discussion topics, only those of task courser_Id, or all when it is -1. With topics
     * present, the detail panels and both comment inputs are hidden so the list starts at level
     * one.
     */
    private void initTl(int courser_Id) {


        final List<MlTaolunModel> list3 = getTaolunList();

        final List<MlTaolunModel> list = new ArrayList<>();

        if(courser_Id != -1){
            for (int i = 0; i < list3.size(); i++) {
                if(list3.get(i).getTask_id() == courser_Id) {
                    list.add(list3.get(i));
                }
            }
        } else {
            for (int i = 0; i < list3.size(); i++) {
                    list.add(list3.get(i));
            }
        }



        mRvTaolunRecycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
        final TaoLunAdapter rsAdapter = new TaoLunAdapter(list, cid, this);
        mRvTaolunRecycle.setAdapter(rsAdapter);

        if (list.size() == 0) {
            rv_nodata.setVisibility(View.VISIBLE);
            mRvTaolunRecycle.setVisibility(View.GONE);
        } else {
            rv_nodata.setVisibility(View.GONE);
            mRvTaolunRecycle.setVisibility(View.VISIBLE);
            ll_zhuti_bj3.setVisibility(View.GONE);
            et_text.setVisibility(View.GONE);
            et_text3.setVisibility(View.GONE);
            ll_zhuti_bj.setVisibility(View.GONE);
        }


        // Opening a topic stores its title and content in cont and cont1 so pinglun can rebuild
        // the same header after posting, loads its replies, and binds the send key of et_text to
        // post a reply.
        rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                ll_zhuti_bj.setVisibility(View.VISIBLE);
                mRvTaolunRecycle.setVisibility(View.GONE);
                et_text.setVisibility(View.GONE);
                cont = list.get(position).getDf_title();
                cont1 = list.get(position).getDf_cont();
                getData(list.get(position).getAbout_id(),list.get(position).getDf_title(),list.get(position).getDf_cont());

                et_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Send with empty text warns and keeps the keyboard open; a throttled send
                        // is dropped but still consumes the action.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (StringUtil.isEmpty(et_text)){
                                toast("请输入评论内容");
                                return false;
                            }
                            if (Utils.isFastClick()) {
                                pinglun(list.get(position).getAbout_id(),et_text.getText().toString());
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Toggles a like using the view's tag as the state: a null or empty tag sends status 1 and
     * sets the tag to "1"; otherwise status 2 and an empty tag. The tag changes before the
     * request, so the success handler reads the new state, and a failure restores the old one.
     */
    private void dianz(int cid, int id, final TextView tv_dznum) {

        HashMap<String,Object> params = new HashMap<>();
        params.put("type","1");
        final Object oldTag = tv_dznum.getTag();
        if (tv_dznum.getTag() == null || tv_dznum.getTag().equals("")) {//点赞
            params.put("status","1");
            tv_dznum.setTag("1");

        } else { //取消点赞
            params.put("status","2");
            tv_dznum.setTag("");
        }
        params.put("cid",cid);
        params.put("id",id);

        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                try {
                    if (tv_dznum.getTag() != null && !tv_dznum.getTag().equals("")) {//点赞
                        Drawable drawable;
                        tv_dznum.setTextColor(Color.parseColor("#4082FA"));
                        // A like adds one to the shown count (5 becomes 6) and switches to the
                        // blue icon; an unlike subtracts one. A count that is not a number makes
                        // parseInt throw, and the exception is swallowed.
                        int zansum2 = Integer.parseInt(tv_dznum.getText().toString()) + 1;
                        tv_dznum.setText(zansum2 + "");
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_dznum.setCompoundDrawables(drawable, null, null, null);
                    } else { //取消点赞
                        Drawable drawable;
                        int zansum2 = Integer.parseInt(tv_dznum.getText().toString()) - 1;
                        tv_dznum.setText(zansum2 + "");
                        tv_dznum.setTextColor(Color.parseColor("#999999"));
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_dznum.setCompoundDrawables(drawable, null, null, null);
                    }
                }catch (Exception ex){

                }
            }

            @Override
            public void onFailure(String reason) {
                tv_dznum.setTag(oldTag);
                ToastUtil.toast(reason);
            }
        });
    }

    /**
     * Fetches the topic row for about_id (type 1, up to 999 rows) and copies the first row's like
     * and reply counts into the header; getData(int, String, String) assigns tv_dznum and tv_plnum
     * before calling it.
     */
    public void getDianzan(int about_id){

        HashMap<String,Object> params = new HashMap<>();
        params.put("module",0);
        params.put("cid",cid);
        params.put("type",1);
        params.put("p",1);
        params.put("limit",999);
        params.put("limitID",about_id);

        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                final List<TaolunModel> list = FastJsonUtil.getList(data, "rows", TaolunModel.class);
                if (list != null && list.size() != 0) {
                    tv_dznum.setText(list.get(0).getPnums()+"");
                    tv_plnum.setText(list.get(0).getRnums()+"");
                }
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

    // 取该任务下最后一个讨论的标题
    public String getTlName(int task_id){
        // Returns the title of the last discussion in getTaolunList that belongs to task_id, or ""
        // when none does.
        String name = "";
        for (int i = 0; i < getTaolunList().size(); i++) {
            if (getTaolunList().get(i).getTask_id() == task_id) {
                name = getTaolunList().get(i).getDf_title();
            }
        }
        return name;
    }

    // 取该任务下最后一个讨论的内容
    public String getTlContext(int task_id){
        // Same search as getTlName, returning the content instead of the title.
        String context = "";
        for (int i = 0; i < getTaolunList().size(); i++) {
            if (getTaolunList().get(i).getTask_id() == task_id) {
                context = getTaolunList().get(i).getDf_cont();
            }
        }
        return context;
    }

    /**
     * Title and content of the open topic, reused by pinglun to rebuild the header after a post.
     */
    String cont = "";
    String cont1 = "";
    /**
     * Overload of getData that loads up to 100 replies (type 2) of topic id, rebuilds the reply
     * list and inflates a fresh header with the topic's title, content, like and comment controls.
     * A null list leaves the old panel untouched.
     */
    private void getData(final int id, final String cont,final String cont1) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("module", "0");
        params.put("cid",cid);
        params.put("type",2);
        params.put("point",id);
        params.put("p",1);
        params.put("limit",100);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                final List<PingLunModel> list = FastJsonUtil.getList(data, "rows",PingLunModel.class);
                if(list != null) {
                    tl_ej_recycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final PingLunInfoAdapter rsAdapter = new PingLunInfoAdapter(list, VideoPlayActivity.this);
                    tl_ej_recycle.setAdapter(rsAdapter);

                        // A new header is inflated on each load, and the shared header fields are
                        // pointed at it.
                        final View layout = LayoutInflater.from(mContext).inflate( R.layout.taolun_head,null);
                        tl_ej_fh = layout.findViewById(R.id.tl_ej_fh);
                        tv_plnum = layout.findViewById(R.id.tv_plnum);
                        tl_ej_title = layout.findViewById(R.id.tl_ej_title);
                        if (!StringUtil.isEmpty(cont)) {
                            tl_ej_title.setText(StringUtil.getZyHtml(cont + ""));
                        }
                        tl_ej_context = layout.findViewById(R.id.tl_ej_context);
                        if (!StringUtil.isEmpty(cont1)) {
                            HtmlUtils.initRichText(mContext,tl_ej_context,StringUtil.getZyHtml(cont1 + ""));
                        }
                        tv_dznum = layout.findViewById(R.id.tv_dznum);
                        getDianzan(id);
                        ll_pinglun = layout.findViewById(R.id.ll_pinglun);

                        if (ll_pinglun != null) {
                            // The comment control opens plDialog with type 1, a reply to the
                            // topic.
                            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            plDialog(1,cont,id);
                                        }
                                    });
                                }
                            });
                        }

                        tv_dznum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isFastClick()) {
                                    return;
                                }
                                // The course id sent here comes from the first reply row, or from
                                // the cid field when there are no replies.
                                dianz(list.isEmpty() ? cid : list.get(0).getCid(),id,tv_dznum);
                            }
                        });

                        tl_ej_fh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Back returns from the topic panel to the topic list.
                                ll_zhuti_bj.setVisibility(View.GONE);
                                mRvTaolunRecycle.setVisibility(View.VISIBLE);
                            }
                        });

                        rsAdapter.addHeaderView(layout);

                        // Opening a reply fills the level-three panel from that row and loads its
                        // comments through getData3, using drid as the point.
                        rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {

                                ll_zhuti_bj.setVisibility(View.GONE);
                                ll_zhuti_bj3.setVisibility(View.VISIBLE);
                                tv_dznum3.setText(list.get(position).getPnums()+"");

                                // The author label falls back from uname to tname to 平台用户.
                                if (list.get(position).getUname() != null) {
                                    tv_name.setText(list.get(position).getUname());
                                } else if(list.get(position).getTname() !=null){
                                    tv_name.setText(list.get(position).getTname());
                                } else {
                                    tv_name.setText("平台用户");
                                }

                                // A row with identity 2 shows the tl_ej_jstj label.
                                if (list.get(position).getIdentity() == 2) {
                                    tl_ej_jstj.setVisibility(View.VISIBLE);
                                } else {
                                    tl_ej_jstj.setVisibility(View.GONE);
                                }
                                tv_time.setText(list.get(position).getCtime());
                                GlideUtils.yuanxing(list.get(position).getThumb(),iv_avater,R.mipmap.ic_avater3);
                                getData3(list.get(position).getDrid());
                                tv_plnum3.setText(list.get(position).getRnums()+"");
                                iv_pl3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        plDialog(2,tv_name.getText().toString(),list.get(position).getDrid());
                                    }
                                });


                                HtmlUtils.initRichText(mContext,tl_ej_context3,StringUtil.getZyHtml(list.get(position).getCont() + ""));

                                // Back returns from the reply panel to the topic panel.
                                tl_ej_fh3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ll_zhuti_bj.setVisibility(View.VISIBLE);
                                        ll_zhuti_bj3.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });

                }

            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

    /**
     * Loads up to 100 comments (type 3) under reply id into the level-three list and binds
     * et_text3's send key to pinglun3 for that id.
     */
    private void getData3(final int id) {

        HashMap<String,Object> params = new HashMap<>();
        params.put("module", "0");
        params.put("cid",cid);
        params.put("type",3);
        params.put("point",id);
        params.put("p",1);
        params.put("limit",100);

        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                final List<PingLunModel> list = FastJsonUtil.getList(data,"rows",PingLunModel.class);
                if(list != null) {
                    tl_ej_recycle3.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final PingLunInfo3Adapter rsAdapter = new PingLunInfo3Adapter(list, VideoPlayActivity.this);
                    tl_ej_recycle3.setAdapter(rsAdapter);


                    et_text3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                            if (actionId == EditorInfo.IME_ACTION_SEND) {
                                if (StringUtil.isEmpty(et_text3)){
                                    toast("请输入评论内容");
                                    return false;
                                }
                                if (Utils.isFastClick()) {
                                    pinglun3(id,et_text3.getText().toString());
                                }
                                return true;
                            }
                            return false;
                        }
                    });

                }
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }
    /**
     * Posts content as a type 2 reply under topic id with identity student; on success the topic
     * panel reloads with the stored cont and cont1 and the input clears. 任务无效 failures are silent.
     */
    public void pinglun(int id, String content){
        HashMap<String,Object> params = new HashMap<>();
        params.put("dfid",id);
        params.put("txt",content);
        params.put("cid",cid);
        params.put("type",2);
        params.put("identity","student");

        ApiClient.requestNetPost(mContext,AppConfig.publishDiscussOnClass,"",params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                toast(msg);
                getData(id,cont,cont1);
                et_text.setText("");
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;

    @BindView(R.id.rv_biji_top_recycle)
    RecyclerView mRvBijiTopRecycle;
    @BindView(R.id.rv_biji_bottom_recycle)
    RecyclerView mRvBijiBottomRecycle;
    @BindView(R.id.rv_biji_nodata)
    RelativeLayout rv_biji_nodata;
    @BindView(R.id.ll_biji_layout)
    LinearLayout ll_biji_layout;
    @BindView(R.id.tv_qiandoa1)
    LinearLayout tv_qiandoa1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tv_tousu)
    TextView tv_tousu;
    @BindView(R.id.tv_fankui)
    TextView tv_fankui;
    @BindView(R.id.ll_fxzy)
    LinearLayout ll_fxzy;
    /**
     * Task title given to the note screens; set from the bundle or, when empty, from the course
     * name in getData.
     */
    String title = "";
    //课程笔记
    int wdbj = 0;//是否有笔记
    /**
     * 1 when shared notes of others exist; settingNodate shows the empty view only when this and
     * wdbj are both 0.
     */
    int trbj = 0;
    /**
     * Course flags passed unchanged to the note and feedback screens.
     */
    int is_corecourse;
    int is_closeeval;

    @BindView(R.id.tv_taolun)
    TextView tv_taolun;
    @BindView(R.id.tv_khbz)
    TextView tv_khbz;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;

    /**
     * Posts pl as a type 3 comment under reply id; on success the comment list reloads and the
     * input clears.
     */
    public void pinglun3(int id, String pl) {

        final int idf = id;
        HashMap<String, Object> map = new HashMap<>();
        map.put("dfid", id);
        map.put("txt", pl);
        map.put("cid", cid);
        map.put("type", 3);
        map.put("identity", "student");
        ApiClient.requestNetPost(mContext, AppConfig.publishDiscussOnClass, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                getData3(idf);
                et_text3.setText("");

            }

            @Override
            public void onFailure(String msg) {
                if (msg.equals("任务无效")) return;
                toast(msg);

            }
        });
    }


    /**
     * 获取个人的笔记列表
     */
    private void initBj() {
        // Loads the current task's notes in two independent requests, the learner's own and the
        // shared ones (isshare 1). Both flags are zeroed first; each response sets its own flag
        // and re-runs settingNodate, so the empty view reflects whichever responses have arrived.
        if (mRvBijiTopRecycle == null) return;
        wdbj = 0;
        trbj = 0;//先变成0，再重新去算
        //获取我的笔记
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("point", taskId);
        ApiClient.requestNetPost(mContext, AppConfig.getnotelist, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                //返回到列表
                final List<BJTopModel.RowsBean> list = FastJsonUtil.getList(data, "rows", BJTopModel.RowsBean.class);

                BJTopAdapter mBjTopAdapter = new BJTopAdapter(list);
                mRvBijiTopRecycle.setAdapter(mBjTopAdapter);
                mRvBijiTopRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                mBjTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Own notes open the editing screen with the task title; shared notes open
                        // QITaBijiActivity.
                        Intent intent = new Intent(mContext, WoDeBijiUpdateActivity.class);
                        list.get(position).setTask_title(title);
                        intent.putExtra("model", list.get(position));
                        intent.putExtra("is_corecourse", is_corecourse);
                        startActivity(intent);
                    }
                });

                if (list != null && list.size() != 0) {
                    wdbj = 1;
                }
                settingNodate();

            }

            @Override
            public void onFailure(String msg) {
                if (msg.equals("任务无效")) return;
                toast(msg);

            }
        });

        //获取他人的笔记
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("type", 1);
        map2.put("point", taskId);
        map2.put("isshare", 1);
        ApiClient.requestNetPost(mContext, AppConfig.getnotelist, "加载中...", map2, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                //返回到列表
                final List<BJTopModel.RowsBean> list2 = FastJsonUtil.getList(data, "rows", BJTopModel.RowsBean.class);

                BJBottomAdapter mBJBottomAdapter = new BJBottomAdapter(list2);
                mRvBijiBottomRecycle.setAdapter(mBJBottomAdapter);
                mRvBijiBottomRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                mBJBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, QITaBijiActivity.class);
                        list2.get(position).setTask_title(title);
                        intent.putExtra("model", list2.get(position));
                        startActivity(intent);
                    }
                });

                if (list2 != null && list2.size() != 0) {
                    trbj = 1;
                }
                settingNodate();

            }

            @Override
            public void onFailure(String msg) {
                if (msg.equals("任务无效")) return;
                toast(msg);

            }
        });
    }

    private void settingNodate() {
        if (wdbj == 1 || trbj == 1) {
            rv_biji_nodata.setVisibility(View.GONE);
            ll_biji_layout.setVisibility(View.VISIBLE);
        } else {
            rv_biji_nodata.setVisibility(View.VISIBLE);
            ll_biji_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the header, tab and menu controls once; handlers read the current taskId, taskType and
     * cid when tapped, so they follow task changes.
     */
    private void initClick() {
        tv_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Feedback is refused for exams.
                if (taskType.equals("exam")) {
                    toast("你好，当前页面意见反馈无法针对考试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("task_type", taskType);
                bundle.putString("task_id", taskId + "");
                bundle.putInt("is_corecourse", is_corecourse);
                toActivity(MyFankuiActivity.class, bundle);
            }
        });
        //投诉
        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports are refused for exams, homework and practise tasks.
                if (taskType.equals("exam") || taskType.equals("homework") || taskType.equals("practise")) {
                    toast("考试、作业、随堂不能进行投诉");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", cid + "");
                    bundle.putString("aboutid", taskId + "");
                    startActivity(new Intent(mContext, ReportActivity.class).putExtras(bundle));
                }

            }
        });

        mStandardGSYVideoPlayer.getPl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("fsfds");
            }
        });
        tv_qiandoa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                toActivity(QianDaoActivity.class, bundle);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayActivity.this.finish();
            }
        });

        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(1);
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(2);
            }
        });
        // The third tab opens the course-wide discussion screen instead of switching the panel.
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                toActivity(AllDiscussActivity.class, bundle);
            }
        });
        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notes tab reloads notes each time it is shown.
                initTab(4);
                initBj();
            }
        });
        ll_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskid", taskId);
                bundle.putInt("is_corecourse", is_corecourse);
                bundle.putInt("is_closeeval", is_closeeval);
                toActivity(WoDeBijiActivity.class, bundle);
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(iv_menu);
            }
        });

        tv_taolun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                toActivity(AllDiscussActivity.class, bundle);
            }
        });

        tv_khbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                // xfk is true when course_credit is 1.
                bundle.putBoolean("xfk", model.getCinfo().getCourse_credit() == 1);
                toActivity(KaoHeBzActivity.class, bundle);
            }
        });
        tv_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                bundle.putSerializable("model", model);
                toActivity(GongGaoActivity.class, bundle);
            }
        });


        ll_fxzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                toActivity(SearchZuoyeActivity.class, bundle);
            }
        });

    }

    /**
     * 判断该任务是否在最近一条学习记录中
     *
     * @param id 任务id
     * @return 是否有记录
     */
    public boolean isRecord(int id) {

        // True when the newest entry of model.getRecord() contains a record for id; no record list
        // gives false.
        List<VideoTaskModel> er = new ArrayList<>();
        if (model.getRecord() == null || model.getRecord().size() == 0) {
            return false;

        }

        HashMap<String, JSON> map = model.getRecord().get(model.getRecord().size() - 1);
        Set<String> set = map.keySet();
        //对set进行遍历
        Iterator iterator = set.iterator();
        //迭代器开始迭代
        while (iterator.hasNext()) {
            String strID = (String) iterator.next();

            JSON j1 = map.get(strID);
            VideoTaskModel record = FastJsonUtil.getObject(j1.toString(), VideoTaskModel.class);
            if (record != null) er.add(record);

        }


        boolean temp = false;
        for (int i = 0; i < er.size(); i++) {
            if (er.get(i).getTask_id() == id) {
                temp = true;
            }
        }
        return temp;
    }

    /**
     * Start times of the rich-text and PDF tasks, taken when getType opens them and sent with the
     * records events 4 and 5 submit.
     */
    String fwbTime;
    String pdfTime;
    /**
     * Set while a rich-text or PDF screen is open and cleared by the events that end or refresh
     * it.
     */
    private boolean isZzxx = false;
    /**
     * Snapshot of the playing task taken before getType switches to the clicked one, so event 2
     * saves the task being left.
     */
    int upPlayTime = 0;
    int upTaskId = 0;
    String upTaskType = "";

    /**
     * EventBus events land here and run on the UI thread; each carries one code, tested in turn.
     * Codes 30, 44, 37 and 25 are handled first, code 34 returns at once, and after that a
     * crule_complete of 3 shows a toast and stops, so the later codes are ignored for a closed
     * course.
     */
    @Override
    protected void onEventComing(final EventCenter eventCenter) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (eventCenter.getEventCode() == 30) {
                    HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>) eventCenter.getData();
                    // When isHT is false and a video task has counted seconds, its progress is
                    // saved with isFinish true, which bypasses the same-task skip in
                    // savePlayStadusNoSx; the log marks this as switching to the background.
                    if (!((boolean) stringObjectHashMap.get("isHT"))) {
                        if (taskId != -1) {
                            if (playTime != 0) {
                                if (!StringUtil.isEmpty(taskType)) {
                                    XLog.e("切到后台 保存进度");
                                    savePlayStadusNoSx(taskId, playTime, taskType, true);
                                }
                            }
                        }
                    }
                }
                // Reloads the course without autoplay.
                if (eventCenter.getEventCode() == 44) {
                    getData();
                    play = false;
                }
                // Opens a directory item by part id: every item is selected or deselected by
                // comparing part_id, the last match supplies the task id, and that task plays
                // after the quiz list screen is closed and the directory tab shown.
                if (eventCenter.getEventCode() == 37) {
                    if (model != null) {
                        ActivityStackManager.getInstance().killActivity(SuiTangLianXActivity.class);
                        initTab(1);
                        int primaryKey = (int) eventCenter.getData();
                        int primaryKey1 = 0;
                        for (int i = 0; i < model.getPart().size(); i++) {
                            if (model.getPart().get(i).getPart_id() == primaryKey) {
                                primaryKey1 = model.getPart().get(i).getTask_id();
                                model.getPart().get(i).setSelect(true);
                            } else {
                                model.getPart().get(i).setSelect(false);
                            }
                            for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                                if (model.getPart().get(i).getChildren().get(j).getPart_id() == primaryKey) {
                                    primaryKey1 = model.getPart().get(i).getChildren().get(j).getTask_id();
                                    model.getPart().get(i).getChildren().get(j).setSelect(true);
                                } else {
                                    model.getPart().get(i).getChildren().get(j).setSelect(false);
                                }
                                for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getPart_id() == primaryKey) {
                                        primaryKey1 = model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id();
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setSelect(true);
                                    } else {
                                        model.getPart().get(i).getChildren().get(j).getChildren().get(k).setSelect(false);
                                    }
                                }
                            }
                        }
                        fileDirectoryOneAdapter.notifyDataSetChanged();
                        taskId = primaryKey1;
                        taskName = getTaskName(taskId);
                        playVideo(taskName);
                    }
                }//跳转到课堂讨论
                if (eventCenter.getEventCode() == 34) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("cid", cid);
                    bundle.putInt("distask", taskId);
                    toActivity(KeTangTaoLunActivity.class, bundle);
                    return;
                }
                if (eventCenter.getEventCode() == 25) {
                    // A value of 2, whose toasts report a Wi-Fi loss, only warns while playing
                    // when cellular playback is allowed; without that permission it also pauses
                    // and clears isPause.
                    int isConect = (int) eventCenter.getData();
                    if (isConect == 2) {
                        if (Storage.getwlbf()) {
                            if (isPause) {
                                toast("当前WiFi中断正在使用流量播放");
                            }
                        } else {
                            if (isPause) {
                                toast("当前WiFi中断,视频播放已暂停,请前往设置中允许4G网络播放");
                                getCurPlay().onVideoPause();
                                isPause = false;
                            }
                        }
                    }
                }
                if (crule_complete == 3) {
                    toast("当前课程是关闭状态,不可继续学习");
                    return;
                }
                // Directory click: the leaving task is snapshotted, getType switches to the
                // clicked task, then the leaving task's progress is saved unless PlayComplete
                // already submitted it.
                if (eventCenter.getEventCode() == 2) {
                    upTaskId = taskId;
                    upPlayTime = playTime;
                    upTaskType = taskType;
                    //播放类型
                    ClickInfoModel playType = (ClickInfoModel) eventCenter.getData();
                    getType(playType.getType() + "", playType);
                    try {
                        if (!isSubmit) {
                            savePlayStadusNoSx(upTaskId, upPlayTime, upTaskType, false);
                            XLog.e("进度保存--未看完提交接口");
                        } else {
                            XLog.e("进度保存--已看完不执行提交接口");
                            isSubmit = false;
                        }
                    } catch (Exception e) {
                    }
                }
                if (eventCenter.getEventCode() == 3) {
                    LeafModel eventLeafModel = (LeafModel) eventCenter.getData();
                    // Leaf click: an out-of-date leaf is refused; exams open directly, homework
                    // goes through lianxi with the leaf name, and discussions check the class lock
                    // (unless crule_complete is 1) before opening TaoLunActivity.
                    int isExpined = isTaskBeOverdue(eventLeafModel.getStart_time(), eventLeafModel.getEnd_time(), eventLeafModel.getResetime(), eventLeafModel.getFrom_osid(), eventLeafModel.getLr_status());
                    if (isExpined > 0) {
                        toast("当前任务未在有效期");
                        return;
                    }
                    if (eventLeafModel.getTask_type().equals("exam") || eventLeafModel.getTask_type().equals("homework")) {
                        if (eventLeafModel.getTask_type().equals("exam")) {
                            toKaoshi(eventLeafModel.getAbout_id());
                        } else {
                            if (Utils.isFastClick()) {
                                lianxi(eventLeafModel.getAbout_id(), eventLeafModel.getTask_name());
                            }
                        }
                    }
                    if (eventLeafModel.getTask_type().equals("discuss")) {
                        if (crule_complete != 1 && eventLeafModel.isClasslock()) {
                            ToastUtil.toast("您不在此任务分班内,无法学习或下载");
                            return;
                        }
                        initTl(eventLeafModel.getTask_id());
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("cid", cid);
                        bundle.putInt("dfid", eventLeafModel.getAbout_id());
                        toActivity(TaoLunActivity.class, bundle);
                    }
                }
                if (eventCenter.getEventCode() == 4) {
                    // Rich text finished: the reading time in the event is submitted as a finished
                    // record at position 1 with fwbTime as the start.
                    int time = (int) eventCenter.getData();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("taskid", taskId);
                    hashMap.put("timer", time);
                    hashMap.put("position", 1);
                    hashMap.put("starttime", fwbTime);
                    hashMap.put("isover", 1);
                    saveStudyrecording(hashMap);
                    isZzxx = false;
                }
                if (eventCenter.getEventCode() == 5) {
                    // PDF progress: the page is the position and isover is 1 only at the last
                    // page; page 8 of 10 sends 0, page 10 of 10 sends 1.
                    PDFDataModel dataModel=(PDFDataModel)eventCenter.getData();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("taskid", taskId);
                    hashMap.put("timer", dataModel.getTime());
                    hashMap.put("starttime", pdfTime);
                    hashMap.put("position", dataModel.getPage());
                    if(dataModel.getPage()<dataModel.getPageSize()){
                        hashMap.put("isover", 0);
                    }else {
                        hashMap.put("isover", 1);
                    }
                    saveStudyrecording(hashMap);
                    isZzxx = false;
                }
                if (eventCenter.getEventCode() == 6) {
                    initBj();
                }
                if (eventCenter.getEventCode() == 8) {
                    // Download request: allowed on Wi-Fi or when cellular downloads are enabled;
                    // otherwise the settings dialog appears.
                    boolean connectState = WifiConnected(mContext);
                    boolean getwlxz = Storage.getwlxz();
                    final DownBean downBean;
                    if (connectState) {
                        downBean = (DownBean) eventCenter.getData();
                        downLoadFileDialog(downBean);
                    } else {
                        if (getwlxz) {
                            downBean = (DownBean) eventCenter.getData();
                            downLoadFileDialog(downBean);
                        } else {
                            showSubmitDialog("请至个人中心下载设置中开启允许运营商网络播放");
                        }
                    }
                }
                //刷新页面
                if (eventCenter.getEventCode() == 10) {
                    // These refreshes reload only while this screen is in front, stopping position
                    // saves and autoplay first.
                    isZzxx = false;
                    if (isForeground(VideoPlayActivity.this)) {
                        stopSaveProgre = false;
                        play = false;
                        getData();
                    }
                }
                if (eventCenter.getEventCode() == 13) {
                    isZzxx = false;
                    if (isForeground(VideoPlayActivity.this)) {
                        stopSaveProgre = false;
                        play = false;
                        getData();
                    }
                }
                // Reloads regardless of which screen is in front.
                if (eventCenter.getEventCode() == 36) {
                    isZzxx = false;
                    play = false;
                    getData();
                }
            }
        });
    }

    /**
     * Asks for confirmation, then builds a DownLoadModel for the task in downBean and hands it to
     * MyApplication.downloadFile. Course data, the bean and the task's resource must all exist, or
     * the download is refused with a toast.
     */
    private void downLoadFileDialog(final DownBean downBean) {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, "确定要下载吗?")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                if (model.getCbatch() == null || model.getPtmap() == null || model.getCinfo() == null) {
                                    toast("数据出错,无法下载");
                                    return;
                                }
                                if(downBean==null){
                                    toast("数据出错,无法下载");
                                    return;
                                }
                                PtmapModel downLoadPtmapModel = getPtmapModel(downBean.getId());
                                if(downLoadPtmapModel==null){
                                    toast("数据出错,无法下载");
                                    return;
                                }

                                if (!WifiConnected(mContext)) {
                                    toast("您正在使用运营商流量下载,请注意流量消耗");
                                }

                                XuexiInfoModel.CbatchBean cbatchBean = model.getCbatch();
                                DownLoadModel downLoadModel = new DownLoadModel();
                                downLoadModel.setCourse_url(cbatchBean.getCourse_coverurl());
                                downLoadModel.setCourse_name(StringUtil.getZyHtml(cbatchBean.getCourse_name()));
                                downLoadModel.setTaskid(downBean.getId());
                                downLoadModel.setType(downBean.getType());
                                int videoTc = Storage.getVideoTc();
                                downLoadModel.setVideotc(videoTc);
                                downLoadModel.setDownload_type(1);
                                downLoadModel.setTask_name(downBean.getName());
                                downLoadModel.setCourse_js_xx(model.getCinfo().getTrue_name() + "   " + model.getCinfo().getOrg_name());
                                downLoadModel.setCid(cid);
                                String downloadUrl = downLoadPtmapModel.getCw_fileurl();
                                // Non-PDF tasks download the video of the chosen resolution
                                if (downloadUrl == null || downloadUrl.equals("") || !downloadUrl.contains(".pdf")) {
                                    // A cw_fileurl containing ".pdf" is downloaded as is. Videos
                                    // need exactly three morevideo entries; videoTc from Storage
                                    // picks entry videoTc - 1, so 1 selects index 0, and an empty
                                    // URL there refuses the download.
                                    if (downLoadPtmapModel.getMorevideo() == null || downLoadPtmapModel.getMorevideo().size() != 3) {
                                        toast("数据异常,当前视频无法进行下载!");
                                        return;
                                    }
                                    downloadUrl = downLoadPtmapModel.getMorevideo().get(videoTc - 1).getTc_tvedio();
                                    if (StringUtil.isEmpty(downloadUrl)) {
                                        toast("数据异常,当前视频无法进行下载!");
                                        return;
                                    }
                                }

                                // The file's size and the summed size of all course resources are
                                // formatted by StringUtil.getFormatValue2.
                                downLoadModel.setDownload_size(StringUtil.getFormatValue2(downLoadPtmapModel.getCw_filesize()));
                                downLoadModel.setTask_download_size(StringUtil.getFormatValue2(getPtmapSize()));

                                String downLoadUrl = downloadUrl;
                                downLoadModel.setUrl(downLoadUrl);
                                // The local file name comes from the URL via
                                // DownLoadModel.downloadPath and is saved under the picture
                                // library's disk cache directory.
                                String fileName = DownLoadModel.downloadPath(downLoadUrl);
                                String savePath = PictureFileUtils.getDiskCacheDir(mContext);
                                downLoadModel.setPath_url(savePath + "/" + fileName);
                                MyApplication.getInstance().downloadFile(downLoadUrl, savePath, fileName, downBean.getId(), downLoadModel, new DownLoadListener() {
                                    @Override
                                    public void downLoadError() {
                                    }

                                    @Override
                                    public void downLoadSuccess() {
                                        VideoPlayActivity.this.toast("下载成功,请到我的下载中查看!");
                                    }

                                    @Override
                                    public void downLoadMsg(String msg) {
                                        ToastUtil.toast(msg);
                                    }

                                    @Override
                                    public void downLoadYcz() {
                                        ToastUtil.toast("该章节文件已下载");
                                    }
                                });
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * Containers of the four tabs and their underline views, switched by initTab.
     */
    @BindView(R.id.ll_ml)
    LinearLayout mLlMl;
    @BindView(R.id.ll_rw)
    LinearLayout mLlRw;
    @BindView(R.id.ll_tl)
    LinearLayout mLlTl;
    @BindView(R.id.ll_bj)
    LinearLayout mLlBj;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.view4)
    View mView4;
    /**
     * Bundle flags: isQd shows the sign-in entry, showGg opens the announcement after the first
     * load.
     */
    boolean isQd = false;
    boolean showGg = false;

    /**
     * While false, initTab(1) sets tabClick.
     */
    private boolean issc;

    PopupWindow popupWindow;
    /**
     * Study progress text from getProgress, parsed as a double for the evaluation screen when not
     * empty.
     */
    String progress="";
    /**
     * Watch timer that feeds playTime; started in initLogic and stopped in onDestroy.
     */
    TimerUtils timerUtils;

    /**
     * Reads the launch arguments; a missing showGg defaults to false, and an empty title is later
     * filled from the course name.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        cid = bundle.getInt("cid");
        title = bundle.getString("title");
        isQd = bundle.getBoolean("isQd");
        showGg = bundle.getBoolean("showGg",false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field of this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Highlights the chosen tab in blue, greys the other three and shows only its panel. Tab 1
     * also sets tabClick while issc is false, so the next initTaskData will not restart playback;
     * tab 3 reloads all discussions.
     */
    public void initTab(int tab){
        if(tab==1){
            if (!issc){
                issc=false;
                tabClick=true;
            }
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mTv4.setTextColor(Color.parseColor("#999999"));
            mView4.setVisibility(View.INVISIBLE);
            mLlMl.setVisibility(View.VISIBLE);
            mLlRw.setVisibility(View.GONE);
            mLlTl.setVisibility(View.GONE);
            mLlBj.setVisibility(View.GONE);
        }
        if(tab==2){
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mTv4.setTextColor(Color.parseColor("#999999"));
            mView4.setVisibility(View.INVISIBLE);
            mLlRw.setVisibility(View.VISIBLE);
            mLlMl.setVisibility(View.GONE);
            mLlTl.setVisibility(View.GONE);
            mLlBj.setVisibility(View.GONE);
        }
        if(tab==3){
            mTv3.setTextColor(Color.parseColor("#ff4082fa"));
            mView3.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mTv4.setTextColor(Color.parseColor("#999999"));
            mView4.setVisibility(View.INVISIBLE);
            mLlTl.setVisibility(View.VISIBLE);
            mLlMl.setVisibility(View.GONE);
            mLlRw.setVisibility(View.GONE);
            mLlBj.setVisibility(View.GONE);
            initTl(-1);
        }
        if(tab==4){
            mTv4.setTextColor(Color.parseColor("#ff4082fa"));
            mView4.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mLlBj.setVisibility(View.VISIBLE);
            mLlMl.setVisibility(View.GONE);
            mLlRw.setVisibility(View.GONE);
            mLlTl.setVisibility(View.GONE);
        }
    }

    /**
     * Collects discussion items open to the learner's group from parts, children, children's
     * leaves, grandchildren and grandchildren's leaves, in that order; parts' own leaves are
     * skipped. Any exception while walking yields an empty list.
     */
    public List<MlTaolunModel> getTaolunList(){
        try{
            List<MlTaolunModel> list=new ArrayList<>();
            for(int i=0;i<model.getPart().size();i++){
                if(model.getPart().get(i).getTask_type().equals("discuss") && (model.getPart().get(i).getClassarea().equals("") || model.getPart().get(i).getClassarea().contains("|"+model.getGroupid()+"|"))){
                    list.add(new MlTaolunModel(model.getPart().get(i).getDf_title(),model.getPart().get(i).getDf_cont(),model.getPart().get(i).getAbout_id(),model.getPart().get(i).getTask_id()));
                }
                for(int j=0;j<model.getPart().get(i).getChildren().size();j++){
                    if(model.getPart().get(i).getChildren().get(j).getTask_type().equals("discuss") && (model.getPart().get(i).getChildren().get(j).getClassarea().equals("") || model.getPart().get(i).getChildren().get(j).getClassarea().contains("|"+ model.getGroupid()+"|"))){
                        list.add(new MlTaolunModel(model.getPart().get(i).getChildren().get(j).getDf_title(),model.getPart().get(i).getChildren().get(j).getDf_cont(),model.getPart().get(i).getChildren().get(j).getAbout_id(),model.getPart().get(i).getChildren().get(j).getTask_id()));
                    }
                    for(int k=0;k<model.getPart().get(i).getChildren().get(j).getLeaf().size();k++){
                        if(model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getTask_type().equals("discuss") && (model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getClassarea().equals("") || model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getClassarea().contains("|"+ model.getGroupid()+"|"))){
                            list.add(new MlTaolunModel(model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getDf_title(),model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getDf_cont(),model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getAbout_id(),model.getPart().get(i).getChildren().get(j).getLeaf().get(k).getTask_id()));
                        }
                    }
                    for(int k=0;k<model.getPart().get(i).getChildren().get(j).getChildren().size();k++){
                        if(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_type().equals("discuss") && (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getClassarea().equals("") || model.getPart().get(i).getChildren().get(j).getChildren().get(k).getClassarea().contains("|"+ model.getGroupid()+"|"))){
                            list.add(new MlTaolunModel(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getDf_title(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getDf_cont(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getAbout_id(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()));
                        }
                        for(int m=0;m<model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().size();m++){
                            if(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getTask_type().equals("discuss") &&  (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getClassarea().equals("") || model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getClassarea().contains("|"+ model.getGroupid()+"|"))){
                                list.add(new MlTaolunModel(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getDf_title(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getDf_cont(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getAbout_id(),model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf().get(m).getTask_id()));
                            }
                        }
                    }
                }
            }
            return list;
        }
        catch (Exception ex){
            return new ArrayList<>();
        }
    }

    /**
     * Returns the leaves of the item whose task id is leafId. A match on a part ends the whole
     * search, a match on a child ends that part's children, and a match on a grandchild ends that
     * child's grandchildren; a matching item with null leaves is passed over.
     */
    public List<LeafModel> getLeafList(int leafId){
       List<LeafModel> leafModels=new ArrayList<>();
        for(int i=0;i<model.getPart().size();i++){
            if(model.getPart().get(i).getTask_id()==leafId){
                if(model.getPart().get(i).getLeaf()!=null){
                    leafModels.addAll(model.getPart().get(i).getLeaf());
                    break;
                }
            }
            for(int j=0;j<model.getPart().get(i).getChildren().size();j++){
                if(model.getPart().get(i).getChildren().get(j).getTask_id()==leafId){
                    if(model.getPart().get(i).getChildren().get(j).getLeaf()!=null){
                        leafModels.addAll(model.getPart().get(i).getChildren().get(j).getLeaf());
                        break;
                    }
                }
                for(int k=0;k<model.getPart().get(i).getChildren().get(j).getChildren().size();k++){
                    if(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()==leafId){
                        if(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf()!=null){
                            leafModels.addAll(model.getPart().get(i).getChildren().get(j).getChildren().get(k).getLeaf());
                            break;
                        }
                    }
                }
            }
        }
        return leafModels;
    }

    /**
     * Opens the course menu at the menu icon; each entry dismisses the popup when it acts.
     */
    private void showPopWindow(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_meum, null);
        // 设置按钮的点击事件
        LinearLayout jyLayout = (LinearLayout) contentView.findViewById(R.id.ll_jy);
        LinearLayout xzLayout = (LinearLayout) contentView.findViewById(R.id.ll_xz);
        LinearLayout pjLayout = (LinearLayout) contentView.findViewById(R.id.ll_pj);
        LinearLayout fxLayout = (LinearLayout) contentView.findViewById(R.id.ll_fx);
        jyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An appendix id of 0 means the task has no handout.
                int intaIndex = getAppendixId();
                if (intaIndex == 0) {
                    ToastUtil.toast("当前任务没有讲义");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                bundle.putInt("appendix", intaIndex);
                bundle.putString("title",title);
                toActivity(JiangYiActivity.class, bundle);
                dismisPop();
            }
        });
        xzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop();
                Bundle bd = new Bundle();
                bd.putString("name", StringUtil.getZyHtml(model.getCbatch().getCourse_name()));
                bd.putString("info", model.getCinfo().getTrue_name() + "   " + model.getCinfo().getOrg_name());
                bd.putInt("cid", cid);
                mContext.startActivity(new Intent(mContext, DownLoadInfoActivity.class).putExtras(bd));
            }
        });
        pjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluation screen gets cid and, only when getProgress has filled it,
                // progress as a double.
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                if (!StringUtil.isEmpty(progress))
                    bundle.putDouble("progress",Double.parseDouble(progress));
                toActivity(KechengPJActivity.class, bundle);
                dismisPop();
            }
        });
        fxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisPop();
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("cid", cid);
                ApiClient.requestNetPost(mContext, AppConfig.getsc_ur, "分享中...", maps, new ResultListener() {
                    @Override
                    public void onSuccess(String url, String data) {
                        // The first callback argument is used as the share URL; any error while
                        // building the share model shows a toast.
                        try {
                            FenxiangModel fenxiangModel = new FenxiangModel();
                            fenxiangModel.setContext(StringUtil.getZyHtmlStrig(model.getCbatch().getCourse_desc()));
                            fenxiangModel.setTitle(StringUtil.getZyHtml(model.getCbatch().getCourse_name()));
                            fenxiangModel.setImgurl(model.getCbatch().getCourse_coverurl());
                            fenxiangModel.setUrl(url);
                            fenxiang(fenxiangModel);
                        } catch (Exception ex) {
                            toast("参数错误分享失败!");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }
        });
        // Focusable popup with wrap-content size; the empty BitmapDrawable gives it a background
        // so outside touches can dismiss it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//第二个参数为弹出窗口的宽度，-2为自适应
        popupWindow.setTouchable(true);
        // 设置窗口后面的背景，注意这个getResources是获得activity的Resources，如果不在activity中，要使用要传入Resources的对象。
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow.showAsDropDown(view,0,-30);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismisPop(){
        if(popupWindow!=null)
        popupWindow.dismiss();
    }
    
    /**
     * Returns the appendix id of the current task's item across three levels; when several items
     * match the last one wins, and no match gives 0.
     */
    private int getAppendixId() {
        int intaIndex = 0;
        for (int i = 0; i < model.getPart().size(); i++) {
            if (taskId == model.getPart().get(i).getTask_id()) {
                intaIndex = model.getPart().get(i).getAppendix();
            } else {
                for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                    if (taskId == model.getPart().get(i).getChildren().get(j).getTask_id()) {
                        intaIndex = model.getPart().get(i).getChildren().get(j).getAppendix();
                    } else {
                        for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                            if (taskId == model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id()) {
                                intaIndex = model.getPart().get(i).getChildren().get(j).getChildren().get(k).getAppendix();
                            }
                        }
                    }
                }
            }
        }
        return intaIndex;
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is on screen before the activity pauses.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Checks the account status on every return, then resumes playback unless a captcha is
        // pending.
        getZhuxiao();
        if(!isYz)
        getCurPlay().onVideoResume(true);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the fullscreen player if one exists, otherwise the normal one; stops both
        // timers so neither keeps counting or rescheduling; and for a task without a completed
        // record saves more than 10 counted seconds as a final unfinished record.
        super.onDestroy();
        if (mStandardGSYVideoPlayer.getFullWindowPlayer() != null) {
            mStandardGSYVideoPlayer.getFullWindowPlayer().release();
        } else {
            mStandardGSYVideoPlayer.release();
        }
        timerUtils.stopTimer();
        maxXxHandler.removeCallbacksAndMessages(null);
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if(!isTaskRecordOk(taskId) && playTime>10){
                savePlayStadusNoSx(taskId, playTime,taskType,true);
        }
    }

    /**
     * The fullscreen player is a separate view while fullscreen is on, so pause, resume and state
     * checks go to it.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mStandardGSYVideoPlayer.getFullWindowPlayer() != null) {
            return mStandardGSYVideoPlayer.getFullWindowPlayer();
        }
        return mStandardGSYVideoPlayer;
    }

    /**
     * Course limit on continuous study in seconds; -1 until getData finds a rule, which leaves
     * maxXxHandler only counting.
     */
    int maxlearn_time = -1;
    /**
     * Opens the directory item in infoModel. unit "1" to "3" are part, child and grandchild items:
     * type "0" rows do nothing, class and pass locks apply unless crule_complete is 1, and an item
     * outside its validity window is refused. unit "4" is a leaf with no lock or validity check
     * and no about_id. The item's type then picks the screen.
     */
    public void getType(String unit, ClickInfoModel infoModel) {

        XuexiInfoModel.PartBean partBeans = null;

        int about_id = 0;
        if (unit.equals("1")) {
            partBeans = infoModel.getPartBean();
            if(partBeans.getTask_type().equals("0")){
                return;
            }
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
        if (unit.equals("4")) {
            leafBeans = infoModel.getLeafBean();
            if(leafBeans.getTask_type().equals("0")){
                return;
            }
            taskType = leafBeans.getTask_type();
            taskId = leafBeans.getTask_id();
        }

        // Before opening anything, the player is set up with an empty URL titled with the new
        // task, the discussion list is reset to all topics, and the directory is refreshed.
        iv_fm.setVisibility(View.VISIBLE);
        initTl(-1);
        mStandardGSYVideoPlayer.setUp("", false, getTaskName(taskId));
        if (fileDirectoryOneAdapter != null) {
            fileDirectoryOneAdapter.notifyDataSetChanged();
        }

        switch (taskType) {
            case "rich":
                // Rich text opens RichTextActivity with the HTML, the continuous-study limit and
                // the visited ids joined by "|"; its start time is kept in fwbTime for event 4.
                url="";
                PtmapModel ptmapModel = getPtmapModel(taskId);
                if (ptmapModel != null) {
                    String cw_richtxt = ptmapModel.getCw_richtxt();
                    fwbTime= StringUtil.stampToDate1(System.currentTimeMillis()+"");
                    isZzxx=true;

                    Bundle bundle =new Bundle();
                    bundle.putString("html",cw_richtxt);
                    bundle.putString("title",getTaskName(taskId));
                    addTaskList();
                    bundle.putInt("cid",cid);
                    bundle.putInt("maxlearn_time",maxlearn_time);
                    bundle.putString("taskids",taskIdList.toString().replace("[","").replace("]","").replace(" ","").replace(",","|"));
                    toActivity(RichTextActivity.class,bundle);

                } else {
                    toast("富文本获取失败!");
                }
                break;
            case "pdf":
                // PDF needs a file URL; num carries cw_length, and pdfTime is kept for event 5.
                PtmapModel ptmapModel1 = getPtmapModel(taskId);
                if (ptmapModel1 != null) {
                    String cw_fileurl = ptmapModel1.getCw_fileurl();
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
            case "exam":
                // Exams use the about id of the clicked item at its level.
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
                // Practise and homework use about_id, which stays 0 for a leaf, so lianxi then
                // reports the missing eid.
                if (Utils.isFastClick()) {
                    lianxi(about_id);
                }
                break;
            case "video":
                // Video plays through playVideo with the item's unescaped name, taking task_sort
                // from the item.
                switch (unit) {
                    case "1":
                        if (partBeans != null) {
                            task_sort = partBeans.getTask_sort();
                            playVideo(StringUtil.getZyHtml(partBeans.getTask_name()));
                        }
                        break;
                    case "2":
                        if (childrenBeans != null) {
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
        // Date strings that fail to parse count as 0, meaning unset. With outexpire 1 and
        // crule_complete 1, only resetime matters: 2 when it has passed on a task with from_osid
        // set, or lies ahead, else -1. Otherwise a future start gives 1; a passed end gives 2 when
        // from_osid is set and resetime is set and passed or ahead, or when lr_status is -1, else
        // -1; an unexpired task gives 0.
        long times = System.currentTimeMillis();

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
        if (outexpire == 1 && crule_complete == 1) {
            if ((from_osid!=0&&resetimeLong != 0 && resetimeLong < times)
                    || (resetimeLong != 0 && resetimeLong > times)) {
                return 2;
            } else {
                return -1;
            }
        } else {
            // Example: a start tomorrow returns 1; an end yesterday with from_osid 0 and lr_status
            // 0 returns -1, so the task still opens.
            if (resuBeLong != 0 && resuBeLong > times) {//任务开始时间大于当前时间不能播放
                return 1;
            } else if (overdueLong != 0 && overdueLong < times) {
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
     * Joins quiz eid and opens the answering screen: a returned seid is passed on, otherwise
     * authcode and timestamp. The title comes from the current static taskId; eid 0 only shows a
     * toast.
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
                    // Prefixing "" turns a null timestamp into the text "null" rather than null.
                    String timestamp = "" + FastJsonUtil.getString(data, "timestamp");
                    if (seid1 != null && !seid1.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", finalEid + "");
                        bundle.putString("seid", seid1);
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
     * Same as lianxi(int) with an explicit title; isBdh is true only when the server message
     * equals the returned-answer-sheet notice exactly.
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
     * Submits a study record for the current task with the captcha token when the task is in
     * studyrandom, plus user details when logged in. On success the response replaces xxRecordList
     * and recolours the directory; it is parsed only when the loaded model has records, otherwise
     * an empty list is used. startVideoTime is cleared on success and on plain failure.
     */
    public void saveStudyrecording(final HashMap map) {
        if (model.getStudyrandom().contains("" + taskId)) {
            if (isYanzheng(taskId)) {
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
                if (model.getRecord() == null || model.getRecord().size() == 0) {
                } else {
                    // The response is a map from key to JSON record, each re-serialised into a
                    // VideoTaskModel.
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
                // Code 300 offers the abnormal-study records, and dismissing reloads the course
                // without autoplay. A message containing 禁止学习 offers the same records and closes
                // the screen either way.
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

    /**
     * Submits an unfinished record built by savePlayStadusNoSx, adding user details when logged
     * in; a map without starttime is not sent. Success handling matches saveStudyrecording; plain
     * failures are ignored and keep startVideoTime.
     */
    public void saveStudyrecordingNosx(final HashMap map) {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        if (map.get("starttime") == null) {
            XLog.e("startTime==null 不提交,这种情况只会发生在首次进入课程 未播放视频就切换目录的时候");
            return;
        }
        XLog.e("进度保存--保存提交数据" + map.toString());
        ApiClient.requestNetPost(mContext,AppConfig.studyrecording, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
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

    /**
     * When true on API 21 or later, back uses the default behaviour; otherwise the screen finishes
     * after a delay.
     */
    private boolean isTransition;
    CommonDialog commonDialog = null;

    /**
     * Opens the exam page for examId with cid and ztType 1.
     */
    public void toKaoshi(int examId) {
        Bundle bundle = new Bundle();
        bundle.putString("eid", examId + "");
        bundle.putString("title", "考试");
        bundle.putString("cid", cid + "");
        bundle.putInt("ztType", 1);
        mContext.startActivity(new Intent(mContext, ExamPageActivity.class).putExtras(bundle));
    }


    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen. Otherwise the callbacks are removed before
        // every video is released, so completion and fullscreen handlers do not run during
        // teardown, and the activity finishes after 500 ms with a fade.
        if (mStandardGSYVideoPlayer.isIfCurrentIsFullscreen()) {
            GSYVideoManager.backFromWindowFull(this);
            return;
        }

        mStandardGSYVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    /**
     * Image list of the open comment dialog; onActivityResult appends uploaded URLs and refreshes
     * the adapter.
     */
    BjImageAdapter mBjImageAdapter;
    ArrayList<String> imglist;

    /**
     * 评论弹窗
     */
    public void plDialog(final int type, String name, final int pid) {
        // Shows the comment dialog: type 1 replies to topic pid through pinglun, any other type
        // comments on reply pid through pinglun3. Each opening starts a new image list.
        View view = View.inflate(this, R.layout.dialog_pinglun, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        if (type == 1) {
            tv_name.setText("回复: " + name);
        } else {
            tv_name.setText("评论@" + name);
        }
        final EditText et_text = view.findViewById(R.id.et_text_te);
        et_text.setMovementMethod(ScrollingMovementMethod.getInstance());   //使TextView可滚动
        imglist = new ArrayList<>();
        mBjImageAdapter = new BjImageAdapter(imglist, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setAdapter(mBjImageAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        final CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center().setView(view)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.iv_guanbi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (commonDialog != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        builder.setOnClickListener(R.id.iv_xc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text or at least one image is required; a single empty image entry is refused.
                if (StringUtil.isEmpty(et_text) && imglist.size() == 0) {
                    toast("评论和图片至少填写一个");
                } else {
                    if (imglist.size() == 1 && StringUtil.isEmpty(imglist.get(0))) {
                        toast("请至少选择一张图片");
                        return;
                    }
                    // The text is escaped by StringUtil.setZyHtml and wrapped with the images:
                    // text "hi" and image "a.jpg" give a paragraph holding "hi" followed by one
                    // holding a 100-wide img tag for "a.jpg"; empty image entries are skipped.
                    String txt = StringUtil.setZyHtml(et_text.getText().toString());
                    Log.e("html", txt);
                    String imgpath = "";
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!imglist.get(i).equals("")) {
                            imgpath = imgpath + "<img height=\"auto\" width=\"100\" src=\"" + imglist.get(i) + "\"></img>";
                        }
                    }
                    String html = "<p style='overflow-y: auto;'><p style=\"display: inline-block;word-break: break-word;\">" + txt + "</p><p>" + imgpath + " </p></p>";
                    if (type == 1) {
                        if (Utils.isFastClick()) {
                            pinglun(pid, html);
                        }
                    } else if (Utils.isFastClick()) {
                        pinglun3(pid, html);
                    }
                    if (commonDialog != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(commonDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    builder.dismiss();
                }
            }
        });
        // The dialog window becomes an application panel at the bottom of the screen, and the
        // keyboard is opened 100 ms after showing.
        commonDialog = builder.create();
        Window window = commonDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            window.setAttributes(params);
        }
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        commonDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow(VideoPlayActivity.this, et_text);
            }
        }, 100);
    }

    /**
     * 强制弹出软键盘
     *
     * @param activity 当前 Activity
     * @param editText 输入框
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable and focused before toggling the keyboard; toggleSoftInput
        // hides it instead if it is already showing.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Lets the learner choose the camera (type 1) or the gallery; each path explains and requests
     * its permissions, then opens the picture selector for one square-cropped image with request
     * code 188, which onActivityResult handles.
     */
    public void openImg() {
        XingCeXjPop pop = new XingCeXjPop(mContext, new XingCeXjPop.PopClickListener() {
            @Override
            public void payType(int type) {
                if (type == 1) {
                    MyDialogUtil.dialog(mContext, "上传图片拍照需要相机权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... s) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    PictureSelector.create(VideoPlayActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .isCamera(false)                            //是否显示拍照按钮
                                            .enableCrop(true)                           //是否裁剪
                                            .compress(false)                             //是否压缩
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)                      //比例
                                            .freeStyleCropEnabled(true)
                                            .circleDimmedLayer(false)                   //裁剪框是否为圆形
                                            .showCropFrame(true)
                                            .showCropGrid(false)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .selectionMode(PictureConfig.MULTIPLE)       //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .forResult(188);//结果回调onActivityResult code
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请授予相关权限");//权限被拒绝
                                }
                            }, s);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }

                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    MyDialogUtil.dialog(mContext, "上传图片打开相册需要读写权限，是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... s) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    PictureSelector.create(VideoPlayActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)//图片最大选择数量
                                            .isCamera(false)                            //是否显示拍照按钮
                                            .enableCrop(true)                           //是否裁剪
                                            .compress(false)                             //是否压缩
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)                    //比例
                                            .freeStyleCropEnabled(true)
                                            .circleDimmedLayer(false)                   //裁剪框是否为圆形
                                            .showCropFrame(true)
                                            .showCropGrid(false)
                                            .rotateEnabled(true)
                                            .scaleEnabled(true)
                                            .selectionMode(PictureConfig.MULTIPLE)       //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .forResult(188);//结果回调onActivityResult code
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    ToastUtil.toast("请打开读写权限");//权限被拒绝
                                }
                            }, s);
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }

                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**
     * 上传回来的图片
     */
    List<ImageModel> mImageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 188 the picked paths are compressed by Tiny, uploaded as files, and the
        // returned URLs appended to the comment dialog's image list. A compression failure shows a
        // toast; the loading indicator closes before the upload starts.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            showLoading("文件处理中...");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mImageList.clear();
            String[] pic = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                pic[i] = selectList.get(i).getPath();
            }
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(pic)
                    .batchAsFile()
                    .withOptions(fileCompressOptions)
                    .batchCompress(new FileBatchCallback() {

                        @Override
                        public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                            if (isSuccess) {
                                for (int i = 0; i < outfile.length; i++) {
                                    mImageList.add(new ImageModel(i, outfile[i], 1));
                                }
                                List<File> mFileList = new ArrayList<>();
                                for (int i = 0; i < mImageList.size(); i++) {
                                    mFileList.add(new File(mImageList.get(i).getShow_img() + ""));
                                }
                                dismissLoading();
                                ApiClient.requestNetPost(mContext, AppConfig.uploadSupImg, "上传中...", new HashMap<>(), mFileList, new ResultListener() {
                                    @Override
                                    public void onSuccess(String t, String msg) {
                                        List<String> arrDrawable = FastJsonUtil.getList(t, String.class);
                                        List<String> keepAll = new ArrayList<>(arrDrawable);
                                        if (keepAll.size() != 0) {
                                            imglist.addAll(keepAll);
                                            if (mBjImageAdapter != null) {
                                                mBjImageAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                            } else {
                                dismissLoading();
                                toast("图片压缩出错");
                            }
                        }
                    });
        }
    }

    /**
     * Always false.
     */
    public boolean isTgTesk() {
        return false;
    }

    /**
     * 下载字幕文件
     *
     * @param url
     */
    public void downLoadSrtFile(String url) {
        // Downloads the .srt file into the disk cache under a millisecond-timestamp name, keeping
        // the subtitle control hidden until it arrives. The callbacks switch to the UI thread; a
        // parsed non-empty cue list replaces mSrtList, an empty one leaves it as startVideoPlay
        // cleared it, and a failure keeps the control hidden.
        mStandardGSYVideoPlayer.isZmShow(false);
        DownloadUtil.get().download(url, PictureFileUtils.getDiskCacheDir(mContext).toString(),
                System.currentTimeMillis() + ".SRT", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        Log.e("file path", "" + file.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStandardGSYVideoPlayer.isZmShow(true);
                                String filePath = file.toString();//这里的filepath就是你得到的下载后的srt文件路径
                                List<SubtitlesModel> subtitlesModelArrayList = new ArrayList<>();
                                subtitlesModelArrayList.clear();
                                ArrayList<SubtitlesModel> arrDrawable = SubtitlesDataCoding.readFile(filePath);
                                if (arrDrawable != null && arrDrawable.size() != 0) {
                                    mSrtList.clear();
                                    mSrtList.addAll(arrDrawable);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.e("progress:===", progress + "");
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        Log.d("Exception", "onDownloadFailed: 下载异常" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStandardGSYVideoPlayer.isZmShow(false);
                            }
                        });
                    }
                });
    }

    /**
     * 跳转运营商弹窗
     */
    private void goSettingDialog() {
        // Offers to open the download settings, where cellular playback can be allowed.
        new LDialog(mContext, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, "当前WiFi中断,视频播放已暂停,是否前往设置允许运营商网络播放?")
                .setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        dialog.dismiss();
                        startActivity(DownLoadSettingActivity.class);
                        break;
                }
            }
        }, R.id.tv_confirm, R.id.tv_confirm).show();
    }

    /**
     * Checks the account on each resume: cancelstatus 1 or 2, or delstatus 1, clears the stored
     * user, posts event 9, closes this screen and opens login.
     */
    private void getZhuxiao() {
        AppConfig.getzhuxiao(mContext, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                int cancelstatus = FastJsonUtil.getInt(data, "cancelstatus");
                int delstatus = FastJsonUtil.getInt(data, "delstatus");
                if (cancelstatus == 1 || cancelstatus == 2 || delstatus == 1) {
                    MyApplication.getInstance().cleanUserInfo();
                    EventBus.getDefault().post(new EventCenter(9));
                    VideoPlayActivity.this.finish();
                    startActivity(LoginActivity.class);
                    toast("账号已提交注销申请或已注销");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Returns the about id of the item with task_id as a string, searching three levels; the last
     * match wins and no match gives "".
     */
    public String getAboutId(int task_id) {
        String answer_id = "";
        for (int i = 0; i < model.getPart().size(); i++) {
            if (model.getPart().get(i).getTask_id() == task_id) {
                answer_id = model.getPart().get(i).getAbout_id() + "";
            }
            for (int j = 0; j < model.getPart().get(i).getChildren().size(); j++) {
                //二级
                if (model.getPart().get(i).getChildren().get(j).getTask_id() == task_id) {
                    answer_id = model.getPart().get(i).getChildren().get(j).getAbout_id() + "";
                }
                for (int k = 0; k < model.getPart().get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (model.getPart().get(i).getChildren().get(j).getChildren().get(k).getTask_id() == task_id) {
                        answer_id = model.getPart().get(i).getChildren().get(j).getChildren().get(k).getAbout_id() + "";
                    }
                }
            }
        }
        return answer_id;
    }

    /**
     * 目录中任务下的附属任务（随堂、作业、讨论）当前选中的任务id，VedioSubsidiarAdapter 用它高亮该行
     */
    public static int fsTaskId;

    @BindView(R.id.tv_daxue_jiaoshi)
    TextView tv_daxue_jiaoshi;//授课教师与学校
    @BindView(R.id.tv_rxsc)
    TextView tv_rxsc;

    int remindinterval = 0;//超时后再次提醒的间隔(秒)

    /**
     * 连续学习计时：每秒 xxTime 加一。到达课程规则的最长连续学习时长 maxlearn_time（秒）时提醒休息，之后每隔
     * remindinterval 秒再提醒一次；本页在前台时弹 showChaoShiDialog，否则发 EventCenter 41，由前台的
     * PDF、富文本页弹同样的提示。maxlearn_time 为 -1（课程没有这条规则）时只计时。
     */
    Handler maxXxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            xxTime++;
            if (maxlearn_time > 0 && xxTime >= maxlearn_time) {
                // Example: maxlearn_time 3600 and remindinterval 600 remind at 3600, 4200 and 4800
                // s; remindinterval 0 reminds only once.
                int over = xxTime - maxlearn_time;
                if (over == 0 || (remindinterval > 0 && over % remindinterval == 0)) {
                    if (isForeground(VideoPlayActivity.this)) {
                        showChaoShiDialog();
                    } else {
                        EventBus.getDefault().post(new EventCenter<>(41, xxTime));
                    }
                }
            }
            // The handler reschedules itself every second; onDestroy removes its messages to end
            // the chain.
            maxXxHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
    }

    @Override
    protected void initLogic() {
        // initVideo runs before getData because playback callbacks use orientationUtils, and
        // getData comes last so the course loads into a ready player.
        tv_title.setText(title);
        // 从签到通知进入时显示签到入口
        tv_qiandoa1.setVisibility(isQd ? View.VISIBLE : View.GONE);
        initVideo();
        initClick();
        initTab(1);
        // Showing the first tab is not a tab click, so the task still plays once the course loads.
        tabClick = false;
        // The first load picks the task to play from lasttask; later reloads keep the current one.
        issc1 = true;
        // 观看计时：视频在播放时每秒 playTime 加一
        timerUtils = TimerUtils.getInstance();
        timerUtils.startTimer(new TimerUtils.TimerCallback() {
            @Override
            public void onTimeUpdated(int time) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tick moves to the UI thread before reading the player state; only
                        // seconds in the playing state count.
                        if (getCurPlay().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                            playTime++;
                        }
                    }
                });
            }
        });
        maxXxHandler.sendEmptyMessageDelayed(0, 1000);
        getData();
    }

    /**
     * 获取课程学习信息（目录、学习记录、资源、规则），然后刷新目录和任务，并播放上次学习的（或第一个）任务。
     * user_type 和 orgid 只在已登录时发送。
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("position", "inclass");
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        ApiClient.requestNetPost(mContext, AppConfig.getcourseinfo, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                model = FastJsonUtil.getObject(data, XuexiInfoModel.class);
                // Every later step reads model, so an unparseable response closes the screen.
                if (model == null) {
                    toast("课程信息解析失败");
                    finish();
                    return;
                }
                // Rule values are copied before initMl, because the lock checks and task choice
                // read them.
                outexpire = model.getOutexpire();
                if (model.getRule() != null) {
                    crule_complete = model.getRule().getCrule_complete();
                }
                // Only the first continuous-study rule is used.
                if (model.getMaxlearnrule() != null && model.getMaxlearnrule().size() != 0) {
                    maxlearn_time = model.getMaxlearnrule().get(0).getMaxlearn_time();
                    remindinterval = model.getMaxlearnrule().get(0).getRemindinterval();
                }
                // Screens that open this one without a title get the course name.
                if (StringUtil.isEmpty(title) && model.getCbatch() != null) {
                    title = StringUtil.getZyHtml(model.getCbatch().getCourse_name());
                }
                tv_title.setText(title);
                if (model.getCinfo() != null) {
                    tv_daxue_jiaoshi.setText(model.getCinfo().getTrue_name() + "   " + model.getCinfo().getOrg_name());
                }
                // initMl builds the directory and may play a task; the task tab and progress
                // requests run alongside.
                initMl();
                initRw();
                getProgress();
                // 从课程通知进入时先看课程公告（只在首次加载时）
                if (showGg) {
                    showGg = false;
                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", cid);
                    bundle.putSerializable("model", model);
                    toActivity(GongGaoActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A message containing "禁止学习" offers the abnormal-study records; either choice
                // closes this screen.
                if (msg.contains("禁止学习")) {
                    yichangDialog(msg, new onDialogClickListener() {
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
                } else {
                    toast(msg);
                }
            }
        });
    }

    /**
     * 学习进度（评价时按课程要求的进度检查）
     */
    private void getProgress() {
        // Stores the course study progress text for the evaluation menu; failures keep the old
        // value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        ApiClient.requestNetPost(mContext, AppConfig.studyprogress, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                BaoGaoModel baoGaoModel = FastJsonUtil.getObject(data, BaoGaoModel.class);
                if (baoGaoModel != null && baoGaoModel.getStudy() != null) {
                    progress = baoGaoModel.getStudy().getProgress();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 该任务是否为随机验证任务：studyrandom 里的任务id按整个数字比对（"12" 不匹配 "112"）
     */
    public boolean isYanzheng(int taskid) {
        // Splits studyrandom on runs of non-digits, so "|5|18|" gives "", "5" and "18"; the empty
        // first element matches no id. An unloaded model or empty list gives false.
        if (model == null || StringUtil.isEmpty(model.getStudyrandom())) {
            return false;
        }
        String[] ids = model.getStudyrandom().split("\\D+");
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].equals(taskid + "")) {
                return true;
            }
        }
        return false;
    }
}
