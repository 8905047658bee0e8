/*
 * Reads the block alarm setting: doRequest issues the GET with the auth header and enqueues itself
 * as the callback.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class GetBlockAlarmConfig extends OAuthApiCall<CommonResultDto<AlarmConfigDto>, GetBlockAlarmConfig> {

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .getBlockAlarmConfig(getAuthHeader())
                .enqueue(this);
    }
}
