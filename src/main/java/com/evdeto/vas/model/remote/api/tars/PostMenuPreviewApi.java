/*
 * Turns uploaded menu entries into a menu-preview body at construction, then posts it with the
 * auth header and returns the raw response body.
 */
package com.evdeto.vas.model.remote.api.tars;

import java.util.ArrayList;
import java.util.List;

import apicall.OAuthApiCall;
import okhttp3.ResponseBody;

public class PostMenuPreviewApi extends OAuthApiCall<ResponseBody, PostMenuPreviewApi> {

    private final TarsMenuPreviewRequest request;

    public PostMenuPreviewApi(String voiceTypeCode, List<MenuUploadRequest> request) {
        this.request = new TarsMenuPreviewRequest();
        // Builds a new list in input order, one ArsMenuItem per entry; an empty input gives an
        // empty arsMenuList, and a null one throws here.
        List<TarsMenuPreviewRequest.ArsMenuItem> list = new ArrayList<>();
        for (MenuUploadRequest item : request ) {
             list.add( new TarsMenuPreviewRequest.ArsMenuItem(Integer.valueOf(item.menuOrder), item.menuName));
        }
        this.request.voiceTypeCode = voiceTypeCode;
        this.request.arsMenuList = list;
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        api.postMenuPreview(getAuthHeader(), request).enqueue(this);
    }
}
