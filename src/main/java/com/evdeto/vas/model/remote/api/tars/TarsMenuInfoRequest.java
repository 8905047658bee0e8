/*
 * Builds a multipart form body once, in the constructor, and posts it through the Retrofit service
 * on each doRequest call, passing the object itself as the enqueue callback. The form holds the
 * voice type code and the whole menu list as one JSON string. It also holds one JPEG file part for
 * each menu that names an image path.
 */
package com.evdeto.vas.model.remote.api.tars;

import android.text.TextUtils;

import apicall.OAuthApiCall;

import com.google.gson.Gson;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TarsMenuInfoRequest
    extends OAuthApiCall<CommonResultDto<TarsMenuListDto>, TarsMenuInfoRequest> {
  private final String token;
  private final String voiceTypeCode;
  private final RequestBody requestBody;

  /**
   * Package-private, so only code in this package can create the request.
   */
  TarsMenuInfoRequest( String token, String voiceTypeCode, List<MenuUploadRequest> menuList ) {
    this.token = token;
    this.voiceTypeCode = voiceTypeCode;
    Gson gson = new Gson();

    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType( MultipartBody.FORM )
        .addFormDataPart( "voiceTypeCd", voiceTypeCode)
        .addFormDataPart("arsMenuListStr", gson.toJson( menuList ) );

    List<MultipartBody.Part> requestParts = new ArrayList<MultipartBody.Part>();

    // A menu with a null or empty image path adds no part. For three menus where only the second
    // names "/x/a.jpg", the body gets one file part whose field name and file name are both
    // "/x/a.jpg".
    for ( MenuUploadRequest menuUploadRequest : menuList ) {
      if ( !TextUtils.isEmpty( menuUploadRequest.mmsImageFile ) ) {
        final File f = new File( menuUploadRequest.mmsImageFile );
        // OkHttp reads the file when the body is written, so the file must still exist when the
        // request is actually sent.
        final RequestBody fileBody = RequestBody.create( MediaType.parse( "image/jpeg" ), f );
        final String fileName = menuUploadRequest.mmsImageFile;
        final MultipartBody.Part bodyPart = MultipartBody.Part.createFormData( fileName, fileName, fileBody );
        requestParts.add( bodyPart );
      }
    }
    // File parts follow the two text fields, in menu list order.
    for ( MultipartBody.Part requestPart : requestParts ) {
      multipartBuilder.addPart( requestPart );
    }

    requestBody = multipartBuilder.build();
  }

  @Override
  protected void doRequest() {
    getService( TarsApiList.class ).postMenuInfo( getAuthHeader(), token, requestBody ).enqueue( this );
  }
}
