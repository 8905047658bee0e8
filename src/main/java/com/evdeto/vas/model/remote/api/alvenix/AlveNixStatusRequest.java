/*
 * Body for the PUT on /alvenix/v1/status; its single isActive flag is set once and never changes.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import androidx.annotation.Keep;

@Keep
public class AlveNixStatusRequest {
    public final boolean isActive;

    public AlveNixStatusRequest(boolean isActive) {
        this.isActive = isActive;
    }
}
