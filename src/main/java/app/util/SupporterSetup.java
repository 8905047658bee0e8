/*
 * Reads settings from a separate supporter package and applies them to AppConfig. The supporter
 * must be installed and must share this app's signature before its content provider is asked for a
 * configuration Bundle. That Bundle can override the server URL, the debug flag and the
 * toast-analytics flag. When the URL or debug flag changes, the ApiClient base URL is reset. The
 * result is logged, and shown as a toast when the context is an Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.common.ApiClient;

import app.certtype.AppConfig;

public class SupporterSetup {
    private final Context context;

    public SupporterSetup(Context context) {
        this.context = context;
    }

    /**
     * Compares the signatures of this app and the supporter package through PackageUtil.
     */
    private boolean hasSupporterProvider() {
        return PackageUtil.hasSameSignature(context, context.getPackageName(), "com.evdeto.vas.supporter");
    }

    private void applySupporterConfig() {
        Logger.logDebug("SupporterHelper", ">> Setup settings");
        // Calls the provider's "config" method; a null Bundle leaves every setting unchanged.
        Bundle bundle = context.getContentResolver().call(Uri.parse("content://com.evdeto.vas.supporter.configuration"), "config", null, null);

        if (bundle != null) {
            boolean urlChanged = false;
            String url = bundle.getString("url");
            // An empty URL, or one equal to the current URL, is ignored.
            if (!TextUtils.isEmpty(url) && !url.equals(AppConfig.serverUrl)) {
                AppConfig.serverUrl = url;
                urlChanged = true;
            }

            // A missing "debug" key keeps the current value, so nothing counts as changed.
            boolean isDebug = bundle.getBoolean("debug", AppConfig.debug);
            boolean debugChanged = isDebug != AppConfig.debug;
            AppConfig.debug = isDebug;

            // The base URL is re-applied even when only the debug flag changed.
            if (debugChanged || urlChanged) {
                ApiClient.getInstance().setBaseUrl(AppConfig.serverUrl);
            }

            AppConfig.toastAnalytics = bundle.getBoolean("toast_analytics", AppConfig.toastAnalytics);

            String message = " # Server URL: " + AppConfig.serverUrl + "\n"
                + " # Debug: " + AppConfig.debug  + "\n"
                + " # Toast GA: " + AppConfig.toastAnalytics;
            Logger.logDebug("SupporterHelper", message);

            // A toast needs an Activity context; with other contexts the summary is only logged.
            if (context instanceof Activity) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks run in order: installed, then signature, then apply. Each failed check stops the
     * sequence.
     */
    public static void checkSupporter(Context context) {
        SupporterSetup helper = new SupporterSetup(context);
        if (!helper.isSupporterInstalled()) {
            return;
        }

        // An installed supporter with a different signature only triggers a warning toast, and its
        // configuration is never read.
        if (!helper.hasSupporterProvider()) {
            if (context instanceof Activity) {
                Toast.makeText(context, R.string.invalid_supporter, Toast.LENGTH_LONG).show();
            }
            return;
        }

        helper.applySupporterConfig();
    }

    public boolean isSupporterInstalled() {
        return PackageUtil.isInstalled(context, "com.evdeto.vas.supporter");
    }
}
