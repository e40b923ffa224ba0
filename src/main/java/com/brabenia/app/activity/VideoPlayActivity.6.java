package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.BJBottomAdapter;
import com.brabenia.app.adapter.BJTopAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.entity.VideoTaskModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.LandLayoutVideo;
import com.zds.base.json.FastJsonUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.detail_player)
    LandLayoutVideo mStandardGSYVideoPlayer;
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
    //讨论
    @BindView(R.id.et_text3)
    EditText et_text3;
    XuexiInfoModel model;
    String title = "";
    int cid = 0;
    /**
     * Static, so every instance of this activity shares one task id and type; the last value
     * written wins.
     */
    public static int taskId;
    /**
     * Starts as "" so the equals checks in the click handlers have a non-null receiver before a
     * type is set.
     */
    public static String taskType = "";
    //课程笔记
    int wdbj = 0;//是否有笔记
    int trbj = 0;
    int is_corecourse;
    int is_closeeval;

    @BindView(R.id.tv_taolun)
    TextView tv_taolun;
    @BindView(R.id.tv_khbz)
    TextView tv_khbz;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;

    /**
     * id is copied into a final local so the callback can reload the same item with getData3 after
     * posting.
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
                // The input is cleared only on success, so a failed post keeps the typed text.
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
        // Skips the note requests when the views are not bound, since both callbacks write into
        // these lists.
        if (mRvBijiTopRecycle == null) return;
        // Both flags are cleared before the two requests, so a list that has since become empty no
        // longer keeps the note area visible.
        wdbj = 0;
        trbj = 0;//先变成0，再重新去算
        //获取我的笔记
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("point", taskId);
        // The two requests differ only in "isshare"; their callbacks may finish in either order.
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
                        Intent intent = new Intent(mContext, WoDeBijiUpdateActivity.class);
                        list.get(position).setTask_title(title);
                        intent.putExtra("model", list.get(position));
                        intent.putExtra("is_corecourse", is_corecourse);
                        startActivity(intent);
                    }
                });

                // Sets only the "my notes" flag; the empty view is hidden if either flag is 1.
                if (list != null && list.size() != 0) {
                    wdbj = 1;
                }
                // Called after each response, so the final visibility reflects both lists once
                // both have returned.
                settingNodate();

            }

            @Override
            public void onFailure(String msg) {
                // The "任务无效" reply is ignored without a toast; any other failure message is shown.
                if (msg.equals("任务无效")) return;
                toast(msg);

            }
        });

        //获取他人的笔记
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("type", 1);
        map2.put("point", taskId);
        map2.put("isshare", 1);
        // Only this request passes loading text, so only this one shows the loading prompt.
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

    /**
     * wdbj and trbj are 0/1 flags. The note list shows when at least one is 1, and the empty view
     * shows only when both are 0.
     */
    private void settingNodate() {
        if (wdbj == 1 || trbj == 1) {
            rv_biji_nodata.setVisibility(View.GONE);
            ll_biji_layout.setVisibility(View.VISIBLE);
        } else {
            rv_biji_nodata.setVisibility(View.VISIBLE);
            ll_biji_layout.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        tv_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Feedback is refused for exam tasks only; complaints below also refuse homework
                // and practise.
                if (taskType.equals("exam")) {
                    toast("你好，当前页面意见反馈无法针对考试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("task_type", taskType);
                // The id is sent as a String extra, as is the complaint id below.
                bundle.putString("task_id", taskId + "");
                bundle.putInt("is_corecourse", is_corecourse);
                toActivity(MyFankuiActivity.class, bundle);
            }
        });
        //投诉
        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab opens the full discussion screen instead of switching tabs like tabs 1,
                // 2 and 4.
                Bundle bundle = new Bundle();
                bundle.putInt("cid", cid);
                toActivity(AllDiscussActivity.class, bundle);
            }
        });
        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the notes tab reloads both note lists each time.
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
                // Reads model, so model must already be set by the time this is clicked. xfk is
                // true only when course_credit equals 1.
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

        List<VideoTaskModel> er = new ArrayList<>();
        // Returns false when there are no records, whether the list is null or empty.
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
            // Values that parse to null are skipped instead of being added.
            if (record != null) er.add(record);

        }


        boolean temp = false;
        // Keeps scanning after a match; the result is true if any parsed record has the given task
        // id.
        for (int i = 0; i < er.size(); i++) {
            if (er.get(i).getTask_id() == id) {
                temp = true;
            }
        }
        return temp;
    }
}
