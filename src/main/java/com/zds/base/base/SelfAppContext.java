package com.zds.base.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用的基类, 保存全局的 Context
 */
public class SelfAppContext extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
