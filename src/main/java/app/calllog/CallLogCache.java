/*
 * Keeps the process-wide latest call log list. create builds the single instance, which supplies a
 * CallLogLoader, stores each emitted list through CallLogItemsObserver, and is handed to screens
 * such as CallLogFragment by getInstance. getInstance throws until create has run, and each create
 * replaces the previous instance.
 */
package app.calllog;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import app.globalmenu.callbacks.ThrowableLogConsumer;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class CallLogCache extends CallLogAdapter {

    private static CallLogCache instance;
    /**
     * Empty until the first loaded list arrives, so readers before then get an empty list rather
     * than null.
     */
    private List<Contact> items = Collections.EMPTY_LIST;

    private CallLogCache(Context context) {
        super(context);
    }

    /**
     * Called by CallLogItemsObserver on each emission; sneakyThrow rethrows anything storeItems
     * throws without wrapping it.
     */
    public static void setItems(CallLogCache owner, List items) {
        try {
            owner.storeItems(items);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static CallLogCache create(Context context) {
        return instance = new CallLogCache(context);
    }

    public static CallLogCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Failed to get call log cache: instance is not created");
        }
        return instance;
    }

    private void storeItems(List items) throws Exception {
        this.items = items;
    }

    @Override
    protected SubscribedServiceFragment createLoader(Context context) {
        return new CallLogLoader(this.context);
    }

    @Override
    protected Uri getContentUri() {
        return CallLog.Calls.CONTENT_URI;
    }

    @Override
    protected String getPermission() {
        return Manifest.permission.READ_CALL_LOG;
    }

    @Override
    protected void observeItems(Observable<List<Contact>> flowable) {
        // Load errors go to ThrowableLogConsumer instead of reaching the subscriber with no error
        // handler.
        flowable.subscribe(new CallLogItemsObserver(this), ThrowableLogConsumer.INSTANCE);
    }

    public List<Contact> getItems() {
        return items;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as if it were unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
