/*
 * Request body for the PUT that changes blocked numbers, holding only the list of numbers to send.
 */
package com.evdeto.vas.model.remote.api.spamars;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SetBlockNumberRequest {
    public final List<String> multiNoList;

    public SetBlockNumberRequest(List<String> multiNoList) {
        this.multiNoList = multiNoList;
    }
}
