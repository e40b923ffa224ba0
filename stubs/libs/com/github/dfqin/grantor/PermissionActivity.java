// Stand-in for the grantor library's com.github.dfqin.grantor.PermissionActivity, written for this
// project: a transparent screen that asks the system for the permissions and reports the answer.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        if (permissions == null || getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY) == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String[] asked = getIntent().getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty answer means the request was cut short: nothing was granted.
        boolean granted = permissions.length > 0 && denied.isEmpty();
        PermissionListener listener = PermissionsUtil.takeListener(getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY));
        finish();
        if (listener == null) {
            return;
        }
        if (granted) {
            listener.permissionGranted(asked);
        } else {
            listener.permissionDenied(denied.isEmpty() ? asked : denied.toArray(new String[0]));
        }
    }
}
