package com.brabenia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenia.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One week strip: the seven days, Sunday first like util.CalendarView, each with its weekday and
 * day number. The day given to getData is marked.
 */
public class DataView extends LinearLayout {

    public DataView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows the week holding date (yyyy-MM-dd). A date that can't be read shows this week, with
     * nothing marked.
     */
    public void getData(String date) {
        removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(format.parse(date));
        } catch (ParseException e) {
            date = null;
        }
        // DAY_OF_WEEK has Sunday = 1, so this steps back to the Sunday on or before the date.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - 1));
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        String[] daysOfWeek = {"日", "一", "二", "三", "四", "五", "六"};
        for (String name : daysOfWeek) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            TextView weekView = new TextView(getContext());
            weekView.setGravity(Gravity.CENTER);
            weekView.setTextColor(Color.GRAY);
            weekView.setText(name);
            cell.addView(weekView);

            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            if (format.format(day.getTime()).equals(date)) {
                dayView.setBackgroundResource(R.drawable.bg_yuandianall_lan);
                dayView.setTextColor(Color.WHITE);
            } else {
                dayView.setTextColor(Color.parseColor("#000000"));
            }
            cell.addView(dayView, new LayoutParams(size, size));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
