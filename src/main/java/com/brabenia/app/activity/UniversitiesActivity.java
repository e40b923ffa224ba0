/*
 * Shows one school's detail page for the id received in the extras under "id". getData loads the
 * school info with a loading message. On success, initUi fills the header from orgdata and the
 * course list, then starts initTeacher, which loads the teacher list. A response that parses to
 * null shows the message and closes the page. The teacher section is hidden when the teacher list
 * is absent or empty.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.UniversJsAdapter;
import com.brabenia.app.adapter.UniversListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.SchoolteacherModel;
import com.brabenia.app.entity.UniversItiesModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.ExpandTabTextView;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class UniversitiesActivity extends BaseActivity {

    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.rv_yuanxiao_recycle)
    RecyclerView mRvYuanxiaoRecycle;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_jiaoshi)
    RecyclerView rv_jiaoshi;
    @BindView(R.id.ll_jiaoshi)
    LinearLayout ll_jiaoshi;
    @BindView(R.id.expand)
    ExpandTabTextView expand;

    /**
     * School id taken from the extras; UniversListActivity fills it with the tapped item's oid.
     */
    int id;
    UniversItiesModel mModel;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_universities);
    }

    @Override
    protected void initLogic() {
        setNoColor();
        getData();
        initClick();
    }

    private void initClick() {
        iv_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The custom back icon closes this page.
              finish();
            }
        });
    }

    private void getData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        ApiClient.requestNetPost(mContext, AppConfig.schoolinfo, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null model means the data could not be parsed as a school, so the page cannot
                // be shown.
                mModel = FastJsonUtil.getObject(data,UniversItiesModel.class);
                if(mModel!=null){
                    initUi();
                }else{
                    toast(msg);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a failed request the page stays open and only the message is shown.
                toast(msg);
            }
        });
    }

    private void initUi() {
        if(mModel.getOrgdata()!=null){
            // After the helper runs, leftover "nbsp;" text becomes a space and "amp;" becomes "&".
            // For example, "Art amp; Design" is shown as "Art & Design".
            String s = StringUtil.getZyHtmlStrig(mModel.getOrgdata().getResume()).replace("nbsp;", " ");
            expand.setText(s.replace("amp;","&"));
            mTvTitle.setText(mModel.getOrgdata().getName());
            mTvTitle.setText(mModel.getOrgdata().getName());
            GlideUtils.yuanxing(mModel.getOrgdata().getLogo(),mIvLogo, R.mipmap.ic_avater3);
            GlideUtils.yuanjiao(mModel.getOrgdata().getBack(),mIvBg,0,R.mipmap.img_xuexiao);
        }
        // Teachers are requested only after the school info has loaded, even when orgdata is null.
        initTeacher();
        // A null or empty course list shows the no-data message and leaves the course list without
        // an adapter.
        if(mModel.getCourse()==null||mModel.getCourse().size()==0){
            showNodata("该学校暂无学习课程");
        }else{
            mRvYuanxiaoRecycle.setAdapter(new UniversListAdapter(mModel.getCourse()));
            mRvYuanxiaoRecycle.setLayoutManager(new LinearLayoutManager(mContext));
            hideNodata();
        }

    }
    private void initTeacher() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        ApiClient.requestNetPost(mContext, AppConfig.schoolteacher, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SchoolteacherModel> rows = FastJsonUtil.getList(data, "rows",SchoolteacherModel.class);
                // Null rows, for example when "rows" is missing from the response, hide the
                // teacher section, just as an empty list does.
                if(rows!=null){
                    UniversJsAdapter universJsAdapter = new UniversJsAdapter(rows);
                    rv_jiaoshi.setAdapter(universJsAdapter);
                    rv_jiaoshi.setLayoutManager(new LinearLayoutManager(mContext));
                    if(rows.size()==0){
                        ll_jiaoshi.setVisibility(View.GONE);
                    }else{
                        ll_jiaoshi.setVisibility(View.VISIBLE);
                    }
                }else{
                    ll_jiaoshi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when "id" is absent, and that 0 is then sent to both endpoints.
        id = extras.getInt("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
