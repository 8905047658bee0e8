package http;

import db.a0_2;
import db.c0_2;
import db.d0_2;
import db.e0_2;
import db.f_2;
import db.h0_2;
import db.i0_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Mutable request builder; all instances share one static client. Query params, headers and form
 * fields accumulate until execute.
 */
public class HttpRequest {

    /**
     * Built once and shared by every HttpRequest, configured with 10000 milliseconds.
     */
    private static final e0_2 client = new e0_2().C().c(10000L, TimeUnit.MILLISECONDS).b();

    private final HttpMethod method;
    private final String url;

    private final Map<String, String> queryParams;
    private final Map<String, String> headers;
    private d0_2.a_2 formBody = null;

    public HttpRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        // The caller's map is stored, not copied, and must be non-null because buildRequest
        // iterates it.
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    /**
     * Rebuilt on every call, so each execute reflects the current query params, headers and form
     * data.
     */
    private h0_2 buildRequest() {
        h0_2.a_2 b = new h0_2.a_2().c(new f_2.a_2().c().a());
        a0_2.a_2 urlBuilder = a0_2.r(url).p();
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            urlBuilder = urlBuilder.a(e.getKey(), e.getValue());
        }

        b = b.i(urlBuilder.c());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            b = b.d(entry.getKey(), entry.getValue());
        }

        d0_2.a_2 formBuilder = formBody;
        // With no form field or file added, the request is sent with no body.
        d0_2 body = formBuilder == null ? null : formBuilder.e();
        h0_2.a_2 requestBuilder = b.f(method.name(), body);
        return requestBuilder.b();
    }

    private d0_2.a_2 formBodyBuilder() {
        // Created lazily so plain requests carry no body; later fields and files append to this
        // one builder.
        if (formBody == null) {
            formBody = new d0_2.a_2().f(d0_2.f);
        }
        return formBody;
    }

    public HttpResponse execute() throws IOException {
        final h0_2 request = buildRequest();
        return HttpResponse.from(client.c(request).a());
    }
    public HttpRequest addHeader(String name, String value) {
        // A repeated header name replaces the earlier value, since headers live in a HashMap.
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
        d0_2.a_2 b = formBodyBuilder();
        formBody = b.a(name, value);
        return this;
    }

    public HttpRequest addFormFile(String name, String filename, String mediaType, File file) {
        i0_2 fileBody = i0_2.c(
                c0_2.d(mediaType),
                file
        );
        d0_2.a_2 b = formBodyBuilder();
        formBody = b.b(name, filename, fileBody);
        return this;
    }
}
