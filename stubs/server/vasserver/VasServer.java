package vasserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the carrier's server, which can't be had here: a small HTTP server on loopback with
 * in-memory state, answering the endpoints the app calls in the envelopes its DTOs read
 * ({code, message, errorDescription, currentTimestamp, data}; TC200 success, TC404 nothing found).
 * The catalogue (services, terms, notices, banners …) comes from stubs/server/catalog.json; the
 * terms, notice and FAQ pages it names are served as plain HTML at absolute URLs on the server's own address.
 * Sign-in is a plain stand-in: each SMS code it issues is printed to its log.
 * Start: see the README (it listens on 127.0.0.1, port from the first argument, 8089 by default).
 */
public final class VasServer {
    interface Handler { Object handle(Req req) throws Exception; }

    /** One request: path parameters, query/form parameters, JSON body and the member it is for. */
    public static final class Req {
        final HttpExchange exchange;
        final List<String> path = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        Member member;
        Req(HttpExchange exchange) { this.exchange = exchange; }
        String param(String name) { return params.get(name); }
        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? params.get(name) : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int intParam(String name, int fallback) {
            String v = str(name);
            try { return v == null ? fallback : Integer.parseInt(v); } catch (NumberFormatException e) { return fallback; }
        }
    }

    /** A member's stored state; every store is a map of named lists or objects kept as JSON. */
    public static final class Member {
        public final String memberNo, mdn, certKey;
        public String agencyCode = "";
        public String deviceToken;
        public final Map<String, String> agreements = new LinkedHashMap<>();
        public final List<String> joined = new ArrayList<>();
        public final Map<String, JsonElement> store = new ConcurrentHashMap<>();
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        Member(String memberNo, String mdn, String certKey) { this.memberNo = memberNo; this.mdn = mdn; this.certKey = certKey; }
    }

    static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+\\}", "([^/]+)"));
        }
    }

    /** An error answered with an HTTP status and an OAuth-style body. */
    static final class HttpError extends Exception {
        final int status; final String error;
        HttpError(int status, String error) { super(error); this.status = status; this.error = error; }
    }

    final Gson gson = new Gson();
    public final JsonObject catalog;
    final List<Route> routes = new ArrayList<>();
    final Map<String, Member> membersByMdn = new ConcurrentHashMap<>();
    final Map<String, Member> membersByNo = new ConcurrentHashMap<>();
    final Map<String, Member> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Member> refreshTokens = new ConcurrentHashMap<>();
    final Map<Integer, String[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> smsAuthKeys = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    /** The last SMS code issued, for a test that plays the phone receiving it. */
    public volatile String lastSmsCode;
    /** The headers of the last request, for checks of what every request carries. */
    public volatile com.sun.net.httpserver.Headers lastHeaders;
    /** When set, sent on every answer as the app's mandatory-update header (a test sets it). */
    public volatile String mandatoryUpdateVersion;
    /** When not 0, the next refresh-token request fails with this HTTP status (a test sets it). */
    public volatile int refreshFault;
    /** When set to "METHOD /path", the next such request is answered with faultCode and no data (a test sets both). */
    public volatile String faultRequest, faultCode;
    /** The server's own address with no trailing slash: the vas.serverUrl setting, else where it listens. */
    String baseUrl = "";
    private HttpServer server;
    private int seq = 1000;

    public VasServer(Path catalogFile) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(catalogFile), StandardCharsets.UTF_8)).getAsJsonObject();
        Routes.register(this);
        AreaRoutes.register(this);
        ImageRoutes.register(this);
    }

    void route(String method, String path, boolean auth, Handler handler) { routes.add(new Route(method, path, auth, handler)); }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        int bound = server.getAddress().getPort();
        baseUrl = System.getProperty("vas.serverUrl", "http://127.0.0.1:" + bound).replaceAll("/+$", "");
        return bound;
    }

    /** Ends every access token, so the next call meets invalid_token (a test calls it). */
    public void expireTokens() { accessTokens.clear(); }

    /** A copy of the list whose relative page and picture URLs are made absolute on this server's address. */
    JsonArray absolute(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(absoluteEntry(e));
        return out;
    }

    /** A copy of the entry with its relative page URL (url) and picture URL (imageUrl) made absolute on this server's address. */
    JsonObject absoluteEntry(JsonElement entry) {
        JsonObject o = entry.getAsJsonObject().deepCopy();
        for (String key : new String[] {"url", "imageUrl"}) {
            JsonElement url = o.get(key);
            if (url != null && url.getAsString().startsWith("/")) o.addProperty(key, baseUrl + url.getAsString());
        }
        return o;
    }

    public void stop() { if (server != null) server.stop(0); }

    synchronized String next(String prefix) { return prefix + (++seq); }

    String token() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        int status = 200;
        Object answer;
        try {
            lastHeaders = ex.getRequestHeaders();
            Req req = new Req(ex);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] raw = readAll(ex.getRequestBody());
            req.raw = raw;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (raw.length > 0 && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) req.body = e.getAsJsonObject();
            } else if (raw.length > 0 && type.contains("form-urlencoded")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), req.params);
            }
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    for (int i = 1; i <= m.groupCount(); i++) req.path.add(URLDecoder.decode(m.group(i), "UTF-8"));
                    break;
                }
            }
            if (route == null) throw new HttpError(404, "not_found");
            if (route.auth) req.member = bearer(ex);
            if ((method + " " + path).equals(faultRequest)) {
                faultRequest = null;
                answer = faultCode.startsWith("TC2") ? ok(null) : fail(faultCode, "The request failed");
            } else {
                answer = route.handler.handle(req);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("error", e.error);
            err.addProperty("error_description", e.error);
            answer = err;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = envelope("TC500", e.toString(), null);
        }
        System.out.println("[vasserver] " + method + " " + path + " -> " + status);
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (answer instanceof String) { // a page
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        if (mandatoryUpdateVersion != null) ex.getResponseHeaders().set("X-TCALL-MANDATORY-UPDATE-VERSION", mandatoryUpdateVersion);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Member bearer(HttpExchange ex) throws HttpError {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) throw new HttpError(401, "unauthorized");
        Member m = accessTokens.get(auth.substring(7).trim());
        if (m == null) throw new HttpError(401, "invalid_token");
        return m;
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** The envelope every enveloped answer has. */
    JsonObject envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("currentTimestamp", System.currentTimeMillis());
        if (code.startsWith("TC2") == false && message != null) o.addProperty("errorDescription", message);
        if (data != null) o.add("data", gson.toJsonTree(data));
        return o;
    }

    JsonObject ok(Object data) { return envelope("TC200", "success", data); }

    JsonObject fail(String code, String message) { return envelope(code, message, null); }

    /** A page of a list, with the page fields the list DTOs read; an empty list is an empty page. */
    JsonObject page(Req req, String listKey, JsonArray all, boolean zeroBased) {
        int size = Math.max(1, req.intParam("size", req.intParam("rowPerPage", 20)));
        int pageNo = req.intParam("page", zeroBased ? 0 : 1);
        // a page below the first (page=0 on a 1-based list) is answered as the first page
        int from = Math.max(0, zeroBased ? pageNo : pageNo - 1) * size;
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) slice.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", pageNo);
        data.addProperty("rowPerPage", size);
        data.addProperty("rowperpage", size);
        data.addProperty("totalCnt", all.size());
        data.addProperty("isEndPage", from + size >= all.size() ? "1" : "0");
        data.add(listKey, slice);
        return ok(data);
    }

    /** A page of the list, or TC404 when it is empty: the notice and FAQ screens show that as their empty state. */
    JsonObject pageOr404(Req req, String listKey, JsonArray all) { return all.size() == 0 ? fail("TC404", "no data") : page(req, listKey, all, false); }

    /** For a test that starts signed in: the member (made on first use) and a fresh OAuth answer. */
    public JsonObject signIn(String mdn, String certKey) {
        Member m = membersByMdn.computeIfAbsent(mdn, k -> {
            Member made = new Member(next(""), mdn, certKey);
            membersByNo.put(made.memberNo, made);
            return made;
        });
        return tokens(m);
    }

    /** A fresh access and refresh token for the member, as the OAuth answer gives them. */
    JsonObject tokens(Member m) {
        String access = token(), refresh = token();
        accessTokens.put(access, m);
        refreshTokens.put(refresh, m);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", refresh);
        o.addProperty("expires_in", 3600);
        o.addProperty("scope", "read");
        return o;
    }

    public Member member(String mdn) { return membersByMdn.get(mdn); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path catalog = Paths.get(args.length > 1 ? args[1] : "stubs/server/catalog.json");
        VasServer s = new VasServer(catalog);
        System.out.println("[vasserver] listening on http://127.0.0.1:" + s.start(port));
    }
}
