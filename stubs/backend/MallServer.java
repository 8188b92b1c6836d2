// Stand-in for the app's own backend server (http/ApiService paths), in memory, on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 后台替身: 127.0.0.1 上的 HttpServer, 一个分发表 (路径 -> 处理函数), 统一返回
 * {"code":0,"msg":"...","result":...}; code 0 成功, 2 未登录, 1 业务失败. 客户端自己拼地址
 * 用 OkHttp 取的频道商品 (api:// 频道, 自营商品分页) 读的是 {"code","msg","data":{"list":[...]}}.
 * 另有 imageCode/captcha (图形验证码 PNG), img/* (占位图), h5/* (给 WebView 的小页面).
 * 状态 (用户, 金币, 签到, 订单...) 都在内存里; 列表数据读 stubs/backend/mall-data.json
 * (系统属性 mall.data 可改). 发出的短信/邮箱验证码记在 SMS_LOG, 像短信网关的日志.
 */
public class MallServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    //账号 (手机号或邮箱) -> 最近一次发出的验证码
    private static final Map<String, String> SMS_LOG = new ConcurrentHashMap<>();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    //业务失败: 按 code/msg 返回
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** 一个请求: 查询参数, JSON 请求体, token 请求头 */
    class Req {
        final String path;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final String token;

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
            String t = ex.getRequestHeaders().getFirst("token");
            token = t != null ? t : query.get("token");
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String b(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** 参数: 先查询串, 再请求体 */
        String p(String key) {
            return query.containsKey(key) ? q(key) : b(key);
        }

        //登录用户, 没有或 token 无效时 code 2
        User user() {
            User u = token == null ? null : tokens.get(token);
            if (u == null) {
                throw new Fail(2, "请先登录");
            }
            return u;
        }

        User userOrNull() {
            return token == null ? null : tokens.get(token);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    //直接用 OkHttp 取的列表 (频道商品), 返回 {"code","msg","data":{"list":[...]}}
    private final Set<String> dataRoutes = new HashSet<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final JsonObject data;
    final Random random = new Random();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> signErrors = new ArrayList<>();
    //社区动态 (所有用户)
    final List<Map<String, Object>> posts = new ArrayList<>();
    //微信/支付宝预下单
    final List<Map<String, Object>> payOrders = new ArrayList<>();
    //广告行为上报
    final List<Map<String, Object>> adActions = new ArrayList<>();
    final Map<String, Integer> articleViews = new HashMap<>();
    private int nextId = 1000;

    private MallServer(int port) throws IOException {
        String file = System.getProperty("mall.data", "stubs/backend/mall-data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        RewardRoutes.register(this);
        MoneyRoutes.register(this);
        ShopRoutes.register(this);
        ContentRoutes.register(this);
    }

    /** 在 127.0.0.1:port 启动 (0 = 任意空闲端口) */
    public static MallServer start(int port) throws IOException {
        MallServer server = new MallServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** 接口基地址, 以 "/" 结尾, 可直接赋给 AppConfig.SERVER_FORMAL_ADDRESS */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** 最近发给该手机号/邮箱的验证码 (短信网关日志) */
    public static String lastCode(String account) {
        return SMS_LOG.get(account);
    }

    /** 该 uuid 的图形验证码文字 */
    public String captcha(String uuid) {
        return captchas.get(uuid);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void onData(String path, Route route) {
        routes.put(path, route);
        dataRoutes.add(path);
    }

    //发验证码: 记入日志并打印
    String issueCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        SMS_LOG.put(account, code);
        System.out.println("[mall-server] code for " + account + ": " + code);
        return code;
    }

    //核对并用掉验证码
    void checkCode(String account, String code) {
        String sent = SMS_LOG.get(account);
        if (sent == null || !sent.equals(code)) {
            throw fail("验证码错误");
        }
        SMS_LOG.remove(account);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- 处理 ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.equals("imageCode/captcha")) {
                String text = String.format("%04d", random.nextInt(10000));
                captchas.put(new Req(ex, path).q("uuid"), text);
                send(ex, 200, "image/png", Png.digits(text));
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", Png.solid(path.hashCode() & 0xffffff));
                return;
            }
            if (path.equals("h5") || path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>mall</title></head><body><p>mall h5</p></body></html>"
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", envelope(404, "no such path: " + path, null, "result"));
                return;
            }
            Req req = new Req(ex, path);
            String key = dataRoutes.contains(path) ? "data" : "result";
            byte[] out;
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(req);
                }
                out = envelope(0, "success", result, key);
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), null, key);
            }
            send(ex, 200, "application/json; charset=utf-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(500, String.valueOf(e), null, "result"));
        }
    }

    private byte[] envelope(int code, String msg, Object result, String key) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put(key, result);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- 共用的小工具 ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** 分页: current 从 1 开始; key 为列表字段名 (records/list/lists) */
    static Map<String, Object> page(List<?> all, int current, int size, String key) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, new ArrayList<>(all.subList(from, to)));
        m.put("total", all.size());
        m.put("size", size);
        m.put("current", current);
        m.put("pages", (all.size() + size - 1) / size);
        return m;
    }

    /** 数据文件里的一组, "@" 开头的地址换成本机地址 */
    JsonArray list(String name) {
        JsonElement e = json(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    //数据文件里的一项, 路径用 "." 分隔 (如 "videos.kwai")
    JsonElement json(String name) {
        JsonElement e = data;
        for (String part : name.split("\\.")) {
            e = e == null ? null : e.getAsJsonObject().get(part);
        }
        return e == null ? null : JsonParser.parseString(e.toString().replace("\"@", "\"" + baseUrl()));
    }

    JsonObject obj(String name) {
        return json(name).getAsJsonObject();
    }

    List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** 客户端把手机号, 密码, 验证码各做两次 Base64 */
    static String unbase64Twice(String s) {
        try {
            Base64.Decoder d = Base64.getDecoder();
            return new String(d.decode(new String(d.decode(s), StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw fail("参数错误");
        }
    }

    /** 内存里的一个用户 */
    static class User {
        String id, mobile, email, password, payPassword, token, canary;
        String nickName, headPhoto, gender, birthday;
        String inviteCode, parentId;
        String aliAccount, aliRealName, wxOpenid, wxRealName, dyOpenid;
        //用户模式, 即 MainActivity 的 choose_type: 0 商城, 1 视频, 2 阅读, 3 游戏
        String modeType = "0";
        boolean tbBound, feedbackUnread;
        long gold;
        String memberExpire;
        //签到日期 yyyy-MM-dd
        final Set<String> signDays = new HashSet<>();
        //签到日期 -> 当天得到的金币
        final Map<String, Integer> signGold = new HashMap<>();
        final Set<String> continueAwards = new HashSet<>();
        //补签卡到期日
        final List<String> renewalCards = new ArrayList<>();
        final Set<String> signVideoDays = new HashSet<>();
        //今日任务: 日期 -> 任务类型 -> 次数
        final Map<String, Map<String, Integer>> tasks = new HashMap<>();
        final Map<String, Set<String>> activeAwards = new HashMap<>();
        final Map<String, Integer> steps = new HashMap<>();
        final Set<String> stepAwards = new HashSet<>();
        final Map<String, Set<String>> rushDone = new HashMap<>();
        final List<Map<String, Object>> income = new ArrayList<>();
        final List<Map<String, Object>> consum = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> collections = new ArrayList<>();
        final List<String> searches = new ArrayList<>();
        final Set<String> praised = new HashSet<>();
        String doubleGold;

        /** 加金币并记一条任务收益 (type/jbFrom 5 = 任务) */
        void earn(long amount, String remark) {
            gold += amount;
            income.add(0, map("id", String.valueOf(income.size() + 1), "type", "5", "jbFrom", "5",
                    "remark", remark, "incomeAmout", String.valueOf(amount), "changeAmout", String.valueOf(amount),
                    "createTime", now(), "incomeStatus", "2", "orderSn", ""));
        }

        /** 扣金币并记一条支出 (jbTo: 1 提现, 3 兑换会员, 6 补签), 不够时失败 */
        Map<String, Object> spend(long amount, String to, String remark) {
            if (amount <= 0 || gold < amount) {
                throw fail("金币不足");
            }
            gold -= amount;
            Map<String, Object> r = map("id", String.valueOf(consum.size() + 1), "type", "2", "jbTo", to,
                    "remark", remark, "changeAmout", String.valueOf(amount), "createTime", now(), "orderSn", "");
            consum.add(0, r);
            return r;
        }

        Map<String, Integer> todayTasks() {
            return tasks.computeIfAbsent(today(), k -> new HashMap<>());
        }
    }

    /** 验证码图和占位图: 手写的最小 PNG */
    static class Png {
        //3x5 点阵数字
        private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111",
                "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
                "111101111101111", "111101111001111"};

        static byte[] digits(String text) {
            int scale = 4, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
            int[] px = new int[w * h];
            java.util.Arrays.fill(px, 0xf0f0f0);
            for (int c = 0; c < text.length(); c++) {
                String glyph = FONT[text.charAt(c) - '0'];
                for (int y = 0; y < 5; y++) {
                    for (int x = 0; x < 3; x++) {
                        if (glyph.charAt(y * 3 + x) == '1') {
                            for (int dy = 0; dy < scale; dy++) {
                                for (int dx = 0; dx < scale; dx++) {
                                    px[((y + 1) * scale + dy) * w + (c * 4 + 1 + x) * scale + dx] = 0x333333;
                                }
                            }
                        }
                    }
                }
            }
            return encode(w, h, px);
        }

        static byte[] solid(int rgb) {
            int[] px = new int[16 * 16];
            java.util.Arrays.fill(px, rgb);
            return encode(16, 16, px);
        }

        private static byte[] encode(int w, int h, int[] px) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int p = px[y * w + x];
                    raw.write(p >> 16 & 0xff);
                    raw.write(p >> 8 & 0xff);
                    raw.write(p & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] d) {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            int n = d.length;
            out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
            out.write(t, 0, 4);
            out.write(d, 0, n);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(d);
            long c = crc.getValue();
            out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
        }
    }
}
