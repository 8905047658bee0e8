/*
 * Reports whether permissions are granted: a single one, an array, or AppConfig.PERMISSIONS. Every
 * path goes through hasAllPermissions.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.certtype.AppConfig;

public class PermissionUtil {
    public static boolean hasPermission(Context context, 
                                        String permission) {
        return hasAllPermissions(context, new String[]{permission});
    }

    public static boolean hasDefaultPermissions(Context context) {
        return hasAllPermissions(context, AppConfig.PERMISSIONS);
    }

    public static boolean hasAllPermissions(Context context, 
                                            String[] permissions) {
        // Below API 23 permissions are granted at install, so every check passes.
        if (!isRuntimePermissionSupported()) {
            return true;
        } else {
            // Stops at the first permission not granted. An empty array returns true.
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    private static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
