package app.safecall.presenter;

import androidx.lifecycle.LiveData;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Predicate;

/**
 * This shared predicate holds no state. It casts to LiveData and returns
 * IssueSafeNumberActivity.accessIsDataPresent.
 */
public final class LiveDataPredicate implements Predicate {
    public static final LiveDataPredicate INSTANCE = new LiveDataPredicate();

    private LiveDataPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return IssueSafeNumberActivity.accessIsDataPresent((LiveData) obj);
    }
}
