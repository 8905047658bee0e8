/*
 * Fetches the goods list with the getAuthHeader token, optionally filtered by service code.
 */
package com.evdeto.vas.model.remote.api.service;

import android.text.TextUtils;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;

import java.util.List;

import apicall.OAuthApiCall;

public class GoodsCall extends OAuthApiCall<CommonResultDto<ServiceListDto>, GoodsCall> {

    private List<String> svcCodes;

    GoodsCall() {}

    @Override
    protected void doRequest() {
        // A non-null list is comma-joined, so [A, B] becomes the single value A,B. A null list
        // passes null, which Retrofit leaves out of the query.
        getService(ServiceApiList.class).getGoods(getAuthHeader(), svcCodes == null ? null : TextUtils.join(",", svcCodes)).enqueue(this);
    }
}
