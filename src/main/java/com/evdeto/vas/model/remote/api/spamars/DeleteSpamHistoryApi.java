/*
 * Deletes one spam-history entry by index: the index given at construction becomes the path
 * segment of an authenticated DELETE sent asynchronously.
 */
package com.evdeto.vas.model.remote.api.spamars;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class DeleteSpamHistoryApi extends OAuthApiCall<BaseDto, DeleteSpamHistoryApi> {

    private final int idx;

    public DeleteSpamHistoryApi(int idx) {
        // Stored as given; any int, zero or negative too, goes into the URL.
        this.idx = idx;

    }
    @Override
    protected void doRequest() {
        SpamArsApiList api = getService(SpamArsApiList.class);
        Call<BaseDto> call = api.deleteSpamHistory(getAuthHeader(), idx);
        call.enqueue(this);
    }
}
