package http;

import db.j0_2;
import db.z_2;

import java.io.IOException;

public class HttpResponse {
    private String message;
    private int code;
    private z_2 headers;

    HttpResponse(int code, String message, z_2 headers) {
        this.code = code;
        this.message = message;
        this.headers = headers;
    }

    /**
     * Message is null when response.a() is null; reading it can throw IOException.
     */
    static HttpResponse from(j0_2 response) throws IOException {
        String message = response.a() == null ? null : response.a().l();
        return new HttpResponse(response.c(), message, response.j());
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Lookup is delegated to the stored z_2 headers.
     */
    public String header(String name) {
        return headers.c(name);
    }
}
