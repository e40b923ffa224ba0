/*
 * Shows one course's study details: getData fetches the course by cid into the shared model field,
 * then initUI fills the header, picks the study or certificate panel and builds the outline, whose
 * nodes setTingRecoord and setYxxColor mark as learned and as locked or open. Three tabs switch
 * between that outline, the study group (initXiaozu) and a paged discussion list (initTaolun),
 * which share the page counter p, the category type and the list tlList. Bottom buttons start
 * video playback, quit the course after confirmation or open the certificate screen. Event code 15
 * reloads the course, and onResume refreshes the face-collection row for credit courses.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.liys.dialoglib.LDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.XiaoZuListAdapter;
import com.brabenia.app.adapter.ZhuHfAdapter;
import com.brabenia.app.adapter.ZhuPlAdapter;
import com.brabenia.app.adapter.ZhuTiAdapter;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.UserInfo;
import com.brabenia.app.entity.VideoTaskModel;
import com.brabenia.app.entity.XiaozuAvaterModel;
import com.brabenia.app.entity.XiaozuInfoModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.entity.ZhuTiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are filled in a fixed order: cid and typeString from the intent extras, the view fields
 * by ButterKnife in onCreate, and model on each successful course load. model is null until the
 * first successful load, which is why click handlers that read it test it first.
 */
public class XuexiInfoActivity extends BaseActivity {
    /**
     * Study-action panel and certificate-application panel; getData1 makes one of them visible and
     * hides the other.
     */
    @BindView(R.id.ll_xuexi)
    LinearLayout mLlXuexi;
    @BindView(R.id.shenqing)
    LinearLayout mLlshenqing;
    XuexiInfoModel model;
    /**
     * Course id read from the "cid" extra, 0 when absent; it is sent with every request here and
     * passed to each screen this one opens.
     */
    int cid=0;
    /**
     * tv_tuichu and mTvTuichu1 open the same confirm dialog; of the two continue buttons, only
     * tv_jixu checks the account state before playback.
     */
    @BindView(R.id.tv_tuichu)
    TextView tv_tuichu;
    @BindView(R.id.tv_tuichu1)
    TextView mTvTuichu1;
    @BindView(R.id.tv_jixu)
    TextView tv_jixu;
    @BindView(R.id.tv_jixu1)
    TextView mTvJixu1;
    @BindView(R.id.tv_shenqing)
    TextView mTvShenqing;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name_xx)
    TextView tv_name_xx;
    /**
     * Face-collection row, shown only for credit courses: tv_rxtext shows the status and tv_rxsc
     * opens XueFenKeFaseActivity.
     */
    @BindView(R.id.ll_rxxx)
    LinearLayout ll_rxxx;
    @BindView(R.id.tv_rxtext)
    TextView tv_rxtext;
    @BindView(R.id.tv_rxsc)
    TextView tv_rxsc;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xuexi_info);
    }

    /**
     * Listeners and adapters are set up before getData, so they exist when the asynchronous course
     * response arrives; the adapters wrap tlList, which is still empty at this point.
     */
    @Override
    protected void initLogic() {
        setTitle("学习详情");
        initClick();
        initAdapter();
        getData();
    }

    /**
     * 判断是否被冻结
     */
    private void getData1(){
        // Requests the certificate rule for cid; on success the panel is chosen from
        // model.getRule(): a rule with a non-zero crule_frozen shows the certificate panel, while
        // no rule or a flag of 0 shows the study panel. It reads model, so it is only called from
        // initUI after model has been set.
        HashMap<String,Object> map=new HashMap<>();
        map.put("cid",cid);
        ApiClient.requestNetPost(mContext, AppConfig.getcertrule,"",map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                if(model.getRule()!=null&&model.getRule().getCrule_frozen()!=0){
                    mLlshenqing.setVisibility(View.VISIBLE);
                    mLlXuexi.setVisibility(View.GONE);
                }else{
                    mLlXuexi.setVisibility(View.VISIBLE);
                    mLlshenqing.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request falls back to the study panel.
                mLlXuexi.setVisibility(View.VISIBLE);
                mLlshenqing.setVisibility(View.GONE);
            }
        });
    }

    //适配器
    ZhuTiAdapter adapterZt;
    /**
     * All three adapters wrap the same tlList, so initTaolun changes that list in place and
     * attaches whichever adapter matches type; ZhuTiAdapter also receives cid as it stands when
     * initAdapter runs.
     */
    ZhuHfAdapter adapterHf;
    ZhuPlAdapter adapterPl;
    @BindView(R.id.rv_pinglun_recycle)
    RecyclerView mRvPinglunRecycle;
    private void initAdapter() {
        mRvPinglunRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapterZt = new ZhuTiAdapter(tlList,cid);
        adapterHf = new ZhuHfAdapter(tlList);
        adapterPl = new ZhuPlAdapter(tlList);
    }

    //讨论区或互动列表
    List<ZhuTiModel> tlList = new ArrayList<>();
    /**
     * Pull-to-refresh container of the discussion list; its refresh and load-more listeners call
     * initTaolun(true) and initTaolun(false).
     */
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmartTaolun;
    /**
     * Where the screen was opened from, taken from the extras; it is forwarded to
     * VideoPlayActivity only when StringUtil.isEmpty reports it as non-empty.
     */
    String typeString = "";//标识是从哪个页面跳转过来不传类型

   /**
    * Loads one page of the discussion list for cid in category type. isXiala true starts over at
    * page 1, re-enables load-more and replaces tlList; false asks for the next page and appends to
    * it. p is moved before the request and moved back on failure, so a failed load-more retries
    * the same page: with p at 2, a load-more sends p=3, and a failure restores 2.
    */
   private void   initTaolun(boolean isXiala) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("cid",cid);
        map.put("type",2);
        map.put("distype",type);

       if (isXiala) {
           p = 1;
           mSmartTaolun.setEnableLoadmore(true);
       }else{
           p++;
       }

        map.put("p",p);
        map.put("limit",limit);
        ApiClient.requestNetPost(mContext,AppConfig.getdiscusslist,"",map,new ResultListener(){
            @Override
            public void onSuccess(String data, String msg) {
                FastJsonUtil.getInt(data, "count");
                // A missing "info" list becomes empty, so the size checks below work on a real
                // list.
                List<ZhuTiModel> lst= FastJsonUtil.getList(data, "info", ZhuTiModel.class);
                if (lst == null) {
                    lst = new ArrayList<>();
                }

               if (isXiala) {
                   tlList.clear();
                   tlList.addAll(lst);
               }else{
                   tlList.addAll(lst);
               }

                // A page shorter than 10 items is taken as the last one and turns load-more off;
                // 10 matches limit, so the two must change together. Example: 7 items back turns
                // it off, while 10 leaves it on.
                if(lst==null||lst.size()<10){
                    mSmartTaolun.setEnableLoadmore(false);
                }

                // When nothing is listed at all, the no-data view shows and load-more stays off.
                if (tlList.size() == 0) {
                    rl_nodata_taolun.setVisibility(View.VISIBLE);
                    mSmartTaolun.setEnableLoadmore(false);
                } else {
                    rl_nodata_taolun.setVisibility(View.GONE);
                    if (lst.size() < 10) {
                        mSmartTaolun.setEnableLoadmore(false);
                    }
                }

                // The three categories share one RecyclerView, so each load re-attaches the
                // adapter for the current type ("1", "2" or "3") before notifying it; any other
                // value leaves the view unchanged.
                if(type.equals("1")){
                    mRvPinglunRecycle.setAdapter(adapterZt);
                    adapterZt.notifyDataSetChanged();
                }

                if(type.equals("2")){
                    mRvPinglunRecycle.setAdapter(adapterHf);
                    adapterHf.notifyDataSetChanged();
                }

                if(type.equals("3")){
                    mRvPinglunRecycle.setAdapter(adapterPl);
                    adapterPl.notifyDataSetChanged();
                }
                // Ends the refresh or load-more animation; the failure branch does the same.
                finishRefresh(mSmartTaolun);
            }
            @Override
            public void onFailure(String msg) {
                if (!isXiala) {
                    p--;
                }
                toast(msg);
                finishRefresh(mSmartTaolun);
            }
        });

    }

    //小组
    @BindView(R.id.rv_xiaozu_recycle)
    RecyclerView mRvXiaozuRecycle;
    @BindView(R.id.tv_xz_name_rs)
    TextView mTvXzNameRs;
    @BindView(R.id.tv_xz_time)
    TextView mTvXzTime;
    @BindView(R.id.rl_nodata_xiaozu)
    RelativeLayout rl_nodata_xiaozu;
    //小组列表（小组信息）
    private void initXiaozu() {
        // Loads the study group of this course's organisation as page 1 with a limit of 500, so
        // the members come in one request. It needs model.getCinfo() for the org id and stops with
        // a toast when that is missing. On success the header shows the group name and member
        // count, e.g. name G with snum 12 gives "G(12)人". Members fill a five-column grid, or the
        // no-data view shows when the list is empty or absent.
        if(model.getCinfo()==null){
            toast("信息获取失败,无法继续操作,请重试");
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("cid",cid);
        map.put("oid",model.getCinfo().getOrg_id());
        map.put("p",1);
        map.put("limit",500);
        ApiClient.requestNetPost(mContext,AppConfig.getgroupinfo,"",map,new ResultListener(){
            @Override
            public void onSuccess(String data, String msg) {
                List<XiaozuAvaterModel> lst= FastJsonUtil.getList(data, "info", XiaozuAvaterModel.class);
                XiaozuInfoModel keys=FastJsonUtil.getObject(data, "ginfo", XiaozuInfoModel.class);
                mTvXzNameRs.setText(keys.getGname()+"("+keys.getSnum()+")"+"人");
                mTvXzTime.setText(""+keys.getCtime());
                if(lst==null||lst.size()==0){
                    rl_nodata_xiaozu.setVisibility(View.VISIBLE);
                }else{
                    rl_nodata_xiaozu.setVisibility(View.GONE);
                    mRvXiaozuRecycle.setAdapter(new XiaoZuListAdapter(lst));
                    mRvXiaozuRecycle.setLayoutManager(new GridLayoutManager(mContext,5));
                }
            }
            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    //大纲进度
    @BindView(R.id.rv_dagang_recycle)
    RecyclerView mRvDagangRecycle;
    @BindView(R.id.rl_nodata1)
    RelativeLayout rl_nodata1;
    /**
     * Builds the outline list from model.getPart(). An empty or missing outline only shows the
     * no-data view and skips the learned and lock marking; otherwise the adapter is attached and
     * setTingRecoord marks the nodes.
     */
    private void initDagang() {
        if(model.getPart()==null||model.getPart().size()==0){
            rl_nodata1.setVisibility(View.VISIBLE);
            return;
        }
        XueXiDirectoryOneAdapter adapter = new XueXiDirectoryOneAdapter(model.getPart(), 1);
        mRvDagangRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDagangRecycle.setAdapter(adapter);
        rl_nodata1.setVisibility(View.GONE);
        setTingRecoord(model.getRecord());
    }
    //听课记录相关
    public void setTingRecoord(List<HashMap> recordList) {
        // Turns the last entry of model.getRecord() into VideoTaskModel objects and hands them to
        // setYxxColor. The parameter is only tested for null; the data itself is read from model.
        // Each entry is a map whose values must be fastjson JSON nodes, because each value is cast
        // to JSON before being parsed; values that parse to null are dropped. An empty record list
        // still calls setYxxColor with an empty list, so the lock pass runs.
        if (recordList == null || model == null)
            return;
        List<VideoTaskModel> recordList1 = new ArrayList<>();

        //只取最后一组数据
        if (model.getRecord() == null || model.getRecord().size() == 0) {

        } else {
            HashMap data = model.getRecord().get(model.getRecord().size() - 1);
            Iterator iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                JSON jo = (JSON) data.get(key);
                // This local model shadows the model field for the rest of the loop body.
                VideoTaskModel model = FastJsonUtil.getObject(jo.toString(), VideoTaskModel.class);
                if (model != null) {
                    recordList1.add(model);
                }
            }
        }
        setYxxColor(recordList1);
    }

    //已学习的颜色标注
    private void setYxxColor(List<VideoTaskModel> list) {
        // Runs two passes over the outline tree in model.getPart(). The first pass finds, for each
        // record, the nodes with the same task id, sets is_xx and copies lr_status into them. The
        // search covers parts, children and grandchildren, plus the leaf list of each. The second
        // pass walks parts, children and grandchildren in order and sets cgLock on each counted
        // node. Every visited node must return non-null lists from getLeaf() and getChildren(),
        // since their sizes are read directly.
        for (int i = 0; i < list.size(); i++) {
            VideoTaskModel model2 = list.get(i);
            for (int j = 0; j < model.getPart().size(); j++) {
                // A match on a part ends the search over parts for this record. A match in a leaf
                // or child list only ends that inner loop, so the same task id can still be marked
                // at deeper levels and in later parts.
                if (model.getPart().get(j).getTask_id() == model2.getTask_id()) {
                    model.getPart().get(j).setIs_xx(true);
                    model.getPart().get(j).setLr_status(model2.getLr_status());
                    break;
                } else {
                    for (int k = 0; k < model.getPart().get(j).getLeaf().size(); k++) {
                        if (model.getPart().get(j).getLeaf().get(k).getTask_id() == model2.getTask_id()) {
                            model.getPart().get(j).getLeaf().get(k).setIs_xx(true);
                            model.getPart().get(j).getLeaf().get(k).setLr_status(model2.getLr_status());
                            break;
                        }
                    }

                    for (int m = 0; m < model.getPart().get(j).getChildren().size(); m++) {

                        if (model.getPart().get(j).getChildren().get(m).getTask_id() == model2.getTask_id()) {
                            model.getPart().get(j).getChildren().get(m).setIs_xx(true);
                            model.getPart().get(j).getChildren().get(m).setLr_status(model2.getLr_status());
                            break;
                        } else {
                            for (int o = 0; o < model.getPart().get(j).getChildren().get(m).getLeaf().size(); o++) {
                                if (model.getPart().get(j).getChildren().get(m).getLeaf().get(o).getTask_id() == model2.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(m).getLeaf().get(o).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(m).getLeaf().get(o).setLr_status(model2.getLr_status());
                                    break;
                                }
                            }

                            for (int n = 0; n < model.getPart().get(j).getChildren().get(m).getChildren().size(); n++) {

                                if (model.getPart().get(j).getChildren().get(m).getChildren().get(n).getTask_id() == model2.getTask_id()) {
                                    model.getPart().get(j).getChildren().get(m).getChildren().get(n).setIs_xx(true);
                                    model.getPart().get(j).getChildren().get(m).getChildren().get(n).setLr_status(model2.getLr_status());
                                    break;
                                } else {
                                    for (int p = 0; p < model.getPart().get(j).getChildren().get(m).getChildren().get(n).getLeaf().size(); p++) {
                                        if (model.getPart().get(j).getChildren().get(m).getChildren().get(n).getLeaf().get(p).getTask_id() == model2.getTask_id()) {
                                            model.getPart().get(j).getChildren().get(m).getChildren().get(n).getLeaf().get(p).setIs_xx(true);
                                            model.getPart().get(j).getChildren().get(m).getChildren().get(n).getLeaf().get(p).setLr_status(model2.getLr_status());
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

        //创建一个集合存储数据
        List<Integer> all = new ArrayList<>();
        //标识
        int status = 0;
        // Second pass; leaf lists are not visited here. A node counts only if its task_type is not
        // "0", is_part is 1 and classlock is false. Gate nodes (task_mode 1) get iscg set and are
        // locked when any earlier ordinary node in all is unlearned, or when status is 1. Ordinary
        // nodes append 1 or 0 to all and are locked only while status is 1. status starts at 0,
        // becomes 1 after a gate whose lr_status is not 1, and becomes 2 after a passed gate.
        for (int j = 0; j < model.getPart().size(); j++) {

            //章节
            if (!model.getPart().get(j).getTask_type().equals("0")) {
                //是否包含到本层
                if (model.getPart().get(j).getIs_part() == 1 && !model.getPart().get(j).isClasslock()) {
                    //判断是否存在顺序学习
                    if (model.getPart().get(j).getTask_mode() == 1) {

                        if (model.getPart().get(j).getTask_mode() == 1) {
                            model.getPart().get(j).setIscg(true);
                        }

                        // Example in order: video A with lr_status 1 adds 1 to all and stays open;
                        // video B with lr_status 0 adds 0 and stays open; gate G finds that 0 and
                        // is locked, and its lr_status 0 sets status to 1; a later video C is then
                        // locked. all is never reset, so after B every later gate is locked as
                        // well.
                        if (all.size() == 0) {
                            if (status == 1) {
                                model.getPart().get(j).setCgLock(true);
                            } else {
                                model.getPart().get(j).setCgLock(false);
                            }
                        } else {
                            boolean islock = false;
                            for (int k = 0; k < all.size(); k++) {
                                if (all.get(k) == 0) {
                                    islock = true;
                                }
                            }
                            if (islock) {
                                model.getPart().get(j).setCgLock(true);
                            } else {
                                model.getPart().get(j).setCgLock(false);
                                //保持状态
                                if (status == 1) {
                                    model.getPart().get(j).setCgLock(true);
                                }
                            }
                        }
                        // The gate's own result decides the lock of the ordinary nodes after it: a
                        // passed gate (lr_status 1) gives status 2 and keeps them open, while
                        // anything else gives 1 and locks them.
                        if (model.getPart().get(j).getLr_status() == 1) {
                            status = 2;
                        } else {
                            status = 1;
                        }
                    } else {
                        boolean is_xx = false;
                        // Exams and homework count as learned when their task id is among the
                        // latest records; every other type counts as learned only when its
                        // lr_status is 1.
                        if (model.getPart().get(j).getTask_type().equals("exam") || model.getPart().get(j).getTask_type().equals("homework")) {
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getTask_id() == model.getPart().get(j).getTask_id()) {
                                    is_xx = true;
                                }
                            }
                        } else {
                            if (model.getPart().get(j).getLr_status() == 1) {
                                is_xx = true;
                            } else {
                                is_xx = false;
                            }
                        }

                        if (is_xx) {
                            all.add(1);
                        } else {
                            all.add(0);
                        }

                        //锁住状态
                        if (status == 1) {
                            model.getPart().get(j).setCgLock(true);
                        } else {
                            model.getPart().get(j).setCgLock(false);
                        }
                    }
                }
            }

            //任务节
            for (int i = 0; i < model.getPart().get(j).getChildren().size(); i++) {

                // Same rules as for parts, applied to each child of part j right after the part
                // itself, sharing all and status with it.
                if (!model.getPart().get(j).getChildren().get(i).getTask_type().equals("0")) {
                    //是否包含到本层
                    if (model.getPart().get(j).getChildren().get(i).getIs_part() == 1 && !model.getPart().get(j).getChildren().get(i).isClasslock()) {
                        //判断是否存在顺序学习
                        if (model.getPart().get(j).getChildren().get(i).getTask_mode() == 1) {

                            //可以考核
                            if (model.getPart().get(j).getChildren().get(i).getTask_mode() == 1) {
                                model.getPart().get(j).getChildren().get(i).setIscg(true);
                            }

                            if (all.size() == 0) {
                                if (status == 1) {
                                    model.getPart().get(j).getChildren().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(j).getChildren().get(i).setCgLock(false);
                                }
                            } else {
                                boolean islock = false;
                                for (int k = 0; k < all.size(); k++) {
                                    if (all.get(k) == 0) {
                                        islock = true;
                                    }
                                }
                                if (islock) {
                                    model.getPart().get(j).getChildren().get(i).setCgLock(true);
                                } else {
                                    model.getPart().get(j).getChildren().get(i).setCgLock(false);
                                    //保持状态
                                    if (status == 1) {
                                        model.getPart().get(j).getChildren().get(i).setCgLock(true);
                                    }
                                }
                            }

                            if (model.getPart().get(j).getChildren().get(i).getLr_status() == 1) {
                                status = 2;
                            } else {
                                status = 1;
                            }
                        } else {
                            boolean is_xx = false;
                            if (model.getPart().get(j).getChildren().get(i).getTask_type().equals("exam") || model.getPart().get(j).getChildren().get(i).getTask_type().equals("homework")) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (list.get(k).getTask_id() == model.getPart().get(j).getChildren().get(i).getTask_id()) {
                                        is_xx = true;
                                    }
                                }
                            } else {
                                if (model.getPart().get(j).getChildren().get(i).getLr_status() == 1) {
                                    is_xx = true;
                                } else {
                                    is_xx = false;
                                }
                            }

                            if (is_xx) {
                                all.add(1);
                            } else {
                                all.add(0);
                            }

                            //锁住状态
                            if (status == 1) {
                                model.getPart().get(j).getChildren().get(i).setCgLock(true);
                            } else {
                                model.getPart().get(j).getChildren().get(i).setCgLock(false);
                            }
                        }
                    }
                }

                //任务节
                for (int o = 0; o < model.getPart().get(j).getChildren().get(i).getChildren().size(); o++) {

                    // Same rules again for grandchildren; a class-locked grandchild is skipped by
                    // continue, which matches the condition used at the upper levels.
                    if (!model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_type().equals("0")) {
                        //是否包含到本层
                        if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getIs_part() == 1) {
                            if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).isClasslock()){
                                continue;
                            }
                            //判断是否存在顺序学习

                            if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_mode() == 1) {


                                if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_mode() == 1) {
                                    model.getPart().get(j).getChildren().get(i).getChildren().get(o).setIscg(true);
                                }


                                if (all.size() == 0) {
                                    if (status == 1) {
                                        model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(true);
                                    } else {
                                        model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(false);
                                    }
                                } else {
                                    boolean islock = false;
                                    for (int k = 0; k < all.size(); k++) {
                                        if (all.get(k) == 0) {
                                            islock = true;
                                        }
                                    }
                                    if (islock) {
                                        model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(true);
                                    } else {
                                        model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(false);
                                        //保持状态
                                        if (status == 1) {
                                            model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(true);
                                        }
                                    }
                                }

                                if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getLr_status() == 1) {
                                    status = 2;
                                } else {
                                    status = 1;
                                }

                            } else {
                                boolean is_xx = false;
                                if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_type().equals("exam") || model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_type().equals("homework")) {
                                    for (int k = 0; k < list.size(); k++) {
                                        if (list.get(k).getTask_id() == model.getPart().get(j).getChildren().get(i).getChildren().get(o).getTask_id()) {
                                            is_xx = true;
                                        }
                                    }
                                } else {
                                    if (model.getPart().get(j).getChildren().get(i).getChildren().get(o).getLr_status() == 1) {
                                        is_xx = true;
                                    } else {
                                        is_xx = false;
                                    }
                                }

                                if (is_xx) {
                                    all.add(1);
                                } else {
                                    all.add(0);
                                }

                                //锁住状态
                                if (status == 1) {
                                    model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(true);
                                } else {
                                    model.getPart().get(j).getChildren().get(i).getChildren().get(o).setCgLock(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Event code 15 from the event bus reloads the course and everything built from it.
     */
    @Override
    protected void onEventComing(EventCenter event) {
        if (event.getEventCode()==15){
            getData();
        }
    }

    /**
     * cid is read as an int, so a missing "cid" leaves 0; typeString is read as a string.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        typeString = extras.getString("typeString");
    }
    /**
     * Fetches the course with cid and position "inclass", adding the user type and org id only
     * when a user is logged in, and shows a loading message while it runs. A null parse result
     * closes the screen. Credit courses (course_credit 1) show the face row and load its status.
     * On failure, a message containing "禁止学习" opens a dialog: confirm goes to YichangJiluActivity
     * and dismiss only closes this screen. Other failures just toast, leaving model as it was.
     */
    public void getData(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("cid",cid);
        map.put("position","inclass");
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            map.put("user_type", userInfo.getUtype());
            map.put("orgid", userInfo.getOrg_id());
        }
        ApiClient.requestNetPost(mContext,AppConfig.getcourseinfo,"加载中...",map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // model is replaced on each successful load, so the UI below is rebuilt from the
                // latest response.
                model= FastJsonUtil.getObject(data,XuexiInfoModel.class);
                if(model==null){
                    toast("课程信息解析失败");
                    finish();
                    return;
                }
                initUI();
                if(model.getCinfo().getCourse_credit()==1){
                    ll_rxxx.setVisibility(View.VISIBLE);
                    getFaseInfo();
                }else{
                    ll_rxxx.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(String msg) {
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
     * Fills the header from model. getData1 is started first and picks the panel when its response
     * arrives.
     */
    private void initUI() {
        getData1();
        tv_title.setText(StringUtil.getZyHtml(model.getCbatch().getCourse_name()));
        tv_name_xx.setText(model.getCinfo().getTrue_name()+"  "+model.getCinfo().getOrg_name());
        tv_num.setText(model.getStudynum()+"人参加");
        // A null start time reads as already started (green). Otherwise only the text before the
        // first space is shown, so a value "D T" becomes "D日开课" (orange).
        if(model.getCinfo().getStart_time()==null){
            tv_time.setText("已开课");
            tv_time.setTextColor(Color.parseColor("#00c957"));
        }else{
            tv_time.setText(model.getCinfo().getStart_time().split(" ")[0]+"日开课");
            tv_time.setTextColor(Color.parseColor("#FF5722"));
        }

        GlideUtils.yuanjiao(model.getCbatch().getCourse_coverurl(),iv_img,8,R.mipmap.img_hotlist);
        initDagang();
        // cstatus 2 hides both quit buttons.
        if(model.getCinfo().getCstatus()==2){
            mTvTuichu1.setVisibility(View.GONE);
            tv_tuichu.setVisibility(View.GONE);
        }
    }
    /**
     * Loads the face-collection status for cid. An empty facecollect asks for an upload. Otherwise
     * a facestatus of "0" reads as passed and any other value as not passed, and tv_rxsc switches
     * to view mode. It is called after a credit course loads and again from onResume.
     */
    private void getFaseInfo(){
        HashMap map=new HashMap();
        map.put("cid",cid);
        AppConfig.getfacecollect(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                String facecollect= FastJsonUtil.getString(data,"facecollect");
                String facestatus= FastJsonUtil.getString(data,"facestatus");
                if(StringUtil.isEmpty(facecollect)){
                    tv_rxtext.setText("人脸信息采集：请上传");
                    tv_rxsc.setVisibility(View.VISIBLE);
                    tv_rxsc.setText("点击上传");
                }else{
                    if(facestatus.equals("0")){
                        tv_rxtext.setText("人脸信息采集：通过");
                        tv_rxsc.setVisibility(View.VISIBLE);
                        tv_rxsc.setText("点击查看");
                    }else{
                        tv_rxtext.setText("人脸信息采集：未通过");
                        tv_rxsc.setVisibility(View.VISIBLE);
                        tv_rxsc.setText("点击查看");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * Wires every click and refresh listener. The handlers read the shared fields at click time,
     * so those that use model check it for null first.
     */
    private void initClick() {
        tv_rxsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // cid goes out as a string here, while the other screens receive it as an int.
                bundle.putString("cid",cid+"");
                toActivity(XueFenKeFaseActivity.class,bundle);
            }
        });
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(1);
            }
        });
        // The tab is switched before the null check, so without a course the group panel shows but
        // stays unfilled.
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(2);

                if (model == null) {
                    toast("数据获取失败,请返回上一页重试");
                    return;
                }

                initXiaozu();
            }
        });
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTab(3);
                initTaolun(true);
            }
        });
        //继续学习前检查账号注销状态
        tv_jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for the account's cancellation state before playback. A
                // cancelstatus of 1 or 2, or a delstatus of 1, clears the stored user, posts event
                // 9, closes this screen and opens login. Otherwise it starts VideoPlayActivity
                // with cid, the course title and, when set, typeString.
                AppConfig.getzhuxiao(mContext, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        int cancelstatus = FastJsonUtil.getInt(data, "cancelstatus");
                        int delstatus = FastJsonUtil.getInt(data, "delstatus");
                        //1已提交注销,2已注销
                        if (cancelstatus == 1 || cancelstatus == 2 || delstatus == 1) {
                            MyApplication.getInstance().cleanUserInfo();
                            EventBus.getDefault().post(new EventCenter<>(9));
                            finish();
                            startActivity(LoginActivity.class);
                            toast("账号已提交注销申请或已注销");
                        } else {
                            if (model==null) {
                                toast("课程数据获取失败!");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("cid", cid);
                            bundle.putString("title", "" + StringUtil.getZyHtml(model.getCbatch().getCourse_name()));

                            if (!StringUtil.isEmpty(typeString)) {
                                bundle.putString("typeString", typeString);
                            }

                            toActivity(VideoPlayActivity.class, bundle);
                        }


                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }
        });

        //普通状态下，继续学习
        mTvJixu1.setOnClickListener(new View.OnClickListener() {
            // Starts playback directly, with the same extras as tv_jixu but without the account
            // check.
            @Override
            public void onClick(View v) {
                if (model == null) {
                    toast("课程标题数据获取失败!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);

                if (!StringUtil.isEmpty(typeString)) {
                    bundle.putString("typeString", typeString);
                }

                bundle.putString("title", "" + StringUtil.getZyHtml(model.getCbatch().getCourse_name()));
                toActivity(VideoPlayActivity.class, bundle);

            }
        });
        // Pull-down reloads page 1; load-more requests the next page.
        mSmartTaolun.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               initTaolun(true);
            }
        });
        mSmartTaolun.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initTaolun(false);
            }
        });

        tv_tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm dialog: the cancel button only dismisses it, while confirm calls
                // outXuexi, which closes the screen once the server accepts.
                new LDialog(mContext, R.layout.dialog_confirm1)
                        .with().setText(R.id.tv_content, "确定要退出学习吗？").setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View v, LDialog w) {
                                int id = v.getId();
                                if (id == R.id.tv_cancel) {
                                    w.dismiss();
                                } else if (id == R.id.tv_confirm) {
                                    outXuexi();
                                    w.dismiss();
                                }
                            }
                        }, R.id.tv_confirm, R.id.tv_confirm)
                        .show();
            }
        });
        // Same confirm dialog and behaviour as tv_tuichu.
        mTvTuichu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LDialog(mContext, R.layout.dialog_confirm1)
                        .with().setText(R.id.tv_content, "确定要退出学习吗？").setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View v, LDialog w) {
                                int id = v.getId();
                                if (id == R.id.tv_cancel) {
                                    w.dismiss();
                                } else if (id == R.id.tv_confirm) {
                                    outXuexi();
                                    w.dismiss();

                                }
                            }
                        }, R.id.tv_confirm, R.id.tv_confirm)
                        .show();

            }
        });

        //申请证书
        mTvShenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("cid",cid);
                toActivity(CertificateActivity.class,bundle);
            }
        });
    }

    /**
     * Highlights the chosen tab title and underline, greys the other two titles and hides their
     * underlines with INVISIBLE, which keeps their space in the row. It then shows only the
     * matching panel. Values other than 1, 2 and 3 change nothing. Tab 3 also reloads the
     * discussion list from page 1.
     */
    public void initTab(int type) {
        if (type == 1) {
            mTv1.setTextColor(Color.parseColor("#ff4082fa"));
            mView1.setVisibility(View.VISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mLlDagang.setVisibility(View.VISIBLE);
            mLlXiaozu.setVisibility(View.GONE);
            mLlPingjia.setVisibility(View.GONE);
        }
        if (type == 2) {
            mTv2.setTextColor(Color.parseColor("#ff4082fa"));
            mView2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv3.setTextColor(Color.parseColor("#999999"));
            mView3.setVisibility(View.INVISIBLE);
            mLlXiaozu.setVisibility(View.VISIBLE);
            mLlDagang.setVisibility(View.GONE);
            mLlPingjia.setVisibility(View.GONE);
        }
        if (type == 3) {
            mTv3.setTextColor(Color.parseColor("#ff4082fa"));
            mView3.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#999999"));
            mView1.setVisibility(View.INVISIBLE);
            mTv2.setTextColor(Color.parseColor("#999999"));
            mView2.setVisibility(View.INVISIBLE);
            mLlPingjia.setVisibility(View.VISIBLE);
            mLlDagang.setVisibility(View.GONE);
            mLlXiaozu.setVisibility(View.GONE);
            initTaolun(true);
        }
    }

    //他的话题||他的互动
    @BindView(R.id.ll_pingjia)
    LinearLayout mLlPingjia;
    @BindView(R.id.ll_dagang)
    RelativeLayout mLlDagang;
    @BindView(R.id.ll_xiaozu)
    LinearLayout mLlXiaozu;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.tv_fbzt)
    TextView mTvFbzt;
    @BindView(R.id.tv_fbhf)
    TextView mTvFbhf;
    @BindView(R.id.tv_fbpl)
    TextView mTvFbpl;
    @BindView(R.id.tv_bg)
    LinearLayout mTvBg;
    @BindView(R.id.rl_nodata_taolun)
    RelativeLayout rl_nodata_taolun;
    /**
     * Discussion category, sent as distype and used to pick the adapter; set by the tv_fbzt,
     * tv_fbhf and tv_fbpl buttons.
     */
    String type = "1";
    /**
     * Current discussion page, counted from 1; only initTaolun changes it.
     */
    int p = 1;
    /**
     * Page size sent with each discussion request; the last-page checks in initTaolun use the same
     * 10 as a literal.
     */
    int limit = 10;
    /**
     * The three filter buttons darken the chosen label, grey the other two, set type and reload
     * the discussion from page 1. tv_bg opens the progress report with cid under both "cid" and
     * "zsjd", and isxw true when the course's is_updated is 1.
     */
    @OnClick({R.id.tv_fbzt, R.id.tv_fbhf, R.id.tv_fbpl,R.id.tv_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            //主题
            case R.id.tv_fbzt:
                mTvFbzt.setTextColor(Color.parseColor("#000000"));
                mTvFbhf.setTextColor(Color.parseColor("#999999"));
                mTvFbpl.setTextColor(Color.parseColor("#999999"));
                type = "1";
                initTaolun(true);
                break;
            //话题
            case R.id.tv_fbhf:
                mTvFbhf.setTextColor(Color.parseColor("#000000"));
                mTvFbzt.setTextColor(Color.parseColor("#999999"));
                mTvFbpl.setTextColor(Color.parseColor("#999999"));
                type = "2";
                initTaolun(true);
                break;
            //评论
            case R.id.tv_fbpl:
                mTvFbpl.setTextColor(Color.parseColor("#000000"));
                mTvFbzt.setTextColor(Color.parseColor("#999999"));
                mTvFbhf.setTextColor(Color.parseColor("#999999"));
                type = "3";
                initTaolun(true);
                break;
            case  R.id.tv_bg:
                if (model == null) {
                    toast("数据获取失败,请返回上一页重试");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                bundle.putInt("zsjd", cid);
                bundle.putBoolean("isxw", model.getCinfo().getIs_updated() == 1 ? true : false);

                toActivity(ProgressReportActivity.class, bundle);
                break;
            default:
                break;
        }
    }
    //退出学习模式
    public void outXuexi(){
        // Sends the "quit" code for cid. On success it posts event (14, 2) and closes the screen;
        // on failure it only toasts and stays.
        HashMap<String,Object> map = new HashMap<>();
        map.put("code", "quit");
        map.put("cid",cid);
        ApiClient.requestNetPost(mContext, AppConfig.handleStudyInfo,"",map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                EventBus.getDefault().post(new EventCenter<>(14,2));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Rechecks the face status each time the screen returns to the front, but only once a credit
     * course has loaded; before that, or for other courses, the row stays hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(model!=null&&model.getCinfo()!=null&&model.getCinfo().getCourse_credit()==1){
            ll_rxxx.setVisibility(View.VISIBLE);
            getFaseInfo();
        }else{
            ll_rxxx.setVisibility(View.GONE);
        }
    }
}
