/*
 * Screen for grading one exam submission. On start it posts the bundle's ids to the mark-task
 * endpoint, attaches each saved answer and exam-structure entry to its question, and shows the
 * questions one per page in a horizontal pager. The header shows position, count and type. The
 * answer-card button groups question ids by type into a bottom popup; tapping an id jumps the
 * pager there, and the popup's submit button opens a confirm dialog. Submitting is refused while
 * any fill-in or short-answer question lacks a score; otherwise it posts per-question arrays and
 * closes the screen on success.
 */
package com.brabenia.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.adapter.PiyueTaskAdapter;
import com.brabenia.app.adapter.TikaAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.PiyueTaskModel;
import com.brabenia.app.entity.TIkaItemModel;
import com.brabenia.app.entity.TikaModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.PagingScrollHelper;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class PiyueTaskActivity extends BaseActivity {


    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.tv_tika)
    TextView mTvTika;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    PagingScrollHelper mPagingScrollHelper;
    int cid;
    int type;
    int seid;
    int msuffix;
    PopupWindow pop;
    /**
     * Shared with PiyueTaskAdapter. initData refills this same list in place, so the adapter sees
     * the new items after notifyDataSetChanged without being rebuilt.
     */
    List<PiyueTaskModel.ExamdataBean.QlistBean> mQList = new ArrayList<>();
    PiyueTaskAdapter mTaskAdapter;

    /**
     * Holds the last loaded response. submit reads the exam id and study id from it, so it must be
     * set before submit runs.
     */
    PiyueTaskModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_piyue_task);
    }

    @Override
    protected void initLogic() {
        // The adapter must be attached before initData, whose callback notifies it.
        initAadapter();
        initData();
    }

    private void initAadapter() {
        mTaskAdapter = new PiyueTaskAdapter(mQList);
        mRecycle.setAdapter(mTaskAdapter);
        // A horizontal grid with one span puts every question in its own column, and the paging
        // helper then shows one question per page.
        mRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));

        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setUpRecycleView(mRecycle);
        mPagingScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                // Keeps the header in step with swipes; the page index equals the list position.
                tv_tx.setText(getTmTitle(mQList.get(index), index, mQList.size()));
            }
        });

        mTvTika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until questions have loaded, which also keeps mQList non-empty when
                // showPop reads mQList.get(0).
                if (mTaskAdapter != null && !mQList.isEmpty()) {
                    List<PiyueTaskModel.ExamdataBean.QlistBean> qlist = mTaskAdapter.getData();
                    initTK(qlist);
                }
            }
        });
    }

    /**
     * Fills the "%1/%2 %3" template with the 1-based position, the total zt and the label for
     * q_type 1 to 5. For example, position 2 of 20 with type 3 gives "3/20" followed by the third
     * label. Any other type leaves "%3" in the text.
     */
    public String getTmTitle(PiyueTaskModel.ExamdataBean.QlistBean bean, int position, int zt) {
        String tx = "%1/%2 %3";
        tx = tx.replace("%1", (position + 1) + "");
        tx = tx.replace("%2", "" + zt);
        if (bean.getQ_type() == 1) {
            tx = tx.replace("%3", "单选题");
        }
        if (bean.getQ_type() == 2) {
            tx = tx.replace("%3", "多选题");
        }
        if (bean.getQ_type() == 3) {
            tx = tx.replace("%3", "判断题");
        }
        if (bean.getQ_type() == 4) {
            tx = tx.replace("%3", "填空题");
        }
        if (bean.getQ_type() == 5) {
            tx = tx.replace("%3", "简答题");
        }

        return tx;
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("seid", seid);
        map.put("cid", cid);
        map.put("msuffix", msuffix);
        ApiClient.requestNetPost(mContext, AppConfig.marktask, "", map, new ResultListener() {
            @Override
            public void onSuccess(String t, String msg) {
                // A null model or a missing question list takes the else branch, which toasts and
                // closes the screen.
                mModel = FastJsonUtil.getObject(t, PiyueTaskModel.class);
                if (mModel != null && mModel.getExamdata() != null && mModel.getExamdata().getQlist() != null) {
                    mQList.clear();
                    mQList.addAll(mModel.getExamdata().getQlist());

                    // Copies the saved answer with a matching q_id onto each question. If several
                    // match, the last one wins; a question with no match keeps whatever answer
                    // bean it had.
                    for (int i = 0; i < mQList.size(); i++) {
                        if (mModel.getRecord() != null && mModel.getRecord().getAnswer() != null) {
                            for (int j = 0; j < mModel.getRecord().getAnswer().size(); j++) {
                                if (mModel.getRecord().getAnswer().get(j).getQ_id() == mQList.get(i).getQ_id()) {
                                    mQList.get(i).setAnswerBean(mModel.getRecord().getAnswer().get(j));
                                }
                            }
                        }
                    }

                    // Likewise attaches the exam-structure entry with the same e_id to each
                    // question.
                    for (int i = 0; i < mQList.size(); i++) {
                        if (mModel.getRecord() != null && mModel.getExamdata().getExamstruct() != null) {
                            for (int j = 0; j < mModel.getExamdata().getExamstruct().size(); j++) {
                                if (mModel.getExamdata().getExamstruct().get(j).getE_id() == mQList.get(i).getE_id()) {
                                    mQList.get(i).setExamstruct(mModel.getExamdata().getExamstruct().get(j));
                                }
                            }
                        }
                    }

                    // An empty question list skips this, leaving the header unset.
                    if (mQList.size() != 0) {
                        tv_tx.setText(getTmTitle(mQList.get(0), 0, mQList.size()));
                    }
                    mTaskAdapter.notifyDataSetChanged();
                } else {
                    toast("数据获取失败");
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key. initData sends seid, cid and msuffix, so they
        // must be read before it runs.
        type = extras.getInt("type");
        seid = extras.getInt("seid");
        cid = extras.getInt("cid");
        msuffix = extras.getInt("msuffix");
    }


    /**
     * Builds the answer-card sections in fixed type order 1 to 5, so the popup groups questions by
     * type whatever their order in qlist.
     */
    private void initTK(List<PiyueTaskModel.ExamdataBean.QlistBean> qlist) {

        List<TikaModel> list = new ArrayList<>();
        list.addAll(getTkList(1, qlist));
        list.addAll(getTkList(2, qlist));
        list.addAll(getTkList(3, qlist));
        list.addAll(getTkList(4, qlist));
        list.addAll(getTkList(5, qlist));

        showPop(list, qlist);
    }


    /**
     * Returns at most one section: the title for this type plus one item per matching question,
     * holding its q_id as text and item type 4. A type with no questions yields an empty list, so
     * initTK adds no empty section.
     */
    public List<TikaModel> getTkList(int type, List<PiyueTaskModel.ExamdataBean.QlistBean> qlist) {
        List<TikaModel> list = new ArrayList<>();
        TikaModel model = new TikaModel();
        List<TIkaItemModel> items = new ArrayList<>();
        switch (type) {
            case 1://单选题
                model.setTitle("单选题");
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getQ_type() == type) {
                        TIkaItemModel itemModel = new TIkaItemModel();
                        itemModel.setType(4);
                        itemModel.setStr("" + qlist.get(i).getQ_id());
                        items.add(itemModel);
                    }
                }
                model.setArr(items);
                break;
            case 2://多选题
                model.setTitle("多选题");
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getQ_type() == type) {
                        TIkaItemModel itemModel = new TIkaItemModel();
                        itemModel.setType(4);
                        itemModel.setStr("" + qlist.get(i).getQ_id());
                        items.add(itemModel);
                    }
                }
                model.setArr(items);
                break;
            case 3://判断题
                model.setTitle("判断题");
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getQ_type() == type) {
                        TIkaItemModel itemModel = new TIkaItemModel();
                        itemModel.setType(4);
                        itemModel.setStr("" + qlist.get(i).getQ_id());
                        items.add(itemModel);
                    }
                }
                model.setArr(items);
                break;
            case 4://填空题
                model.setTitle("填空题");
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getQ_type() == type) {
                        TIkaItemModel itemModel = new TIkaItemModel();
                        itemModel.setType(4);
                        itemModel.setStr("" + qlist.get(i).getQ_id());
                        items.add(itemModel);
                    }
                }
                model.setArr(items);
                break;
            case 5://简答题
                model.setTitle("简答题");
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getQ_type() == type) {
                        TIkaItemModel itemModel = new TIkaItemModel();
                        itemModel.setType(4);
                        itemModel.setStr("" + qlist.get(i).getQ_id());
                        items.add(itemModel);
                    }
                }
                model.setArr(items);
                break;
        }
        if (model.getArr().size() != 0) {
            list.add(model);
        }
        return list;
    }

    private void showPop(List<TikaModel> list, List<PiyueTaskModel.ExamdataBean.QlistBean> qlist) {

        View view = View.inflate(this, R.layout.layout_tika_piyue, null);


        RecyclerView recycle = view.findViewById(R.id.rv_recycle);
        TextView tv_jj = view.findViewById(R.id.tv_jj);
        TextView tv_tk = view.findViewById(R.id.tv_tk);
        // Keeps the text before the first space of the first question's title, e.g. "1/20" for
        // twenty questions.
        String txx = getTmTitle(mQList.get(0), 0, mQList.size()).split(" ")[0];
        tv_tk.setText(txx);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        TikaAdapter adapter = new TikaAdapter(list);
        recycle.setAdapter(adapter);
        adapter.setSelectTmListener(new TikaAdapter.SelectTmListener() {
            @Override
            public void selectItemPosition(int id) {

                // Finds the position of the tapped question id; an id not in mQList falls back to
                // page 0.
                int index = 0;
                for (int i = 0; i < mQList.size(); i++) {
                    if (mQList.get(i).getQ_id() == id) {
                        index = i;
                    }
                }
                mPagingScrollHelper.scrollToPosition(index);
                tv_tx.setText(getTmTitle(mQList.get(index), index, mQList.size()));
                closePopupWindow();
            }
        });


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000)); //要为popWindow设置一个背景才有效
        //设置popupWindow的外边可点击，这样，就可以实现产生popupWindow的效果
        pop.setOutsideTouchable(true);
        // With focus and outside touches enabled, a tap outside or a back press dismisses the
        // popup, which runs the dismiss listener.
        pop.setFocusable(true);


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is up; onDismiss restores full opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        tv_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_jj:
                        TijiaoDialog(qlist);
                        break;
                }
                // Runs after the dialog is opened, so the popup is gone while the dialog shows.
                closePopupWindow();
            }
        });
    }

    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        // Clearing pop after dismiss makes a second call a no-op; dismiss also runs the listener
        // that undims the window.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    public void TijiaoDialog(List<PiyueTaskModel.ExamdataBean.QlistBean> qlist) {
        // tv_tmnum is registered for clicks but has no case in the switch, so its clicks do
        // nothing here.
        new LDialog(mContext, R.layout.dialog_tijiao_pigai).with()
                .setCancelBtn(R.id.tv_qd)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_qx:
                                dialog.dismiss();
                                // The dialog is dismissed either way; submit runs only when
                                // Utils.isFastClick returns true.
                                if (Utils.isFastClick()) {
                                    submit(qlist);
                                }
                                break;
                            case R.id.tv_qd:
                                //取消
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_qx, R.id.tv_qd, R.id.tv_tmnum)
                .show();
    }


    /**
     * Returns true if any fill-in or short-answer question (q_type 4 or 5) has isIspf false. Other
     * types are ignored, and an empty list gives false.
     */
    public boolean isPyNull(List<PiyueTaskModel.ExamdataBean.QlistBean> qList) {

        boolean flag = false;

        for (int i = 0; i < qList.size(); i++) {
            if (qList.get(i).getQ_type() == 4 || qList.get(i).getQ_type() == 5) {//简答题和填空题检查是否已评分
                if (qList.get(i).isIspf() == false) {
                    flag = true;
                }
            }
        }
        return flag;
    }


    private void submit(List<PiyueTaskModel.ExamdataBean.QlistBean> qList) {

        // Blocks submission, keeping the screen open, while any type 4 or 5 question lacks a
        // score.
        if (isPyNull(qList)) {
            toast("有题目分数未填写,请填写后再提交批阅");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        JSONArray getscore = new JSONArray();
        JSONArray isright = new JSONArray();
        JSONArray comment = new JSONArray();
        JSONArray asid = new JSONArray();

        // Builds four parallel arrays with one entry per question in list order, so index i in
        // each refers to the same question. Types 4 and 5 send the entered getFz as a string,
        // other types the saved answer's score. Every question needs an answer bean here, since
        // its is_right and as_id are read for all types.
        for (int i = 0; i < qList.size(); i++) {
            getscore.put("" + (qList.get(i).getQ_type() == 4 || qList.get(i).getQ_type() == 5 ? qList.get(i).getFz() : qList.get(i).getAnswerBean().getScore()));
            isright.put(qList.get(i).getAnswerBean().getIs_right());
            comment.put(qList.get(i).getPy() == null ? "" : qList.get(i).getPy());
            asid.put(qList.get(i).getAnswerBean().getAs_id());
        }

        map.put("getscore", getscore);
        map.put("comment", comment);
        map.put("isright", isright);
        map.put("asid", asid);

        map.put("cid", cid);
        map.put("seid", seid);
        // eid comes from the exam record, not from any question.
        map.put("eid", mModel.getExamdata().getExam().getE_id());
        map.put("studyid", mModel.getStudy().getStudy_id());
        map.put("type", 1);
        ApiClient.requestNetPost(mContext, AppConfig.savemark, "", map, new ResultListener() {
            @Override
            public void onSuccess(String t, String msg) {
                toast(msg);
                // Success closes the screen; failure only toasts, leaving it open to submit again.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts event code 12 to the default EventBus as the screen is destroyed.
        EventBus.getDefault().post(new EventCenter<>(12));
    }
}
