package com.raldera.bwsc.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's own backend server: an HTTP server on this machine with in-memory state
 * seeded from backend-data.json (users, block lists, preferences, statistics, levels,
 * commodities), answering {code, msg, data} like the real one, plus the object storage the app
 * uploads pictures to (PUT/GET /oss/{objectKey}).
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();
    private static final Set<String> PROFILE_KEYS = Set.of("nickname", "wxNum", "job", "income", "emotionState",
            "education", "height", "weight", "birthday", "avatar", "signature", "displayTag");
    private static final List<String> STAT_KEYS = List.of("giftNum", "chatNum", "voiceCallMinutes", "videoCallMinutes");

    private final HttpServer http;
    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> users;
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> issuedKeys = new HashSet<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> keysByMd5 = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> logouts = new ArrayList<>();
    private final Random random = new Random();

    private BackendServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-data.json"), UTF_8)) {
            seed = GSON.fromJson(in, MAP);
        }
        users = cast(seed.get("users"));
        for (Map<String, Object> user : users.values()) {
            for (Map<String, Object> stat : list(user.get("stats"))) {
                stat.put("date", LocalDate.now().plusDays(num(stat.get("dayOffset"))).toString());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("bwsc.server.port", 8686);
        System.out.println("Backend stand-in listening at " + start(port).url());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code "sent by SMS" to {@code phone}, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] in = ex.getRequestBody().readAllBytes();
        if (path.startsWith("oss/") && !path.equals("oss/preUpload")) {
            storage(ex, path.substring(4), in);
            return;
        }
        if (path.equals("download/app.apk")) {
            send(ex, 200, ("BWSC app package " + seed.get("version")).getBytes(UTF_8), "application/vnd.android.package-archive");
            return;
        }
        Map<String, Object> answer;
        try {
            Map<String, Object> params = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            if (in.length > 0) params.putAll(GSON.fromJson(new String(in, UTF_8), MAP));
            params.putIfAbsent("userId", ex.getRequestHeaders().getFirst("userId"));
            answer = route(path, params);
        } catch (RuntimeException e) {
            answer = Map.of("code", 400, "msg", e instanceof Fail ? e.getMessage() : "参数错误: " + e);
        }
        send(ex, 200, GSON.toJson(answer).getBytes(UTF_8), "application/json; charset=utf-8");
    }

    private Map<String, Object> route(String path, Map<String, Object> params) {
        if (path.equals("app/version")) return ok(version(str(params.get("version"))));
        if (path.equals("code/send")) return ok(sendCode(str(params.get("phone"))));
        String id = str(params.get("userId"));
        Map<String, Object> user = users.get(id);
        if (user == null) throw new Fail("用户不存在");
        Map<String, Object> message = cast(user.get("userMessage"));
        List<Map<String, Object>> stats = list(user.get("stats"));
        switch (path) {
            case "user/info":
                return ok(info(user));
            case "user/bindPhone": {
                String phone = useCode(params, null);
                message.put("phoneNumber", phone);
                message.put("guest", false);
                user.put("password", params.get("password"));
                return ok(phone);
            }
            case "user/pwdCode":
                if (str(message.get("phoneNumber")).length() > 11) throw new Fail("请先绑定手机号");
                return ok(sendCode(str(message.get("phoneNumber"))));
            case "user/updatePwd":
                useCode(params, str(message.get("phoneNumber")));
                user.put("password", params.get("password"));
                return ok(null);
            case "block/list": {
                List<Map<String, Object>> blocks = list(user.get("blocks"));
                int size = (int) num(params.get("size")), from = (int) Math.min(blocks.size(), num(params.get("page")) * size);
                return ok(new ArrayList<>(blocks.subList(from, Math.min(blocks.size(), from + size))));
            }
            case "block/remove":
                if (!list(user.get("blocks")).removeIf(b -> num(b.get("userId")) == num(params.get("blockedId")))) throw new Fail("该用户不在黑名单中");
                return ok(null);
            case "charge/standard":
                return ok(seed.get("chargeStandard"));
            case "preference/find":
                return ok(user.get("preferences"));
            case "preference/update": {
                Map<String, Object> preferences = cast(user.get("preferences"));
                if (!preferences.containsKey(str(params.get("key")))) throw new Fail("未知的设置项");
                preferences.put(str(params.get("key")), Boolean.TRUE.equals(params.get("flag")));
                return ok(null);
            }
            case "user/update": {
                String key = str(params.get("key")), value = str(params.get("value"));
                if (!PROFILE_KEYS.contains(key)) throw new Fail("不支持的资料项: " + key);
                if (key.equals("nickname") && (value == null || value.isBlank())) throw new Fail("昵称不能为空");
                message.put(key.equals("nickname") ? "nickName" : key.equals("birthday") ? "bron" : key, value);
                if (key.equals("avatar") && num(message.get("sex")) == 2) user.put("updateState", false);
                return ok(null);
            }
            case "level/info":
                if (!"wealth".equals(params.get("type"))) throw new Fail("不支持的等级类型");
                return ok(info(user));
            case "level/list":
                return ok(seed.get("levels"));
            case "overview/order": {
                Map<String, Object> totals = new HashMap<>();
                for (String key : STAT_KEYS) totals.put(key, stats.stream().mapToLong(s -> num(s.get(key))).sum());
                return ok(totals);
            }
            case "overview/list": {
                String start = LocalDate.parse(str(params.get("start"))).toString(), end = LocalDate.parse(str(params.get("end"))).toString();
                return ok(stats.stream().filter(s -> str(s.get("date")).compareTo(start) >= 0 && str(s.get("date")).compareTo(end) <= 0)
                        .sorted(Comparator.comparing(s -> str(s.get("date")))).collect(Collectors.toList()));
            }
            case "mall/gold":
                return ok(list(seed.get("gold")).stream().filter(g -> g.get("platform").equals(params.get("platform"))).collect(Collectors.toList()));
            case "mall/member":
                return ok(seed.get("member"));
            case "order/wechat":
            case "order/alipay":
                return ok(order(id, path.substring(6), str(params.get("goodsId"))));
            case "user/cancel":
                users.remove(id);
                return ok(null);
            case "user/logout":
                logouts.add(Map.of("userId", id, "unbound", String.valueOf(params.get("unbound")), "time", System.currentTimeMillis()));
                return ok(null);
            case "oss/preUpload":
                return preUpload(str(params.get("scene")), list(params.get("files")));
            case "user/certification":
                message.put("authenticationType", 1);
                return ok(null);
            case "user/background":
                user.put("background", params.get("url"));
                return ok(null);
            default:
                throw new Fail("接口不存在: " + path);
        }
    }

    private Map<String, Object> info(Map<String, Object> user) {
        Map<String, Object> wealth = cast(user.get("wealth"));
        long value = num(wealth.get("value"));
        List<Map<String, Object>> levels = list(seed.get("levels"));
        Map<String, Object> level = new HashMap<>(levels.stream().filter(l -> value < num(l.get("max")))
                .findFirst().orElse(levels.get(levels.size() - 1)));
        level.put("groupId", level.get("id"));
        Map<String, Object> data = new HashMap<>();
        data.put("userMessage", user.get("userMessage"));
        data.put("wealth", Map.of("value", value, "level", level));
        data.put("updateState", user.get("updateState"));
        return data;
    }

    private Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000)), msgId = UUID.randomUUID().toString();
        codes.put(msgId, new String[]{phone, code});
        lastCodes.put(phone, code);
        return Map.of("msg_id", msgId);
    }

    /** Checks msgId and code (and the phone the code went to, when given), uses the code up and answers its phone. */
    private String useCode(Map<String, Object> params, String phone) {
        String[] sent = codes.get(str(params.get("msgId")));
        if (sent == null || phone != null && !phone.equals(sent[0])) throw new Fail("验证码已失效");
        if (!sent[1].equals(params.get("code"))) throw new Fail("验证码错误");
        codes.remove(str(params.get("msgId")));
        return sent[0];
    }

    private Map<String, Object> order(String userId, String payType, String goodsId) {
        Map<String, Object> goods = Stream.concat(list(seed.get("gold")).stream(), list(seed.get("member")).stream())
                .filter(g -> str(g.get("id")).equals(goodsId)).findFirst().orElseThrow(() -> new Fail("商品不存在"));
        String orderNo = "BW" + System.currentTimeMillis() + orders.size();
        orders.add(Map.of("orderNo", orderNo, "userId", userId, "goodsId", goods.get("id"), "payType", payType, "paid", false));
        if (payType.equals("alipay")) {
            return Map.of("body", "app_id=bwsc&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&subject=" + URLEncoder.encode(str(goods.get("name")), UTF_8) + "&total_amount=" + goods.get("price"));
        }
        String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = String.format("%032X", new BigInteger(1, md5((orderNo + nonce + time).getBytes(UTF_8))));
        return Map.of("appid", "bwsc", "partnerid", "1900000001", "prepayid", "wx" + orderNo, "noncestr", nonce, "timestamp", time, "sign", sign);
    }

    private Map<String, Object> preUpload(String scene, List<Map<String, Object>> files) {
        Map<String, String> keys = new HashMap<>(), urls = new HashMap<>();
        for (Map<String, Object> file : files) {
            String objectKey = keysByMd5.get(str(file.get("md5")));
            if (objectKey == null) {
                objectKey = scene + "/" + UUID.randomUUID().toString().replace("-", "");
                issuedKeys.add(objectKey);
                keys.put(str(file.get("key")), objectKey);
            }
            urls.put(str(file.get("key")), url() + "oss/" + objectKey);
        }
        Map<String, Object> answer = ok(null);
        answer.put("keys", keys);
        answer.put("urls", urls);
        answer.put("uploadUrl", url() + "oss/");
        return answer;
    }

    private void storage(HttpExchange ex, String objectKey, byte[] in) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            byte[] stored = objects.get(objectKey);
            send(ex, stored == null ? 404 : 200, stored == null ? new byte[0] : stored, "application/octet-stream");
            return;
        }
        Map<String, String> answer;
        if (!issuedKeys.contains(objectKey)) {
            answer = Map.of("code", "500", "message", "上传凭证无效");
        } else if (in.length == 0) {
            answer = Map.of("error", "empty file");
        } else {
            issuedKeys.remove(objectKey);
            objects.put(objectKey, in);
            keysByMd5.put(Base64.getEncoder().encodeToString(md5(in)), objectKey);
            answer = Map.of("url", url() + "oss/" + objectKey);
        }
        send(ex, 200, GSON.toJson(answer).getBytes(UTF_8), "application/json; charset=utf-8");
    }

    private Map<String, Object> version(String sent) {
        Map<String, Object> latest = cast(seed.get("version"));
        String[] have = String.valueOf(sent).split("\\."), newest = str(latest.get("version")).split("\\.");
        int diff = 0;
        for (int i = 0; diff == 0 && i < Math.max(have.length, newest.length); i++) diff = part(newest, i) - part(have, i);
        return Map.of("updateFlag", diff > 0, "packageUrl", url() + "download/app.apk", "isMust", latest.get("isMust"),
                "updateText", latest.get("updateText"));
    }

    private static int part(String[] version, int i) {
        return i < version.length ? Integer.parseInt("0" + version[i].replaceAll("\\D.*", "")) : 0;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 200);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    private static List<Map<String, Object>> list(Object value) {
        return cast(value);
    }

    private static long num(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** A request the server refuses: answered as code 400 with this message. */
    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }
}
