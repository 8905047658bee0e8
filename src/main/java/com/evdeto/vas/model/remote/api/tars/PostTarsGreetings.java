/*
 * Uploads a full greeting list for an ARS as one multipart form prepared in the constructor. Each
 * greeting becomes a GreetingUploadRequest numbered from 1 in list order. A greeting of type GTC04
 * or GTC05 that has a local file path also adds a WAV file part. The serialized list goes under
 * arsGreetingListStr and the file parts follow in greeting order, so doRequest only sends the
 * stored body.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.google.gson.Gson;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingsUploadResultDto;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 인사말 파일 업로드 요청
 */
public class PostTarsGreetings extends OAuthApiCall<CommonResultDto<TarsGreetingsUploadResultDto>, PostTarsGreetings> {

    private final String arsId;
    private final RequestBody body;


    PostTarsGreetings(String idCode, List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList)
    {
        Gson builder = new Gson();
        this.arsId = idCode;

        List<GreetingUploadRequest> upList = new ArrayList<>();
        List<String> upFileName = new ArrayList<>();
        List<File> upFilePath = new ArrayList<>();
        int i=1; //인사말 순서입니다

        for(TarsGreetingInfoListDto.TarsGreetingInfoDto greeting : greetingList) {
            GreetingUploadRequest item = new GreetingUploadRequest();
            item.greetingName = greeting.greetingName;
            // The order comes from the position in the given list, not from the DTO, e.g. the
            // third greeting gets "3".
            item.greetingOrder = ""+i;
            i++; //1씩 증가

            item.greetingTypeCd = greeting.greetingTypeCd;
            item.greetingText = greeting.greetingText;
            item.voiceTypeCd = greeting.voiceTypeCode;
            item.categoryId = greeting.categoryId;
            item.templateId = greeting.templateId;

            String greetingTypeCd = greeting.greetingTypeCd;

            // Only these two type codes can carry an uploaded file; a null greetingTypeCd throws
            // NullPointerException here.
            if(greetingTypeCd.equalsIgnoreCase("GTC04")||greeting.greetingTypeCd.equalsIgnoreCase("GTC05")){
                // Used as-is when the greeting has no local path, in which case no file part is
                // added.
                item.greetingFile = greeting.greetingName;
                String filePath = null;
                if (greeting.filePath != null) {
                    filePath = greeting.filePath;
                    int cutLength = filePath.lastIndexOf("/");
                    // Keeps the text after the last slash, e.g. /sdcard/a/hello.wav gives
                    // hello.wav; with no slash, lastIndexOf returns -1 and the whole path is kept.
                    filePath = filePath.substring(cutLength + 1);
                    item.greetingFile = filePath;

                    File body = new File(greeting.filePath);

                    // Names and files are appended together, so one index pairs a name with its
                    // file in the loop below.
                    upFileName.add(filePath);
                    upFilePath.add(body);

                }
            }
            upList.add(item);
        }

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("arsGreetingListStr",builder.toJson(upList));

        if(upFileName.size() > 0)//업로드 할 파일이 존재할 경우
        {
            for(int i2=0; i2< upFileName.size(); i2++){
                String upload = upFileName.get(i2);
                try {
                    // The name is URL-encoded as UTF-8; if encoding throws, the raw file name is
                    // used instead.
                    upload = URLEncoder.encode(upFileName.get(i2), "UTF-8");
                    URLDecoder.decode(upload, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each file is sent as audio/wav, with the encoded name used as both the form
                // field name and the file name.
                bodyBuilder.addPart(MultipartBody.Part.createFormData(upload, upload
                        , RequestBody.create(MediaType.parse("audio/wav") , upFilePath.get(i2))));
            }
        }

        this.body = bodyBuilder.build();
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).postTarsGreetings(getAuthHeader(), arsId, body).enqueue(this);
    }
}
