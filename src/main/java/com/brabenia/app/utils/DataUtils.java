package com.brabenia.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DataUtils {

    /**
     * Today's date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd" gives "2024-05-09".
     */
    public static String getCurrDate(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
