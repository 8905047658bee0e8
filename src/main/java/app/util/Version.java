/*
 * Holds a major.minor.patch version parsed from text and compares versions field by field. current
 * parses a fixed string.
 */
package app.util;

import android.text.TextUtils;

import app.certtype.AppConfig;

public class Version {
    /**
     * Returned for null or empty input, so parse never returns null.
     */
    private final static Version ZERO = new Version(0, 0, 0);
    final int major;
    final int minor;
    final int patch;

    private Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static Version current() {
        return Version.parse( "1.8.3" );
    }

    public static Version parse(String versionString) {
        if (TextUtils.isEmpty(versionString)) {
            Logger.logException(new NullPointerException("Invalid version string: " + versionString));
            return ZERO;
        }

        // Drops leading non-digits, keeps the first run of digits, dots and '|', discards the
        // rest, then splits on dots; "v1.8.3-beta" gives 1, 8 and 3. Each missing or non-numeric
        // part stays 0, so "2.5" becomes 2.5.0 and text without digits becomes 0.0.0.
        String[] astr = versionString.replaceAll("^\\D*([\\d|.]+).*", "$1").split("[.]");
        int major = 0;
        int minor = 0;
        int patch = 0;
        try {
            major = Integer.parseInt(astr[0]);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // NOP
        }
        try {
            minor = Integer.parseInt(astr[1]);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // NOP
        }
        try {
            patch = Integer.parseInt(astr[2]);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // NOP
        }

        return new Version(major, minor, patch);
    }

    private String getSuffix() {
        return String.valueOf(250);
    }

    public int compareTo(Version version) {
        // Returns the first non-zero field difference, and its sign orders the versions. For
        // example, 1.8.3 against 1.10.0 gives -2.
        if(this.major - version.major != 0) {
            return this.major - version.major;
        } else if(this.minor - version.minor != 0) {
            return this.minor - version.minor;
        } else if(this.patch - version.patch != 0) {
            return this.patch - version.patch;
        }
        return 0;
    }

    public boolean isLowerThan(Version version) {
        return this.compareTo(version) < 0;
    }

    public boolean isLowerThanString(String version) {
        return this.isLowerThan(Version.parse(version));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("v").append(this.major)
                .append(".").append(this.minor)
                .append(".").append(this.patch);
        // Debug builds append the fixed suffix from getSuffix in parentheses.
        if(AppConfig.DEBUG) {
            sb.append(" (").append(this.getSuffix()).append(")");
        }
        return sb.toString();
    }
}
