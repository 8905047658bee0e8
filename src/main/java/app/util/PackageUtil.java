/*
 * Asks the package manager about this app and others: the installer package name, whether two
 * packages' signatures match, whether a package is installed, and whether any activity handles a
 * fixed custom URI. isInstalledBySkt compares this app's installer with the stored package name.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class PackageUtil {
    private static final String T_MARKET_PACKAGE_NAME = "com.skt.skaf.A000Z00040";

    public static String getInstallerPackageName2(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static boolean hasSameSignature(Context context, String targetPackage, String sourcePackage) {
        PackageManager pm = context.getPackageManager();
        // checkSignatures gives SIGNATURE_MATCH (0) for matching signatures and negative codes for
        // mismatches or unknown packages. So >= keeps matches and also SIGNATURE_NEITHER_SIGNED.
        return pm != null && pm.checkSignatures(targetPackage, sourcePackage) >= PackageManager.SIGNATURE_MATCH;
    }

    public static boolean isInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        PackageManager packMgr = context.getPackageManager();

        if (packMgr != null) {
            try {
                // A missing package throws NameNotFoundException, which is logged and leaves the
                // result false.
                ApplicationInfo appInfo = packMgr.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    if (appInfo.packageName.equals(packageName)) {
                        isInstalled = true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logWarning("T-VAS", "패키지 찾을 수 없음: " + e.toString());
            }
        }
        return isInstalled;
    }

    public static boolean isOneStoreInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("onestore://common/"));

        // Any activity that can view the custom URI and has a non-empty package name counts. An
        // empty result list gives false.
        List<ResolveInfo> ril = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo ri : ril) {
            if (!TextUtils.isEmpty(ri.activityInfo.applicationInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isInstalledBySkt(Context context) {
        // The constant comes first, so a null installer name gives false instead of throwing.
        return T_MARKET_PACKAGE_NAME.equals( getInstallerPackageName2(context) );
    }
}
