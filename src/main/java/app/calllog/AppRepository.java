/*
 * Process-wide holder of the device contact rows, published as LiveData both as a list and as a
 * map. init must run once before getInstance; the base class then loads rows through a fresh
 * ContactLoader while READ_CONTACTS is granted and reloads when the phone data URI changes. Each
 * loaded list goes to contacts and is then folded into contactMap through the static bridge
 * methods.
 */
package app.calllog;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.globalmenu.callbacks.ThrowableLogConsumer;
import app.util.PhoneNumbers;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds the device contacts for the whole app: the list (ordered by ContactLoader) and a map keyed
 * by the formatted phone number.
 */
public class AppRepository extends CallLogAdapter {

    private static AppRepository instance;

    private final MutableLiveData<List<Contact>> contacts = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Contact>> contactMap = new MutableLiveData<>();

    private AppRepository(Context context) {
        super(context);
    }

    public static void init(Context context) {
        // Each call builds a new instance, whose base constructor schedules its own observer
        // registration and first load.
        instance = new AppRepository(context);
    }

    public static AppRepository getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Failed to get app repository: init is not called");
        }
        return instance;
    }

    public LiveData<List<Contact>> getContacts() {
        return contacts;
    }

    public LiveData<Map<String, Contact>> getContactMap() {
        return contactMap;
    }

    @Override
    protected SubscribedServiceFragment createLoader(Context context) {
        // Called on every reload, so each load gets a new ContactLoader.
        return new ContactLoader(context);
    }

    @Override
    protected Uri getContentUri() {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    }

    @Override
    protected String getPermission() {
        return Manifest.permission.READ_CONTACTS;
    }

    @Override
    protected void observeItems(Observable<List<Contact>> observable) {
        // The list is stored first, then the number map is rebuilt from it.
        observable.doOnNext(new CallLogObserver(this))
                .subscribe(new CallLogRefreshObserver(this), ThrowableLogConsumer.INSTANCE);
    }

    public static void updateCallLogs(AppRepository owner, List list) {
        // setValue must run on the main thread.
        owner.contacts.setValue(list);
    }

    public static void refreshCallLogs(AppRepository owner, List list) {
        // toMap keeps one entry per key: when two contacts give the same key, the later one in the
        // list replaces the earlier; an empty list yields an empty map.
        Observable.fromIterable((List<Contact>) list)
                .toMap(new CallLogFunction(owner))
                .subscribe(new CallLogMapObserver(owner), ThrowableLogConsumer.INSTANCE);
    }

    public static Object resolveContact(AppRepository owner, Contact contact) {
        return PhoneNumbers.formatPhoneNumber(owner.context, contact.number);
    }

    public static void updateContactMap(AppRepository owner, Map map) {
        owner.contactMap.setValue(map);
    }
}
