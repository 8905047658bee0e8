/*
 * Stateless singleton Rx function that casts its input to Throwable and maps it through
 * ServiceManager.emptyResultOnErrorSafely.
 */
package resultcallbacks;

import com.evdeto.vas.ServiceManager;

import io.reactivex.functions.Function;

public final class ErrorMapper implements Function {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override
    public final Object apply(Object th) throws Exception {
        return ServiceManager.emptyResultOnErrorSafely((Throwable) th);
    }
}
