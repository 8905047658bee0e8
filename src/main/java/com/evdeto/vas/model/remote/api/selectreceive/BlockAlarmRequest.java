/*
 * Body for the PUT on /selectreceive/v1/block/alarm/config, carrying the blockalarmCode string as
 * given.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import androidx.annotation.Keep;

@Keep
public class BlockAlarmRequest {
    private final String blockalarmCode;

    public BlockAlarmRequest(String blockalarmCode) {
        this.blockalarmCode = blockalarmCode;
    }
}
