package app.safecall.presenter;

import androidx.lifecycle.LiveData;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.g_2;

/**
 * This shared predicate holds no state. It casts to LiveData and returns
 * IssueSafeNumberActivity.isDataPresent.
 */
public final class LiveDataPredicate implements g_2 {
    public static final LiveDataPredicate INSTANCE = new LiveDataPredicate();

    private LiveDataPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return IssueSafeNumberActivity.isDataPresent((LiveData) obj);
    }
}
