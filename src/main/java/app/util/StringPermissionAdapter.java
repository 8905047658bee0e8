/*
 * RxJava predicate that casts each item to String and tests it against the stored string with
 * ResourceLoader.isSameString.
 */
package app.util;

import com.evdeto.vas.util.ResourceLoader;

import io.reactivex.functions.Predicate;

public final class StringPermissionAdapter implements Predicate<Object> {
    public final String permission;

    public StringPermissionAdapter(String str) {
        this.permission = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ResourceLoader.isSameString(this.permission, (String) obj);
    }
}
