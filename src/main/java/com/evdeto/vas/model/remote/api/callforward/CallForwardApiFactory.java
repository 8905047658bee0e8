/*
 * Hands each caller a new call-forward config request.
 */
package com.evdeto.vas.model.remote.api.callforward;

public class CallForwardApiFactory {

    public static CallForwardConfigRequest createCallForwardConfigRequest() {
        return new CallForwardConfigRequest();
    }
}
