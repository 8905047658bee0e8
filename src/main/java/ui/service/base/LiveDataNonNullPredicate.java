/*
 * Stateless RxJava predicate, shared through INSTANCE, that lets only a non-null LiveData pass the
 * first filter of ServiceBaseActivity's service-name chain.
 */
package ui.service.base;

import androidx.lifecycle.LiveData;

public final class LiveDataNonNullPredicate implements io.reactivex.functions.Predicate {
    public static final LiveDataNonNullPredicate INSTANCE = new LiveDataNonNullPredicate();

    private LiveDataNonNullPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ServiceBaseActivity.filterLiveDataNonNull((LiveData) obj);
    }
}
