package com.brabenia.app.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清除
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += size(context.getExternalCacheDir());
        }
        return format(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            delete(context.getExternalCacheDir());
        }
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += size(f);
            }
        }
        return size;
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    delete(f);
                }
                f.delete();
            }
        }
    }

    private static String format(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024) + "MB";
        }
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
