package com.brabenia.app.updata;

import android.content.Context;

import com.brabenia.app.entity.VersionInfo;

/**
 * 自动更新的配置: init 保存, destroy 清除
 */
public class CretinAutoUpdateUtils {

    private static CretinAutoUpdateUtils instance;
    private static Builder config;

    public static void init(Builder builder) {
        config = builder;
    }

    public static CretinAutoUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CretinAutoUpdateUtils();
        }
        return instance;
    }

    public void destroy() {
        config = null;
        instance = null;
    }

    public static class Builder {
        private String baseUrl;
        private boolean ignoreThisVersion;
        private int showType;
        private int iconRes;
        private boolean showLog;
        private int requestMethod;
        private String appName;
        private VersionInfo transition;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setIgnoreThisVersion(boolean ignoreThisVersion) {
            this.ignoreThisVersion = ignoreThisVersion;
            return this;
        }

        public Builder setShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setRequestMethod(int requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setTransition(VersionInfo transition) {
            this.transition = transition;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
