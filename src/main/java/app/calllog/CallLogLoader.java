/*
 * Reads the device call log into a list of Contact rows, newest first, with a HEADER item inserted
 * wherever a new day begins. load wraps the query in an Observable that runs on the I/O scheduler
 * and delivers the result on the main thread.
 */
package app.calllog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;

import com.evdeto.vas.ui.service.view.ListItem;

import app.util.DateUtil;
import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CallLogLoader implements SubscribedServiceFragment {

    private final Context context;

    CallLogLoader(Context context) {
        // Only the application context is held, so a load still running does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    private List loadAllCallLogs() throws Exception {
        return queryCallLogs(context);
    }

    private List<Contact> queryCallLogs(Context context) {
        Logger.logDebug("CallLogLoader", ">> Loading...");
        // Newest first: the day-header logic below depends on this order to keep each day's rows
        // together under one header.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor == null) {
            Logger.logWarning("CallLogLoader", "! Failed to load call logs: query failed");
            // A null cursor means the query failed, and an empty list is returned rather than
            // null.
            return Collections.EMPTY_LIST;
        }

        List<Contact> callLogs = new ArrayList<>();

        try {
            // Starts at 0, so the first row normally opens a header.
            long lastSectionTimestamp = 0;
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(CallLog.Calls._ID));
                    Contact item = new Contact(ListItem.ItemType.MAIN);
                    item.id = id;
                    item.name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    item.number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                    item.timestamp = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                    // The cached photo URI column is read only above API 22; on older devices
                    // photoUri is left unset.
                    if (Build.VERSION.SDK_INT > 22) {
                        String photoUri = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_PHOTO_URI));
                        item.photoUri = photoUri != null ? Uri.parse(photoUri) : null;
                    }

                    // A header item starts each new day
                    long sectionTimestamp = DateUtil.startOfDay(item.timestamp);
                    // For example, calls today at 10:00 and 09:00 and yesterday at 23:00 give
                    // header(today), call, call, header(yesterday), call.
                    if (sectionTimestamp != lastSectionTimestamp) {
                        callLogs.add(new Contact(ListItem.ItemType.HEADER, sectionTimestamp));
                        lastSectionTimestamp = sectionTimestamp;
                    }

                    callLogs.add(item);
                }
            } catch (Exception e) {
                // A failing row stops the loop, but the rows read so far are still returned.
                Logger.reportError(e);
            }
        } finally {
            cursor.close();
        }

        Logger.logDebug("CallLogLoader", callLogs.size() + " call logs are loaded");
        return callLogs;
    }

    @Override
    public Observable<List<Contact>> load() {
        return Observable.fromCallable(new CallLogLoadCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static entry used by CallLogLoadCallable; any Throwable from loading is rethrown unwrapped,
     * and fromCallable turns it into an onError.
     */
    public static List loadCallLogs(CallLogLoader loader) {
        try {
            return loader.loadAllCallLogs();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
