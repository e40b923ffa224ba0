package com.brabenia.app.srt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析 .srt 字幕文件
 * <p>
 * 每条字幕是：序号一行，"00:00:01,000 --> 00:00:04,500" 时间一行，再是一到多行文字，条与条之间空一行。
 * 时间换算成毫秒；含中文的行归入 contextC，其余归入 contextE，没有的一方为 ""。
 */
public class SubtitlesDataCoding {

    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /**
     * 读取字幕文件
     *
     * @param filePath 字幕文件路径
     * @return 按文件顺序的字幕；文件读不了时返回 null
     */
    public static ArrayList<SubtitlesModel> readFile(String filePath) {
        ArrayList<SubtitlesModel> list = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8));
            SubtitlesModel model = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // A UTF-8 byte order mark may start the file.
                line = line.replace("\uFEFF", "").trim();
                if (line.length() == 0) {
                    model = null;
                    continue;
                }
                Matcher matcher = TIME.matcher(line);
                if (matcher.find()) {
                    model = new SubtitlesModel();
                    model.star = toMillis(matcher, 1);
                    model.end = toMillis(matcher, 5);
                    model.contextE = "";
                    model.contextC = "";
                    list.add(model);
                } else if (model != null) {
                    if (isChinese(line)) {
                        model.contextC = model.contextC.length() == 0 ? line : model.contextC + " " + line;
                    } else {
                        model.contextE = model.contextE.length() == 0 ? line : model.contextE + " " + line;
                    }
                }
                // Lines before a time line (the index number) carry nothing.
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 时、分、秒、毫秒四组换算成毫秒，毫秒不足三位的按小数补齐（",5" 为 500）
     */
    private static int toMillis(Matcher matcher, int group) {
        int hour = Integer.parseInt(matcher.group(group));
        int minute = Integer.parseInt(matcher.group(group + 1));
        int second = Integer.parseInt(matcher.group(group + 2));
        String ms = matcher.group(group + 3);
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        return ((hour * 60 + minute) * 60 + second) * 1000 + Integer.parseInt(ms);
    }

    private static boolean isChinese(String line) {
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c >= '\u4E00' && c <= '\u9FFF') {
                return true;
            }
        }
        return false;
    }
}
