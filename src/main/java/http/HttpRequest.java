/*
 * Builds one request and sends it synchronously through a shared OkHttp client with a 10-second
 * timeout for the whole call. The add methods collect headers and multipart form parts. Query
 * parameters, headers and the form body are applied only when execute calls buildRequest, and the
 * reply is read into an HttpResponse.
 */
package http;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpRequest {

    private static final OkHttpClient client = new OkHttpClient().newBuilder().callTimeout(10000L, TimeUnit.MILLISECONDS).build();

    private final HttpMethod method;
    private final String url;

    /**
     * Held by reference and read at execute time, so it must not be null, and changes made to the
     * map before execute still apply.
     */
    private final Map<String, String> queryParams;
    /**
     * Calling addHeader again with the same name replaces the earlier value.
     */
    private final Map<String, String> headers;
    private MultipartBody.Builder formBody = null;

    public HttpRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private Request buildRequest() {
        Request.Builder b = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build());
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL, so
        // such a URL fails here with NullPointerException.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            urlBuilder = urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }

        b = b.url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            b = b.header(entry.getKey(), entry.getValue());
        }

        MultipartBody.Builder formBuilder = formBody;
        // With no form field or file added, the request is sent with no body, or an empty one for
        // methods that require a body.
        RequestBody body = formBuilder == null ? null : formBuilder.build();
        if (body == null && (method == HttpMethod.POST || method == HttpMethod.PUT)) {
            body = RequestBody.create((MediaType) null, new byte[0]);
        }
        // OkHttp throws IllegalArgumentException when GET is given a body, so form parts must not
        // be added to a GET request.
        Request.Builder requestBuilder = b.method(method.name(), body);
        return requestBuilder.build();
    }

    /**
     * The builder is created once, on first use, so every later field or file lands in the same
     * FORM-typed multipart body.
     */
    private MultipartBody.Builder formBodyBuilder() {
        if (formBody == null) {
            formBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        return formBody;
    }

    /**
     * Blocks the calling thread until the reply arrives or the call timeout ends; network failures
     * surface as IOException.
     */
    public HttpResponse execute() throws IOException {
        final Request request = buildRequest();
        return HttpResponse.from(client.newCall(request).execute());
    }
    public HttpRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
    public HttpRequest addHeader(Map.Entry<String, String> entry) {
        return addHeader(entry.getKey(), entry.getValue());
    }

    public String getMethod() {
        return method.name();
    }

    public HttpRequest addFormField(String name, String value) {
        MultipartBody.Builder b = formBodyBuilder();
        formBody = b.addFormDataPart(name, value);
        return this;
    }

    public HttpRequest addFormFile(String name, String filename, String mediaType, File file) {
        // MediaType.parse yields null for a malformed type, which leaves the part without a
        // content type; the file is read when the request is sent, so it must still exist then.
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(mediaType),
                file
        );
        MultipartBody.Builder b = formBodyBuilder();
        formBody = b.addFormDataPart(name, filename, fileBody);
        return this;
    }
}
