/*
 * Wraps RingtoneManager, restricted to the phone ringtone type, to find, list and name ringtones.
 * Each helper builds a fresh manager through createRingtoneManager. Positions are indexes in that
 * manager's ringtone list, with -1 meaning not found.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.List;

public class RingtoneUtil {

    /**
     * Looks up the given uri in the list first, then the user's chosen default ringtone after
     * normalizing it, and finally falls back to the system default ringtone uri. A
     * NumberFormatException from the lookups skips straight to that fallback.
     */
    public static Ringtone findRingtone(Context context, Uri uri) {
        try {
            RingtoneManager manager = createRingtoneManager(context);

            int position = manager.getRingtonePosition(uri);
            if (position != -1) {
                return manager.getRingtone(position);
            }

            Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            position = manager.getRingtonePosition(UriUtil.normalize(defaultRingtoneUri));
            if (position != -1) {
                return manager.getRingtone(position);
            }
        } catch (NumberFormatException e) {
            Logger.logDebug(e.getMessage());
        }

        return RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    public static List<RingtoneItem> getRingtoneList(Context context) {
        final List<RingtoneItem> list = new ArrayList<>();
        final RingtoneManager manager = createRingtoneManager(context);

        try {
            Cursor cursor = manager.getCursor();

            // Each row's position is mapped back to its uri by the same manager. An exception
            // stops the loop and returns the items collected so far.
            while (cursor.moveToNext()) {
                final String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                final int position = cursor.getPosition();
                final Uri uri = manager.getRingtoneUri(position);

                list.add(new RingtoneItem(title, uri, position));
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }

        return list;
    }

    public static String getRingtoneTitle(Context context, Uri ringtoneUri) {
        Ringtone ringtone = findRingtone(context, ringtoneUri);
        String ringtoneTitle = ringtone.getTitle(context.getApplicationContext());
        // Titles of listed ringtones, or titles already starting with the default label, are
        // returned as they are. Any other title is wrapped in the default_ringtone_title_format
        // string.
        if (isDefaultRingtone(context, ringtoneUri) || ringtoneTitle.startsWith(context.getString(R.string.default_ringtone))) {
            return ringtoneTitle;
        } else {
            return context.getString(R.string.default_ringtone_title_format, ringtoneTitle);
        }
    }

    /**
     * Also returns -1 for a null uri or when the lookup throws NumberFormatException.
     */
    public static int getRingtonePosition2(Context context, Uri ringtoneUri) {
        if (ringtoneUri != null) {
            try {
                return createRingtoneManager(context).getRingtonePosition(ringtoneUri);
            } catch (NumberFormatException e) {
                Logger.logDebug(e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    public static boolean isDefaultRingtone(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }

        try {
            // Here "default" means the uri appears in the manager's ringtone list. A null uri or a
            // lookup error gives false.
            return createRingtoneManager(context).getRingtonePosition(uri) != -1;
        } catch (NumberFormatException e) {
            Logger.logDebug(e.getMessage());
            return false;
        }
    }

    private static RingtoneManager createRingtoneManager(Context context) {
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        return manager;
    }

    /**
     * One row of getRingtoneList. position indexes the list of a manager built by
     * createRingtoneManager.
     */
    public static class RingtoneItem
    {
        public final String title;
        public final Uri uri;
        public final int position;

        public RingtoneItem(String title, Uri uri, int position)
        {
            this.title = title;
            this.uri = uri;
            this.position = position;
        }
    }
}
