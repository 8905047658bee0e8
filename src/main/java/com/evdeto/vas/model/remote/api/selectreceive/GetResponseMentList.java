/*
 * Fetches the selectreceive ment list: doRequest issues the GET through getService with the auth
 * header and enqueues itself as callback.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

import apicall.OAuthApiCall;

public class GetResponseMentList extends OAuthApiCall<CommonResultDto<MentListDto>, GetResponseMentList> {

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .getResponseMentList(getAuthHeader())
                .enqueue(this);
    }
}
