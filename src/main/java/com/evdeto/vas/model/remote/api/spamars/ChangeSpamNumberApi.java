/*
 * Sends the stored blocked-number request as an authenticated PUT; doRequest builds the call and
 * hands it to Retrofit with this object as callback.
 */
package com.evdeto.vas.model.remote.api.spamars;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class ChangeSpamNumberApi extends OAuthApiCall<BaseDto, ChangeSpamNumberApi> {

    private final SetBlockNumberRequest request;

    public ChangeSpamNumberApi(SetBlockNumberRequest request) {
        this.request = request;
    }
    @Override
    protected void doRequest() {
        SpamArsApiList api = getService(SpamArsApiList.class);
        Call<BaseDto> call = api.changeSpamNumber(getAuthHeader(), request);
        // Returns at once; the response arrives later through this object's callback methods.
        call.enqueue(this);
    }
}
