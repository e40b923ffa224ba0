/*
 * Shows a course's progress report: the total grade, the progress percent with a bar, and a list
 * of per-item statistics. The course id and the isxw flag come from the extras. initLogic sends
 * one request and sets the visibility right away, without waiting for the reply. Each successful
 * reply rebuilds the statistics list and creates a new adapter, while a failure only shows the
 * message.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.BaoGaoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.BaoGaoModel;
import com.brabenia.app.entity.BaoGaoModel1;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ProgressReportActivity extends BaseActivity {
    int cid = 0;
    boolean isxw = false;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    @BindView(R.id.tv_jindu)
    TextView mTvJindu;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_zongfen)
    TextView mTvZongfen;
    @BindView(R.id.ll_jindu)
    LinearLayout ll_jindu;
    @BindView(R.id.view)
    View view;

    List<BaoGaoModel1> mList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_progress_report);
    }

    @Override
    protected void initLogic() {
        setTitle("进度报告");
        initData();

        // When isxw is true, ll_jindu is shown and view is hidden. When it is false, the reverse
        // happens.
        if (isxw) {
            ll_jindu.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }else {
            ll_jindu.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("readweight", 1);
        map.put("studystatics", 1);
        map.put("taskmap", 1);
        ApiClient.requestNetPost(mContext, AppConfig.studyprogress, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String errorCode) {
                BaoGaoModel model = FastJsonUtil.getObject(result, BaoGaoModel.class);
                if (model != null && model.getStudystatics() != null) {
                    mList.clear();
                    // studystatics is a map, and each value is parsed again from its toString text
                    // into BaoGaoModel1. Keys "a" and "b" are skipped, as are values that parse to
                    // null. The list order follows the map's key iteration order.
                    Set<String> keys = model.getStudystatics().keySet();
                    for (String key : keys) {
                        BaoGaoModel1 model1 = FastJsonUtil.getObject(model.getStudystatics().get(key).toString(), BaoGaoModel1.class);
                        if (!key.equals("a") && !key.equals("b")) {
                            if (model1 != null) {
                                mList.add(model1);
                            }
                        }
                    }

                    // Grade and progress get unit suffixes, so finalgrade 85 shows "85分" and
                    // progress "67.8" shows "67.8%". The bar gets the progress as a double cut
                    // down to int, so 67.8 becomes 67.
                    mTvZongfen.setText(model.getStudy().getFinalgrade() + "分");
                    mTvJindu.setText(model.getStudy().getProgress() + "%");
                    mProgress.setProgress((int) Double.parseDouble(model.getStudy().getProgress()));
                    // Every successful reply sets a new adapter and layout manager, replacing the
                    // earlier ones.
                    BaoGaoAdapter mBaoGaoAdapter = new BaoGaoAdapter(mList);
                    mRecycle.setAdapter(mBaoGaoAdapter);
                    mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                }

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        isxw = extras.getBoolean("isxw");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
