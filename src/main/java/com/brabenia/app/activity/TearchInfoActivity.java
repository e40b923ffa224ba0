/*
 * Shows one teacher's details, fetched from the server by id. The id arrives through
 * getBundleExtras, and initLogic sets the title and calls getData. getData posts the id to
 * AppConfig.teachinfo and parses the reply into mTearchModel. initUI then reads that shared model
 * to fill the name, tv_daxue text, avatar and expandable resume text, and it lists the courses in
 * the recycler or shows the no-data view instead.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.HomeTearchKechengListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ExpandTabTextView;
import com.brabenia.app.util.TearchModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TearchInfoActivity extends BaseActivity {

    /**
     * Starts as an empty string and is replaced by the "id" extra in getBundleExtras. It becomes
     * null if that extra is absent, since Bundle.getString returns null for a missing key. It is
     * sent as the request's id parameter.
     */
    String id="";
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_daxue)
    TextView mTvDaxue;
    @BindView(R.id.expand)
    ExpandTabTextView expand;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tearch_info);
    }

    @Override
    protected void initLogic() {
        setTitle("教师推荐");
        getData();
    }

    /**
     * Set by each successful reply. initUI reads it and assumes it is non-null.
     */
    TearchModel mTearchModel;
    public void getData(){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        ApiClient.requestNetPost(mContext, AppConfig.teachinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String otherData) {
                // When parsing yields null, the activity shows a toast and finishes, so initUI
                // never receives a null model.
                mTearchModel = FastJsonUtil.getObject(data, TearchModel.class);
                if(mTearchModel==null){
                    toast("教师信息获取失败");
                    finish();
                    return;
                }
                initUI();
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a toast appears; the screen stays open with its views unfilled.
                toast(msg);
            }
        });
    }
    private void initUI() {
        // Without rows there is no name, avatar or resume to show. The method stops before
        // touching any view and never looks at the course list.
        if(mTearchModel.getRows()==null){
            toast("教师信息获取失败");
            return;
        }
        String zhaiyao;
        // A null resume gets a fixed placeholder. Otherwise StringUtil.getZyHtmlJiaoshi builds the
        // display text, and if that text comes back empty the check below swaps in the same
        // placeholder.
        if(mTearchModel.getRows().getResume()==null){
            zhaiyao="暂无相关教师信息";
        }else{
            zhaiyao=StringUtil.getZyHtmlJiaoshi(mTearchModel.getRows().getResume());
        }
        if(StringUtil.isEmpty(zhaiyao)){
            expand.setText("暂无相关教师信息");
        }else{
            // Every "amp;" in the text becomes "&", wherever it occurs; for example "amp;lt"
            // becomes "&lt".
            expand.setText(zhaiyao.replace("amp;","&"));
        }
        mTvName.setText(mTearchModel.getRows().getName());
        mTvDaxue.setText(mTearchModel.getRows().getOname());
        GlideUtils.yuanxing(mTearchModel.getRows().getThumb(),mIvAvater,R.mipmap.ic_avater3);
        // A null course list gets a failure toast plus the no-data view, while an empty list shows
        // only the no-data view.
        if(mTearchModel.getCourse()==null){
            toast("代表课程获取失败");
            showNodata("暂无代表课程");
            return;
        }
        // The courses are copied into a new list, so the adapter does not hold the model's own
        // list object.
        List<TearchModel.CourseBean> list=new ArrayList<>();
        list.clear();
        list.addAll(mTearchModel.getCourse());
        if(list.size()==0){
            showNodata("暂无代表课程");
            return;
        }else{
            hideNodata();
            // A new adapter and layout manager are created on every call to initUI.
            mRecycle.setAdapter(new HomeTearchKechengListAdapter(list));
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller supplies "id" as a string; TearcherCommentActivity puts the tapped teacher's
        // uid here.
        id=extras.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate. initUI relies on these views being
        // bound by the time the network reply arrives.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
