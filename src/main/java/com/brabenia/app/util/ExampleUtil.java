package com.brabenia.app.util;

import java.util.regex.Pattern;

/**
 * 推送别名的校验: 字母, 数字, 下划线, 汉字和 @!#$&*+=.|
 */
public class ExampleUtil {

    private static final Pattern VALID = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        return VALID.matcher(s).matches();
    }
}
