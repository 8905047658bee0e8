package app.certtype;

import android.Manifest;
import android.os.Build;

/**
 * Build and run-time configuration. The app server's address is not written here: it comes from
 * the system property {@code vas.serverUrl}, which the build or the test that starts the
 * replacement server sets (SupporterSetup may still override it at start).
 */
public final class AppConfig {

    public static final String SERVER_URL_PROPERTY = "vas.serverUrl";

    /** Base URL of the app server. */
    public static String serverUrl = System.getProperty(SERVER_URL_PROPERTY);

    /** Base URL of the image (thumbnail) service: the setting {@code vas.thumbnailUrl}, else the given host. */
    public static String thumbnailUrl = System.getProperty("vas.thumbnailUrl", "https://thumbnails.example/");

    /** Base URL of the SMS manager's web pages: the setting {@code vas.smsManagerUrl}, else the given host. */
    public static String smsManagerUrl = System.getProperty("vas.smsManagerUrl", "https://msgmgr.example:8447/");

    /** Debug flag; the developer override (SupporterSetup) may switch it on. */
    public static boolean debug = false;
    public static final boolean DEBUG = false;
    /** Full HTTP body logging. */
    public static boolean debugMode = false;
    /** Shows each analytics event as a toast (developer override). */
    public static boolean toastAnalytics = false;

    /**
     * Runtime permissions the intro insists on: the phone state and number (SIM check and the
     * line number compared with the account), the call log and the contacts.
     */
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS}
            : new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};

    /** The permissions the permission notice asks for; the same set, so granting them ends the notice. */
    public static final String[] REQUIRED_PERMISSIONS = PERMISSIONS;

    /** Permissions whose grant ResourceLoader watches and re-checks. */
    public static final String[] b = PERMISSIONS;

    private AppConfig() {}
}
