/*
 * Reports whether fingerprint authentication can be offered. It returns false below API level M.
 * Otherwise it returns true only when the FingerprintManager service exists, its hardware is
 * detected and at least one fingerprint is enrolled.
 */
package app.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerprintSupport {
    public static boolean isFingerprintAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
