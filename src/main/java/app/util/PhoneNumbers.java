/*
 * Handles phone number strings: formatting for display with the Korean region code, stripping
 * dial-prefix service codes and dashes, and comparing against the device's own line number from
 * PhoneUtils. Regex failures are caught and reported through Logger, and the input then comes back
 * unchanged.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;

import com.galtanor.vas.R;

import java.util.Locale;

public class PhoneNumbers {
    public static String formatPhoneNumber(Context context, String rawNumber) {
        // Null, empty or dash-leading numbers show a string resource instead of being formatted.
        if (PhoneNumbers.isEmptyNumber(rawNumber)) {
            return context.getString(R.string.list_item_default_number_empty);
        }

        // Strings that PhoneNumberUtils does not treat as global numbers, such as ones containing
        // letters, are returned as given.
        if (!PhoneNumberUtils.isGlobalPhoneNumber(rawNumber)) {
            return rawNumber;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // formatNumber with a region can return null when it cannot format the number for that
            // region.
            return PhoneNumberUtils.formatNumber(rawNumber, Locale.KOREA.getCountry());
        } else {
            return PhoneNumberUtils.formatNumber(rawNumber);
        }
    }

    public static String stripServiceCodes(String phoneNumber) {
        if (phoneNumber == null) {
            return phoneNumber;
        }

        try {
            // First removes any group of '*', two or three digits and '#', so '*23#0101234'
            // becomes '0101234'; then the bare '*281', '*71' and '*72' sequences anywhere in the
            // string.
            phoneNumber = phoneNumber.replaceAll("[*]\\d{2,3}#", "");
            phoneNumber = phoneNumber.replaceAll("[*]281", "");
            phoneNumber = phoneNumber.replaceAll("[*]71", "");
            phoneNumber = phoneNumber.replaceAll("[*]72", "");
        } catch (Exception e) {
            Logger.reportError(e);
        }

        return phoneNumber;
    }

    public static String removeDashes(String phoneNumber) {
        try {
            // A null input throws inside the try, so the catch reports it and null is returned.
            phoneNumber = phoneNumber.replaceAll("-", "");
        } catch(Exception e) {
            Logger.reportError(e);
        }
        return phoneNumber;
    }

    public static boolean isEmptyNumber(String number) {
        return (number == null || number.length() == 0 || number.startsWith("-"));
    }

    public static boolean isOwnNumber(Context context, String number) {
        try {
            String phoneNumber = PhoneUtils.getPhoneNumber(context);
            // Both sides lose their dashes and are compared ignoring case; a null number throws
            // and ends as false through the catch.
            return phoneNumber.replace("-", "").equalsIgnoreCase(number.replace("-", ""));
        } catch (Exception e) {
            Logger.logDebug(e.toString());
        }
        return false;
    }
}
