/*
 * RxJava Predicate that casts each element to LiveData and returns whatever
 * BaseServiceActivity.accessHasLiveValue reports for it.
 */
package app.velteto;

import androidx.lifecycle.LiveData;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Shared stateless instance; passes only a non-null LiveData.
 */
public final class LiveValuePredicate implements io.reactivex.functions.Predicate {
    public static final LiveValuePredicate INSTANCE = new LiveValuePredicate();

    private LiveValuePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not a LiveData throws ClassCastException here.
        return BaseServiceActivity.accessHasLiveValue((LiveData) obj);
    }
}
