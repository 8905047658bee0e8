/*
 * The HTTP verbs for HttpRequest; name() becomes the request's method string.
 */
package http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
