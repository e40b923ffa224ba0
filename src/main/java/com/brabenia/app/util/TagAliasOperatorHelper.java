package com.brabenia.app.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名的删除
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_DELETE = 4;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction && bean.action == ACTION_DELETE) {
            JPushInterface.setAliasAndTags(context, "", null, null);
        }
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
    }
}
