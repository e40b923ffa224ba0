package com.brabenia.app.activity;
import android.os.Bundle;
import android.view.View;
import com.liys.dialoglib.LDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brabenia.app.R;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.ActivityStackManager;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.entity.DownBean;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.PDFDataModel;
import com.brabenia.app.entity.PtmapModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.util.ClickInfoModel;
import com.brabenia.app.util.DownLoadListener;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;
import java.util.HashMap;

public class VideoPlayActivity extends BaseActivity {

    /**
     * These task fields are static, so they are shared by every instance and outlive this one.
     */
    public static int taskId;
    public static String taskName = "";
    public static String taskType = "";
    int crule_complete;
    LDialog dialog;
    XueXiDirectoryOneAdapter fileDirectoryOneAdapter;
    String fwbTime;
    private boolean isPause;
    XuexiInfoModel model;
    String pdfTime;
    int cid = 0;
    private boolean isZzxx = false;
    boolean play = false;
    boolean stopSaveProgre = false;
    int upPlayTime = 0;
    int upTaskId = 0;
    int playTime = 0;
    String upTaskType = "";
    boolean isSubmit = false;

    @Override
    protected void onEventComing(final EventCenter eventCenter) {
        // Handlers touch the adapter, dialogs and the player, so they run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (eventCenter.getEventCode() == 30) {
                    HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>) eventCenter.getData();
                    // The event map must carry "isHT". Progress is saved only when it is false.
                    if (!((boolean) stringObjectHashMap.get("isHT"))) {
                        // -1 in taskId means no task is active. A save also needs a nonzero
                        // playTime and a task type.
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
                if (eventCenter.getEventCode() == 44) {
                    getData();
                    play = false;
                }
                if (eventCenter.getEventCode() == 37) {
                    if (model != null) {
                        ActivityStackManager.getInstance().killActivity(SuiTangLianXActivity.class);
                        initTab(1);
                        // Data for code 37 is the part_id to jump to.
                        int primaryKey = (int) eventCenter.getData();
                        int primaryKey1 = 0;
                        // Walk all three outline levels and select only the node whose part_id
                        // matches. Every other node is deselected. The last match found supplies
                        // the task id. If nothing matches, taskId becomes 0.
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
                        // The player is started with the name of the newly selected task.
                        playVideo(taskName);
                    }
                }//跳转到课堂讨论
                // This handler returns early, so code 34 skips the closed-course check and every
                // later handler.
                if (eventCenter.getEventCode() == 34) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("cid", cid);
                    bundle.putInt("distask", taskId);
                    toActivity(KeTangTaoLunActivity.class, bundle);
                    return;
                }
                // Data 2 means the WiFi link dropped. With mobile playback allowed, the user is
                // only warned. Otherwise the video is paused. isPause is cleared so the pause and
                // toast happen once until it is set again.
                if (eventCenter.getEventCode() == 25) {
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
                // Everything below this check is gated on crule_complete. Codes 30, 44, 37, 34 and
                // 25 are handled above it and still run when it is 3. Any other event code that
                // reaches this point also shows the closed-course toast, even one that has no
                // handler.
                if (crule_complete == 3) {
                    toast("当前课程是关闭状态,不可继续学习");
                    return;
                }
                // Snapshot the current task, position and type before getType runs. The save below
                // then reports the task being left, whatever getType changes.
                if (eventCenter.getEventCode() == 2) {
                    upTaskId = taskId;
                    upPlayTime = playTime;
                    upTaskType = taskType;
                    //播放类型
                    ClickInfoModel playType = (ClickInfoModel) eventCenter.getData();
                    getType(playType.getType() + "", playType);
                    try {
                        // isSubmit is a one-shot flag. When it is set, one save is skipped and the
                        // flag is cleared, so the next switch saves again.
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
                    // Any positive result from isTaskBeOverdue blocks the task.
                    int isExpined = isTaskBeOverdue(eventLeafModel.getStart_time(), eventLeafModel.getEnd_time(), eventLeafModel.getResetime(), eventLeafModel.getFrom_osid(), eventLeafModel.getLr_status());
                    if (isExpined > 0) {
                        toast("当前任务未在有效期");
                        return;
                    }
                    if (eventLeafModel.getTask_type().equals("exam") || eventLeafModel.getTask_type().equals("homework")) {
                        if (eventLeafModel.getTask_type().equals("exam")) {
                            toKaoshi(eventLeafModel.getAbout_id());
                        } else {
                            // Homework opens only when isFastClick lets the click through. Exams
                            // open without that check.
                            if (Utils.isFastClick()) {
                                lianxi(eventLeafModel.getAbout_id(), eventLeafModel.getTask_name());
                            }
                        }
                    }
                    if (eventLeafModel.getTask_type().equals("discuss")) {
                        // A class-locked discussion is blocked unless crule_complete is 1.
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
                // Rich-text records are always sent as finished at position 1, timed from fwbTime.
                if (eventCenter.getEventCode() == 4) {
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
                    PDFDataModel dataModel=(PDFDataModel)eventCenter.getData();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("taskid", taskId);
                    hashMap.put("timer", dataModel.getTime());
                    hashMap.put("starttime", pdfTime);
                    hashMap.put("position", dataModel.getPage());
                    // The record is marked finished only once the last page is reached. For
                    // example, page 5 of 12 sends isover 0, and page 12 of 12 sends isover 1.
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
                // A download may start on WiFi, or on a mobile network when the getwlxz setting
                // allows it. Otherwise the user is pointed to the download settings.
                if (eventCenter.getEventCode() == 8) {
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
                // Code 36 reloads even in the background and leaves stopSaveProgre unchanged.
                if (eventCenter.getEventCode() == 36) {
                    isZzxx = false;
                    play = false;
                    getData();
                }
            }
        });
    }

    /**
     * Asks for confirmation, then builds a DownLoadModel for the task and hands it to the
     * application-wide downloader. Any missing course data, bean or matching ptmap entry ends with
     * an error toast and no download.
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

                                // On a mobile network the download still proceeds; the user is
                                // only warned.
                                if (!WifiConnected(mContext)) {
                                    toast("您正在使用运营商流量下载,请注意流量消耗");
                                }

                                XuexiInfoModel.CbatchBean cbatchBean = model.getCbatch();
                                DownLoadModel downLoadModel = new DownLoadModel();
                                downLoadModel.setCourse_url(cbatchBean.getCourse_coverurl());
                                downLoadModel.setCourse_name(StringUtil.getZyHtml(cbatchBean.getCourse_name()));
                                downLoadModel.setTaskid(downBean.getId());
                                downLoadModel.setType(downBean.getType());
                                // The stored resolution setting is recorded with the download and
                                // also picks which video file is fetched.
                                int videoTc = Storage.getVideoTc();
                                downLoadModel.setVideotc(videoTc);
                                downLoadModel.setDownload_type(1);
                                downLoadModel.setTask_name(downBean.getName());
                                downLoadModel.setCourse_js_xx(model.getCinfo().getTrue_name() + "   " + model.getCinfo().getOrg_name());
                                downLoadModel.setCid(cid);
                                String downloadUrl = downLoadPtmapModel.getCw_fileurl();
                                // Non-PDF tasks download the video of the chosen resolution
                                if (downloadUrl == null || downloadUrl.equals("") || !downloadUrl.contains(".pdf")) {
                                    // The resolution list must hold exactly three entries. videoTc
                                    // is read as 1-based, so 1 picks index 0 and 3 picks index 2.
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

                                // The single file's size and the whole task's size are both stored
                                // in the format from getFormatValue2.
                                downLoadModel.setDownload_size(StringUtil.getFormatValue2(downLoadPtmapModel.getCw_filesize()));
                                downLoadModel.setTask_download_size(StringUtil.getFormatValue2(getPtmapSize()));

                                String downLoadUrl = downloadUrl;
                                downLoadModel.setUrl(downLoadUrl);
                                // The saved path is built from the same directory and file name
                                // passed to downloadFile, so the two stay in step.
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
}
