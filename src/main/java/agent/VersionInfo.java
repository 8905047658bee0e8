package agent;

public final class VersionInfo {
    public static String getVersionName() {
        // Returns null instead of failing when ha.d_2 is absent at runtime.
        try {
            return ha.d_2.i.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
