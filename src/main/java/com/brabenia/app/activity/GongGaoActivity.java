/*
 * Shows a course's notices in a list. getBundleExtras supplies the course id and model. initLogic
 * builds the adapter over the shared mList and posts one request for the course's notice data. The
 * response replaces mList's contents and toggles the empty-state view. The adapter holds mList
 * itself, so the list is changed in place and never reassigned.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.NoteGongGaoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.KechengInfoModel;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GongGaoActivity extends BaseActivity {

    XuexiInfoModel model;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.rv_nodata)
    RelativeLayout mRvNodata;
    /**
     * Course id from the extras, sent as the request's cid and passed to the adapter. It is 0 if
     * the extra is missing, since getInt falls back to 0.
     */
    int cid;
    /**
     * The same instance the adapter reads. Reassigning it would leave the adapter showing the old
     * list.
     */
    List<KechengInfoModel.CourseBean.NoticeBean> mList = new ArrayList<>();
    NoteGongGaoAdapter adapter;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gong_gao);
    }

    @Override
    protected void initLogic() {
        setTitle("课程公告");
        // Built with cid and model as they are when this runs, so getBundleExtras must already
        // have filled them.
        adapter = new NoteGongGaoAdapter(mList, model, cid);
        mRecycle.setAdapter(adapter);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        // Several keys are requested, but only the notice array is read from the result.
        params.put("key", "notice,lastpart,endcoming");
        ApiClient.requestNetPost(mContext, AppConfig.getCourseSth, "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<KechengInfoModel.CourseBean.NoticeBean> list = FastJsonUtil.getList(result, "notice", KechengInfoModel.CourseBean.NoticeBean.class);
                // On an empty or missing array the empty view is shown but mList keeps whatever it
                // held before. With the single load this screen makes, that is the empty initial
                // list.
                if (list == null || list.size() == 0) {
                    mRvNodata.setVisibility(View.VISIBLE);
                } else {
                    mList.clear();
                    mList.addAll(list);
                    mRvNodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        model = (XuexiInfoModel) extras.getSerializable("model");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout, so it must run after the content view is
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
