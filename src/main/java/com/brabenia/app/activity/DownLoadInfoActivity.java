/*
 * Lists the downloads saved in the local database for one course, named by the "name" extra, and
 * filters them by download type 1, 2 or 3 through three tab labels. mList is shared with the
 * adapter: getDownLoadList rebuilds it, and every mutation ends with a notify call. In edit mode
 * the select-all checkbox and the delete label are shown. Delete removes each selected record from
 * the database and from the application's in-memory download list, deletes its file, leaves edit
 * mode and reloads. Event code 23 also reloads the list.
 */
package com.brabenia.app.activity;

import android.graphics.Color;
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

import com.brabenia.app.R;
import com.brabenia.app.adapter.DownLoadInfoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.entity.DownDelectModel;
import com.zds.base.entity.EventCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载详情
 */

public class DownLoadInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    /**
     * name is shown as the title and also acts as the filter key matched against each record's
     * course name.
     */
    String name, info;
    /**
     * type is the download-type filter; it starts at 1, matching the first tab, and the tab
     * listeners set it to 1, 2 or 3.
     */
    int cid,type=1;
    /**
     * grzx and cid decide what ll_jinru does: open the player or just close this screen.
     */
    boolean grzx;

    @BindView(R.id.ll_jinru)
    LinearLayout ll_jinru;
    @BindView(R.id.ll_bj)
    LinearLayout ll_bj;
    @BindView(R.id.cb_qx)
    CheckBox mCbQx;
    @BindView(R.id.tv_shanchu)
    TextView mTvShanchu;
    DownLoadInfoAdapter mDownLoadInfoAdapter;
    List<DownLoadModel> mList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_down_load_info);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        name = extras.getString("name");
        info = extras.getString("info");
        cid = extras.getInt("cid");
        grzx = extras.getBoolean("grzx");
    }

    @Override
    protected void initLogic() {
        // The no-data view is shown before the first query, and getDownLoadList hides it again
        // when records match.
        showNodata("暂无下载内容");
        mTvName.setText(name);
        mTvInfo.setText(info);
        mDownLoadInfoAdapter = new DownLoadInfoAdapter(mList);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRecycle.setAdapter(mDownLoadInfoAdapter);
        initClick();
        getDownLoadList();
        setTitle("下载详情");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("编辑");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the edit state: "编辑" means not editing, so pressing it enters
                // edit mode, tells the adapter, and reveals the edit bar ll_bj.
                if (getRightTextView().getText().equals("编辑")) {
                    getRightTextView().setText("取消");
                    mDownLoadInfoAdapter.isbj(true);
                    ll_bj.setVisibility(View.VISIBLE);
                } else {
                    getRightTextView().setText("编辑");
                    mDownLoadInfoAdapter.isbj(false);
                    ll_bj.setVisibility(View.GONE);
                }
            }
        });
        mCbQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled by the time the click arrives, so isChecked
                // gives the new state.
                if (mCbQx.isChecked()) {//全选
                    selectAll(1);
                } else {//取消全选
                    selectAll(2);
                }
            }
        });
        mTvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delect();
            }
        });
    }

    private void delect() {

        // If nothing is selected the list is empty: nothing is deleted, but the toast and the
        // reset of edit mode still happen.
        List<DownDelectModel> mlist = getSelectId();
        for (int i = 0; i < mlist.size(); i++) {//删除库中数据
            MyDBDownLoadUtils.delete(mlist.get(i).getTaskid());
            for (int j = 0; j < MyApplication.getInstance().mdownLoadList.size(); j++) {
                // Items are matched by task id, so any entry in the application's download list
                // with that id is taken out along with the database row.
                if (MyApplication.getInstance().mdownLoadList.get(j).getId() == mlist.get(i).getTaskid()) {//删除service正在下载
                    MyApplication.getInstance().mdownLoadList.remove(j);
                }
            }
        }
        // Files are deleted only after every database and in-memory entry has been handled, each
        // one using the path_url copied in getSelectId.
        for (int i = 0; i < mlist.size(); i++) {
            deleteFile1(mlist.get(i).getPath());//删除文件
        }
        toast("删除完成");
        ll_bj.setVisibility(View.GONE);
        getRightTextView().setText("编辑");
        mDownLoadInfoAdapter.isbj(false);
        // Reloading from the database rebuilds mList, so deleted rows drop out of the view.
        getDownLoadList();
    }

    /**
     * Deletes the file if it exists; a missing path only logs a message and does not stop the
     * other deletions.
     */
    public void deleteFile1(String sPath) {
        File file = new File(sPath);
        if (file.exists()) {
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
    }

    /**
     * Copies the task id, path and course name of each selected row into a new list, in display
     * order.
     */
    public List<DownDelectModel> getSelectId() {
        List<DownDelectModel> mlist = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect() == true) {
                DownDelectModel model = new DownDelectModel();
                model.setTaskid(mList.get(i).getTaskid());
                model.setPath(mList.get(i).getPath_url());
                model.setName(mList.get(i).getCourse_name());
                mlist.add(model);
            }
        }
        return mlist;
    }

    /**
     * Any type other than 1 clears the selection; only 1 selects every row.
     */
    public void selectAll(int type) {//刷新数据全选/或取消全选  1全选，2取消全选
        for (int i = 0; i < mList.size(); i++) {
            if (type == 1) {
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        mDownLoadInfoAdapter.notifyDataSetChanged();
    }

    private void getDownLoadList() {
        // mList is cleared before the query, so in the empty-result branch the size check below
        // always shows the no-data view.
        mList.clear();
        List<DownLoadModel> mmlist = MyDBDownLoadUtils.query();
        if (mmlist == null || mmlist.size() == 0) {
            if (mList.size() == 0) {
                showNodata("暂无下载内容");
            } else {
                hideNodata();
            }
            mDownLoadInfoAdapter.notifyDataSetChanged();
            return;
        } else {
            mList.clear();
            for (int i = 0; i < mmlist.size(); i++) {
              // A record is kept only if its course name equals name and its download type equals
              // the current tab. Example: with name "A" and type 2, a record (A, 2) is kept, while
              // (A, 1) and (B, 2) are dropped.
              if (mmlist.get(i).getCourse_name().equals(name)) {
                  if (mmlist.get(i).getDownload_type()==type){
                      mList.add(mmlist.get(i));
                  }
              }
            }
            if (mList.size() == 0) {
                showNodata("暂无下载内容");
            } else {
                hideNodata();
            }
            mDownLoadInfoAdapter.notifyDataSetChanged();
        }
    }

    private void initClick() {
        ll_jinru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only when grzx is true and cid is nonzero; it receives cid and
                // name as "title". Every other case just finishes this screen.
                if (grzx == true) {
                    if (cid == 0) {
                        DownLoadInfoActivity.this.finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cid", cid);
                        bundle.putString("title",name);
                        toActivity(VideoPlayActivity.class, bundle);
                    }
                } else {
                    DownLoadInfoActivity.this.finish();
                }
            }
        });
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab sets type, marks itself with white text on the blue rounded background,
                // turns the other two grey, and then reloads the list with the new filter.
                type=1;
                mTv1.setTextColor(Color.parseColor("#FFFFFF"));
                mTv1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                mTv2.setTextColor(Color.parseColor("#6E6E6E"));
                mTv2.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                mTv3.setTextColor(Color.parseColor("#6E6E6E"));
                mTv3.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                getDownLoadList();
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                mTv2.setTextColor(Color.parseColor("#FFFFFF"));
                mTv2.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                mTv1.setTextColor(Color.parseColor("#6E6E6E"));
                mTv1.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                mTv3.setTextColor(Color.parseColor("#6E6E6E"));
                mTv3.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                getDownLoadList();
            }
        });
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=3;
                mTv3.setTextColor(Color.parseColor("#FFFFFF"));
                mTv3.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                mTv1.setTextColor(Color.parseColor("#6E6E6E"));
                mTv1.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                mTv2.setTextColor(Color.parseColor("#6E6E6E"));
                mTv2.setBackgroundResource(R.drawable.bg_yuanjiao_hui_bkl);
                getDownLoadList();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 23 reloads the list; other events are ignored.
        if (eventCenter.getEventCode() == 23) {
            getDownLoadList();
        }
    }
}
