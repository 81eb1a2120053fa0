/*
 * Stand-in for the freight platform that the SDK part (com.beltara.mdp) calls, which can't be had
 * here: a small HTTP server on 127.0.0.1 (ephemeral port) that keeps enterprises with their
 * key/secret, issued tokens, shipments with their NFC ids, invoices, shipment images, and what the
 * SDK sends (locations, logs, app status reports), and answers the SDK's calls from that data with
 * JSON replies; failures carry {"code", "message"}. Tests seed it through its methods and point the
 * SDK at address() with ConfigDao.setPlatformAddress.
 */
package stub.platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlatformServer {

    private static final class Shipment {
        String enterpriseCode;
        String nfcId;
        final List<Image> images = new ArrayList<>();
    }

    private static final class Image {
        String type;
        String name;
        String ext;
        byte[] data;
    }

    private static final class Invoice {
        String enterpriseCode;
        int status;
    }

    private static final class Failure extends Exception {
        final int http;
        final String code;

        Failure(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String[]> enterprises = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Shipment> shipments = new HashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final List<JsonObject> statusReports = new ArrayList<>();

    public PlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- seed data ----

    public synchronized void addEnterprise(String key, String secret, String code) {
        enterprises.put(key, new String[]{secret, code});
    }

    public synchronized void addShipment(String enterpriseCode, String shipmentCode, String nfcId) {
        Shipment s = new Shipment();
        s.enterpriseCode = enterpriseCode;
        s.nfcId = nfcId;
        shipments.put(shipmentCode, s);
    }

    /** A new invoice waits for the driver's confirmation (status 0). */
    public synchronized void addInvoice(String enterpriseCode, String driverInvoiceCode) {
        Invoice invoice = new Invoice();
        invoice.enterpriseCode = enterpriseCode;
        invoices.put(driverInvoiceCode, invoice);
    }

    public synchronized void addImage(String shipmentCode, String type, String name, String ext, byte[] data) {
        Image image = new Image();
        image.type = type;
        image.name = name;
        image.ext = ext;
        image.data = data;
        shipments.get(shipmentCode).images.add(image);
    }

    // ---- what the platform holds ----

    public synchronized Integer invoiceStatus(String driverInvoiceCode) {
        Invoice invoice = invoices.get(driverInvoiceCode);
        return invoice == null ? null : invoice.status;
    }

    public synchronized List<String> imageNames(String shipmentCode, String type) {
        List<String> names = new ArrayList<>();
        for (Image image : shipments.get(shipmentCode).images) {
            if (image.type.equals(type)) {
                names.add(image.name);
            }
        }
        return names;
    }

    /** Received locations, each with the enterprise code of the token it came with. */
    public synchronized List<JsonObject> locations() {
        return new ArrayList<>(locations);
    }

    /** Received log files, decoded. */
    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<JsonObject> statusReports() {
        return new ArrayList<>(statusReports);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        Object reply;
        try {
            String[] path = ex.getRequestURI().getRawPath().substring(1).split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.length == 2 && path[0].equals("files")) {
                    if (!files.containsKey(path[1])) {
                        throw new Failure(404, "OB030001", "影像不存在");
                    }
                    send(ex, 200, "image/jpeg", files.get(path[1]));
                    return;
                }
                reply = route(ex.getRequestMethod() + " " + String.join("/", path), path, query, body,
                        ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Failure f) {
            http = f.http;
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            reply = error;
        }
        send(ex, http, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String call, String[] path, Map<String, String> query, byte[] body, String auth)
            throws Failure {
        if (call.equals("POST oauth/token")) {
            return token(json(body));
        }
        String enterprise = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (enterprise == null) {
            throw new Failure(401, "AU000002", "token无效");
        }
        JsonObject reply = new JsonObject();
        if (call.matches("POST shipments/[^/]+/nfc/check")) {
            String nfcId = string(json(body), "nfcId");
            reply.addProperty("match", nfcId.equals(shipment(null, path[1]).nfcId));
        } else if (call.matches("POST enterprises/[^/]+/invoices/confirm")) {
            Invoice invoice = invoice(path[1], string(json(body), "driverInvoiceCode"));
            if (invoice.status == 1) {
                throw new Failure(409, "OB020002", "发票已确认");
            }
            invoice.status = 1;
        } else if (call.matches("GET enterprises/[^/]+/invoices")) {
            int status = number(query, "status");
            int pageNo = number(query, "pageNo");
            int pageSize = number(query, "pageSize");
            List<JsonObject> found = new ArrayList<>();
            for (Map.Entry<String, Invoice> e : invoices.entrySet()) {
                if (e.getValue().enterpriseCode.equals(path[1]) && e.getValue().status == status) {
                    JsonObject item = new JsonObject();
                    item.addProperty("driverInvoiceCode", e.getKey());
                    item.addProperty("status", status);
                    found.add(item);
                }
            }
            int from = Math.min((pageNo - 1) * pageSize, found.size());
            reply.add("invoices", gson.toJsonTree(found.subList(from, Math.min(from + pageSize, found.size()))));
        } else if (call.matches("GET enterprises/[^/]+/shipments/[^/]+/images")) {
            List<String> names = new ArrayList<>();
            for (Image image : shipment(path[1], path[3]).images) {
                if (image.type.equals(query.get("imageType"))) {
                    names.add(image.name);
                }
            }
            reply.add("imageNames", gson.toJsonTree(names));
        } else if (call.matches("GET enterprises/[^/]+/shipments/[^/]+/images/[^/]+")) {
            String key = UUID.randomUUID().toString();
            files.put(key, image(path, query, false).data);
            reply.addProperty("imageUrl", address() + "files/" + key);
        } else if (call.matches("DELETE enterprises/[^/]+/shipments/[^/]+/images/[^/]+")) {
            image(path, query, true);
        } else if (call.equals("POST locations")) {
            JsonObject request = json(body);
            if (!request.has("locations") || !request.get("locations").isJsonArray()) {
                throw new Failure(400, "SS000001", "请求参数错误");
            }
            for (JsonElement location : request.getAsJsonArray("locations")) {
                JsonObject stored = location.getAsJsonObject().deepCopy();
                stored.addProperty("enterpriseCode", enterprise);
                locations.add(stored);
            }
        } else if (call.equals("POST logs")) {
            try {
                byte[] log = Base64.getDecoder().decode(string(json(body), "FileData"));
                logs.add(new String(log, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Failure(400, "SS000001", "请求参数错误");
            }
        } else if (call.equals("POST app/status")) {
            JsonObject report = json(body);
            report.addProperty("enterpriseCode", enterprise);
            statusReports.add(report);
        } else {
            throw new Failure(404, "SS000404", "接口不存在");
        }
        return reply;
    }

    private JsonObject token(JsonObject request) throws Failure {
        String[] enterprise = enterprises.get(string(request, "enterpriseKey"));
        if (enterprise == null || !enterprise[0].equals(string(request, "enterpriseSecret"))
                || !enterprise[1].equals(string(request, "enterpriseCode"))) {
            throw new Failure(401, "AU000001", "企业认证失败");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, enterprise[1]);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("refreshToken", UUID.randomUUID().toString());
        reply.addProperty("expiryIn", 7200);
        return reply;
    }

    /** The shipment; with an enterprise code given, it must be that enterprise's. */
    private Shipment shipment(String enterpriseCode, String shipmentCode) throws Failure {
        Shipment s = shipments.get(shipmentCode);
        if (s == null || (enterpriseCode != null && !enterpriseCode.equals(s.enterpriseCode))) {
            throw new Failure(404, "OB010001", "运单不存在");
        }
        return s;
    }

    private Invoice invoice(String enterpriseCode, String driverInvoiceCode) throws Failure {
        Invoice invoice = invoices.get(driverInvoiceCode);
        if (invoice == null || !invoice.enterpriseCode.equals(enterpriseCode)) {
            throw new Failure(404, "OB020001", "发票不存在");
        }
        return invoice;
    }

    /** path = enterprises/{e}/shipments/{s}/images/{name}, with imageType and fileExt in the query. */
    private Image image(String[] path, Map<String, String> query, boolean remove) throws Failure {
        Iterator<Image> it = shipment(path[1], path[3]).images.iterator();
        while (it.hasNext()) {
            Image image = it.next();
            if (image.name.equals(path[5]) && image.type.equals(query.get("imageType"))
                    && image.ext.equals(query.get("fileExt"))) {
                if (remove) {
                    it.remove();
                }
                return image;
            }
        }
        throw new Failure(404, "OB030001", "影像不存在");
    }

    private static JsonObject json(byte[] body) throws Failure {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Failure(400, "SS000001", "请求参数错误");
        }
    }

    private static String string(JsonObject o, String name) throws Failure {
        if (!o.has(name) || !o.get(name).isJsonPrimitive()) {
            throw new Failure(400, "SS000001", "缺少参数" + name);
        }
        return o.get(name).getAsString();
    }

    private static int number(Map<String, String> query, String name) throws Failure {
        try {
            int n = Integer.parseInt(query.get(name));
            if (n < 0 || (n == 0 && !name.equals("status"))) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Failure(400, "SS000001", "参数错误" + name);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        if (raw == null) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int http, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
