/*
 * Holds process-wide header state and stamps it onto each OkHttp request builder passed to
 * applyHeaders. init must run first, because applyHeaders throws while no live context is held.
 * applyUri fills the two optional values from a Uri's query parameters through setters that
 * validate them, and applyHeaders adds them only when they are non-null. The remaining headers are
 * fixed strings, or values read from preferences and the device on every call.
 */
package apicall;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.prefs.AppPreferences;
import app.util.DeviceInfo;
import app.util.Logger;
import okhttp3.Request;

import java.lang.ref.WeakReference;

// 모든 API request header 의 공통 부분
public class CommonHeaders {

    /**
     * applyHeaders only checks that this is present and alive; init sets it once.
     */
    private static WeakReference<Context> contextRef = null;
    /**
     * A null value here or in joinChannelType means applyHeaders leaves out the matching header.
     */
    private static String eparam = null;
    private static String joinChannelType = null;

    // 각 request builder 에 공통 header 값 적용
    public static void applyHeaders(Request.Builder builder) {

        if(contextRef == null || contextRef.get() == null) {
            throw new RuntimeException("Failed to get Params: context(null)");
        }

        builder.addHeader("Connection", "Keep-Alive");

        builder.addHeader("Accept-Charset", "UTF-8");
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

        builder.addHeader("X-TCALL-OS-TYPE", "AOS");
        builder.addHeader("X-TCALL-APP-VERSION", "1.8.3");

        // A SecurityException while reading the id is logged and only this header is skipped; the
        // headers after it are still added.
        try {
            builder.addHeader("X-TCALL-IMEI", AppPreferences.getUniqueId());
        } catch (SecurityException e) {
            Logger.logException(e);
        }

        builder.addHeader("X-TCALL-MODEL-NAME", DeviceInfo.getDeviceName());
        builder.addHeader("X-TCALL-OS-VERSION", Build.VERSION.RELEASE);

        if (eparam != null)
            builder.addHeader("X-TCALL-EPARAM", eparam);

        if (joinChannelType != null)
            builder.addHeader("X-TCALL-JOIN-CHANNEL-TYPE", joinChannelType);
    }

    public static void init(Context context) {
        // Only the first call stores a reference; later calls keep the old one even after it has
        // been collected.
        if (contextRef == null)
            contextRef = new WeakReference<>(context.getApplicationContext());
    }

    // eparam 설정 (정의된 값만 허용)
    private static void setEParam(String rawValue) {
        Logger.logDebug("CommonHeaders", ">> setEParam: " + rawValue);

        if(rawValue == null) {
            eparam = null;
            return;
        }

        // Example: "101" is stored, while "104" only logs a warning and leaves the previous value
        // in place rather than clearing it.
        switch (rawValue) {
            case "100":
            case "101":
            case "102":
            case "103":
                eparam = rawValue;
                break;

            default:
                Logger.logWarning(" ! 정의되지 않은 eparam");
                break;
        }
    }

    // 초기 진입 값 설정
    private static void setJoinChannel(String rawValue) {
        Logger.logDebug("CommonHeaders", ">> setJoinChannel: " + rawValue);
        // A value that cannot be sent as a header is logged and ignored. A null value clears it.
        if (rawValue != null && !rawValue.matches("[\\t\\x20-\\x7e]*")) {
            Logger.logWarning(" ! header 에 쓸 수 없는 joinChnlType");
            return;
        }
        // Reached for null, or for text made only of tabs and printable ASCII such as "app"; a
        // value with a newline or a non-ASCII letter returned early above, and the old value
        // stays.
        joinChannelType = rawValue;
    }

    // apply a new uri
    public static void applyUri(Uri uri) {
        // A null uri or a missing parameter gives null, which clears the stored value. These
        // locals shadow the static fields, which only the setters write.
        String eparam = (uri != null) ? uri.getQueryParameter("eparam") : null;
        setEParam(eparam);

        String joinChannelType = (uri != null) ? uri.getQueryParameter("joinChnlType") : null;
        setJoinChannel(joinChannelType);
    }
}
