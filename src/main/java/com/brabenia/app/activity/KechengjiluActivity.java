/*
 * Shows the user's browsed-course records, filtered by a keyword box and by a date or date range
 * picked in a calendar popup. Every keyword change, every popup dismissal and the initial setup
 * call initllJL, which builds a request from the shared stime, etime and keyword state and posts
 * it. A sequence counter lets only the newest response rebuild the list, so slower replies to
 * earlier keystrokes are dropped. formatDateString turns the popup's Date.toString() text into the
 * yyyy-MM-dd form the request uses.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.WodexxListJiluAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.CalendarPopupWindow;
import com.brabenia.app.util.DateRange;
import com.brabenia.app.utils.DataUtils;
import com.brabenia.app.view.DataView;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KechengjiluActivity extends BaseActivity {

    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.week)
    DataView week;
    @BindView(R.id.llsx)
    LinearLayout llsx;
    @BindView(R.id.view)
    View view;
    /*** 最近在学的 **/
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    /**
     * 筛选日期
     **/
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Always requests page 1 with a limit of 999, so the records come back as one page and are
     * never paged.
     */
    int p = 1;
    int limit = 999;
    /**
     * Filter bounds in yyyy-MM-dd; when empty or unset, the filter covers all dates. reqSeq counts
     * the requests issued so far.
     */
    String stime, etime;
    int reqSeq;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ke);
    }

    @Override
    protected void initLogic() {
        setTitle("浏览课程记录");
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends a new request. Only the latest request's response replaces
                // the list and adapter wholesale.
                initllJL();
            }
        });
        week.getData(DataUtils.getCurrDate("yyyy-MM-dd"));

        llsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the label prefix and spaces so the popup receives the current filter
                // text. For example "筛选日期：A~B" becomes "A~B", while "全部日期" passes through
                // unchanged.
                String tv_t = tv_time.getText().toString().replace("筛选日期：", "").replace(" ", "");
                final CalendarPopupWindow window = new CalendarPopupWindow(KechengjiluActivity.this, tv_t);

                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Date currentSelectedDate = window.getSelectedDate();
                        DateRange dateRange = window.getSelectedDateRange();

                        // A single day sets both bounds to that day, and a range sets start and
                        // end. If neither is chosen, the filter is cleared back to all dates. Each
                        // branch refetches.
                        if (currentSelectedDate != null) {
                            stime = formatDateString(currentSelectedDate.toString());
                            etime = formatDateString(currentSelectedDate.toString());
                            tv_time.setText("筛选日期：" + stime);
                            initllJL();
                        } else if (dateRange != null) {

                            stime = formatDateString(dateRange.getStartDate().toString());
                            etime = formatDateString(dateRange.getEndDate().toString());
                            tv_time.setText("筛选日期：" + stime + "~" + etime);
                            initllJL();
                        }
                        if (currentSelectedDate == null && dateRange == null) {
                            stime = "";
                            etime = "";
                            tv_time.setText("全部日期");
                            initllJL();
                        }

                    }
                });




                window.showAsDropDown(view);
            }
        });
        tv_time.setText("全部日期");
        initllJL();
    }


    /**
     * Date.toString() writes English day and month names, hence the English locale for parsing,
     * and the output is yyyy-MM-dd. Returns null when the text does not match the pattern.
     */
    public static String formatDateString(String inputDateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date date = inputFormat.parse(inputDateString);
            // 然后将日期对象转换为指定格式字符串并返回

            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }




    private void initllJL() {
        Map<String, Object> map = new HashMap<>();
        map.put("p", p);
        // When both bounds are empty, the request still carries empty stime and etime, and the
        // label is reset.
        if (!StringUtil.isEmpty(stime) || !StringUtil.isEmpty(etime)) {
            map.put("stime", stime);
            map.put("etime", etime);
        } else {
            map.put("stime", "");
            map.put("etime", "");
            tv_time.setText("全部日期");
        }
        // The keyword is sent only when the box is non-empty.
        if (!StringUtil.isEmpty(et_key)) {
            map.put("keywords", et_key.getText().toString());
        }
        map.put("limit", limit);
        // Each call takes a new number, and the callback compares it with reqSeq when the reply
        // comes. With calls 1, 2 and 3 in flight, only reply 3 is used. Failure toasts are shown
        // whichever request they belong to.
        final int seq = ++reqSeq;
        ApiClient.requestNetPost(mContext, AppConfig.scancourse_list, "", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                if (seq != reqSeq) {
                    return;
                }
                List<ZuiJinXuexiModel> ljlist = FastJsonUtil.getList(json, "info", ZuiJinXuexiModel.class);
                initNew(ljlist);
            }

            @Override
            public void onFailure(String errormsg) {
                ToastUtil.toast(errormsg);
            }
        });
    }

    private void initNew(final List<ZuiJinXuexiModel> list) {
        // A null or empty list shows the empty-state message; the adapter is still replaced, so
        // old rows disappear.
        if (list == null || list.size() == 0) {
            showNodata("暂无数据");
        } else {
            hideNodata();
        }
        // A fresh layout manager and adapter are set on every response instead of updating the
        // existing ones.
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        WodexxListJiluAdapter wodexxAdapter = new WodexxListJiluAdapter(list);
        rv_recycle.setAdapter(wodexxAdapter);
    }

}
