/*
 * Routes reads and writes of an extra phone number and its ringtone to one of three backends,
 * chosen once from the device maker and API level. Each public static method checks isSupported
 * first, then calls the chosen RingtoneProvider, and turns any exception into a logged error with
 * a null or false result. One backend reads Settings.System and writes through broadcast intents.
 * One reads and writes Settings.System directly. One reads and updates rows of a phone
 * call-settings content provider.
 */
package app.ringtone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.util.Logger;

public class RingtoneSettings {
    /**
     * Set once at class load and never changed, so every public method sees the same backend. Null
     * means no backend applies, and every call then returns null or false.
     */
    private static final RingtoneProvider provider = createProvider();

    // Picks the implementation for the device maker; null when the device is not supported.
    private static RingtoneProvider createProvider() {
        if (isAnyManufacturer("SAMSUNG", "FOXCONN", "TCL", "PANTECH")) {
            // Within the first maker group, API 23 and above write through broadcasts instead of
            // writing system settings directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return new BroadcastRingtoneProvider();
            } else {
                return new SamsungSettingsProvider();
            }
        } else if (isAnyManufacturer("LG", "LGE")) {
            return new LgRingtoneProvider();
        }
        return null;
    }

    public static Uri getRingtoneUri(Context context) {
        if (!isSupported()) {
            return null;
        }
        try {
            // A null stored value also yields null, so a caller cannot tell a missing value from a
            // failure.
            final String uri = provider.getRingtone(context);
            if (uri != null) {
                return Uri.parse(uri);
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
        return null;
    }

    private static boolean isManufacturer(String manufacturer) {
        // Only the device value is upper-cased, so every name passed in must already be upper case
        // to match.
        return manufacturer.equals(android.os.Build.MANUFACTURER.toUpperCase());
    }

    private static boolean isAnyManufacturer(String... manufacturers) {
        for (String manufacturer : manufacturers) {
            if (isManufacturer(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    public static boolean setNumber(Context context, String number) {
        try {
            // The && short-circuits, so the provider is never dereferenced while it is null.
            return isSupported() && provider.setNumber(context, number);
        } catch (Exception e) {
            Logger.reportError(e);
            return false;
        }
    }

    public static boolean setRingtone(Context context, Uri ringtoneUri) {
        try {
            return isSupported() && provider.setRingtone(context, ringtoneUri);
        } catch (Exception e) {
            Logger.reportError(e);
            return false;
        }
    }

    public static boolean isSupported() {
        return provider != null;
    }

    private interface RingtoneProvider {
        String getRingtone(Context context);

        boolean setNumber(Context context, String number);

        boolean setRingtone(Context context, Uri ringtoneUri);
    }

    /**
     * Reads the ringtone from Settings.System but writes both values as broadcast intents, leaving
     * the storage to whatever receives them.
     */
    private static class BroadcastRingtoneProvider implements RingtoneProvider {
        public String getRingtone(Context context) {
            ContentResolver cr = context.getContentResolver();
            return Settings.System.getString(cr, "number_plus_ringtone");
        }

        public boolean setNumber(Context context, String number) {
            Intent i = new Intent("sk.vas.intent.action.NUMBERPLUS_DIGITS_SET");
            i.putExtra("number_plus_digits", number);
            context.sendBroadcast(i);
            // Returns true as soon as the broadcast is sent; it does not report whether any
            // receiver stored the value.
            return true;
        }

        public boolean setRingtone(Context context, Uri ringtoneUri) {
            Intent i = new Intent("sk.vas.intent.action.NUMBERPLUS_RINGTONE_SET");
            i.putExtra("number_plus_ringtone", ringtoneUri.toString());
            context.sendBroadcast(i);
            return true;
        }
    }

    private static class SamsungSettingsProvider implements RingtoneProvider {
        public String getRingtone(Context context) {
            ContentResolver cr = context.getContentResolver();
            return Settings.System.getString(cr, "number_plus_ringtone");
        }

        public boolean setNumber(Context context, String number) {
            String key;
            // Within this group only one maker uses the number_plus_digits key. The other makers
            // routed here, which are below API 23, write number_plus_number instead.
            if (RingtoneSettings.isManufacturer("SAMSUNG")) {
                key = "number_plus_digits";
            } else {
                key = "number_plus_number";
            }
            ContentResolver cr = context.getContentResolver();
            // The result is whatever Settings.System.putString reports for this write.
            return Settings.System.putString(cr, key, number);
        }

        public boolean setRingtone(Context context, Uri ringtoneUri) {
            ContentResolver cr = context.getContentResolver();
            return Settings.System.putString(cr, "number_plus_ringtone", ringtoneUri.toString());
        }
    }

    /**
     * Keeps both values in the value_str column of call-settings rows, picked by their name
     * column.
     */
    private static class LgRingtoneProvider implements RingtoneProvider {
        public boolean setNumber(Context context, String number) {
            ContentResolver cr = context.getContentResolver();
            final ContentValues values = new ContentValues();
            values.put("value_str", number);
            // update returns the number of rows changed, so false means no row with that name
            // exists. No row is ever inserted.
            return cr.update(Uri.parse("content://com.android.phone.CallSettingsProvider/callsettings"),
                    values,
                    "name='another_dual_number'",
                    null) > 0;
        }

        public String getRingtone(Context context) {
            ContentResolver cr = context.getContentResolver();
            final String[] projection = {"value_str"};
            // Only the first matching row is read, and the cursor is closed in finally. Any error
            // is logged here and gives null, rather than reaching the caller's catch.
            try {
                Cursor cursor = cr.query(Uri.parse("content://com.android.phone.CallSettingsProvider/callsettings"),
                        projection,
                        "name='another_dual_ringtone'",
                        null,
                        null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            return cursor.getString(0);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                Logger.reportError(e);
            }
            return null;
        }

        public boolean setRingtone(Context context, Uri ringtoneUri) {
            ContentResolver cr = context.getContentResolver();
            final ContentValues values = new ContentValues();
            values.put("value_str", ringtoneUri.toString() );
            return cr.update(Uri.parse("content://com.android.phone.CallSettingsProvider/callsettings"),
                    values,
                    "name='another_dual_ringtone'",
                    null) > 0;
        }
    }
}
