// Stand-in for the app's API server (the test host of Url.BASE_TEST_URL, reached by OkHttp through
// the JVM's http.proxyHost/http.proxyPort) and for the object storage (OSS) the app uploads images
// and videos to. A small working server on 127.0.0.1 with an ephemeral port: every ApiService call
// is answered as HttpResult JSON {"code", "msg", "data": [...]} from the data AppData keeps; object
// PUTs to the storage host are stored and served back, and so are files sent to common/upload.
package stub.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a loopback HTTP server on an ephemeral port, served by a four-thread daemon pool, and
 * routes every request through handle: requests to the storage host go to oss, other GET and HEAD
 * requests are served from stored files, and everything else goes to api. The api method merges
 * the query string with either the multipart parts or the URL-encoded body into one parameter map,
 * remembers it per path, and wraps the result of AppData.call (or its Fail) in a JSON reply that
 * always has HTTP status 200. All shared state (the AppData maps, lastParams and the stored
 * objects) is read and written while locking the AppData instance, and the test accessors take the
 * same lock. Call start first, then routeHttpThroughMe before the app sends requests. stop clears
 * the proxy properties only if they still name this server's port, so another server's routing is
 * left in place.
 */
public final class AppServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "app-server");
        t.setDaemon(true);
        return t;
    });
    private final AppData data = new AppData();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean ossFailing;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static AppServer start() {
        try {
            AppServer s = new AppServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy at this server, so OkHttp sends the app's requests here. */
    public void routeHttpThroughMe() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
    }

    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
        pool.shutdownNow();
    }

    // -------------------------------------------------------- test accessors

    /** The parameters of the last request to an API path such as "user/login" (file parts give their file name). */
    public Map<String, String> lastParams(String path) {
        synchronized (data) {
            Map<String, String> p = lastParams.get(path);
            return p == null ? null : new LinkedHashMap<>(p);
        }
    }

    /** Stored records of one kind: "feedback", "goods_source", "query" or "log". */
    public List<Map<String, Object>> records(String kind) {
        synchronized (data) {
            return new ArrayList<>(data.records.getOrDefault(kind, new ArrayList<>()));
        }
    }

    /** The kept user (live map: user_id, phone, password, user_name, company_name, profile_photos, query_times, token). */
    public Map<String, Object> user(String phone) {
        synchronized (data) {
            return data.users.get(phone);
        }
    }

    /** Logs a user in without a request and returns the new token (the user's earlier token stops working). */
    public String login(String phone) {
        synchronized (data) {
            return data.issueToken(phone);
        }
    }

    /** The kept transport (live map; "groups" holds the step groups, "stages" the submitted records by type). */
    public Map<String, Object> transport(String transportId) {
        synchronized (data) {
            return data.transports.get(transportId);
        }
    }

    /** Bytes stored by common/upload or upload_video, by the URL (or its path) the server replied with. */
    public byte[] uploadedFile(String urlOrPath) {
        synchronized (data) {
            return data.files.get(URI.create(urlOrPath).getPath());
        }
    }

    /** Bytes stored by an object PUT, by the object's URL. */
    public byte[] ossObject(String url) {
        synchronized (data) {
            return data.ossObjects.get(URI.create(url).getPath().substring(1));
        }
    }

    /** While set, object PUTs are refused (403), so the app falls back to its own upload. */
    public void setOssFailing(boolean failing) {
        ossFailing = failing;
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getRawAuthority() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath() == null ? "/" : uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (host.replaceAll(":\\d+$", "").equals(AppData.OSS_HOST)) {
                oss(ex, host.replaceAll(":\\d+$", ""), path, body);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                byte[] f;
                synchronized (data) {
                    f = data.files.get(path);
                }
                send(ex, f == null ? 404 : 200, contentType(path), f == null ? "not found".getBytes(StandardCharsets.UTF_8) : f);
            } else {
                api(ex, host, path.replaceFirst("^/+", ""), uri.getRawQuery(), body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String host, String path, String query, byte[] body) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, AppData.Part> parts = new HashMap<>();
        form(query, p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            for (AppData.Part part : multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                if (part.filename == null) {
                    p.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                } else {
                    parts.put(part.name, part);
                    p.put(part.name, part.filename);
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (data) {
            lastParams.put(path, p);
            try {
                Object d = data.call(path, p, parts, "http://" + host);
                reply.put("code", 200);
                reply.put("msg", data.msg);
                reply.put("data", d);
            } catch (AppData.Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
                reply.put("data", new ArrayList<>());
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, "application/json;charset=utf-8", body);
    }

    /** Object storage: PUT stores (checking the issued temporary credentials), GET/HEAD serves. */
    private void oss(HttpExchange ex, String host, String path, byte[] body) throws IOException {
        String key = path.replaceFirst("^/+", "");
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().add("x-oss-request-id", requestId);
        String method = ex.getRequestMethod();
        synchronized (data) {
            if ("PUT".equals(method)) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                // Only the access key id is taken from the Authorization header, and the signature
                // after it is dropped and never checked, unlike a real object storage service,
                // which rejects a request whose signature does not match.
                String keyId = auth.startsWith("OSS ") ? auth.substring(4).replaceAll(":[^:]*$", "")
                        : auth.replaceAll(".*Credential=([^/,]+).*", "$1");
                if (ossFailing) {
                    ossError(ex, 403, "AccessDenied", "对象存储暂不可用", requestId, host);
                } else if (!data.ossCredentialsValid(keyId, ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    ossError(ex, 403, "InvalidAccessKeyId", "临时凭证无效或已过期", requestId, host);
                } else {
                    data.ossObjects.put(key, body);
                    ex.getResponseHeaders().add("ETag", "\"" + AppData.md5(body).toUpperCase() + "\"");
                    send(ex, 200, "text/plain", new byte[0]);
                }
                return;
            }
            byte[] obj = data.ossObjects.get(key);
            if (obj == null) ossError(ex, 404, "NoSuchKey", "对象不存在", requestId, host);
            else send(ex, 200, contentType(key), obj);
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String message, String requestId, String host)
            throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + host + "</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** multipart/form-data: each part's name, file name (null for plain fields) and bytes. */
    private static List<AppData.Part> multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<AppData.Part> parts = new ArrayList<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, sep, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            AppData.Part part = new AppData.Part();
            part.name = head.replaceAll("(?s).*[;\\s]name=\"([^\"]*)\".*", "$1");
            part.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
