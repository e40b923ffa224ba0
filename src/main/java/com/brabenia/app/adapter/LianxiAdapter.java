/*
 * Builds the rows of a task and exercise list, showing times, total score, submission count and a
 * section header for each new part name. Tapping the toggle text expands a row and posts the
 * task's eid to quizindex. The returned records fill a nested SubmitListAdapter and decide whether
 * the start button shows and what it says. The start button posts joinquiz and opens
 * ZuoTiActivity, passing either an auth code and timestamp or the seid the server returns. The
 * title given at construction picks which bottom bar shows and sets isst, which the nested
 * adapters receive.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.app.entity.RecordModel;
import com.brabenia.app.entity.SuiTangLianxiModel;
import com.brabenia.app.entity.Taskinfo;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.Utils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LianxiAdapter extends BaseQuickAdapter<SuiTangLianxiModel, BaseViewHolder> {


    /**
     * Checked against 1 in the start button's success callback: when it is 1 and the toggle text
     * equals the literal checked there, a toast is shown and ZuoTiActivity is not opened.
     */
    int outexpire;
    String title;
    /**
     * Set again from title on every convert call, so all rows share one value; initListAdapter
     * passes it to each SubmitListAdapter it builds.
     */
    boolean isst = false;//是否为随堂或者练习

    /**
     * convert compares title with string literals through title.equals, so title must not be null.
     */
    public LianxiAdapter(List<SuiTangLianxiModel> data, String title, int outexpire) {
        super(R.layout.adapter_lianxi, data);
        this.title = title;
        this.outexpire = outexpire;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuiTangLianxiModel item) {
        TextView tv = (TextView) helper.getView(R.id.tv_sq);
        TextView tv_zy = (TextView) helper.getView(R.id.tv_zy);
        TextView tv_zf = (TextView) helper.getView(R.id.tv_zf);
        LinearLayout llzf = (LinearLayout) helper.getView(R.id.llzf);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        // The score block is shown on every row, whatever its state was on a recycled view.
        llzf.setVisibility(View.VISIBLE);

        String start = item.getStarttime();
        String end = item.getEndtime();

        tv_zy.setText("共" + item.getWorksnum() + "份作业");
        TextView tv_timeend = (TextView) helper.getView(R.id.tv_timeend);

        // Both texts are set before the emptiness checks, so an empty start or end only hides its
        // line and leaves the prefix text behind.
        helper.setText(R.id.tv_time, "开始时间：" + start);
        helper.setText(R.id.tv_timeend, "提交截止时间：" + end);

        if (StringUtil.isEmpty(start)) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isEmpty(end)) {
            tv_timeend.setVisibility(View.GONE);
        } else {
            tv_timeend.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_title, "" + item.getTaskname());

        helper.setText(R.id.tv_zf, "" + item.getTotalscore());
        TextView tv_zjmc = (TextView) helper.getView(R.id.tv_zjmc);
        tv_zjmc.setText("" + item.getPartname());
        // Header and work count show on row 0 and on any row whose part name differs from the row
        // above. For part names A, A, B, rows 0 and 2 show them and row 1 hides them. With an
        // empty part name only the header is hidden.
        if (!StringUtil.isEmpty(item.getPartname())) {
            if (helper.getAdapterPosition() == 0) {
                tv_zjmc.setVisibility(View.VISIBLE);
                tv_zy.setVisibility(View.VISIBLE);
            } else {
                if (item.getPartname().equals(getData().get(helper.getAdapterPosition() - 1).getPartname())) {
                    tv_zjmc.setVisibility(View.GONE);
                    tv_zy.setVisibility(View.GONE);
                } else {
                    tv_zjmc.setVisibility(View.VISIBLE);
                    tv_zy.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tv_zjmc.setVisibility(View.GONE);
        }

        LinearLayout ll_layout = (LinearLayout) helper.getView(R.id.ll_layout);
        LinearLayout ll_botton_btn = (LinearLayout) helper.getView(R.id.ll_botton_btn);
        LinearLayout ll_botton_qxx = (LinearLayout) helper.getView(R.id.ll_botton_qxx);
        RelativeLayout rv_nodata = (RelativeLayout) helper.getView(R.id.rv_nodata);
        helper.setText(R.id.tv_title, "" + item.getTaskname());
        helper.setText(R.id.tv_cj, "最高得分:" + item.getScore());
        RecyclerView rv_recycle = (RecyclerView) helper.getView(R.id.rv_recycle);
        // The three titles hide the bottom button bar. The next block also shows the qxx bar for
        // the two exercise titles and sets isst to match.
        if (title.equals("练习") || title.equals("随堂练习") || title.equals("互批任务")) {
            ll_botton_btn.setVisibility(View.GONE);
        } else {
            ll_botton_btn.setVisibility(View.VISIBLE);
        }
        if (title.equals("练习") || title.equals("随堂练习")) {
            ll_botton_btn.setVisibility(View.GONE);
            ll_botton_qxx.setVisibility(View.VISIBLE);
            isst = true;
        } else {
            isst = false;
        }

        if (title.equals("练习") || title.equals("随堂练习")) {
            // Posts EventCenter code 37 with the row's partid on the default EventBus; this
            // adapter does not handle the event itself.
            ll_botton_qxx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventCenter(37, item.getPartid()));
                }
            });
        }
        TextView tv_btn_info_nums = (TextView) helper.getView(R.id.tv_btn_info);
        TextView tv_btn = (TextView) helper.getView(R.id.tv_btn);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The join request is sent only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("eid", item.getEid());
                    ApiClient.requestNetPost(mContext, AppConfig.joinquiz, "", map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // This check runs only after joinquiz has already succeeded.
                            if (outexpire == 1 && tv.getText().toString().equals("参加")) {
                                ToastUtil.toast("当前课程已结课,无法参加考试!");
                                return;
                            }
                            String seid = FastJsonUtil.getString(data, "seid");
                            String authcode = FastJsonUtil.getString(data, "authcode");
                            // Concatenating with "" turns a null timestamp into the text "null"
                            // instead of null.
                            String timestamp = "" + FastJsonUtil.getString(data, "timestamp");
                            // A missing or empty seid sends authcode and timestamp to
                            // ZuoTiActivity. Otherwise the seid is sent in their place. Both paths
                            // pass ztType 1.
                            if (seid == null || seid.equals("")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("eid", "" + item.getEid());
                                bundle.putString("authcode", authcode);
                                bundle.putString("timestamp", "" + timestamp);
                                bundle.putString("title", item.getTaskname());
                                bundle.putInt("ztType", 1);
                                mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("eid", "" + item.getEid());
                                bundle.putString("seid", seid);
                                bundle.putString("title", item.getTaskname());
                                bundle.putInt("ztType", 1);
                                mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(bundle));
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toast(msg);
                        }
                    });
                }
            }
        });
        // The tag records the state: "0" is collapsed and "1" is expanded. Expanding calls
        // initListAdapter in mode 2, which loads records. Collapsing calls mode 1, which returns
        // at once.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv.getTag().equals("0")) {
                    tv.setTag("1");
                    ll_layout.setVisibility(View.VISIBLE);
                    tv.setText("收起");
                    initListAdapter(2, rv_recycle, item.getEid(), rv_nodata, tv_btn, tv_btn_info_nums, item.getTaskname());
                } else {
                    tv.setTag("0");
                    ll_layout.setVisibility(View.GONE);
                    tv.setText("展开");
                    initListAdapter(1, rv_recycle, item.getEid(), rv_nodata, tv_btn, tv_btn_info_nums, item.getTaskname());
                }
            }
        });
        // Shows the count stored on the item. A successful load in initListAdapter replaces it
        // using the server's allow_num.
        tv_btn_info_nums.setText("(提交情况" + item.getSubnums() + "/" + item.getAllownum() + "）");
        // Every bind resets the row to collapsed. Recycled views otherwise could keep another
        // item's expanded state and tag.
        tv.setTag("0");
        ll_layout.setVisibility(View.GONE);
        tv.setText("展开");

    }

    /**
     * Mode 1 does nothing. Any other mode posts eid to quizindex and uses taskinfo, recordlist and
     * iscredit from the response to set the no-data view, the start button and the nested list.
     */
    private void initListAdapter(int i, RecyclerView rv_recycle,
                                 int eid, RelativeLayout rv_nodata, TextView tv_btn, TextView tv_btn_info_nums, String taskname) {
        if (i == 1) {
            return;
        }
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("eid", eid);
        ApiClient.requestNetPost(mContext, AppConfig.quizindex, "", map1, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                Taskinfo model = FastJsonUtil.getObject(data, "taskinfo", Taskinfo.class);
                List<RecordModel> recordlist = FastJsonUtil.getList(data, "recordlist", RecordModel.class);

                // iscredit is passed to SubmitListAdapter as its quizanswer argument.
                int quizanswer = FastJsonUtil.getInt(data, "iscredit");
                // With no records, the no-data view shows, the button offers a first attempt and
                // the count reads 0 out of the server's allow_num.
                if (recordlist == null || recordlist.size() == 0) {
                    rv_nodata.setVisibility(View.VISIBLE);
                    tv_btn.setText("开始做题");
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn_info_nums.setText("(提交情况0/" + model.getAllow_num() + "）");
                    SubmitListAdapter submitListAdapter = new SubmitListAdapter(recordlist, taskname, false, quizanswer, isst);
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(submitListAdapter);
                } else {
                    // The button hides only when the record count equals allow_num exactly. With
                    // allow_num 3, three records hide it, and two records show it relabelled for
                    // another attempt.
                    if (recordlist.size() == model.getAllow_num()) {
                        tv_btn.setVisibility(View.GONE);
                    } else {
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("再做一次");
                    }
                    rv_nodata.setVisibility(View.GONE);
                    SubmitListAdapter submitListAdapter = new SubmitListAdapter(recordlist, taskname, false, quizanswer, isst);
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_recycle.setAdapter(submitListAdapter);

                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


}
