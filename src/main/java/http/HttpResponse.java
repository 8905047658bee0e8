package http;

import okhttp3.Headers;
import okhttp3.Response;

import java.io.IOException;

public class HttpResponse {
    private String message;
    private int code;
    private Headers headers;

    HttpResponse(int code, String message, Headers headers) {
        this.code = code;
        this.message = message;
        this.headers = headers;
    }

    /**
     * Message is null when response.body() is null; reading it can throw IOException.
     */
    static HttpResponse from(Response response) throws IOException {
        String message = response.body() == null ? null : response.body().string();
        return new HttpResponse(response.code(), message, response.headers());
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Lookup is delegated to the stored headers.
     */
    public String header(String name) {
        return headers.get(name);
    }
}
