/*
 * Stand-in for the globalCharge app's backend server (the real one can't be had), for runs and
 * tests on this machine. It serves the endpoints of the app's Retrofit routes
 * (model/network/route/*.kt) on 127.0.0.1 from the seed data /backend-seed.json, keeps all state
 * (users, saved numbers, orders, coupons, points, complaints) in memory per instance, and takes no
 * real payment: orders stay unpaid unless a test marks one paid through markPaid.
 */
package stubs.backend;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.exceptions.TokenExpiredException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendStub {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> PAYMENTS = Set.of("ali_pay", "wc_pay", "union_pay");
    static final Set<String> USSD_TYPES = Set.of("PHONE_NUMBER", "MOBILE", "DATA", "PIN");
    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Algorithm jwt;
    final JsonObject seed;
    final HttpServer server;
    final List<Route> routes = new ArrayList<>();

    // state, guarded by this
    final Map<String, User> usersByCode = new HashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    final List<Trade> trades = new ArrayList<>();
    final Map<Integer, JsonObject> complaints = new HashMap<>(); // by productOrderId
    int seq = 1000;

    // ---------------------------------------------------------------- life cycle

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    private BackendStub(int port) throws IOException {
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        jwt = Algorithm.HMAC256(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("classpath resource /backend-seed.json not found");
            // the seed's image host is served by this stand-in too (each address answers one
            // placeholder image), so no request leaves the machine
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("https://img.example", baseUrl() + "/img");
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        Api.register(this);
        server.createContext("/", this::handle);
        byte[] placeholder;
        try (InputStream in = BackendStub.class.getResourceAsStream("/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        server.createContext("/img/", ex -> {
            try (ex) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, placeholder.length);
                ex.getResponseBody().write(placeholder);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test helpers

    /** The status name (new_order, processing, success, fail, close) of an order, or null if unknown. */
    public synchronized String orderStatus(String outTradeNo) {
        return trades.stream().filter(t -> t.outTradeNo.equals(outTradeNo)).findFirst().map(Trade::status).orElse(null);
    }

    /** Marks an unpaid order paid and topped up (what the payment callback would do); false if none. */
    public synchronized boolean markPaid(String outTradeNo) {
        Trade t = trades.stream().filter(x -> x.outTradeNo.equals(outTradeNo)).findFirst().orElse(null);
        if (t == null || !t.status().equals("new_order")) return false;
        t.updated = now();
        for (Goods g : t.goods) {
            g.pay = true;
            g.status = "success";
            g.serialNo = digits(28);
            g.uuid = UUID.randomUUID().toString().replace("-", "");
            if (t.product.get("pin").getAsBoolean()) g.pinCode = digits(16);
        }
        User u = users.get(t.userId);
        if (u != null) {
            u.coupons.stream().filter(c -> str(c, "uuid").equals(t.couponUuid)).forEach(c -> c.addProperty("status", "USE"));
            int award = (int) Math.floor(t.payPrice * t.goods.size());
            if (award > 0) u.addPoints("ADD", award, "ORDER", "充值赠送积分 " + t.outTradeNo);
        }
        return true;
    }

    /** A token for the user of a login code (made if new), expiring ttlMillis from now (negative: already expired). */
    public synchronized String tokenFor(String loginCode, long ttlMillis) {
        return token(user(loginCode), ttlMillis);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler { Object handle(Call c) throws Exception; }

    record Route(String method, Pattern path, boolean open, Handler handler) { }

    void on(String method, String path, Handler h) { on(method, path, false, h); }

    void on(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), open, h));
    }

    /** A business error: a non-2xx answer {code, message, timestamp}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    static Fail bad(String message) { return new Fail(400, "JU400", message); }

    static Fail notFound(String message) { return new Fail(404, "JU404", message); }

    /** One request: its path variables, query, JSON body, headers to send back and the caller. */
    final class Call {
        final HttpExchange ex;
        final String[] vars;
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        User user;

        Call(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            vars = new String[m.groupCount()];
            for (int i = 0; i < vars.length; i++) vars[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                try { body = JsonParser.parseString(text); } catch (RuntimeException e) { throw bad("请求格式错误"); }
            }
        }

        String var(int i) { return vars[i]; }

        int intVar(int i) {
            try { return Integer.parseInt(vars[i]); } catch (NumberFormatException e) { throw notFound("记录不存在"); }
        }

        String q(String name) { return query.get(name); }

        /** RequestMessage/QueryMessage.value */
        JsonElement value() {
            JsonElement v = body.isJsonObject() ? body.getAsJsonObject().get("value") : null;
            return v == null ? JsonNull.INSTANCE : v;
        }

        JsonObject valueObject() {
            if (!value().isJsonObject()) throw bad("请求参数不能为空");
            return value().getAsJsonObject();
        }

        String valueString() {
            JsonElement v = value();
            if (!v.isJsonPrimitive() || v.getAsString().isBlank()) throw bad("请求参数不能为空");
            return v.getAsString().trim();
        }

        int page() { return pageField("currentPage", 1); }

        int pageSize() { return Math.max(1, Math.min(100, pageField("pageSize", 10))); }

        int pageField(String f, int dflt) {
            JsonObject p = body.isJsonObject() && body.getAsJsonObject().get("page") instanceof JsonObject o ? o : null;
            return p != null && p.has(f) && !p.get(f).isJsonNull() ? Math.max(1, p.get(f).getAsInt()) : dflt;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            int status = 200;
            JsonObject out = new JsonObject();
            try {
                Route route = null;
                Matcher m = null;
                boolean pathKnown = false;
                for (Route r : routes) {
                    Matcher mm = r.path.matcher(path);
                    if (mm.matches()) {
                        pathKnown = true;
                        if (r.method.equalsIgnoreCase(ex.getRequestMethod())) { route = r; m = mm; break; }
                    }
                }
                if (route == null) throw pathKnown ? new Fail(405, "JU405", "请求方法不支持") : new Fail(404, "JU404", "接口不存在: " + path);
                Call call = new Call(ex, m);
                Object result;
                synchronized (this) {
                    if (!route.open) call.user = authenticate(ex.getRequestHeaders().getFirst("token"));
                    result = route.handler.handle(call);
                }
                out.addProperty("code", "200");
                out.addProperty("message", "success");
                out.addProperty("timestamp", System.currentTimeMillis());
                out.add("result", gson.toJsonTree(result));
            } catch (Fail f) {
                status = f.status;
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
                out.addProperty("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
                status = 500;
                out.addProperty("code", "JU500");
                out.addProperty("message", "系统开小差了，请稍后再试");
                out.addProperty("timestamp", System.currentTimeMillis());
                e.printStackTrace();
            }
            byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        }
    }

    // ---------------------------------------------------------------- users and tokens

    User authenticate(String token) {
        if (token == null || token.isBlank()) throw new Fail(401, "JU401", "用户未登录，请先登录");
        String sub;
        try {
            sub = JWT.require(jwt).withClaim("role", "USER_INFO").build().verify(token).getSubject();
        } catch (TokenExpiredException e) {
            throw new Fail(401, "JU402", "登录已过期，请重新登录");
        } catch (JWTVerificationException e) {
            throw new Fail(401, "JU401", "用户未登录，请先登录");
        }
        User u = sub == null || !sub.matches("\\d+") ? null : users.get(Integer.valueOf(sub));
        if (u == null) throw new Fail(401, "JU401", "用户不存在或已注销，请重新登录");
        return u;
    }

    String token(User u, long ttlMillis) {
        Instant now = Instant.now();
        return JWT.create().withSubject(String.valueOf(u.id)).withClaim("role", "USER_INFO")
                .withIssuedAt(now.minusSeconds(ttlMillis < 0 ? 86400 * 2 : 0))
                .withExpiresAt(now.plusMillis(ttlMillis)).sign(jwt);
    }

    /** The user of a login code, made with the seed's starting points and coupons if new. */
    User user(String code) {
        User u = usersByCode.get(code);
        if (u != null) return u;
        JsonObject nu = seed.getAsJsonObject("newUser");
        u = new User(++seq, code);
        u.nickName = str(nu, "nickName") + u.id;
        u.headImgUrl = str(nu, "headImgUrl");
        for (JsonElement p : seed.getAsJsonArray("proxyCodePrefixes")) u.proxy |= code.startsWith(p.getAsString());
        int points = nu.get("points").getAsInt();
        if (points > 0) u.addPoints("ADD", points, "REGISTER", "新用户注册赠送积分");
        for (JsonElement e : nu.getAsJsonArray("coupons")) u.coupons.add(coupon(e.getAsJsonObject()));
        usersByCode.put(code, u);
        users.put(u.id, u);
        return u;
    }

    JsonObject coupon(JsonObject t) {
        double value = t.get("value").getAsDouble(), limits = t.get("limits").getAsDouble();
        LocalDateTime created = now();
        JsonArray productSet = null;
        String products = null;
        if (t.get("products") instanceof JsonArray ids) {
            productSet = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject dto = product(id.getAsInt()).deepCopy();
                dto.remove("discountSelected");
                dto.remove("discountPrice");
                dto.addProperty("carrierName", str(carrier(dto.get("carrierId").getAsInt()), "carrierName"));
                productSet.add(dto);
            }
            products = ids.asList().stream().map(JsonElement::getAsString).collect(Collectors.joining(","));
        }
        int days = t.get("validDays").getAsInt();
        return o("id", ++seq, "uuid", UUID.randomUUID().toString().replace("-", ""), "name", str(t, "name"),
                "value", value, "ivalue", Math.round(value * 100), "limits", limits, "ilimits", Math.round(limits * 100),
                "info", str(t, "info"), "created", fmt(created), "expireTime", fmt(created.plusDays(days)),
                "status", days < 0 ? "EXPIRE" : "NOT_USE", "type", str(t, "type"), "countryCode", t.get("countryCode"),
                "products", products, "productSet", productSet);
    }

    final class User {
        final int id;
        final String code;
        String nickName, headImgUrl;
        boolean proxy;
        int points, pointOfTotal, pointOfUsed;
        final List<JsonObject> coupons = new ArrayList<>(), pointRecords = new ArrayList<>(), msisdns = new ArrayList<>();

        User(int id, String code) { this.id = id; this.code = code; }

        /** kind is the stand-in's own bookkeeping code; source is the text the user reads. */
        void addPoints(String operation, int amount, String kind, String source) {
            boolean add = operation.equals("ADD");
            points += add ? amount : -amount;
            if (!add) pointOfUsed += amount;
            else if (kind.equals("ORDER_CLOSE")) pointOfUsed -= amount; // points of a closed order come back
            else pointOfTotal += amount;
            pointRecords.add(0, o("id", ++seq, "created", fmt(now()), "type", "POINTS", "operation", operation, "kind", kind,
                    "source", source, "userId", id, "amount", amount, "balance", points, "message", source, "settlement", null));
        }

        /** Coupons still usable: NOT_USE and not expired (expired ones are marked EXPIRE here). */
        List<JsonObject> usableCoupons() {
            String nowText = fmt(now());
            for (JsonObject c : coupons)
                if (str(c, "status").equals("NOT_USE") && str(c, "expireTime").compareTo(nowText) <= 0) c.addProperty("status", "EXPIRE");
            return coupons.stream().filter(c -> str(c, "status").equals("NOT_USE")).collect(Collectors.toList());
        }

        List<Trade> trades() { return trades.stream().filter(t -> t.userId == id).sorted(NEWEST).collect(Collectors.toList()); }

        boolean firstCharge() { return trades().stream().noneMatch(t -> t.goods.stream().anyMatch(g -> g.pay)); }
    }

    // ---------------------------------------------------------------- orders

    static final Comparator<Trade> NEWEST = Comparator.comparing((Trade t) -> t.created).thenComparing(t -> t.id).reversed();

    /** One submitted order (outTradeNo), single or batch, with one Goods per number. */
    static final class Trade {
        int id, userId, point;
        String outTradeNo, payment, tradeType, paySource, selection, couponUuid, appid, mchId, body;
        boolean batch, firstDiscount;
        double originalPrice, payPrice; // per number
        LocalDateTime created, updated;
        JsonObject product, carrier, country;
        Map<String, String> payInfo;
        final List<Goods> goods = new ArrayList<>();

        String status() {
            Set<String> s = goods.stream().map(g -> g.status).collect(Collectors.toSet());
            return s.size() == 1 ? s.iterator().next() : "processing";
        }
    }

    /** One number's top-up inside a Trade (the app's GoodsOrder). */
    static final class Goods {
        int id;
        String yqqNo, account, status = "new_order", serialNo = "", uuid, pinCode, message = "";
        boolean pay, complain;
    }

    Trade trade(User u, String no) {
        return trades.stream().filter(t -> t.userId == u.id && (t.outTradeNo.equals(no) || t.goods.stream().anyMatch(g -> g.yqqNo.equals(no))))
                .findFirst().orElseThrow(() -> notFound("订单不存在"));
    }

    Goods goods(User u, int productOrderId) {
        return trades.stream().filter(t -> t.userId == u.id).flatMap(t -> t.goods.stream()).filter(g -> g.id == productOrderId)
                .findFirst().orElseThrow(() -> notFound("订单不存在"));
    }

    String orderNo(String prefix) { return prefix + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq); }

    /** The app's Order for a Trade. */
    JsonObject order(Trade t) {
        Goods first = t.goods.get(0);
        List<String> ok = new ArrayList<>(), fail = new ArrayList<>(), doing = new ArrayList<>();
        for (Goods g : t.goods) (g.status.equals("success") ? ok : g.status.equals("fail") ? fail : g.status.equals("processing") ? doing : new ArrayList<String>()).add(g.account);
        return o("productOrderId", first.id, "complain", t.goods.stream().anyMatch(g -> g.complain), "body", t.body,
                "countryCode", str(t.country, "countryCode"), "carrier", str(t.carrier, "carrierName"), "carrierId", t.carrier.get("id").getAsInt(),
                "account", str(t.country, "areaNumber") + " " + first.account, "created", fmt(t.created),
                "originalPrice", t.originalPrice, "payPrice", t.payPrice, "type", str(t.product, "type"), "status", t.status(),
                "message", t.status().equals("fail") ? first.message : null, "payment", t.payment, "yqqNo", first.yqqNo, "point", t.point,
                "uuid", first.uuid, "pinCode", first.pinCode, "outTradeNo", t.outTradeNo, "selected", t.selection, "orderCount", t.goods.size(),
                "unifiedOrderId", t.id, "fees", 0.0, "productName", str(t.product, "name"), "productId", t.product.get("id").getAsInt(),
                "successPhones", ok, "failPhones", fail, "processingPhones", doing, "firstDiscount", t.firstDiscount);
    }

    /** The app's GoodsOrder for one number of a Trade. */
    JsonObject goodsOrder(Trade t, Goods g) {
        return o("id", g.id, "created", fmt(t.created), "updated", fmt(t.updated), "account", g.account, "code", str(t.product, "code"),
                "currency", "CNY", "totalAmount", cents(t.originalPrice), "payPrice", cents(t.payPrice), "payment", t.payment,
                "tradeType", t.tradeType, "type", str(t.product, "type"), "pay", g.pay, "status", g.status, "yqqNo", g.yqqNo,
                "serialNo", g.serialNo, "uuid", g.uuid, "countryCode", str(t.country, "countryCode"), "carrier", str(t.carrier, "carrierName"),
                "carrierId", t.carrier.get("id").getAsInt(), "point", t.point, "body", t.body, "unifiedOrderId", t.id,
                "paySource", t.paySource, "pinCode", g.pinCode, "complain", g.complain, "firstDiscount", t.firstDiscount, "message", g.message);
    }

    /** The pay-info map the app hands to Alipay, WeChat Pay or UnionPay for this order. */
    Map<String, String> payInfo(Trade t) {
        String amount = String.format(Locale.ROOT, "%.2f", t.payPrice * t.goods.size());
        Map<String, String> m = new LinkedHashMap<>();
        switch (t.payment) {
            case "ali_pay" -> {
                String biz = gson.toJson(o("out_trade_no", t.outTradeNo, "total_amount", amount, "subject", t.body, "product_code", "QUICK_MSECURITY_PAY"));
                String form = "app_id=" + str(seed, "aliAppId") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(fmt(now()), StandardCharsets.UTF_8) + "&version=1.0";
                // Here sign is the hex HMAC-SHA256 of the form, keyed with this instance's random
                // secret. Alipay expects a Base64 SHA256withRSA signature made with the merchant's
                // private key.
                m.put("aliForm", form + "&sign=" + URLEncoder.encode(sign(form), StandardCharsets.UTF_8));
            }
            case "wc_pay" -> {
                m.put("appId", t.appid != null && !t.appid.isBlank() ? t.appid : str(seed, "wxPayAppId"));
                m.put("mchId", t.mchId);
                // The prepay id and its signature are made up here. WeChat Pay issues the prepay
                // id from its own server, and it signs the sorted key=value pairs joined by & with
                // the merchant API key appended. This stub instead signs the map's
                // TreeMap.toString() text with its own secret.
                m.put("payPackage", "wx" + hex(15));
                m.put("nonceStr", hex(16));
                m.put("timeStamp", String.valueOf(Instant.now().getEpochSecond()));
                m.put("paySign", sign(new TreeMap<>(m).toString()).toUpperCase(Locale.ROOT));
            }
            // The tn is a random number of 21 digits. UnionPay's own tn is one that its server
            // issues for the order.
            default -> m.put("tn", digits(21));
        }
        return m;
    }

    // ---------------------------------------------------------------- seed look-ups

    JsonObject find(String array, String field, String value, String what) {
        for (JsonElement e : seed.getAsJsonArray(array))
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        throw notFound(what + "不存在");
    }

    JsonObject country(String cc) { return find("countries", "countryCode", cc, "国家"); }

    JsonObject carrier(int id) { return find("carriers", "id", String.valueOf(id), "运营商"); }

    JsonObject product(int id) { return find("products", "id", String.valueOf(id), "商品"); }

    List<JsonObject> all(String array) {
        return seed.getAsJsonArray(array).asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    /** A copy without the seed-only fields (prefixes, modified, content, images). */
    static JsonObject pub(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    /** The national number: digits only, without the calling code or trunk prefix. */
    static String nationalNumber(JsonObject country, String raw, String areaNumber) {
        String n = raw.replaceAll("\\D", "");
        String area = areaNumber != null && !areaNumber.isBlank() ? areaNumber : str(country, "areaNumber");
        if (n.startsWith(area) && n.length() >= area.length() + country.get("minLength").getAsInt()) n = n.substring(area.length());
        String pre = country.get("preNumber").isJsonNull() ? null : str(country, "preNumber");
        if (pre != null && n.startsWith(pre)) n = n.substring(pre.length());
        return n;
    }

    static String checkNumber(JsonObject country, String raw) {
        String n = nationalNumber(country, raw, null);
        int min = country.get("minLength").getAsInt(), max = country.get("maxLength").getAsInt();
        if (n.length() < min || n.length() > max)
            throw bad("号码 " + raw + " 格式不正确，" + str(country, "cname") + "号码应为" + (min == max ? min : min + "-" + max) + "位");
        return n;
    }

    /** The carrier whose number prefix is the longest match, or null. */
    JsonObject carrierOf(String cc, String national) {
        JsonObject best = null;
        int bestLen = 0;
        for (JsonObject c : all("carriers")) {
            if (!str(c, "countryCode").equals(cc)) continue;
            for (JsonElement p : c.getAsJsonArray("prefixes"))
                if (national.startsWith(p.getAsString()) && p.getAsString().length() > bestLen) { best = c; bestLen = p.getAsString().length(); }
        }
        return best;
    }

    // ---------------------------------------------------------------- small helpers

    static LocalDateTime now() { return LocalDateTime.now(ZONE).withNano(0); }

    static String fmt(LocalDateTime t) { return t.format(FMT); }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int cents(double v) { return (int) Math.round(v * 100); }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    /** A JSON object from name/value pairs, nulls kept. */
    JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The app's PageResponse for one page of a list. */
    JsonObject page(List<?> all, int pageNum, int pageSize) {
        int total = all.size(), pages = (total + pageSize - 1) / pageSize;
        List<?> list = all.subList(Math.min(total, (pageNum - 1) * pageSize), Math.min(total, pageNum * pageSize));
        return o("total", total, "list", list, "pageNum", pageNum, "pageSize", pageSize, "pages", pages,
                "prePage", pageNum > 1 ? pageNum - 1 : 0, "nextPage", pageNum < pages ? pageNum + 1 : 0,
                "isFirstPage", pageNum == 1, "isLastPage", pageNum >= pages, "hasPreviousPage", pageNum > 1, "hasNextPage", pageNum < pages);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        return b.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A signature over text with the server secret (stands in for the payment providers' signatures). */
    String sign(String text) {
        return HexFormat.of().formatHex(jwt.sign(text.getBytes(StandardCharsets.UTF_8)));
    }

    static Duration ttl() { return Duration.ofHours(24); }
}
