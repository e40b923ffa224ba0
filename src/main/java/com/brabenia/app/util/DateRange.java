package com.brabenia.app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * A span of whole days from startDate to endDate, both included.
 */
public class DateRange {
    private Date startDate;
    private Date endDate;

    public DateRange(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Compares by day only, so any time on the first or last day is in the range.
     */
    public boolean isInRange(Date date) {
        if (date == null || startDate == null || endDate == null) {
            return false;
        }
        long day = dayStart(date);
        return day >= dayStart(startDate) && day <= dayStart(endDate);
    }

    private static long dayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
