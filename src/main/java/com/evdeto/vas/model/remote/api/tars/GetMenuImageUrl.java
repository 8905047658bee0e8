/*
 * Requests the image URL for one menu of an ARS, keyed by ARS id and menu id, and hands the raw
 * response body to this call's callback.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

public class GetMenuImageUrl extends OAuthApiCall<ResponseBody, GetMenuImageUrl> {

    private final String arsId;
    private final String menuId;

    GetMenuImageUrl(String arsId, String menuId) {
        this.arsId = arsId;
        this.menuId = menuId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getMenuImageUrl(getAuthHeader(), arsId, menuId).enqueue(this);
    }
}
