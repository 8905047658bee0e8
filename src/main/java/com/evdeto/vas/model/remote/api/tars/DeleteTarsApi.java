/*
 * Deletes one ARS by its string id through an authenticated DELETE, sending the call
 * asynchronously with this object as the callback.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

/*------>>>>>>>>>> ARS 삭제하기
ars 삭제 API

URL	/tars/v1/ars/:arsId
Method	DELETE
* */
public class DeleteTarsApi extends OAuthApiCall<BaseDto, DeleteTarsApi> {

    private final String arsId;

    /**
     * Package-private constructor, so instances are made only from this package.
     */
    DeleteTarsApi(String arsId) {
        this.arsId = arsId;

    }
    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        Call<BaseDto> call = api.deleteTars(getAuthHeader(), arsId);
        call.enqueue(this);
    }
}
