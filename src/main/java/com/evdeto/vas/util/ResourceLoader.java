/*
 * Resolves string keys through PermissionUtil.hasPermission, either at once or later through a
 * shared stream. load emits the key immediately when the check already passes; otherwise it adds
 * the key to loadedKeys and returns the shared PublishSubject, filtered by a
 * StringPermissionAdapter for that key and limited to the first match. preload walks the stored
 * keys, keeps those that PermissionCheckAdapter lets through and feeds them into the subject.
 * Because a PublishSubject does not replay items, only load callers subscribed before preload runs
 * receive them.
 */
package com.evdeto.vas.util;

import android.content.Context;

import app.certtype.AppConfig;

import app.util.PermissionUtil;
import app.util.PermissionCheckAdapter;
import app.util.StringConsumerAdapter;
import app.util.StringPermissionAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashSet;

public final class ResourceLoader {

    private final Context appContext;
    private static final PublishSubject<String> subject = PublishSubject.create();
    /**
     * Static, so keys added by any instance are shared and last for the life of the process.
     */
    private static final HashSet<String> loadedKeys = new HashSet<>(Arrays.asList(AppConfig.b));

    private ResourceLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static boolean isSameString(String expected, String actual) {
        try {
            return compareStrings(expected, actual);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static boolean isResourceExists(Context context, String key) {
        try {
            return checkResourceExists(context, key);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static boolean compareStrings(String a, String b) throws Exception {
        // Because of the argument order, a null actual throws NullPointerException, which
        // isSameString passes on unchanged, while a null expected just gives false.
        return b.equals(a);
    }

    private static boolean checkResourceExists(Context context, String key) throws Exception {
        return PermissionUtil.hasPermission(context, key);
    }

    public static void preload(Context context) {
        Observable.fromIterable(loadedKeys)
                .filter(new PermissionCheckAdapter(context))
                .subscribe(new StringConsumerAdapter(subject));
    }

    public static ResourceLoader create(Context context) {
        return new ResourceLoader(context);
    }

    public Observable<String> load(String key) {
        if (PermissionUtil.hasPermission(appContext, key)) {
            return Observable.just(key);
        }
        loadedKeys.add(key);
        return subject.filter(new StringPermissionAdapter(key))
                .take(1L);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
