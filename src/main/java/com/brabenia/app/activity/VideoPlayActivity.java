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

/**
 * 视频播放界面
 */
public class VideoPlayActivity extends BaseActivity {

    //播放开始时间
    String startVideoTime;
    int zTime;
    List<String> taskIdList = new ArrayList<>();
    int playTime = 0;

    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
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
    private boolean isPause;
    XuexiInfoModel model;
    private OrientationUtils orientationUtils;
    List<SubtitlesModel> mSrtList = new ArrayList<>();
    boolean play = false;
    int thisTastId = -1;
    String url = "";
    boolean stopSaveProgre = false;
    List<LeafModel> leafList = new ArrayList<>();
    boolean isYz = false;
    boolean isSubmit = false;


    /**
     * 初始化视频控件
     */
    private void initVideo() {

        final List<VideoOptionModel> list = new ArrayList<>();
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        list.add(videoOptionModel);

        // Options are set on the shared manager instance, so they apply to every player using it.
        GSYVideoManager.instance().setOptionModelList(list);

        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, mStandardGSYVideoPlayer);
        }
        GSYVideoType.setShowType(1);

        orientationUtils.setEnable(false);
        orientationUtils.setEnable(false);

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
                // With ExoPlayer, seeks snap to the next sync frame.
                if (mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                    ((Exo2PlayerManager) mStandardGSYVideoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                    Debuger.printfError("***** setSeekParameter **** ");
                }
                // thisTastId starts at -1, so the first prepare always resets playTime.
                // Re-preparing the same task keeps the accumulated time.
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
                initVideoAllowdrag();

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // UI state is reset on both sides of PlayComplete, and the subtitle text is
                // cleared so the finished video's last line isn't left shown.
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
                    // Start time and submit flag reset only when isTaskRecordOk passes for the
                    // current task.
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
                    orientationUtils.backToProtVideo();
                }
                initVideoAllowdrag();

            }
        });
        mStandardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Orientation following is off while the screen lock is on.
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

        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

    }

    public PtmapModel getPtmapModel(int taskid) {
        PtmapModel ptmapModel = null;
        // Ptmap is keyed by the task id as text. A missing entry returns null, which
        // startVideoPlay treats as no video.
        JSON json = (JSON) model.getPtmap().get(taskid + "");
        if (json == null) {
            return null;
        }
        ptmapModel = FastJsonUtil.getObject(json.toJSONString(), PtmapModel.class);
        return ptmapModel;
    }

    CommonDialog.Builder builder;

    /**
     * 提交任务提示对话框
     * @param title
     */
    private void showSubmitDialog(String title){
        // Only one prompt is shown at a time.
        if (builder != null && builder.isShowing()) return;
        View v = View.inflate(this,R.layout.dialog_iswifi,null);
        ((TextView)v.findViewById(R.id.tv_title)).setText(title);
        builder = new CommonDialog.Builder(this)
                .center()
                .setView(v)
                .loadAniamtion();//加载动画
        // The prompt can't be dismissed with back, so the user must pick a button.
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


    public String getPtmapSize(){
        // Every ptmap value must be JSON with a numeric cw_filesize, or parsing throws. An empty
        // map returns "0.0".
        Double size=0.00;
        Set set = model.getPtmap().entrySet();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry)iterator.next();
            System.out.print("Key = "+(String)mentry.getKey());
            System.out.println(", Value = "+mentry.getValue());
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
        // Subtitles from the previous task are dropped so they can't show over the new video.
        mSrtList.clear();
        mStandardGSYVideoPlayer.initBs();
        String mp4url = "";
        PtmapModel ptmapModel = getPtmapModel(taskId);
        List<SwitchVideoModel> mp4list = new ArrayList<>();
        if (ptmapModel == null) {
            mp4url = "";
        } else {
            if (ptmapModel.getMorevideo() != null && ptmapModel.getMorevideo().size() != 0) {

                if (!StringUtil.isEmpty(ptmapModel.getMorevideo().get(1).getTc_tvedio())) {
                    mp4url = ptmapModel.getMorevideo().get(1).getTc_tvedio();
                } else {
                    mp4url = ptmapModel.getCw_fileurl();
                }

            } else {
                mp4url = ptmapModel.getCw_fileurl();
            }
            if (!StringUtil.isEmpty(ptmapModel.getCw_captionurl())){
                if (ptmapModel.getCw_captionurl().contains(".srt")){
                    downLoadSrtFile(ptmapModel.getCw_captionurl());
                }

            }else{
                mStandardGSYVideoPlayer.isZmShow(false);

            }

        }

        // Only URLs containing ".mp4" or ".m3u8" are played. Anything else, including a missing
        // ptmap entry, shows the cover image and returns before the player is set up.
        if (mp4url == null || !(mp4url.contains(".mp4") || mp4url.contains(".m3u8"))) {
            iv_fm.setVisibility(View.VISIBLE);
            mStandardGSYVideoPlayer.setVisibility(View.GONE);
            return;
        } else {

            mp4list.clear();
            mp4list.addAll(getMp4List());

            iv_fm.setVisibility(View.GONE);
            mStandardGSYVideoPlayer.setVisibility(View.VISIBLE);
            initVideoAllowdrag();
            if (!WifiConnected(mContext)) {
                toast("您正在使用运营商流量播放,请注意流量消耗");
            }

            // A multi-source list takes precedence over the single URL.
            if (mp4list.size() != 0) {
                mStandardGSYVideoPlayer.setUp(mp4list, true, name);
            } else {
                mStandardGSYVideoPlayer.setUp(mp4url, true, name);
            }
            leafList.clear();
            leafList = getLeafList(taskId);
            final List<LeafModel> leafStlx = new ArrayList<>();
            for (int i = 0; i < leafList.size(); i++) {
                if (leafList.get(i).getTask_type().equals("practise")) {
                    leafStlx.add(leafList.get(i));
                }
            }

            String tcd = "随堂弹出点(秒)：";
            for (int i = 0; i < leafStlx.size(); i++) {
                // Every pop time gets a trailing comma, e.g. "10,25,".
                tcd += leafStlx.get(i).getPop_time() + ",";
            }
            if (leafStlx.size() == 0) {
                tcd += "当前无随堂";
            }
            tv_tcd.setText(tcd);
            tv_dqsj.setText("播放进度时间（秒）：--");
            tv_tczt.setText("随堂弹出状态：暂无");
            // Progress saving is enabled only once a playable video has been set up.
            stopSaveProgre = true;
            int seek = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId());

            // The stored position is in milliseconds, as the log's division by 1000 shows.
            mStandardGSYVideoPlayer.setSeekOnStart(seek);
            XLog.e("播放存储---进度:" + "当前播放任务id=" + taskId + "进度：" + seek / 1000);
            // The first call only sets the flag, and later calls start playback explicitly.
            if (play) {
                mStandardGSYVideoPlayer.startPlayLogic();
            } else {
                play = true;
            }
            if (!url.equals(mp4url + taskId)) {
                url = mp4url + taskId;

            }

            // The anonymous listener needs an effectively final copy.
            final String finalMp4url = mp4url;
            mStandardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // Whole seconds of the total length, e.g. a duration of 125900 ms gives 125.
                    zTime = Float.valueOf(duration / 1000).intValue();//获取视频总时长
                    // In the background every progress tick pauses, and no progress, speed or
                    // subtitle work runs.
                    if (!isForeground(VideoPlayActivity.this)){
                        getCurPlay().onVideoPause();
                    }else {
                        if (StringUtil.isEmpty(startVideoTime)) {
                            startVideoTime = StringUtil.stampToDate1(System.currentTimeMillis() + "");//获取播放开始时间

                        }


                        addTaskList();
                        // The speed is remembered per URL, with 1x as the default. It is reapplied
                        // on every tick where the player's speed differs, and the speed label and
                        // selector are refreshed with it.
                        float speed = SPHelp.getFloat("speed" + finalMp4url, mContext, 1f);
                        if (mStandardGSYVideoPlayer.getSpeed() != speed) {
                            mStandardGSYVideoPlayer.setSpeed(speed);
                            mStandardGSYVideoPlayer.getTvSpeed().setText(speed + "x");
                            mStandardGSYVideoPlayer.mSpeedSelectView.setSpeedIndexRefershUI(speed);
                        }

                        // For a task not yet recorded, playTime is restored from the saved
                        // position in seconds. A saved position under 1000 ms leaves playTime
                        // unchanged.
                        if (!isTaskRecord(taskId)) {
                            if (Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000 != 0) {
                                playTime = Storage.getSeek(taskId + MyApplication.getInstance().getMyUserId()) / 1000;

                            }
                        }
                        //在前台且需要保存进度时，保存当前播放进度
                        if (isForeground(VideoPlayActivity.this) && stopSaveProgre && handelStop()) {
                            // The key is the task id and user id joined as text, e.g. task 12 and
                            // user "345" give "12345". The same key is read back by startVideoPlay
                            // and savePlayStadusNoSx.
                            Storage.saveSeek(taskId + MyApplication.getInstance().getMyUserId(), currentPosition);
                            // When the global state is 2 and Storage.getwlbf() is false, playback
                            // pauses and the dialog points to the download settings.
                            if (MyApplication.WIFIZHUANGTAI == 2
                                    && !Storage.getwlbf()) {
                                getCurPlay().onVideoPause();

                                isPause=false;
                                showSubmitDialog("请至个人中心下载设置中开启允许运营商网络播放");

                            }

                        }
                        isPause=true;

                        // Integer division floors to seconds, and showSuiTang gets one more, e.g.
                        // 4999 ms gives time 4 and passes 5.
                        int time = Float.valueOf(currentPosition / 1000).intValue();
                        showSuiTang(currentPosition, time + 1, leafStlx, leafList);
                        if (currentPosition <= 2000) {
                            mStandardGSYVideoPlayer.setTvZimuString("");
                        }
                        //显示字幕
                        if (mSrtList == null || mSrtList.size() == 0) {
                            return;
                        }
                        // Subtitle bounds are inclusive and compared with currentPosition in
                        // milliseconds, so star and end must be in milliseconds too. The loop
                        // never breaks: if entries overlap, the last match wins. If nothing
                        // matches, the previous line stays on screen, except during the first 2 s.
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

    private void savePlayStadusNoSx(int newtaskId, int time, String type, boolean isFinish){
        if (newtaskId == 0)
            return;
        if (!type.equals("video")) {
            XLog.e("不是视频返回或者后台不提交");
            return;
        }
        XLog.e("目录切换：" + taskId + "---" + newtaskId );
        // A task already requested is not sent again unless isFinish is true. Without a start time
        // nothing is sent either.
        if (taskId == newtaskId && !isFinish){
            XLog.e("目录切换：当前目录已经请求过");
            return;
        }

        int seek =  Storage.getSeek(newtaskId+ MyApplication.getInstance().getMyUserId());
        int timer=seek/1000;
        if (StringUtil.isEmpty(startVideoTime)) {
            XLog.e("进度保存--不刷新提交，无时间拦截提交" + taskId);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskid", newtaskId);
        map.put("timer", time+2);
        // The stored seek is in milliseconds and converted to whole seconds before the +2, e.g.
        // seek 61500 gives 61, sent as 63. The time argument is likewise sent with 2 added.
        map.put("position", timer+2);
        map.put("starttime", startVideoTime);
        map.put("isover", 0);

        if (model.getStudyrandom().contains(newtaskId + "") && isYanzheng(newtaskId)) {
            map.put("ratask", Storage.getJiami(newtaskId + MyApplication.getInstance().getMyUserId()));
        }

        saveStudyrecordingNosx(map);
    }


    /**
     * 获取视频总时长
     * @param path 视频文件的路径
     * @return 视频的总的时间，单位为毫秒
     */
    @SneakyThrows
    public  long getVideoDuration( String path) {
        long duration=0;
        //获取媒体信息
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //设置媒体资源
        retriever.setDataSource(path);
        //视频时间
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        //音视为毫秒
        try {
             // extractMetadata may return null, and parseLong throws NumberFormatException for it,
             // so a missing or non-numeric duration yields 0.
             duration = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        retriever.release();
        return duration;

    }


    private void addTaskList() {
        int i = -1;
        //重复的不保存
        for (int j = 0; j < taskIdList.size(); j++) {
            // The id is stored as text, so it is compared as text. i stays -1 only when no entry
            // matches, and insertion order is kept.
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
        // Playback is paused before verification, and a successful check restarts it.
        getCurPlay().onVideoPause();
        if (dialog == null) {
            dialog = new LDialog(mContext, R.layout.dialog_kcyzimg);
        }
        // A dialog that is already showing is left alone, so its listeners aren't attached twice.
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
        getCodeImage(new ImageListener() {
            @Override
            public void imageUrl(String url) {
                // An empty URL falls back to the bundled image.
                if (!url.equals("")) {
                    captcha.setBitmap(url);
                } else {
                    captcha.setBitmap(R.mipmap.img_yzmmrc);
                }
                captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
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

                        // Each failure resets the puzzle. The max-failure callback only returns
                        // its message.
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



}
