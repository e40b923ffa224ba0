package com.brabenia.app.util;

import java.util.Date;

/**
 * 日期比较
 */
public class DateUtils {

    /**
     * date 是否在 start 和 end 之间(含两端)
     */
    public static boolean isDateInRange(Date date, Date start, Date end) {
        return !date.before(start) && !date.after(end);
    }
}
