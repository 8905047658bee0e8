/*
 * Builds tel: and sms: URIs for a number under a given service code. Two codes put a fixed dial
 * code in front of the number, strip codes already in it, and URL-encode the result; any other
 * code gets the number with its dashes removed.
 */
package app.numberplus;

import android.net.Uri;

import app.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUriUtils {
    public static Uri buildTelUri(String str, String str2) {
        String buildDialNumber = buildDialNumber(str, str2);
        if (isUssdCarrier(str)) {
            try {
                // URLEncoder keeps '*' and turns '#' into %23, so "*22#01012345678" becomes
                // "*22%2301012345678"; if encoding fails, the unencoded number is used.
                buildDialNumber = URLEncoder.encode(buildDialNumber, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }
        return Uri.parse("tel:" + buildDialNumber);
    }

    public static Uri buildSmsUri(String str, String str2) {
        String buildDialNumber = buildDialNumber(str, str2);
        if (isUssdCarrier(str)) {
            try {
                buildDialNumber = URLEncoder.encode(buildDialNumber, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }
        return Uri.parse("sms:" + buildDialNumber);
    }

    public static String buildDialNumber(String str, String str2) {
        // Only the plain branch uses this dash-free copy; the dial-code branches work on str2 as
        // given.
        String remove = str2.replaceAll("-", "");
        // These services dial the number behind a fixed dial code
        if ("NA00000295".equals(str)) {
            return "*22#" + stripUssdCodes(str2);
        }
        if (!"NA00004073".equals(str)) {
            // For example, "010-1234-5678" under any other code gives "01012345678".
            return remove;
        }
        return "*281" + stripUssdCodes(str2);
    }

    public static boolean isUssdCarrier(String str) {
        return "NA00000295".equals(str) || "NA00004073".equals(str);
    }

    public static String stripUssdCodes(String str) {
        return removeUssdSuffix(removeUssdPrefix(str));
    }

    private static String removeUssdSuffix(String str) {
        try {
            // Removes every '*', two or three digits, '#' group, so "*22#0101234" becomes
            // "0101234"; on error the current string is returned.
            Matcher matcher = Pattern.compile("[*]\\d{2,3}#").matcher(str);
            while (matcher.find()) {
                str = matcher.replaceAll("");
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
        return str;
    }

    private static String removeUssdPrefix(String str) {
        try {
            // Removes every "*281", wherever it appears in the string.
            str = str.replaceAll("[*]281", "");
        } catch (Exception e) {
            Logger.reportError(e);
        }
        return str;
    }
}
