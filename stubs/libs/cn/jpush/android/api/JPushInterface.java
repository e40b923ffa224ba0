// Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface, written for this project:
// no push service here; the alias and tags are only kept in memory, and push() plays the service's
// part for a push sent to an alias: shown as a notification whose tap broadcasts
// ACTION_NOTIFICATION_OPENED with the push's extras to the app, as the SDK does.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String TAG = "JPushInterface";
    private static int notifications;
    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Keeps the alias and tags (a null argument leaves that one as it was) and answers code 0
     * on the main thread.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias;
            }
            if (newTags != null) {
                tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
            }
        }
        if (debugMode) {
            Log.d(TAG, "alias " + alias + ", tags " + tags);
        }
        if (callback != null) {
            final String resultAlias = newAlias;
            final Set<String> resultTags = newTags;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, resultAlias, resultTags);
                }
            });
        }
    }

    /**
     * The push service's side, which the app doesn't call: a push to an alias reaches this device
     * only while that alias is the device's, and is shown as a notification. Returns whether it came.
     */
    public static boolean push(Context context, String toAlias, String title, String extras) {
        synchronized (JPushInterface.class) {
            if (alias == null || !alias.equals(toAlias)) {
                return false;
            }
        }
        String app = context.getPackageName();
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(app).addCategory(app).putExtra(EXTRA_EXTRA, extras);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(TAG, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++notifications;
        manager.notify(id, new Notification.Builder(context, TAG)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_IMMUTABLE))
                .build());
        return true;
    }
}
