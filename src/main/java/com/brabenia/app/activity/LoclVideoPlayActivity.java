package com.brabenia.app.activity;

import android.os.Bundle;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zds.base.entity.EventCenter;

import java.io.File;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放下载到本地的视频(或上传的视频地址)
 */
public class LoclVideoPlayActivity extends BaseActivity {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer mPlayer;

    private String title, taskName, urlPath;
    private int taskid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        taskName = extras.getString("task_name");
        urlPath = extras.getString("urlPath");
        taskid = extras.getInt("taskid");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_locl_video_play);
    }

    @Override
    protected void initLogic() {
        setTitle(title);
        // 本地文件被删掉时去掉下载记录, 和 LoclPDFPlayActivity 一样
        if (!urlPath.contains("http") && !new File(urlPath).exists()) {
            MyDBDownLoadUtils.delete(taskid);
            toast("本地文件已被删除,请重新下载");
            EventBus.getDefault().post(new EventCenter(23));
            finish();
            return;
        }
        mPlayer.setUp(urlPath, false, taskName);
        mPlayer.startPlayLogic();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
