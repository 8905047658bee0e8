package agent;

public final class VersionInfo {
    public static String getVersionName() {
        // Returns null instead of failing when kotlin.KotlinVersion is absent at runtime.
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
