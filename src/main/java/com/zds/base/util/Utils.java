package com.zds.base.util;

import android.app.Application;
import android.content.Context;

/**
 * 全局的 Context, 由 Application 在启动时设置
 */
public class Utils {

    private static Context context;

    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
