/*
 * Static factories that build the safe-call request objects the settings screens use: reading the
 * safe-call info, removing a safe number, and updating a number's four flags.
 */
package api;

import com.evdeto.vas.model.remote.api.safecall.GetSafeCallInfoCall;
import com.evdeto.vas.model.remote.api.safecall.SafeCallApiList;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.api.safecall.SetConfigCall;

import safecallrequest.SafeCallConfigRequest;

/**
 * Safe-call requests of the settings screens.
 */
public class SafeCallRequests {
    public static GetSafeCallInfoCall getSafeCallInfo() {
        return new GetSafeCallInfoCall();
    }

    /** Deletes the safe number: DELETE /safecall/v2/pn/{pn}. */
    public static OAuthApiCall<CommonResultDto<BaseDto>, OAuthApiCall> getNumberInfo(String safeNumber) {
        // An anonymous call whose doRequest passes the auth header and the captured safeNumber to
        // deleteNumber. It hands itself to enqueue, so this call object receives the response.
        return new OAuthApiCall<CommonResultDto<BaseDto>, OAuthApiCall>() {
            @Override
            protected void doRequest() {
                getService(SafeCallApiList.class).deleteNumber(getAuthHeader(), safeNumber).enqueue(this);
            }
        };
    }

    public static SetConfigCall updateNumberFlags(String number, boolean recordFlag, boolean callFlag,
                                                  boolean sorisemFlag, boolean mentringFlag) {
        // The four flags go into the request body in the same order as the parameters; the number
        // is passed to the call separately.
        return new SetConfigCall(number, new SafeCallConfigRequest(recordFlag, callFlag, sorisemFlag, mentringFlag));
    }
}
