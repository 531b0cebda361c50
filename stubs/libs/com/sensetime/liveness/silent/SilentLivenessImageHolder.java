// Stand-in for the SenseTime silent liveness SDK's SilentLivenessImageHolder (com.sensetime.liveness.silent).
package com.sensetime.liveness.silent;

import android.graphics.Bitmap;

/**
 * Face image of the last passed liveness check. No check passes without a licence, so it holds none.
 */
public final class SilentLivenessImageHolder {
    private SilentLivenessImageHolder() {
    }

    public static Bitmap getImageData() {
        return null;
    }
}
