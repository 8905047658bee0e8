/*
 * Body for the POST on /alvenix/v1/ment, carrying the ment text given at construction.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import androidx.annotation.Keep;

@Keep
class AlveNixMentRequest {
    private final String ment;

    AlveNixMentRequest(String ment) {
        this.ment = ment;
    }
}
