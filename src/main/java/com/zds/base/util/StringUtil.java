package com.zds.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串: 判空, 格式化, 时间戳, 服务器转义过的 html 文本
 */
public class StringUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmpty(TextView view) {
        return isEmpty(view.getText().toString());
    }

    public static boolean isEmail(String text) {
        return text != null && text.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isMobile(String text) {
        return text != null && text.matches("^1\\d{10}$");
    }

    /**
     * 手机号中间四位打星
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getText(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /**
     * 服务器转义过的 html 还原
     */
    public static String getZyHtml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * 要发给服务器的文本转义
     */
    public static String setZyHtml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * 去掉 html 标签, 留下文字
     */
    public static String getZyHtmlStrig(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<[^>]*>", "");
    }

    /**
     * 去掉 img 以外的 html 标签
     */
    public static String getZyHtmlStrig1(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<(?!img\\b)[^>]*>", "");
    }

    /**
     * 还原转义后去掉标签和空白实体
     */
    public static String getZyNoAndHtml(String text) {
        return getZyHtmlStrig(getZyHtml(text)).trim();
    }

    /**
     * 教师简介: 还原转义, 去掉标签
     */
    public static String getZyHtmlJiaoshi(String text) {
        return getZyHtmlStrig(getZyHtml(text));
    }

    /**
     * html 中所有图片的地址
     */
    public static List<String> getHtmlImgUrl(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher matcher = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    public static String getFormatValue(int value) {
        return String.valueOf(value);
    }

    public static String getFormatValue(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 一位小数
     */
    public static String getFormatValue1(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * 一位小数, 数字以文本给出
     */
    public static String getFormatValue11(String value) {
        return getFormatValue1(Double.parseDouble(value));
    }

    /**
     * 两位小数, 数字以文本给出
     */
    public static String getFormatValue2(String value) {
        return new DecimalFormat("0.00").format(Double.parseDouble(value));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒时间戳
     */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date).getTime();
    }

    /**
     * 秒级时间戳转为 "yyyy-MM-dd HH:mm"
     */
    public static String stampToDate(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * 毫秒时间戳转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String stampToDate1(String millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
