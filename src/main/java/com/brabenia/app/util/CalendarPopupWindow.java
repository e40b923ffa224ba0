/*
 * Shows a CalendarView above a right-aligned row of cancel, reset and confirm buttons in a
 * full-width popup. It can preselect a day or a range from a text value. Callers read the result
 * through getSelectedDate or getSelectedDateRange, and must do so before dismiss, because dismiss
 * clears the calendar's selection.
 */
package com.brabenia.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.Date;

public class CalendarPopupWindow extends PopupWindow{

    private CalendarView calendarView;
    private Button cancelButton, resetButton, confirmButton;
    private String selectTime;
    public CalendarPopupWindow(Context context,String selectTime) {
        super(context);
        this.selectTime=selectTime;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);
        layout.setBackgroundColor(Color.WHITE);

        calendarView = new CalendarView(context);
        // Zero height with weight 1 lets the calendar fill whatever vertical space the button row
        // leaves.
        layout.addView(calendarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.END);

        cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.parseColor("#777777"));
        cancelButton.setOnClickListener(v -> dismiss());
        buttonLayout.addView(cancelButton);

        resetButton = new Button(context);
        resetButton.setText("重置");
        resetButton.setTextColor(Color.parseColor("#000000"));

        // Reset clears the selection but keeps the popup open. The calendar then redraws the
        // current month and requests its markers again.
        resetButton.setOnClickListener(v -> calendarView.resetSelection());
        buttonLayout.addView(resetButton);

        confirmButton = new Button(context);
        confirmButton.setText("确认");
        confirmButton.setTextColor(Color.parseColor("#000000"));
        confirmButton.setOnClickListener(v -> {
            dismiss();
        });
        buttonLayout.addView(confirmButton);

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All three buttons share one params object, which gives each a 10-pixel left gap.
        buttonLayoutParams.setMargins(10, 0, 0, 0);  // 设置左边距为10像素
        cancelButton.setLayoutParams(buttonLayoutParams);
        resetButton.setLayoutParams(buttonLayoutParams);
        confirmButton.setLayoutParams(buttonLayoutParams);
        layout.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Preselection runs after the views exist. Each calendar setter triggers its own redraw
        // and marker request.
        if (!StringUtil.isEmpty(selectTime)) {
            applyDefaultSelection(selectTime);
        }
    }

    private void applyDefaultSelection(String selectTime) {
        // Text with a tilde is read as start~end and needs text on both sides, because index 1 of
        // the split is read unconditionally. The two dates are passed in the given order; grid
        // taps, by contrast, put the earlier date first.
        if (selectTime.contains("~")) {
            // 处理日期区间的情况
            String[] dateRange = selectTime.split("~");
            Date startDate = DateTimeUtil.parseDate(dateRange[0]);
            Date endDate = DateTimeUtil.parseDate(dateRange[1]);
            calendarView.setSelectedDateRange(new DateRange(startDate, endDate));
        } else {
            // 处理单个日期的情况
            Date selectedDate = DateTimeUtil.parseDate(selectTime);
            calendarView.setSelectedDate(selectedDate);
        }

    }


    public Date getSelectedDate() {
        return calendarView.getSelectedDate();
    }

    public DateRange getSelectedDateRange() {
        return calendarView.getSelectedDateRange();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 关闭弹窗时重置日期选择
        calendarView.resetSelection();
    }
}
