/*
 * Stateless RxJava mapping function, shared through INSTANCE, that turns the LiveData in the
 * service-name chain into its current value, cast to Map.
 */
package ui.service.base;

import androidx.lifecycle.LiveData;

public final class LiveDataValueExtractor implements io.reactivex.functions.Function {
    public static final LiveDataValueExtractor INSTANCE = new LiveDataValueExtractor();

    private LiveDataValueExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ServiceBaseActivity.mapLiveDataValue((LiveData) obj);
    }
}
