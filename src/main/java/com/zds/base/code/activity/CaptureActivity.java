// Stand-in for the base module's QR code scanning screen. There is no camera here, so nothing is
// scanned: the screen finishes with RESULT_CANCELED, unless the intent that started it carries the
// text to return under EXTRA_SCAN_TEXT; then it finishes with RESULT_OK and that text under
// EXTRA_RESULT.
package com.zds.base.code.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_SCAN_TEXT = "scan_text";
    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        }
        finish();
    }
}
