package com.brabenia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 只在一次运行内有效的数据, MainActivity 启动时清空
 */
public class SP1Utils {

    private static SP1Utils instance;
    private final SharedPreferences sp;

    private SP1Utils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sp1_utils", Context.MODE_PRIVATE);
    }

    public static SP1Utils getInstance(Context context) {
        if (instance == null) {
            instance = new SP1Utils(context);
        }
        return instance;
    }

    public void clearAllData() {
        sp.edit().clear().apply();
    }
}
