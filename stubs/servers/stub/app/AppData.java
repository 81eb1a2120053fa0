// The data AppServer keeps (users and tokens, transports with their steps, categories, regions,
// vehicles with their tracks, queries, feedback, goods sources, logs, stored files and objects)
// and the app's API calls, each answered from that data and the request's parameters.
package stub.app;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AppData {

    /** The constant the app's MapUtils signs each request with: sign = md5(request_time + salt). */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /** Object storage endpoint handed out by common/oss_sts; objects are put to it by key. */
    static final String OSS_HOST = "oss.freight-app.example";
    static final String BUCKET = "mfts-test";

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Part {
        String name, filename;
        byte[] bytes;
    }

    /** Calls answered without a login; every CLOSED call needs a live token, else 399 "登录超时!". */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("user/login", "common/config",
            "common/version_info", "common/region_new", "common/vehicle_category", "common/vehicle_length",
            "common/vehicle_plate", "common/goods_category", "server/query_category", "common/log"));
    private static final Set<String> CLOSED = new HashSet<>(Arrays.asList("user/user_info", "user/user_info_detail",
            "user/update_user_info", "user/feedback", "goods/create_goods_source", "transport/index",
            "transport/top_detail", "transport/upload_image_list", "transport/load_detail", "transport/upload_image",
            "transport/submit", "transport/bind_pack", "common/upload", "common/upload_video", "common/oss_sts",
            "common/upload_oss_info", "server/query", "server/query_credentials_result",
            "server/get_vehicle_location", "server/get_vehicle_track"));
    private static final Set<String> AUTH_KEYS = new HashSet<>(Arrays.asList("request_time", "sign", "token",
            "version_number", "os_type"));

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();      // phone -> user
    final Map<String, String> tokens = new HashMap<>();                        // token -> phone
    final Map<String, Object> config = new LinkedHashMap<>();
    final Map<String, Object> version = new LinkedHashMap<>();
    final List<Map<String, Object>> cities = new ArrayList<>(), vehicleCategories = new ArrayList<>(),
            vehicleLengths = new ArrayList<>(), plates = new ArrayList<>(), goodsCategories = new ArrayList<>(),
            queryCategories = new ArrayList<>();
    final Map<String, Map<String, Object>> transports = new LinkedHashMap<>(); // transport_id -> transport
    final Map<String, Map<String, Object>> vehicles = new LinkedHashMap<>();   // plate -> vehicle
    final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>(); // feedback, goods_source, query, log
    final Map<String, byte[]> files = new LinkedHashMap<>();                   // served path -> bytes
    final Map<String, byte[]> ossObjects = new LinkedHashMap<>();              // object key -> bytes
    String ossKeyId, ossKeySecret, ossToken;
    long ossExpires;
    String msg;
    private int seq = 1;

    AppData() {
        seed();
    }

    // ------------------------------------------------------------------ calls

    Object call(String path, Map<String, String> p, Map<String, Part> parts, String base) {
        msg = "请求成功";
        if (!OPEN.contains(path) && !CLOSED.contains(path)) throw new Fail(404, "接口不存在");
        String t = p.get("request_time"), s = p.get("sign");
        if (t == null || s == null || !s.equalsIgnoreCase(md5(t + SIGN_SALT))) throw new Fail(401, "签名错误");
        Map<String, Object> me = OPEN.contains(path) ? null : me(p);
        switch (path) {
            case "user/login": return login(p);
            case "user/user_info": return list(userModel(me));
            case "user/user_info_detail":
                return list(pick(me, "user_id", "user_name", "company_name", "phone", "profile_photos"));
            case "user/update_user_info": return updateUser(me, p);
            case "user/feedback":
                req(p, "content", "请输入反馈内容");
                return done("提交成功", record("feedback", me, p));
            case "common/config": return list(config);
            case "common/version_info": return list(version);
            case "common/region_new": return cities;
            case "common/vehicle_category": return enabled(vehicleCategories);
            case "common/vehicle_length": return enabled(vehicleLengths);
            case "common/vehicle_plate": return plates;
            case "common/goods_category": return goodsCategories;
            case "goods/create_goods_source": return createGoods(me, p);
            case "transport/index": return transportList(me);
            case "transport/top_detail": return list(orderItem(transport(me, p)));
            case "transport/upload_image_list": return transport(me, p).get("groups");
            case "transport/load_detail": return list(loadDetail(me, p));
            case "transport/upload_image": return uploadImage(me, p);
            case "transport/submit": return submit(me, p);
            case "transport/bind_pack": return bindPack(me, p);
            case "common/upload": return upload(p, parts, base, false);
            case "common/upload_video": return upload(p, parts, base, true);
            case "common/oss_sts": return list(ossSts());
            case "common/upload_oss_info": return ossInfo(p);
            case "server/query_category": return queryCategories(p);
            case "server/query": return query(me, p);
            case "server/query_credentials_result": return queryResult(me, p);
            case "server/get_vehicle_location": {
                List<Map<String, Object>> pts = points(vehicleOf(queryOf(me, p)));
                return list(pick(pts.get(pts.size() - 1), "lat", "lon", "drc"));
            }
            case "server/get_vehicle_track": {
                List<Object> out = new ArrayList<>();
                Map<String, Object> q = queryOf(me, p);
                for (Map<String, Object> pt : inRange(points(vehicleOf(q)), str(q.get("begin_time")), str(q.get("end_time"))))
                    out.add(pick(pt, "lat", "lon", "drc"));
                return out;
            }
            default: // common/log
                req(p, "params", "缺少日志内容");
                return done("ok", record("log", null, p));
        }
    }

    private Map<String, Object> me(Map<String, String> p) {
        String phone = p.get("token") == null ? null : tokens.get(p.get("token"));
        if (phone == null) throw new Fail(399, "登录超时!");
        return users.get(phone);
    }

    private Object login(Map<String, String> p) {
        String phone = req(p, "phone", "请输入手机号"), pw = req(p, "password", "请输入密码");
        Map<String, Object> u = users.get(phone);
        if (u == null || !pw.equals(u.get("password"))) throw new Fail(400, "手机号或密码错误");
        issueToken(phone);
        return done("登录成功", list(userModel(u)));
    }

    /** A new login replaces the user's earlier token. */
    String issueToken(String phone) {
        tokens.values().remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        users.get(phone).put("token", token);
        return token;
    }

    private static Map<String, Object> userModel(Map<String, Object> u) {
        return pick(u, "token", "user_id", "user_name", "company_name", "phone", "profile_photos");
    }

    private Object updateUser(Map<String, Object> me, Map<String, String> p) {
        boolean changed = false;
        for (String k : new String[]{"user_name", "company_name", "profile_photos"}) {
            if (!empty(p.get(k))) {
                me.put(k, p.get(k));
                changed = true;
            }
        }
        if (!changed) throw new Fail(400, "没有需要修改的信息");
        return done("修改成功", list());
    }

    private Object createGoods(Map<String, Object> me, Map<String, String> p) {
        if (find(goodsCategories, req(p, "goods_category_id", "请选择货物名称")) == null) throw new Fail(400, "货物类型不存在");
        req(p, "plan_number", "请输入货物数量");
        if (find(vehicleCategories, str(p.get("vehicle_category_id"))) == null
                || find(vehicleLengths, str(p.get("vehicle_length_id"))) == null) throw new Fail(400, "请选择车型车长");
        for (String k : new String[]{"source_province", "source_city", "source_district"}) req(p, k, "请选择装货地区");
        for (String k : new String[]{"destination_province", "destination_city", "destination_district"}) req(p, k, "请选择卸货地区");
        return done("发布成功", record("goods_source", me, p));
    }

    // ------------------------------------------------------------ transports

    private Map<String, Object> transport(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> t = transports.get(req(p, "transport_id", "缺少运单编号"));
        if (t == null || !t.get("driver").equals(me.get("user_id"))) throw new Fail(400, "运单不存在");
        String tc = p.get("transport_conveyance_id");
        if (!empty(tc) && !tc.equals(t.get("transport_conveyance_id"))) throw new Fail(400, "运输段不存在");
        return t;
    }

    private Object transportList(Map<String, Object> me) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : transports.values()) if (t.get("driver").equals(me.get("user_id"))) out.add(orderItem(t));
        return out;
    }

    private static final String[] ORDER_KEYS = {"transport_id", "plate_number", "create_time", "driver_phone",
            "source_address", "destination_address", "upload_button_status", "upload_button_status_text", "bind_pack",
            "bind_pack_number", "multi_status"};

    private Map<String, Object> orderItem(Map<String, Object> t) {
        Map<String, Object> o = pick(t, ORDER_KEYS);
        int all = 0, done = 0;
        for (Map<String, Object> st : steps(t)) {
            all++;
            if (!empty(str(st.get("receipt_img")))) done++;
        }
        o.put("image_count", done + "," + (all - done));
        List<Object> titles = list(m("title", "车牌号", "type", "1", "color", "1577FD", "value", t.get("plate_number")),
                m("title", "货物", "type", "2", "color", "FF8A00", "value", t.get("goods_unit_type_title")));
        if (!empty(str(t.get("packs")))) titles.add(m("title", "箱号", "type", "3", "color", "19BE6B", "value", t.get("packs")));
        o.put("multi_title", titles);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> steps(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) t.get("groups"))
            out.addAll((List<Map<String, Object>>) g.get("list"));
        return out;
    }

    private static Map<String, Object> step(Map<String, Object> t, String stepId) {
        for (Map<String, Object> st : steps(t)) if (st.get("step_id").equals(stepId)) return st;
        throw new Fail(400, "凭证步骤不存在");
    }

    /** The three recorded stages: submit type, load_detail key prefix, number key, time key. */
    private static final String[][] STAGES = {{"1", "pickup", "chu_number", "chu_time"},
            {"2", "process", "process_number", "process_time"}, {"3", "unload", "ru_number", "dao_time"}};

    @SuppressWarnings("unchecked")
    private Map<String, Object> loadDetail(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> t = transport(me, p);
        Map<String, Object> d = pick(t, "transport_id");
        Map<String, Map<String, String>> stages = (Map<String, Map<String, String>>) t.get("stages");
        for (String[] k : STAGES) {
            Map<String, String> s = stages.getOrDefault(k[0], new HashMap<>());
            d.put(k[2], str(s.get("number")));
            d.put(k[3], str(s.get("time")));
            d.put(k[1] + "_pound_list", str(s.get("img")));
            d.put(k[1] + "_video", str(s.get("video")));
            String title = "", video = "0";
            for (Map<String, Object> st : steps(t)) {
                if (!k[0].equals(st.get("step_type"))) continue;
                if ("2".equals(st.get("step_source_type"))) video = "1";
                if (!"0".equals(st.get("button_status"))) title = str(st.get("step_title"));
            }
            d.put(k[1] + "_video_button", video);
            d.put(k[1] + "_step_title", title);
        }
        return d;
    }

    private Object uploadImage(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> st = step(transport(me, p), req(p, "step_id", "缺少凭证步骤"));
        String img = req(p, "receipt_img", "请上传凭证图片");
        st.put("receipt_img", img);
        return done("上传成功", list(m("path", img)));
    }

    @SuppressWarnings("unchecked")
    private Object submit(Map<String, Object> me, Map<String, String> p) {
        String type = req(p, "type", "缺少提交类型");
        if (!type.matches("[123]")) throw new Fail(400, "提交类型错误");
        Map<String, Object> t = transport(me, p);
        Map<String, String> s = new LinkedHashMap<>();
        s.put("number", req(p, "number", "请输入数量"));
        s.put("time", req(p, "time", "请选择时间"));
        s.put("img", req(p, "receipt_img", "请上传图片"));
        s.put("video", str(p.get("receipt_video")));
        if (!empty(p.get("step_id"))) step(t, p.get("step_id")).put("receipt_img", s.get("img"));
        ((Map<String, Map<String, String>>) t.get("stages")).put(type, s);
        return done("提交成功", list());
    }

    private Object bindPack(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> t = transport(me, p);
        String packs = req(p, "pack_number", "请输入箱号");
        if (!Integer.valueOf(1).equals(t.get("bind_pack"))) throw new Fail(400, "该运单无需绑定箱号");
        List<String> nos = new ArrayList<>();
        for (String no : packs.split(",", -1)) nos.add(no.trim());
        if (nos.contains("") || nos.size() != (Integer) t.get("bind_pack_number")) throw new Fail(400, "请输入完整箱号");
        t.put("packs", String.join(",", nos));
        t.put("bind_pack", 0);
        return done("操作成功！", list());
    }

    // ---------------------------------------------------------------- uploads

    private Object upload(Map<String, String> p, Map<String, Part> parts, String base, boolean video) {
        Part f = parts.get("upload");
        if (f == null || f.bytes.length == 0) throw new Fail(400, video ? "请选择要上传的视频" : "请选择要上传的图片");
        String dir = str(p.get("other_path")).replaceAll("[^A-Za-z0-9_]", "");
        String name = "/files/" + (dir.isEmpty() ? "common" : dir) + "/" + (seq++) + "_"
                + str(f.filename).replaceAll("[^A-Za-z0-9._-]", "");
        files.put(name, f.bytes);
        return done("上传成功", list(m("path", base + name)));
    }

    /** Temporary storage credentials; a new set is issued once the current one has expired. */
    private Map<String, Object> ossSts() {
        if (ossKeyId == null || System.currentTimeMillis() > ossExpires) {
            ossKeyId = "STS." + hex(16);
            ossKeySecret = hex(32);
            ossToken = hex(32);
            ossExpires = System.currentTimeMillis() + 3600_000L;
        }
        return m("access_key_id", ossKeyId, "access_key_secret", ossKeySecret, "security_token", ossToken,
                "endpoint", "http://" + OSS_HOST);
    }

    boolean ossCredentialsValid(String keyId, String securityToken) {
        return ossKeyId != null && ossKeyId.equals(keyId) && ossToken.equals(securityToken)
                && System.currentTimeMillis() <= ossExpires;
    }

    /** Where to put one file: bucket, object name, domain and the URL it is served at, each Base64-encoded. */
    private Object ossInfo(Map<String, String> p) {
        String url = req(p, "url", "缺少上传地址").replaceAll("[^A-Za-z0-9_/]", "");
        String type = p.getOrDefault("file_type", "1");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(400, "文件类型错误");
        String ext = str(p.get("file_extension")).replaceAll(".*[/.]", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        if (ext.isEmpty()) ext = type.equals("1") ? "jpg" : "mp4";
        if (ext.equals("jpeg")) ext = "jpg";
        ossSts();
        String key = url + "/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/"
                + (seq++) + hex(8) + "." + ext;
        String domain = "http://" + OSS_HOST + "/";
        return list(m("access_key_id", ossKeyId, "bucket", b64(BUCKET), "object_name", b64(key),
                "domain", b64(domain), "path", b64(domain + key)));
    }

    // ---------------------------------------------------------------- queries

    private Object queryCategories(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : queryCategories)
            if (empty(p.get("type")) || p.get("type").equals(c.get("type"))) out.add(pick(c, "id", "name", "desc"));
        return out;
    }

    /** deduct_status 1: charged and recorded, 2: no queries left, 3: no such vehicle. */
    private Object query(Map<String, Object> me, Map<String, String> p) {
        String plate = req(p, "plate_number", "请输入车牌号");
        Map<String, Object> cat = find(queryCategories, req(p, "query_category_id", "请选择查询类型"));
        if (cat == null) throw new Fail(400, "查询类型不存在");
        if ("6".equals(cat.get("id")) && (empty(p.get("begin_time")) || empty(p.get("end_time"))))
            throw new Fail(400, "请选择完整时间段");
        if (!empty(p.get("begin_time")) && !empty(p.get("end_time")) && p.get("begin_time").compareTo(p.get("end_time")) > 0)
            throw new Fail(400, "开始时间不能晚于结束时间");
        int left = (Integer) me.get("query_times");
        String status = left < 1 ? "2" : vehicles.containsKey(plate) ? "1" : "3", id = "";
        if (status.equals("1")) {
            me.put("query_times", left - 1);
            Map<String, Object> q = record("query", me, p);
            id = String.valueOf(seq++);
            q.put("query_id", id);
        }
        return list(m("deduct_status", status, "price", cat.get("price"), "query_id", id));
    }

    private Map<String, Object> queryOf(Map<String, Object> me, Map<String, String> p) {
        String id = req(p, "query_id", "缺少查询编号");
        for (Map<String, Object> q : records.getOrDefault("query", new ArrayList<>()))
            if (id.equals(q.get("query_id")) && q.get("user_id").equals(me.get("user_id"))) return q;
        throw new Fail(400, "查询记录不存在");
    }

    private Map<String, Object> vehicleOf(Map<String, Object> q) {
        return vehicles.get(q.get("plate_number"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> points(Map<String, Object> v) { return (List<Map<String, Object>>) v.get("points"); }

    private static List<Map<String, Object>> inRange(List<Map<String, Object>> pts, String begin, String end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pt : pts) {
            String time = (String) pt.get("time");
            if ((begin.isEmpty() || time.compareTo(begin) >= 0)
                    && (end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0)) out.add(pt);
        }
        return out;
    }

    private Object queryResult(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> q = queryOf(me, p), v = vehicleOf(q), cat = find(queryCategories, str(q.get("query_category_id")));
        List<Object> rows = list(row("车牌号", v.get("plate_number")), row("查询类型", cat.get("name")),
                row("查询时间", q.get("create_time")), row("扣费", cat.get("price") + "元"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<Map<String, Object>> pts = points(v);
        switch ((String) cat.get("id")) {
            case "1":
                rows.addAll(list(row("车辆类型", v.get("vehicle_type")), row("所有人", v.get("owner_name")),
                        row("注册日期", v.get("register_date")), row("行驶证有效期至", v.get("license_valid")),
                        row("核验结果", str(v.get("license_valid")).compareTo(today) >= 0 ? "有效" : "已过期")));
                break;
            case "2":
                rows.addAll(list(row("道路运输证号", v.get("transport_license_no")), row("有效期至", v.get("transport_license_valid")),
                        row("核验结果", str(v.get("transport_license_valid")).compareTo(today) >= 0 ? "有效" : "已过期")));
                break;
            case "7":
                rows.addAll(list(row("车主姓名", same(q.get("owner_name"), v.get("owner_name"))),
                        row("车主电话", same(q.get("owner_phone"), v.get("owner_phone")))));
                break;
            case "8":
                rows.add(row("登记地区", v.get("region")));
                break;
            case "5":
                Map<String, Object> last = pts.get(pts.size() - 1);
                rows.addAll(list(row("定位时间", last.get("time")), row("经度", last.get("lon")), row("纬度", last.get("lat"))));
                break;
            default:
                List<Map<String, Object>> in = inRange(pts, str(q.get("begin_time")), str(q.get("end_time")));
                rows.add(row("轨迹点数", String.valueOf(in.size())));
                if (!in.isEmpty())
                    rows.addAll(list(row("首次定位", in.get(0).get("time")), row("末次定位", in.get(in.size() - 1).get("time"))));
        }
        return rows;
    }

    private static String same(Object given, Object actual) {
        return empty(str(given)) ? "未提供" : given.equals(actual) ? "一致" : "不一致";
    }

    private static Map<String, Object> row(String title, Object value) { return m("title", title, "value", str(value)); }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> record(String kind, Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) if (!AUTH_KEYS.contains(e.getKey())) r.put(e.getKey(), e.getValue());
        if (me != null) r.put("user_id", me.get("user_id"));
        r.put("create_time", now());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        return r;
    }

    private Object done(String message, Object data) {
        msg = message;
        return data instanceof List ? data : list();
    }

    private static List<Object> enabled(List<Map<String, Object>> all) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : all) if ("1".equals(x.get("status"))) out.add(x);
        return out;
    }

    static String req(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (empty(v)) throw new Fail(400, message);
        return v.trim();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> x : list) if (String.valueOf(x.get("id")).equals(id)) return x;
        return null;
    }

    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, src.get(k) == null ? "" : src.get(k));
        return out;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    private static String hex(int chars) { return UUID.randomUUID().toString().replace("-", "").substring(0, chars); }

    // ------------------------------------------------------------------ seed

    /** Loads seed.json beside this class; each vehicle's track and each step's shared fields are filled in here. */
    @SuppressWarnings("unchecked")
    private void seed() {
        Map<String, Object> s;
        try (Reader r = new InputStreamReader(AppData.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            s = new GsonBuilder().setObjectToNumberStrategy(in -> {
                String n = in.nextString();
                return n.matches("-?\\d+") ? (Number) Integer.valueOf(n) : Double.valueOf(n);
            }).create().fromJson(r, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<String, Object> u : rows(s, "users")) users.put((String) u.get("phone"), u);
        config.putAll((Map<String, Object>) s.get("config"));
        version.putAll((Map<String, Object>) s.get("version"));
        cities.addAll(rows(s, "cities"));
        vehicleCategories.addAll(rows(s, "vehicleCategories"));
        vehicleLengths.addAll(rows(s, "vehicleLengths"));
        plates.addAll(rows(s, "plates"));
        goodsCategories.addAll(rows(s, "goodsCategories"));
        queryCategories.addAll(rows(s, "queryCategories"));
        for (Map<String, Object> v : rows(s, "vehicles")) vehicles.put((String) v.get("plate_number"), track(v));
        for (Map<String, Object> t : rows(s, "transports")) transports.put((String) t.get("transport_id"), groups(t, rows(t, "groups")));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> m, String key) { return (List<Map<String, Object>>) m.get(key); }

    /** Replaces the vehicle's "from"/"to" [lat, lon] with 13 track points over the last 6 hours, ending now. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> track(Map<String, Object> v) {
        List<Double> a = (List<Double>) v.remove("from"), b = (List<Double>) v.remove("to");
        double lat0 = a.get(0), lon0 = a.get(1), lat1 = b.get(0), lon1 = b.get(1);
        double drc = (Math.toDegrees(Math.atan2(lon1 - lon0, lat1 - lat0)) + 360) % 360;
        long end = System.currentTimeMillis() / 60_000 * 60_000;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Object> pts = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {
            double k = i / 12.0;
            pts.add(m("lat", String.format(Locale.ROOT, "%.6f", lat0 + (lat1 - lat0) * k),
                    "lon", String.format(Locale.ROOT, "%.6f", lon0 + (lon1 - lon0) * k),
                    "drc", String.format(Locale.ROOT, "%.0f", drc), "time", f.format(new Date(end - (12 - i) * 1_800_000L))));
        }
        v.put("points", pts);
        return v;
    }

    /**
     * Builds the transport's step groups from the file's {transport_step_type_id, step_type_title, list} entries,
     * each step {step_id, step_title, step_source_type (1 photo, 2 video), button_status (0 capture, 1/2/3 record screen)}.
     */
    private static Map<String, Object> groups(Map<String, Object> t, List<Map<String, Object>> groups) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            Object type = g.get("transport_step_type_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : rows(g, "list")) {
                list.add(m("step_id", s.get("step_id"), "step_title", s.get("step_title"), "step_type", type,
                        "step_source_type", s.get("step_source_type"), "company_point_step_type_id", "cp" + type,
                        "button_status", s.get("button_status"), "transport_conveyance_id", t.get("transport_conveyance_id"),
                        "watermark_title", t.get("plate_number"), "receipt_img", ""));
            }
            out.add(m("step_type_title", g.get("step_type_title"), "list", list));
        }
        t.put("groups", out);
        return t;
    }
}
