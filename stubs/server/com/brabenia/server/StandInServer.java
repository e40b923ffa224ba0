// Stand-in for the app's server, written for this project (the real one can't be had): a JDK
// HttpServer on this machine with an in-memory store loaded from stubs/server/seed.json. Every path
// the app calls is a real operation on that store; answers use the app's envelope
// {"code","msg","data"} with code 100 for success. It also stores uploads and serves files, and it
// stands in for WeChat's sign-in server (/sns/...), a sign-in service that isn't rebuilt.
package com.brabenia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    public static final int SUCCESS = 100;

    /** One path's operation: the request in, the envelope out. */
    public interface Api {
        Reply handle(Req req);
    }

    private final HttpServer http;
    private final Map<String, Api> routes = new ConcurrentHashMap<>();
    public final Store store;
    public final String base;
    /** The last verification code sent to each phone or e-mail address. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Requests seen, newest last: "path uid". Tests read what the app sent. */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
        store = new Store(new File("stubs/server/seed.json"), base);
        AccountApi.register(this);
        HomeApi.register(this);
        ExamApi.register(this);
        PersonalApi.register(this);
        CourseApi.register(this);
        HomeTabApi.register(this);
        CourseServiceApi.register(this);
        DiscussApi.register(this);
        OrphanApi.register(this);
        MyListsApi.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Points the app's hosts (its own and WeChat's sign-in server) at this server. */
    public StandInServer pointAppHere() {
        System.setProperty("host.app.learning.example", base);
        System.setProperty("host.api.weixin.qq.com", base);
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves the path with the operation; each path has one (two areas' handlers would shadow each other). */
    public void route(String path, Api api) {
        if (routes.putIfAbsent(path, api) != null) {
            throw new IllegalStateException("path served twice: " + path);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Api api = routes.get(path);
            if (api != null) {
                Req req = Req.parse(this, ex);
                calls.add(path + " " + req.get("uid"));
                Reply reply = api.handle(req);
                if (reply.raw != null) {
                    send(ex, 200, "application/json", reply.raw.getBytes(StandardCharsets.UTF_8));
                } else {
                    JSONObject env = new JSONObject(true);
                    env.put("code", reply.code);
                    env.put("msg", reply.msg);
                    env.put("data", reply.data);
                    send(ex, 200, "application/json", JSON.toJSONString(env, SerializerFeature.WriteMapNullValue)
                            .getBytes(StandardCharsets.UTF_8));
                }
            } else if ("/index/index/upload".equals(path)) {
                Req req = Req.parse(this, ex);
                JSONArray urls = new JSONArray();
                for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
                    urls.add(store.saveFile(file.getKey(), file.getValue()));
                }
                JSONObject env = new JSONObject(true);
                env.put("code", SUCCESS);
                env.put("msg", "上传成功");
                env.put("data", urls);
                send(ex, 200, "application/json", env.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = store.readFile(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(path), file);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String path) {
        if (path.endsWith(".html") || path.endsWith("/")) return "text/html; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An answer: the envelope's code, msg and data, or a raw body (WeChat's server has no envelope). */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;
        final String raw;

        private Reply(int code, String msg, Object data, String raw) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.raw = raw;
        }

        public static Reply ok(Object data) {
            return new Reply(SUCCESS, "操作成功", data, null);
        }

        public static Reply ok(Object data, String msg) {
            return new Reply(SUCCESS, msg, data, null);
        }

        public static Reply fail(int code, String msg) {
            return new Reply(code, msg, null, null);
        }

        public static Reply raw(JSONObject body) {
            return new Reply(SUCCESS, "", null, body.toJSONString());
        }
    }

    /** A request's form fields (or query), its uploaded files, and the user it comes from. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public String remote;
        final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        private StandInServer server;

        static Req parse(StandInServer server, HttpExchange ex) throws IOException {
            Req req = new Req();
            req.server = server;
            req.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            form(req.p, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                multipart(req, body, ct.substring(ct.indexOf("boundary=") + 9));
            } else {
                form(req.p, new String(body, StandardCharsets.UTF_8));
            }
            return req;
        }

        public String get(String key) {
            return p.get(key);
        }

        public String get(String key, String def) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(p.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The logged-in user the app names with uid, or null. */
        public JSONObject user() {
            return server.store.find("users", "user_id", getInt("uid", 0));
        }

        private static void form(Map<String, String> into, String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static void multipart(Req req, byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (filename != null) {
                    req.files.put(filename, content.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    req.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String key) {
            int i = headers.indexOf(key + "=\"");
            return i < 0 ? null : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Runs the server alone until stopped, e.g. to look at it with a browser. */
    public static void main(String[] args) throws Exception {
        System.out.println(new StandInServer().base);
        Thread.currentThread().join();
    }

    static Object copy(Object o) {
        return JSON.parse(JSON.toJSONString(o));
    }

    static byte[] bytes(File f) throws IOException {
        return Files.readAllBytes(f.toPath());
    }
}
