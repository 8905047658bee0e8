/*
 * Creates a new, independent HttpRequest on each call and keeps no state of its own.
 */
package http;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequest newRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        return new HttpRequest(method, url, queryParams);
    }
}
