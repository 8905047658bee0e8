package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutLiteUserConfigApi extends OAuthApiCall<BaseDto, PutLiteUserConfigApi> {

    private final PutUserConfigRequest request;

    /**
     * Push notification is not a parameter, because PutUserConfigRequest always sends it as
     * active. The body goes to the ralvarel config path.
     */
    public PutLiteUserConfigApi(boolean isAutoresponseActive,
                                boolean isNotifyMmsActive,
                                String notifyMmsTermCode) {
        request = new PutUserConfigRequest(isAutoresponseActive,
                isNotifyMmsActive,
                notifyMmsTermCode);
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        api.putLiteUserConfig(getAuthHeader(), request).enqueue(this);
    }
}
