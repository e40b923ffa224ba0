// Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms:scanplus), written for this project.
// There is no camera: startScan opens the stand-in ScanActivity, which answers at once.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(ScanActivity.EXTRA_SCAN_TYPES, options.getScanTypes());
        activity.startActivityForResult(intent, requestCode);
    }
}
