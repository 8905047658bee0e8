/*
 * Uploads a lite ARS menu as a multipart form built once in the constructor. The form holds a
 * fixed voiceTypeCd part, then the Gson-serialized menu list under arsMenuListStr, then one JPEG
 * part for each menu that has an image path. doRequest only sends the prepared body with the OAuth
 * header.
 */
package com.evdeto.vas.model.remote.api.tars;

import android.text.TextUtils;

import apicall.OAuthApiCall;

import com.google.gson.Gson;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;

import ars.ArsMenu;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostLiteMenuInfo extends OAuthApiCall<CommonResultDto<TarsMenuListDto>, PostLiteMenuInfo> {

    private final String arsId;
    private final RequestBody body;


    PostLiteMenuInfo(String arsId, List<ArsMenu> arsMenuList) {
        Gson builder = new Gson();
        this.arsId = arsId;

        List<MenuUploadRequest> menuList = new ArrayList<>();
        List<MultipartBody.Part> menuImgList = new ArrayList<>();

        for(ArsMenu arsMenu : arsMenuList) {
            menuList.add(arsMenu.toUploadRequest());

            // A menu without an image path still goes into the JSON list but adds no file part.
            if(!TextUtils.isEmpty(arsMenu.mmsImagePath)){
                File file = new File(arsMenu.mmsImagePath);
                // The image path serves as both the part name and the file name; OkHttp reads the
                // file when the body is written, not here.
                MultipartBody.Part part = MultipartBody.Part.createFormData(arsMenu.mmsImagePath, arsMenu.mmsImagePath, RequestBody.create(MediaType.parse("image/jpeg") , file));
                menuImgList.add(part);
            }
        }

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("voiceTypeCd", "VCTC01")
                .addFormDataPart("arsMenuListStr",builder.toJson(menuList));

        // Image parts come after the two text fields, in the order the menus were given.
        for(MultipartBody.Part part : menuImgList){
            bodyBuilder.addPart(part);
        }

        this.body = bodyBuilder.build();
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).postLiteMenuInfo(getAuthHeader(), arsId, body).enqueue(this);
    }
}
