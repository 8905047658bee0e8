/*
 * Request body for the PUT on /alvenix/v1/ment, holding only the idx set at construction.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import androidx.annotation.Keep;

@Keep
public class AlveNixMentIndexRequest {
    public final int idx;

    public AlveNixMentIndexRequest(int idx) {
        this.idx = idx;
    }
}
