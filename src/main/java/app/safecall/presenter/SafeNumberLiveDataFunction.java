/*
 * Stateless RxJava Function, shared through the single INSTANCE, that casts its argument to
 * LiveData and returns the value IssueSafeNumberActivity.accessExtractMap gives for it.
 */
package app.safecall.presenter;

import androidx.lifecycle.LiveData;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Function;

/**
 * Function that unwraps a LiveData argument through IssueSafeNumberActivity.accessExtractMap.
 */
public final class SafeNumberLiveDataFunction implements Function {
    public static final SafeNumberLiveDataFunction INSTANCE = new SafeNumberLiveDataFunction();

    private SafeNumberLiveDataFunction() {
    }

    @Override
    public Object apply(Object liveData) {
        return IssueSafeNumberActivity.accessExtractMap((LiveData) liveData);
    }
}
