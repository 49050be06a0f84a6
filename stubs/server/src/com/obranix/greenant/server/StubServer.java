/*
 * Stand-in for the product's backend: a small HTTP server on 127.0.0.1 with in-memory state (State)
 * that answers the app's api.php paths with the {status, message, data} envelope and serves the
 * web pages the app opens under the base URL. Start: new StubServer().start(port) or main([port]).
 */
package com.obranix.greenant.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public final class StubServer {
    static final Gson GSON = new Gson();
    private volatile State st = new State();
    private final Map<String, Api> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    public boolean verbose;
    /** The last body each api path received (a run reads what the app sent). */
    public final Map<String, JsonObject> received = new ConcurrentHashMap<>();

    interface Api { Object call(Req r) throws Fail; }

    /** A refusal: status 1001 (or 1002 for the session) with a message and, for some paths, data. */
    static final class Fail extends Exception {
        final int status; final Object data;
        Fail(int status, String msg, Object data) { super(msg); this.status = status; this.data = data; }
    }

    static Fail fail(String msg) { return new Fail(1001, msg, null); }

    static Fail fail(String msg, Object data) { return new Fail(1001, msg, data); }

    /** One api request: the JSON (or form) body, the headers and the state. */
    static final class Req {
        final JsonObject b; final Headers h; final State st; final String path; final String base;
        String msg = "请求成功";

        Req(JsonObject b, Headers h, State st, String path, String base) {
            this.b = b; this.h = h; this.st = st; this.path = path; this.base = base;
        }

        String s(String k) {
            JsonElement e = b.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int page() {
            try { return Math.max(1, Integer.parseInt(s("p"))); } catch (NumberFormatException e) { return 1; }
        }

        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = b.get(k);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
            return out;
        }

        /** The member the request is for: member_id, else a token header; 1002 when unknown or absent. */
        State.Member member() throws Fail {
            State.Member m = memberOrNull();
            if (m == null) throw new Fail(1002, s("member_id").isEmpty() ? "请先登录" : "登录已失效，请重新登录", null);
            return m;
        }

        State.Member memberOrNull() {
            String id = s("member_id");
            if (!id.isEmpty()) return st.member(id);
            for (String k : new String[]{"token", "member_token", "member-token", "Authorization"}) {
                State.Member m = st.memberByToken(h.getFirst(k));
                if (m != null) return m;
            }
            return null;
        }
    }

    public StubServer() {
        AccountApi.register(this);
        RideApi.register(this);
        PayApi.register(this);
        PartnerApi.register(this);
    }

    void on(String path, Api api) { routes.put(path, api); }

    public State state() { return st; }

    /** Back to the seed data (tests start each case from it). */
    public void reset() { st = new State(); received.clear(); }

    public int getPort() { return http.getAddress().getPort(); }

    /** The value for Url.BASE_URL: the server root, no trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + getPort(); }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.verbose = true;
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server running, base URL: " + s.baseUrl());
        System.out.println("(start the app with -Dgreenant.base_url=" + s.baseUrl() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String base = baseUrl();
            if (path.startsWith("/api.php/")) {
                String route = path.substring("/api.php/".length());
                JsonObject body = body(ex);
                received.put(route, body);
                Api api = routes.get(route);
                if (api == null && route.startsWith("Apply/update/")) {
                    api = routes.get("Apply/update");
                    body.addProperty("_path", route);
                }
                if (api == null) {
                    send(ex, 404, "application/json", "{\"status\":404,\"message\":\"接口不存在\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject out = new JsonObject();
                synchronized (st) {
                    Req r = new Req(body, ex.getRequestHeaders(), st, route, base);
                    try {
                        Object data = api.call(r);
                        out.addProperty("status", 1000);
                        out.addProperty("message", r.msg);
                        out.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                    } catch (Fail f) {
                        out.addProperty("status", f.status);
                        out.addProperty("message", f.getMessage());
                        out.add("data", f.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(f.data));
                    }
                }
                if (verbose) System.out.println("[stub] " + route + " " + body + " -> " + out.get("status") + " " + out.get("message"));
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                Pages.Page p;
                synchronized (st) { p = Pages.page(st, path, query(ex.getRequestURI().getRawQuery()), base); }
                String enc = ex.getRequestHeaders().getFirst("Accept-Encoding");
                if (p == null) send(ex, 404, "text/html; charset=utf-8", Pages.html("找不到网页", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                else if (path.startsWith("/download/") && enc != null && enc.contains("gzip")) {
                    // the download is compressed for a client that accepts it, as a compressing server does
                    ByteArrayOutputStream z = new ByteArrayOutputStream();
                    try (GZIPOutputStream g = new GZIPOutputStream(z)) { g.write(p.bytes); }
                    ex.getResponseHeaders().set("Content-Encoding", "gzip");
                    send(ex, 200, p.type, z.toByteArray());
                } else send(ex, 200, p.type, p.bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The JSON body; a form body or the query string fill the same fields. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { in.transferTo(buf); }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        JsonObject o = new JsonObject();
        if (text.startsWith("{")) {
            try { o = new JsonParser().parse(text).getAsJsonObject(); } catch (RuntimeException ignored) { }
        } else {
            query(text).forEach(o::addProperty);
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, String> e : q.entrySet()) if (!o.has(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Rows p (from 1) of a list, PAGE to a page. */
    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min(all.size(), (p - 1) * State.PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + State.PAGE)));
    }
}
