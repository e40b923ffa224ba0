/*
 * Shows one month as a seven-column grid under a month title and previous/next buttons, and holds
 * the choice as either a single day or a range. Every change of month or selection goes through
 * updateCalendar. That method asks the server for the month's marked days and, on success or
 * failure, installs a new CalendarAdapter built from the month's cells and the current selection.
 * Each tap leaves exactly one of selectedDate and selectedDateRange set.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    /**
     * Decides which month is shown; previous/next add or subtract one month. Its time of day is
     * copied into every cell date the grid builds.
     */
    private Calendar currentCalendar;
    private TextView monthTextView;
    private GridView calendarGridView;
    private Date selectedDate;
    private DateRange selectedDateRange;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        currentCalendar = Calendar.getInstance();
        setOrientation(VERTICAL);

        LinearLayout navigationLayout = new LinearLayout(context);
        navigationLayout.setOrientation(HORIZONTAL);
        navigationLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(navigationLayout);

        Button prevButton = new Button(context);
        prevButton.setText("<");
        prevButton.setOnClickListener(v -> {
            currentCalendar.add(Calendar.MONTH, -1);
            updateCalendar();
        });
        navigationLayout.addView(prevButton);

        monthTextView = new TextView(context);
        monthTextView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        monthTextView.setGravity(Gravity.CENTER);
        navigationLayout.addView(monthTextView);

        Button nextButton = new Button(context);
        nextButton.setText(">");
        nextButton.setOnClickListener(v -> {
            currentCalendar.add(Calendar.MONTH, 1);
            updateCalendar();
        });
        navigationLayout.addView(nextButton);

        LinearLayout dayOfWeekLayout = new LinearLayout(context);
        dayOfWeekLayout.setOrientation(HORIZONTAL);
        dayOfWeekLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(dayOfWeekLayout);

        // The headers start on Sunday to match getDatesForMonth, which lines up the first row from
        // Sunday.
        String[] daysOfWeek = {"日", "一", "二", "三", "四", "五", "六"};
        for (String day : daysOfWeek) {
            TextView dayOfWeekView = new TextView(context);
            dayOfWeekView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            dayOfWeekView.setGravity(Gravity.CENTER);
            dayOfWeekView.setText(day);
            dayOfWeekView.setTypeface(null, Typeface.BOLD);
            dayOfWeekLayout.addView(dayOfWeekView);
        }

        calendarGridView = new GridView(context);
        calendarGridView.setNumColumns(7);
        calendarGridView.setOnItemClickListener((parent, view, position, id) -> {
            Date clickedDate = (Date) parent.getItemAtPosition(position);
            // 空白格子不可选择
            if (clickedDate == null) {
                return;
            }
            // Tap cycle: with nothing picked, the tap becomes a single day. A single day plus a
            // tap becomes a range with the earlier date first, and tapping the same day twice
            // gives a one-day range. From any other state, the tapped day replaces the selection
            // as a single day.
            if (selectedDate == null && selectedDateRange == null) {
                selectedDate = clickedDate;
            } else if (selectedDate != null && selectedDateRange == null) {
                if (clickedDate.before(selectedDate)) {
                    selectedDateRange = new DateRange(clickedDate, selectedDate);
                } else {
                    selectedDateRange = new DateRange(selectedDate, clickedDate);
                }
                selectedDate = null;
            } else if (selectedDate == null && selectedDateRange != null) {
                selectedDate = clickedDate;
                selectedDateRange = null;
            } else {
                selectedDate = clickedDate;
                selectedDateRange = null;
            }
            // The grid shows the new selection when the marker request returns. On failure it is
            // shown without markers.
            updateCalendar();
        });
        addView(calendarGridView);

        updateCalendar();
    }

    private void updateCalendar() {
        // The trailing space in the pattern stays in the title. After getBiaoshi strips the
        // hyphens it also stays in datemonth, so "yyyy-MM " becomes "yyyyMM ".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM ", Locale.getDefault());
        monthTextView.setText(sdf.format(currentCalendar.getTime()));

        getBiaoshi(monthTextView);
        XLog.e("当前日期1"+sdf.format(currentCalendar.getTime()));
    }

    /**
     * The request value comes from the title text, not from currentCalendar. Both callbacks
     * rebuild the dates from currentCalendar when the answer arrives, so after fast month changes
     * the grid shows whatever month is current at that moment.
     */
    public void getBiaoshi(TextView monthTextView){

        XLog.e("当前日期"+monthTextView.getText().toString());

        HashMap<String, Object> params = new HashMap<>();
        String dateToSend = monthTextView.getText().toString().replace("-", "");
        params.put("datemonth",dateToSend);
        ApiClient.requestNetPost(getContext(), AppConfig.scanmonth, "",params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                // A null parse result becomes an empty list, so the adapter simply shows no dots.
                List<String> markedDates = FastJsonUtil.getList(data,String.class) ;

                if (markedDates == null) {
                    markedDates = new ArrayList<>(); // 初始化为空列表
                }
                List<Date> dates = getDatesForMonth(currentCalendar);
                CalendarAdapter adapter = new CalendarAdapter(getContext(), dates, selectedDate, selectedDateRange, markedDates);
                calendarGridView.setAdapter(adapter);

            }

            @Override
            public void onFailure(String code) {
                ToastUtil.toast(code);
                calendarGridView.setAdapter(new CalendarAdapter(getContext(), getDatesForMonth(currentCalendar), selectedDate, selectedDateRange, new ArrayList<String>()));
            }
        });


    }

    /**
     * Clears both selections and redraws, which also sends a new marker request.
     */
    public void resetSelection() {
        selectedDate = null;
        selectedDateRange = null;
        updateCalendar();
    }
    /**
     * Sets only the range field, so a single date set earlier stays, and the adapter highlights
     * both.
     */
    public void setSelectedDateRange(DateRange dateRange) {
        this.selectedDateRange = dateRange;
        // 刷新UI以显示日期区间
        updateCalendar();
    }

    public void setSelectedDate(Date date) {
        this.selectedDate = date;
        // 刷新UI以显示单个日期
        updateCalendar();
    }
    /**
     * Builds 42 cells: the Sunday on or before the 1st, each day up to the month's last day, then
     * nulls. If the 1st is a Wednesday (DAY_OF_WEEK 4), the start moves back 3 days, and a 31-day
     * month fills 34 cells plus 8 nulls. Leading cells are real dates from the previous month.
     */
    private List<Date> getDatesForMonth(Calendar calendar) {
        List<Date> dates = new ArrayList<>();
        Calendar monthCalendar = (Calendar) calendar.clone();
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK);
        monthCalendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeek - 1));

        // 当月最后一天
        Calendar tomorrowCalendar = (Calendar) calendar.clone();
        // Holds the month's last day, with the same time of day as the input calendar.
        tomorrowCalendar.set(Calendar.DAY_OF_MONTH, tomorrowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        // On the last day the times are equal, so before() is false there. The day-of-month check
        // is what includes that day, and the following 1st ends the loop.
        while (monthCalendar.getTime().before(tomorrowCalendar.getTime()) || monthCalendar.get(Calendar.DAY_OF_MONTH) == tomorrowCalendar.get(Calendar.DAY_OF_MONTH)) {
            dates.add(monthCalendar.getTime());
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 确保所有日期都是 6 行，空格根据需要填充
        int remainingCells = (6 * 7) - dates.size();
        for (int i = 0; i < remainingCells; i++) {
            dates.add(null);
        }

        return dates;
    }


    public Date getSelectedDate() {
        return selectedDate;
    }

    public DateRange getSelectedDateRange() {
        return selectedDateRange;
    }
}
