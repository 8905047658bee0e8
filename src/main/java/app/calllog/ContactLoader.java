/*
 * Reads each phone-number row from the contacts provider into a Contact, drops rows with no id,
 * number or name, removes duplicates in a HashSet, and returns the contacts grouped and sorted by
 * name. load wraps this work in an Observable that runs on the I/O scheduler and emits on the main
 * thread. A failing row is reported and skipped, and if sorting fails the contacts are still
 * returned unsorted.
 */
package app.calllog;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ContactLoader implements SubscribedServiceFragment {

    private final Context context;

    ContactLoader(Context context) {
        // Holding the application context keeps a pending load from retaining an Activity.
        this.context = context.getApplicationContext();
    }

    private List loadAllContacts() throws Exception {
        return queryContacts(context);
    }

    private List<Contact> queryContacts(Context context) {
        Logger.logDebug("ContactLoader", ">> Loading...");

        // Duplicates collapse according to Contact's equals and hashCode.
        HashSet set = new HashSet();
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                try {
                    // Indexes are looked up per row; a missing column throws
                    // IllegalArgumentException, which the catch below reports before moving to the
                    // next row.
                    int idIndex = cursor.getColumnIndexOrThrow("_id");
                    int numberIndex = cursor.getColumnIndexOrThrow("data1");
                    int nameIndex = cursor.getColumnIndexOrThrow("display_name");
                    int photoUriIndex = cursor.getColumnIndexOrThrow("photo_uri");
                    String id = cursor.getString(idIndex);
                    // Rows missing an id, number or name are skipped, so each kept contact has a
                    // non-empty name for sorting.
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }

                    String number = cursor.getString(numberIndex);
                    if (TextUtils.isEmpty(number)) {
                        continue;
                    }

                    String name = cursor.getString(nameIndex);
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }

                    String photoUri = cursor.getString(photoUriIndex);

                    try {
                        Contact item = new Contact(number);
                        item.id = id;
                        item.name = name;
                        // A missing photo leaves photoUri null.
                        item.photoUri = photoUri != null ? Uri.parse(photoUri) : null;
                        if (!set.contains(item)) {
                            set.add(item);
                        }
                    } catch (StringIndexOutOfBoundsException e) {
                        Logger.logWarning("ContactLoader", "Failed to refine number: " + number);
                        Logger.reportError(e);
                    }
                } catch (Exception e) {
                    Logger.reportError(e);
                }
            }
        } catch (Throwable t) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
            throw t;
        }

        cursor.close();
        try {
            List sorted = sortContacts(set);
            Logger.logDebug("ContactLoader", sorted.size() + " contacts are loaded");
            return sorted;
        } catch (Exception e) {
            Logger.reportError(e);
            return new ArrayList<>(set);
        }
    }

    // Names starting with neither Hangul nor Latin letters come first, then Hangul, then Latin
    private List<Contact> sortContacts(Set<Contact> items) {
        // Each name goes into one bucket by its first character, and a name of length 0 goes to
        // etc.
        List<Contact> etc = new ArrayList<>();
        List<Contact> korean = new ArrayList<>();
        List<Contact> english = new ArrayList<>();

        for (Contact item : items) {
            if (item.name.length() == 0) {
                etc.add(item);
                continue;
            }

            String letter = item.name.substring(0, 1);
            // The first character is tested against the Hangul jamo and syllable ranges, then
            // against ASCII letters; a name starting with a digit, for example, lands in etc.
            if (letter.matches("[ㄱ-ㅎ|ㅏ-ㅣ|가-힝]*")) {
                korean.add(item);
            } else if (letter.matches("[a-z|A-Z]*")) {
                english.add(item);
            } else {
                etc.add(item);
            }
        }

        // Each bucket is sorted on its own with the same comparator before the buckets are joined.
        Comparator comparator = new ContactNameComparator();
        Collections.sort(korean, comparator);
        Collections.sort(english, comparator);
        Collections.sort(etc, comparator);

        List<Contact> sorted = new ArrayList<>();
        sorted.addAll(etc);
        sorted.addAll(korean);
        sorted.addAll(english);
        return sorted;
    }

    @Override
    public Observable<List<Contact>> load() {
        return Observable.fromCallable(new ContactLoadCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Static entry used by ContactLoadCallable; any Throwable from loading is rethrown unwrapped,
     * and fromCallable turns it into an onError.
     */
    public static List loadContacts(ContactLoader owner) {
        try {
            return owner.loadAllContacts();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Orders names case-insensitively by uppercasing both and comparing the keys from
     * DatabaseUtils.getCollationKey, so the order follows those keys rather than raw char codes.
     */
    private static class ContactNameComparator implements Comparator<Contact> {

        @Override
        public int compare(Contact o1, Contact o2) {
            String name1 = o1.name.toUpperCase();
            String name2 = o2.name.toUpperCase();
            String key1 = DatabaseUtils.getCollationKey(name1);
            String key2 = DatabaseUtils.getCollationKey(name2);
            return key1.compareTo(key2);
        }
    }
}
