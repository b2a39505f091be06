// Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's own) on
// 127.0.0.1 that answers by path whatever the host. It keeps its records in memory, loaded from
// seed.json beside it, and computes every answer from them and the request, in the envelope the app
// reads: {"status":0,"msg":...,"data":...}; status 2 when a call needs a signed-in user and has none.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One endpoint: computes the answer (envelope) from the call. */
    public interface Route {
        Object answer(Call call);
    }

    private final HttpServer http;
    /** Every record, by collection name (seed.json's top-level keys). */
    public final JSONObject db;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** A path that ends in "/" also answers every path one segment below it (see Call.tail). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.containsKey(path) ? routes.get(path) : routes.get(path.substring(0, path.lastIndexOf('/') + 1));
            Call call = new Call(this, ex.getRequestURI().getRawPath(), params(ex), ex.getRequestHeaders().getFirst("token"));
            if (route == null) answer = fail(404, "no such endpoint: " + call.path);
            else answer = route.answer(call);
        } catch (RuntimeException e) {
            answer = fail(1, "server error: " + e);
        }
        byte[] body = (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query string, a form, multipart or JSON body, merged into one object. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject params = new JSONObject();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params);
            return params;
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) params.putAll(JSON.parseObject(body));
        else parseForm(body, params);
        return params;
    }

    /** Each part of a multipart body (read byte for byte as ISO-8859-1): a field's text, or a file as {filename, content}. */
    private static void parseMultipart(String body, String boundary, JSONObject into) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (file.find()) {
                JSONObject upload = new JSONObject();
                upload.put("filename", file.group(1));
                upload.put("content", value);
                into.put(name.group(1), upload);
            } else {
                into.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String form, JSONObject into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static JSONObject ok(Object data) {
        JSONObject env = new JSONObject();
        env.put("status", 0);
        env.put("msg", "success");
        env.put("data", data);
        return env;
    }

    public static JSONObject fail(int status, String msg) {
        JSONObject env = new JSONObject();
        env.put("status", status);
        env.put("msg", msg);
        return env;
    }

    /** The records of one collection. */
    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) db.put(name, t = new JSONArray());
        return t;
    }

    /** The first record of a collection whose field equals the value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(r.getString(field))) return r;
        }
        return null;
    }

    /** Starts the server alone: `java … server.BackendServer [port]`. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.baseUrl());
    }
}
