/*
 * Draws each cell of the month grid as a frame holding a centered day number and a small dot.
 * Color, highlight and dot come from the dates, selection and marker list given at construction.
 * The dates list is read by position, and null entries are padding cells that draw empty. Only the
 * selection can be changed afterwards, through resetSelection; dates and markers stay fixed for
 * the adapter's lifetime.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {
    private Context context;
    private List<Date> dates;
    private Date selectedDate;
    private DateRange selectedDateRange;
    /**
     * Each cell is formatted as yyyy-MM-dd and looked up here by exact string match, so entries in
     * any other form never show a dot.
     */
    private List<String> markedDates;

    public CalendarAdapter(Context context, List<Date> dates, Date selectedDate, DateRange selectedDateRange, List<String> markedDates) {
        this.context = context;
        this.dates = dates;
        this.selectedDate = selectedDate;
        this.selectedDateRange = selectedDateRange;
        this.markedDates = markedDates;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Clears both kinds of selection, so on redraw every cell falls back to its month color and a
     * transparent background.
     */
    public void resetSelection() {
        selectedDate = null;
        selectedDateRange = null;
        notifyDataSetChanged(); // 通知适配器数据更改，刷新视图
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView textView;
        View blueDot;
        FrameLayout frameLayout;

        // A cell is built only when there is no recycled view. The text view must be added before
        // the dot, because the recycle branch finds them as children 0 and 1.
        if (convertView == null) {
            frameLayout = new FrameLayout(context);
            view = frameLayout;
            // Each row is 120 pixels high, so the six grid rows take 720 pixels.
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 120));

            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frameLayout.addView(textView);

            blueDot = new View(context);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(20, 20, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dotParams.bottomMargin = 10;
            blueDot.setLayoutParams(dotParams);
            blueDot.setBackgroundResource(R.drawable.blue_dot);
            blueDot.setVisibility(View.INVISIBLE);  // Initially invisible
            frameLayout.addView(blueDot);
        } else {
            frameLayout = (FrameLayout) convertView;
            textView = (TextView) frameLayout.getChildAt(0);
            blueDot = frameLayout.getChildAt(1);
            view = convertView;
        }

        Date currentDate = dates.get(position);
        if (currentDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.getDefault());
            textView.setText(sdf.format(currentDate));

            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(currentDate);
            Calendar displayedMonthCal = Calendar.getInstance();
            // Position 15 always falls inside the shown month, because the grid has at most six
            // leading days. When the 1st is a Saturday, cells 0 to 5 belong to the previous month
            // and cell 15 is the 10th. Only the month field is compared.
            displayedMonthCal.setTime(dates.get(15)); // Assuming middle of month


            // 设置字体颜色
            boolean isCurrentMonth = currentCal.get(Calendar.MONTH) == displayedMonthCal.get(Calendar.MONTH);
            if (isCurrentMonth) {
                textView.setTextColor(Color.parseColor("#000000"));  // 当月日期正常颜色
            } else {
                textView.setTextColor(Color.GRAY);  // 非当月日期灰色

            }

            // Logic for the blue dot
            SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dateString = sdfFull.format(currentDate);

            // 显示蓝点的逻辑
            if (markedDates != null && markedDates.contains(dateString)) {
                blueDot.setVisibility(View.VISIBLE); // 显示蓝点
            } else {
                blueDot.setVisibility(View.INVISIBLE); // 隐藏蓝点
            }
            // Background and text color for the selected date or range
            if (selectedDate != null && resetTime(currentDate).equals(resetTime(selectedDate))) {
                frameLayout.setBackgroundResource(R.drawable.bg_yuandianall_lan);
                textView.setTextColor(Color.WHITE);
            } else {
                if (selectedDateRange != null && selectedDateRange.isInRange(currentDate)) {
                    frameLayout.setBackgroundResource(R.drawable.bg_yuandianall_lan);
                    textView.setTextColor(Color.WHITE);
                } else {
                    // A recycled cell that was highlighted would otherwise keep the selected
                    // background.
                    frameLayout.setBackgroundResource(android.R.color.transparent);
                    if (isCurrentMonth) {
                        textView.setTextColor(Color.parseColor("#000000"));  // 当月日期正常颜色
                    } else {
                        textView.setTextColor(Color.GRAY);  // 非当月日期灰色

                    }
                }
            }
        } else {
            // Padding cells clear every visual state, since the recycled view may have shown a
            // real day.
            textView.setText("");
            frameLayout.setBackgroundResource(android.R.color.transparent);
            blueDot.setVisibility(View.INVISIBLE);
        }

        return view;
    }
    /**
     * Returns a new Date at 00:00:00.000 in the default time zone. Only the local Calendar is
     * changed, not the argument.
     */
    private Date resetTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
