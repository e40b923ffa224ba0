package com.brabenia.app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date pickers for the profile screens.
 */
public class PickerViewUtil {

    /**
     * Shows a date picker that starts on the yyyy-MM-dd date in textView (today if it holds none).
     * The picked date is shown in textView and passed to listener as yyyy-MM-dd.
     */
    public static void initTimePicker1(Context context, final TextView textView, final TimeListener listener) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(format.parse(textView.getText().toString().trim()));
        } catch (ParseException e) {
            // no date shown yet: start on today
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                String time = format.format(picked.getTime());
                textView.setText(time);
                listener.showData(time);
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).show();
    }
}
