/*
 * Hands each caller its own new auto-connection config request.
 */
package com.evdeto.vas.model.remote.api.autoconnection;

public class AutoConnectionApiFactory {

    public static AutoConnectionConfigRequest createAutoConnectionConfigRequest() {
        return new AutoConnectionConfigRequest();
    }

}
