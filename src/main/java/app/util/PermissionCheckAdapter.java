/*
 * RxJava predicate that casts each item to String and keeps only the items
 * ResourceLoader.isResourceExists accepts for the stored context. A non-String item throws
 * ClassCastException.
 */
package app.util;

import android.content.Context;

import com.evdeto.vas.util.ResourceLoader;

import io.reactivex.functions.Predicate;

public final class PermissionCheckAdapter implements Predicate<Object> {
    public final Context context;

    public PermissionCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        return ResourceLoader.isResourceExists(this.context, (String) obj);
    }
}
