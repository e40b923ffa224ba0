/*
 * Shows a read-only preview of an assignment's questions, one question per page in a horizontally
 * paged list, with a header such as "3/10 判断题" for the current page. getBundleExtras stores the
 * ids and the isPy flag, and initLogic sets up the adapter on the shared mQList before it calls
 * initData, which picks the request by isPy. A good reply refills the list in place, attaches each
 * question's answer and exam section, and redraws the list. An empty or failed reply closes the
 * screen.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.PiyueTaskYlAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.PiyueTaskModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.PagingScrollHelper;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 批阅作业，考测评作业，预览
 */
public class PiyueTaskYulanActivity extends BaseActivity {

    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    PiyueTaskYlAdapter mTaskAdapter;
    /**
     * The adapter holds this same list object, so the list is only cleared and refilled, never
     * reassigned.
     */
    List<PiyueTaskModel.ExamdataBean.QlistBean> mQList = new ArrayList<>();
    PiyueTaskModel mModel;
    PagingScrollHelper mPagingScrollHelper;

    /**
     * Request parameters. checkissue is not taken from the extras and stays 1, and an id missing
     * from the extras reads as 0.
     */
    int eid, seid, cid, evasid, checkissue = 1, msuffix;
    boolean isPy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_piyue_task_yulan);
    }

    @Override
    protected void initLogic() {
        // The adapter must exist first, because the reply callback in initData notifies
        // mTaskAdapter.
        initAadapter();
        initData();
    }

    private void initAadapter() {
        mTaskAdapter = new PiyueTaskYlAdapter(mQList);
        mRecycle.setAdapter(mTaskAdapter);
        // A single span with horizontal orientation lays the questions out side by side in one
        // row.
        mRecycle.setLayoutManager(new GridLayoutManager(mContext , 1, GridLayoutManager.HORIZONTAL, false));
        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setUpRecycleView(mRecycle);

        mPagingScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                // The helper's page index is used directly as a position in mQList.
                tv_tx.setText(getTmTitle(mQList.get(index), index, mQList.size()));
            }
        });
    }

    /**
     * Fills "%1/%2 %3" with the 1-based position, the total and the type label, so index 2, size
     * 10 and q_type 3 give "3/10 判断题". A q_type outside 1 to 5 leaves "%3" in the text, for
     * example "3/10 %3".
     */
    public String getTmTitle(PiyueTaskModel.ExamdataBean.QlistBean model, int index, int size) {
        String str = "%1/%2 %3";
        String s1 = str.replace("%1", "" + (index + 1));
        String s2 = s1.replace("%2", "" + size);
        if (model.getQ_type() == 1) {
            s2 = s2.replace("%3", "单选题");
        }
        if (model.getQ_type() == 2) {
            s2 = s2.replace("%3", "多选题");
        }
        if (model.getQ_type() == 3) {
            s2 = s2.replace("%3", "判断题");
        }
        if (model.getQ_type() == 4) {
            s2 = s2.replace("%3", "填空题");
        }
        if (model.getQ_type() == 5) {
            s2 = s2.replace("%3", "简答题");
        }
        return s2;
    }

    private void initData() {

        HashMap<String, Object> map = new HashMap<>();
        String url = "";
        // When isPy is true, type 2 is sent with seid, cid and msuffix to marktask. Otherwise type
        // 1 is sent with eid, evasid and checkissue to getstudentexam_eval.
        if (isPy) {//批阅
            map.put("type", 2);
            map.put("seid", seid);
            map.put("cid", cid);
            map.put("msuffix", msuffix);
            url = AppConfig.marktask;
        }else {
            map.put("type", 1);
            map.put("eid", eid);
            map.put("evasid", evasid);
            map.put("checkissue", checkissue);
            url = AppConfig.getstudentexam_eval;
        }

        ApiClient.requestNetPost(mContext, url, "", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String errorCode) {

                mModel = FastJsonUtil.getObject(result, PiyueTaskModel.class);
                if (mModel != null && mModel.getExamdata() != null && mModel.getExamdata().getQlist() != null) {
                    mQList.clear();
                    mQList.addAll(mModel.getExamdata().getQlist());
                    // Links each question to the answer with the same q_id by scanning every
                    // answer. With duplicate q_ids the last match wins, and an unmatched question
                    // gets no answer.
                    for (int i = 0 ; i < mQList.size(); i++) {//遍历设置试题信息
                        if (mModel.getRecord() != null && mModel.getRecord().getAnswer() != null) {
                            for (int j = 0; j < mModel.getRecord().getAnswer().size(); j++) {
                                if (mModel.getRecord().getAnswer().get(j).getQ_id() == (mQList.get(i).getQ_id())) {
                                    mQList.get(i).setAnswerBean(mModel.getRecord().getAnswer().get(j));
                                }
                            }
                        }
                    }

                    // Links each question to its examstruct entry by e_id in the same way, but
                    // only when the reply also has a record.
                    for (int i = 0 ; i < mQList.size(); i++) {//遍历设置试题信息
                        if (mModel.getRecord() != null && mModel.getExamdata().getExamstruct() != null) {
                            for (int j = 0; j < mModel.getExamdata().getExamstruct().size(); j++) {
                                if (mModel.getExamdata().getExamstruct().get(j).getE_id() == (mQList.get(i).getE_id())) {
                                    mQList.get(i).setExamstruct(mModel.getExamdata().getExamstruct().get(j));
                                }
                            }
                        }
                    }

                    // Nothing else sets the header before the first page change, so it is set here
                    // for question 1. An empty list leaves the header as it was.
                    if (mQList.size() != 0)
                        tv_tx.setText(getTmTitle(mQList.get(0), 0 , mQList.size()));
                    mTaskAdapter.notifyDataSetChanged();

                }else {
                    toast("数据获取失败");
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast("数据获取失败");
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        eid = extras.getInt("eid");
        seid = extras.getInt("seid");
        cid = extras.getInt("cid");
        evasid = extras.getInt("evasid");
        msuffix = extras.getInt("msuffix");
        isPy = extras.getBoolean("isPy", false);
    }
}
