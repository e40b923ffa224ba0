/*
 * Lists downloaded courses from the local download database, one row per course name, and each row
 * shows the summed on-disk size of that course's finished downloads. The title bar's right text
 * turns an edit mode on and off. Edit mode shows a bar with select-all and delete. Delete removes
 * every database record and file returned for a selected course name, then reloads. mList is the
 * same list DownLoadAdapter displays, so each change to it is followed by notifyDataSetChanged.
 * getDownLoadList resets the edit bar and the title text every time it runs, including after a
 * delete.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.DownLoadAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.entity.DownDelectModel;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyDownLoadActivity extends BaseActivity {
    @BindView(R.id.mSmart)
    SmartRefreshLayout mMSmart;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    @BindView(R.id.cb_qx)
    CheckBox mCbQx;
    @BindView(R.id.tv_shanchu)
    TextView mTvShanchu;
    @BindView(R.id.ll_bj)
    LinearLayout mLlB;
    DownLoadAdapter mDownLoadAdapter;
    List<DownLoadModel> mList = new ArrayList<>();
    /**
     * Read from the extras key "grzx" and passed to DownLoadAdapter unchanged. It is false when
     * the key is absent.
     */
    boolean grzx=false;

    @Override
    protected void getBundleExtras(Bundle bundle) {
         grzx = bundle.getBoolean("grzx");
    }

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_my_down_load);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content layout. The view fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("我的下载");
        // The adapter holds this same mList instance, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        mDownLoadAdapter = new DownLoadAdapter(mList,grzx);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRecycle.setAdapter(mDownLoadAdapter);
        getDownLoadList();
        mMSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the refresh animation and does not reload the list.
                mMSmart.finishRefresh();
            }
        });
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("编辑");
        mLlB.setVisibility(View.GONE);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(mDownLoadAdapter ==null){
                  return;
              }
                // The label itself records the mode: "编辑" means edit mode is off, and any other
                // text means it is on.
                if(getRightTextView().getText().equals("编辑")){
                    getRightTextView().setText("取消");
                    mLlB.setVisibility(View.VISIBLE);
                    mDownLoadAdapter.setBj(true);
                }else{
                    getRightTextView().setText("编辑");
                    mLlB.setVisibility(View.GONE);
                    mDownLoadAdapter.setBj(false);
                }
            }
        });
        mCbQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(mCbQx.isChecked()){
                   // 1 selects every row and 2 clears every row.
                   selectAll(1);
               }else{
                   selectAll(2);
               }
            }
        });
        mTvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Each selected row carries its course name, and delect uses that name to find all
               // records for the course.
               List<DownDelectModel> list =  getSelectId();
               delect(list);
            }
        });
    }

    /**
     * For each selected course name, deletes the records that queryName returns, then each
     * record's file. An empty list still shows the completion toast and reloads.
     */
    public void delect(List<DownDelectModel> list) {
        for (int i = 0; i < list.size(); i++) {
          List<DownLoadModel> list1 =  MyDBDownLoadUtils.queryName(list.get(i).getName());
          for (int j = 0; j <list1.size() ; j++) {
              // Records are removed by taskid first. The file paths come from list1, which was
              // read before these deletes.
              MyDBDownLoadUtils.delete(list1.get(j).getTaskid());
          }
            for (int k = 0; k <list1.size() ; k++) {
                deleteFile1(list1.get(k).getPath_url());
            }
        }
        toast("删除完成");
        // Reloading also hides the edit bar and resets the label to "编辑".
        getDownLoadList();
    }
    public  void deleteFile1(String sPath) {
        File file = new File(sPath);
        // A missing file is only logged, so records whose file is already gone are still removed.
        if (file.exists())  //文件存在,则删除
            file.delete();
        else
            Log.i("FileManageUtils","文件不存在:"+file.toString());
    }
    public List<DownDelectModel> getSelectId() {
        List<DownDelectModel> idList = new ArrayList<DownDelectModel>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {//判断是否被选中
                DownDelectModel info = new DownDelectModel();
                info.setTaskid(mList.get(i).getTaskid());
                info.setPath(mList.get(i).getPath_url());
                info.setName(mList.get(i).getCourse_name());
                idList.add(info);
            }
        }
        return idList;
    }
    /**
     * bq == 1 selects all rows, and any other value clears them.
     */
    public void selectAll(int  bq) {

        for (int i = 0; i < mList.size(); i++) {
            if (bq==1) { //全选
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }

        mDownLoadAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 for a missing path, so absent files add nothing to a course total.
     */
    public long getFileSize(String path){
        File file = new File(path);
        if (file.exists()){
            long size = file.length();
            return size;
        }
        return 0;
    }
    /**
     * Units step by 1024. For example, 1536 bytes is below 1048576, so it becomes 1536 / 1024 =
     * 1.5, formatted as "1.50KB".
     */
    public String FormetFileSize(long fileS) {//使用2的整数次幂
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
    private void getDownLoadList() {
        mLlB.setVisibility(View.GONE);
        getRightTextView().setText("编辑");
        // Several records can share a course name, and the loop below folds them into one row.
        List<DownLoadModel> list =  MyDBDownLoadUtils.query();
        if(list==null|| list.size()==0){
            showNodata("暂无下载内容");
        }else{
            // 按课程名去重，每门课程只保留一条
            List<DownLoadModel> list1 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String course_name = list.get(i).getCourse_name();
               // The first record always seeds list1. Each later record is added only when no kept
               // record has its course name, so the earliest record for each course survives, in
               // query order.
               if(list1.size()==0){
                   list1.add(list.get(i));
               }else{
                   for (int j = 0; j <list1.size() ; j++) {
                       if(list1.get(j).getCourse_name().equals(course_name)){
                       }else{
                           boolean nostr = false;
                           for (int k = 0; k <list1.size() ; k++) {
                               if(list1.get(k).getCourse_name().equals(course_name)){
                                   nostr = true;
                               }
                           }
                           if(!nostr){
                               list1.add(list.get(i));
                           }
                       }
                   }
               }
            }
            mList.clear();
            mList.addAll(list1);
            // Each kept row starts unselected and out of edit mode, and its size text is replaced
            // by the total for the whole course.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setIsbj(false);
                mList.get(i).setTask_download_size(getFileListSize(mList.get(i).getCourse_name()));
            }

            mDownLoadAdapter.notifyDataSetChanged();
            mRvNodata.setVisibility(View.GONE);
        }

    }
    /**
     * Scratch list reused by getFileListSize. It is cleared on each call, so afterwards it holds
     * only the last course's finished tasks.
     */
    List<DownLoadModel> downTaskList = new ArrayList<>();
    /**
     * Re-queries the whole table for each course, keeps that course's records, and sums their
     * on-disk lengths. It returns "0mb" only when the table is empty.
     */
    public String getFileListSize(String course_name) {
        List<DownLoadModel> list =  MyDBDownLoadUtils.query();
        if(list==null|| list.size()==0){
            return "0mb";
        }else{
            downTaskList.clear();
            for (int j = 0; j <list.size() ; j++) {
                // Only records with download_type 1 count toward the size; the course's other
                // records are skipped.
                if(list.get(j).getCourse_name().equals(course_name)&&list.get(j).getDownload_type()==1){
                    downTaskList.add(list.get(j));
                }
            }
            long allSize = 0;
            for (int j = 0; j <downTaskList.size() ; j++) {
               allSize+= getFileSize(downTaskList.get(j).getPath_url());
            }
            return FormetFileSize(allSize);
        }

    }
}
