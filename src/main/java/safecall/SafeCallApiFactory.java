package safecall;

import com.evdeto.vas.model.remote.api.safecall.GetSafeCallInfoCall;

/**
 * Safe-call requests used by the service list items.
 */
public class SafeCallApiFactory {
    public static GetSafeCallInfoCall createSafeCallInfoRequest() {
        return new GetSafeCallInfoCall();
    }
}
