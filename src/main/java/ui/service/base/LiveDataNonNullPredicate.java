package ui.service.base;

import androidx.lifecycle.LiveData;

/**
 * Drops a null LiveData before its value is read, because extraction dereferences it.
 */
public final class LiveDataNonNullPredicate implements n9.g_2 {
    public static final LiveDataNonNullPredicate INSTANCE = new LiveDataNonNullPredicate();

    private LiveDataNonNullPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return ServiceBaseActivity.filterLiveDataNonNull((LiveData) obj);
    }
}
