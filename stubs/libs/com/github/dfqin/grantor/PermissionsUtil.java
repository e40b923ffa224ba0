// Stand-in for the grantor library's com.github.dfqin.grantor.PermissionsUtil, written for this
// project: it asks the framework through ActivityCompat from a transparent PermissionActivity.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionsUtil {
    static final String EXTRA_KEY = "grantor_key";
    static final String EXTRA_PERMISSIONS = "grantor_permissions";

    private static final Map<String, PermissionListener> LISTENERS = new HashMap<>();
    private static int nextKey;

    private PermissionsUtil() {
    }

    /** True when every one of the permissions is held. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls the listener at once when all permissions are held, else after the user has answered
     * the system's request.
     */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        String key;
        synchronized (LISTENERS) {
            key = String.valueOf(++nextKey);
            LISTENERS.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands over the listener waiting under the key, once. */
    static PermissionListener takeListener(String key) {
        synchronized (LISTENERS) {
            return LISTENERS.remove(key);
        }
    }
}
