/*
 * Starts a JDK HttpServer on localhost with a pool of eight threads and sends every path to
 * handle, which routes by prefix and answers from the Backend built in the constructor. Paths
 * under /media/ and /upload/ return Backend's bytes, either whole or one requested byte range.
 * Paths under /page/ wrap Backend's page text in a UTF-8 HTML shell. Paths under /api/ are first
 * parsed into a Request (query, token header, and a JSON, form or multipart body), and Backend's
 * JsonObject reply is then sent back as JSON. A null from Backend gives 404, and a
 * RuntimeException gives 500 with the exception's text.
 */
package com.quaratra.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: a small working replacement of the app's server, which can't be had. It
 * serves the app's calls under /api/&lt;constant&gt;, the agreement pages under /page/ and its media
 * under /media/ and /upload/ (with Range), answering from Backend's in-memory state.
 * Settings (system properties): stub.port (8080), stub.step.ms (a generation step, 5000, read as
 * each task starts), stub.chunk.ms (a text AI chunk, 200).
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Backend backend;
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        backend = new Backend(Long.getLong("stub.chunk.ms", 200));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.getInteger("stub.port", 8080));
        System.out.println("Backend stand-in on http://localhost:" + stub.port());
    }

    /** One request: the parameters from the query, a JSON, form or multipart body, and the token header. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public byte[] file;
        public String fileName = "";
        public String base;

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/media/") || path.startsWith("/upload/")) {
                byte[] data = path.startsWith("/media/") ? backend.media(path.substring(7)) : backend.upload(path.substring(8));
                sendFile(ex, data, path);
            } else if (path.startsWith("/page/")) {
                String page = backend.page(path.substring(6));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><head><meta charset=\"utf-8\"></head><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                String name = path.substring(5);
                Request req = parse(ex);
                req.base = base;
                JsonObject reply = backend.call(name, req);
                if (reply == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                String json = GSON.toJson(reply);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.params);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null) req.params.put("token", token);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void form(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    /** Text parts become parameters; the part with a file name is the upload. */
    private static void multipart(byte[] body, String boundary, Request req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String content = part.substring(split + 4, part.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(3) != null) {
                req.file = bytes;
                req.fileName = new String(m.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else {
                req.params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** A file, whole or the byte range the client asks for. */
    private static void sendFile(HttpExchange ex, byte[] data, String path) throws IOException {
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && data.length > 0) {
            long start = m.group(1).isEmpty() ? Math.max(0, data.length - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
            long end = m.group(1).isEmpty() || m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            send(ex, 206, type, java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
