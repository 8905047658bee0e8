/*
 * Requests the list of popups from the multi-popup endpoint with no parameters, and enqueues
 * itself as the callback for the reply.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PopupListDto;

import apicall.BaseApiCall;

public class PopupListCall extends BaseApiCall<CommonResultDto<PopupListDto>, PopupListCall> {

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getPopupList().enqueue(this);
    }
}
