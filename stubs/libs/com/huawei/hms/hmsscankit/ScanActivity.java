// Stand-in for HMS Scan Kit's scanning screen (com.huawei.hms:scanplus), written for this project.
// There is no camera, so nothing is scanned: the screen finishes with RESULT_CANCELED, unless the
// intent that started it carries the text to return under EXTRA_SCAN_TEXT (a test can hand it
// one); then it finishes with RESULT_OK and that text as an HmsScan under "SCAN_RESULT".
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanActivity extends Activity {

    public static final String EXTRA_SCAN_TEXT = "scan_text";
    static final String EXTRA_SCAN_TYPES = "scan_types";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            // With no decoder the format is unknown, so the scan reports the types that were asked for.
            HmsScan scan = new HmsScan(getIntent().getIntExtra(EXTRA_SCAN_TYPES, 0), text);
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", scan));
        }
        finish();
    }
}
