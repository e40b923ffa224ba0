package com.brabenia.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.FenxiangModel;
import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.MlTaolunModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.LandLayoutVideo;
import com.brabenia.app.util.TimerUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that plays a course video beside four tabs: catalogue, tasks, discussion and notes.
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Static, so the current task id and type are shared by every instance of this activity.
     */
    public static int taskId;
    public static String taskType = "";

    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;

    @BindView(R.id.ll_ml)
    LinearLayout mLlMl;
    @BindView(R.id.ll_rw)
    LinearLayout mLlRw;
    @BindView(R.id.ll_tl)
    LinearLayout mLlTl;
    @BindView(R.id.ll_bj)
    LinearLayout mLlBj;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.view4)
    View mView4;

    private OrientationUtils orientationUtils;

    String title = "";
    boolean isQd = false;
    boolean showGg = false;
    XuexiInfoModel model;
    private boolean isPause;

    int cid = 0;

    private boolean issc;

    PopupWindow popupWindow;
    String progress="";
    TimerUtils timerUtils;

    boolean isYz=false;

    int playTime=0;

    boolean tabClick = false;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing "cid" gives 0, a missing "isQd" gives false, and a missing "title" gives null,
        // which replaces the "" default.
        cid = bundle.getInt("cid");
        title = bundle.getString("title");
        isQd = bundle.getBoolean("isQd");
        showGg = bundle.getBoolean("showGg",false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, so no view may be touched before
        // it.
        ButterKnife.bind(this);
    }


    /**
     * Highlights the chosen tab and shows only its panel; values outside 1 to 4 change nothing.
     */
    public void initTab(int tab){
        if(tab==1){
            // tabClick is set only while issc is false.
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
            // Opening the discussion tab rebuilds its list each time, with -1 as the argument.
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
     * Collects every "discuss" task visible to this user's group, walking part, child, child's
     * leaves, grandchild and grandchild's leaves in that order, so parents come before their
     * descendants.
     */
    public List<MlTaolunModel> getTaolunList(){
        try{
            List<MlTaolunModel> list=new ArrayList<>();
            for(int i=0;i<model.getPart().size();i++){
                // An empty classarea means every group; otherwise the group id must appear between
                // pipes. For groupid 7, "|3|7|" matches but "|17|" does not, which is why the
                // pipes are added on both sides.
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
            // Any exception during the walk, such as a null model, list or field, yields an empty
            // list rather than a partial one.
            return new ArrayList<>();
        }
    }

    /**
     * Returns the leaves of the node whose task id equals leafId, searching parts, children and
     * grandchildren.
     */
    public List<LeafModel> getLeafList(int leafId){
       List<LeafModel> leafModels=new ArrayList<>();
        for(int i=0;i<model.getPart().size();i++){
            if(model.getPart().get(i).getTask_id()==leafId){
                // A matching node with a null leaf list adds nothing, and the search goes on.
                if(model.getPart().get(i).getLeaf()!=null){
                    leafModels.addAll(model.getPart().get(i).getLeaf());
                    // Each break leaves only the loop it sits in, so the outer loops keep scanning
                    // and a later node with the same id can add more leaves.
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
     * Builds the overflow menu for handout, download, review and share.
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
                int intaIndex = getAppendixId();
                // An appendix of 0 means the current task has no handout; the popup stays open in
                // that case.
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
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                // Progress is passed only when non-empty; a non-numeric value makes
                // Double.parseDouble throw.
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
                // The url returned by this request becomes the share link; the course text, title
                // and cover come from the already loaded model.
                ApiClient.requestNetPost(mContext, AppConfig.getsc_ur, "分享中...", maps, new ResultListener() {
                    @Override
                    public void onSuccess(String url, String data) {
                        try {
                            FenxiangModel fenxiangModel = new FenxiangModel();
                            fenxiangModel.setContext(StringUtil.getZyHtmlStrig(model.getCbatch().getCourse_desc()));
                            fenxiangModel.setTitle(StringUtil.getZyHtml(model.getCbatch().getCourse_name()));
                            fenxiangModel.setImgurl(model.getCbatch().getCourse_coverurl());
                            fenxiangModel.setUrl(url);
                            fenxiang(fenxiangModel);
                        } catch (Exception ex) {
                            // Any failure while building the share data, such as a null course
                            // field, ends in this toast instead of a crash.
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
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//第二个参数为弹出窗口的宽度，-2为自适应
        popupWindow.setTouchable(true);
        // 设置窗口后面的背景，注意这个getResources是获得activity的Resources，如果不在activity中，要使用要传入Resources的对象。
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popupWindow.showAsDropDown(view,0,-30);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * popupWindow is null until the menu is first shown.
     */
    public void dismisPop(){
        if(popupWindow!=null)
        popupWindow.dismiss();
    }
    
    /**
     * Finds the appendix id of the static taskId. There is no early exit, so the last matching
     * node in traversal order wins, and 0 means no match.
     */
    private int getAppendixId() {
        int intaIndex = 0;
        for (int i = 0; i < model.getPart().size(); i++) {
            if (taskId == model.getPart().get(i).getTask_id()) {
                intaIndex = model.getPart().get(i).getAppendix();
            } else {
                // A part's children are searched only when the part itself does not match, and a
                // child's children only when that child does not match; leaves are never checked.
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
        // Pauses whichever player is on screen, fullscreen or inline, before the base class
        // pauses.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // getZhuxiao runs on every resume, before playback is considered.
        getZhuxiao();
        // Playback does not resume while isYz is true.
        if(!isYz)
        getCurPlay().onVideoResume(true);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fullscreen window player, if present, is released instead of the inline one.
        if (mStandardGSYVideoPlayer.getFullWindowPlayer() != null) {
            mStandardGSYVideoPlayer.getFullWindowPlayer().release();
        } else {
            mStandardGSYVideoPlayer.release();
        }
        timerUtils.stopTimer();
        maxXxHandler.removeCallbacksAndMessages(null);
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Playback is saved on exit only when more than 10 has accumulated and the task's record
        // is not yet complete; for example, a playTime of 8 is dropped.
        if(!isTaskRecordOk(taskId) && playTime>10){
                savePlayStadusNoSx(taskId, playTime,taskType,true);
        }
    }

    /**
     * The fullscreen overlay player, when present, takes precedence over the inline view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mStandardGSYVideoPlayer.getFullWindowPlayer() != null) {
            return mStandardGSYVideoPlayer.getFullWindowPlayer();
        }
        return mStandardGSYVideoPlayer;
    }
}
