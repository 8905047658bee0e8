/*
 * Requests the pre-listen URL for one song: the index given at construction goes into the path
 * with the auth header, and the reply reaches this object as Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.coloring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PreListenUrlDto;

import apicall.OAuthApiCall;

public class PreListenUrlCall
        extends OAuthApiCall<CommonResultDto<PreListenUrlDto>, PreListenUrlCall> {
    /**
     * Fixed at construction, so every doRequest on this object targets the same song.
     */
    private final String songIndex;

    public PreListenUrlCall(String songIndex) {
        this.songIndex = songIndex;
    }

    @Override
    protected void doRequest() {
        getService(ColoringApiList.class)
                .getPreListenUrl(getAuthHeader(), songIndex)
                .enqueue(this);
    }
}
