package com.brabenia.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabenia.app.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送通知的点击: 打开主页, 其附加数据(NotificationExtrasModel 的 json)由 MainActivity 处理
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            context.startActivity(new Intent(context, MainActivity.class)
                    .putExtra("json", intent.getStringExtra(JPushInterface.EXTRA_EXTRA))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
