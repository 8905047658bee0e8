package api;

import com.evdeto.vas.model.remote.api.safecall.GetSafeCallInfoCall;
import com.evdeto.vas.model.remote.api.safecall.SearchNumberCall;
import com.evdeto.vas.model.remote.api.safecall.SetConfigCall;

import safecallrequest.SafeCallConfigRequest;

/**
 * Safe-call requests of the settings screens.
 */
public class SafeCallRequests {
    public static GetSafeCallInfoCall getSafeCallInfo() {
        return new GetSafeCallInfoCall();
    }

    public static SearchNumberCall getNumberInfo(String safeNumber) {
        return new SearchNumberCall(safeNumber);
    }

    public static SetConfigCall updateNumberFlags(String number, boolean recordFlag, boolean callFlag,
                                                  boolean sorisemFlag, boolean mentringFlag) {
        return new SetConfigCall(number, new SafeCallConfigRequest(recordFlag, callFlag, sorisemFlag, mentringFlag));
    }
}
