/*
 * Reads device state through system services: the SIM line number, SIM presence, airplane mode and
 * active network connectivity. getPhoneNumber returns an empty string instead of null when the
 * context or number is missing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    /**
     * getLine1Number needs phone permissions at runtime; only the lint warnings are suppressed, so
     * a SecurityException from it reaches the caller.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        if (context == null) {
            Logger.logWarning("T-VAS", "Context is null!! - 전화번호 확인 불가");

            return phoneNumber;
        }
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        phoneNumber = telManager.getLine1Number();
        if (phoneNumber == null) {
            Logger.logWarning("T-VAS", "전화번호 확인 불가");

            return "";
        }

        // +82로 앞에 붙은 경우 처리
        phoneNumber = phoneNumber.replaceAll("[+]82-*", "0");
        // The pattern takes '+82' and any dashes right after it, so '+82-10-1234-5678' becomes
        // '010-1234-5678'.
        return phoneNumber;
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_ABSENT, including unknown or locked, counts as ready.
        return !(telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT);
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Before API 17 the airplane flag is read from Settings.System, later from
        // Settings.Global; a missing value defaults to 0, meaning off.
        if (Build.VERSION.SDK_INT < 17) {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which reads as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }
}
