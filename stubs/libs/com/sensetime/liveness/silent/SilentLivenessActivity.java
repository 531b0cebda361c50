// Stand-in for the SenseTime silent liveness SDK's SilentLivenessActivity (com.sensetime.liveness.silent).
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

/**
 * The liveness check needs a licence, and none ships with the app: the screen ends at once with the
 * licence-not-found result, so no check ever passes.
 */
public class SilentLivenessActivity extends Activity {
    /** Result code for "no licence content" (shown as txt_error_license_not_found). */
    public static final int RESULT_LICENSE_NOT_FOUND = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_LICENSE_NOT_FOUND);
        finish();
    }
}
