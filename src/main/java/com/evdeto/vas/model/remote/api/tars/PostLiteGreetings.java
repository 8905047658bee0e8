/*
 * Uploads a single text greeting for a lite ARS. The constructor builds a one-entry
 * GreetingUploadRequest list and serializes it with Gson into the arsGreetingListStr part of a
 * multipart form. It stores the finished body, so doRequest only sends it with the OAuth header.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.google.gson.Gson;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingsUploadResultDto;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 인사말 업로드 요청
 */
public class PostLiteGreetings extends OAuthApiCall<CommonResultDto<TarsGreetingsUploadResultDto>, PostLiteGreetings> {

    private final String arsId;
    private final RequestBody body;


    /**
     * The two-argument form sets the greeting type code to GTC03.
     */
    PostLiteGreetings(String idCode, String greetingText) {
        this(idCode, greetingText, "GTC03");
    }

    PostLiteGreetings(String idCode, String greetingText, String greetingTypeCode)
    {
        Gson builder = new Gson();
        this.arsId = idCode;

        List<GreetingUploadRequest> upList = new ArrayList<>();

        GreetingUploadRequest item = new GreetingUploadRequest();
        item.greetingName = "Greeting";
        // The only entry in the list, so its order is "1".
        item.greetingOrder = ""+1;
        item.greetingTypeCd = greetingTypeCode;
        item.greetingText = greetingText;
        item.voiceTypeCd = "VCTC01";

        upList.add(item);

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("arsGreetingListStr",builder.toJson(upList));

        this.body = bodyBuilder.build();
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).postRalvaRelGreetings(getAuthHeader(), arsId, body).enqueue(this);
    }
}
