/*
 * The endpoints of the backend stand-in (see BackendStub): one handler per route method of the
 * app's model/network/route/*.kt, answering with the app's entity field names.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Goods;
import stubs.backend.BackendStub.Trade;
import stubs.backend.BackendStub.User;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;

import static stubs.backend.BackendStub.*;

final class Api {
    private Api() { }

    static void register(BackendStub s) {
        // ------------------------------------------------------------ login (no token)
        s.on("POST", "/wx/user/web/login", true, c -> {
            User u = login(s, c, c.q("code"));
            return u != null;
        });
        s.on("POST", "/alipay/get/authInfo", true, c -> {
            String appId = c.q("appId");
            if (appId == null || appId.isBlank()) throw bad("appId不能为空");
            // The sign here is 64 random hex characters, and target_id is random too. Alipay's own
            // auth info string carries an RSA2 signature over the other parameters, made with the
            // merchant's private key.
            return "apiname=com.alipay.account.auth&app_id=" + appId + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                    + "&method=alipay.user.info.auth&pid=" + str(s.seed, "aliAppId") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                    + "&target_id=" + s.hex(12) + "&sign=" + s.hex(32);
        });
        s.on("POST", "/wx/user/alipayLive/auth2", true, c -> {
            boolean isNew = !s.usersByCode.containsKey(c.q("code") == null ? "" : c.q("code"));
            login(s, c, c.q("code"));
            return s.o("newUser", isNew, "bindResult", true, "subscribe", false);
        });

        // ------------------------------------------------------------ user
        s.on("GET", "/wx/user/info", c -> {
            User u = c.user;
            List<Goods> paid = paidGoods(u);
            double payAmount = u.trades().stream().mapToDouble(t -> t.payPrice * t.goods.stream().filter(g -> g.pay).count()).sum();
            double saved = u.trades().stream().mapToDouble(t -> (t.originalPrice - t.payPrice) * t.goods.stream().filter(g -> g.pay).count()).sum();
            return s.o("headImgUrl", u.headImgUrl, "nickName", u.nickName, "point", u.points, "pointOfTotal", u.pointOfTotal,
                    "pointOfUsed", u.pointOfUsed, "member", false, "inviteFriend", 0, "couponNumber", u.usableCoupons().size(),
                    "chargeCount", paid.size(), "payAmount", money(payAmount), "saveAmount", money(saved),
                    "msisdn", u.msisdns.isEmpty() ? "" : str(lastMsisdn(u), "msisdn"), "subscribeOffice", false);
        });
        s.on("GET", "/wx/user/currentState", c -> s.o("firstChargeUser", c.user.firstCharge(), "proxyUser", c.user.proxy,
                "currentPoint", c.user.points, "currentCoupons", c.user.usableCoupons()));
        s.on("GET", "/wx/order/whetherNoChargedUser", c -> c.user.firstCharge());
        s.on("GET", "/wx/user/msisdnList", c -> c.user.msisdns.stream().sorted(LATEST.reversed()).collect(Collectors.toList()));
        s.on("POST", "/wx/user/delete/userMsisdnRecord/{id}", c -> {
            int id = c.intVar(0);
            if (!c.user.msisdns.removeIf(m -> m.get("id").getAsInt() == id)) throw notFound("号码记录不存在");
            return null;
        });
        s.on("POST", "/wx/user/delete/allUserMsisdnRecord", c -> { c.user.msisdns.clear(); return null; });
        s.on("POST", "/wx/user/account/cancelAccount", c -> {
            s.users.remove(c.user.id);
            s.usersByCode.remove(c.user.code);
            return null;
        });
        s.on("POST", "/wx/user/account/getUserPointsRecordList", c -> {
            JsonElement type = c.value().isJsonObject() ? c.value().getAsJsonObject().get("type") : null;
            List<JsonObject> list = c.user.pointRecords.stream()
                    .filter(r -> type == null || type.isJsonNull() || type.getAsString().equals(str(r, "type"))).collect(Collectors.toList());
            return s.page(list, c.page(), c.pageSize());
        });

        // ------------------------------------------------------------ coupons
        s.on("GET", "/wx/coupon/getUserCoupon", c -> c.user.usableCoupons());
        s.on("POST", "/wx/coupon/getUserCouponPage", c -> {
            List<JsonObject> usable = c.user.usableCoupons();
            JsonElement v = c.value();
            // true: the usable tab (NOT_USE, IN_USE); false: the history tab (USE, EXPIRE); null: all
            List<JsonObject> list = c.user.coupons.stream().filter(cp -> v.isJsonNull()
                    || v.getAsBoolean() == (usable.contains(cp) || "IN_USE".equals(str(cp, "status"))))
                    .sorted(Comparator.comparing((JsonObject cp) -> str(cp, "created")).reversed()).collect(Collectors.toList());
            return s.page(list, c.page(), c.pageSize());
        });

        // ------------------------------------------------------------ countries and carriers
        s.on("GET", "/wx/country/fastCountryInfoAndVerify", c -> {
            long since = 0;
            if (c.q("lastModify") != null && !c.q("lastModify").isBlank()) {
                try { since = Long.parseLong(c.q("lastModify").trim()); } catch (NumberFormatException e) { throw bad("lastModify格式不正确"); }
                if (since < 100_000_000_000L) since *= 1000; // seconds, as the app's first run sends
                if (since > System.currentTimeMillis()) since = 0; // no usable baseline: send every country
            }
            long after = since;
            List<JsonObject> changed = s.all("countries").stream()
                    .filter(k -> LocalDateTime.parse(str(k, "modified"), FMT).atZone(ZONE).toInstant().toEpochMilli() > after)
                    .map(k -> pub(k, "modified")).collect(Collectors.toList());
            JsonObject last = lastMsisdn(c.user);
            return s.o("verify", true, "inValidCountry", List.of(), "updateCountryInfo", changed,
                    "nowCountry", last != null ? str(last, "countryCode") : "CN", "lastMsisdn", last);
        });
        s.on("GET", "/wx/country/alert/{cc}", c -> {
            s.country(c.var(0));
            return s.all("alerts").stream().filter(a -> str(a, "countryCode").equals(c.var(0))).findFirst().orElse(null);
        });
        s.on("GET", "/wx/carrier/getCarriers/{cc}", c -> {
            s.country(c.var(0));
            return s.all("carriers").stream().filter(k -> str(k, "countryCode").equals(c.var(0))).map(k -> pub(k, "prefixes")).collect(Collectors.toList());
        });
        s.on("POST", "/wx/carrier/getCarrierInfo/{cc}", c -> {
            JsonObject country = s.country(c.var(0));
            String national = nationalNumber(country, c.valueString(), c.q("areaSignalNumber"));
            if (national.isEmpty()) throw bad("请输入正确的手机号码");
            JsonObject carrier = s.carrierOf(c.var(0), national);
            return carrier == null ? null : carrier.get("id").getAsInt(); // null: the app opens its carrier list
        });
        s.on("GET", "/wx/carrier/getCarrierInfo", c -> {
            JsonObject carrier = s.carrier(intQuery(c, "carrierId"));
            String type = c.q("type");
            if (type == null || !USSD_TYPES.contains(type)) throw bad("查询类型不正确");
            return s.all("ussd").stream().filter(u -> u.get("carrierId").equals(carrier.get("id")) && type.equals(str(u, "type")))
                    .findFirst().map(u -> { JsonObject vo = u.deepCopy(); vo.add("pinStudyNewsId", carrier.get("pinStudyNewsId")); return vo; })
                    .orElse(null);
        });
        s.on("GET", "/wx/carrier/getCarrierQuery/{id}", c -> {
            JsonObject carrier = s.carrier(c.intVar(0));
            List<JsonObject> list = s.all("ussd").stream().filter(u -> u.get("carrierId").equals(carrier.get("id")) && !"PIN".equals(str(u, "type")))
                    .map(u -> { JsonObject x = u.deepCopy(); for (String f : List.of("smsUssdCode", "smsUssdPhone")) if (x.get(f).isJsonNull()) x.addProperty(f, ""); return x; })
                    .collect(Collectors.toList());
            return s.o("carrierInfoList", list);
        });

        // ------------------------------------------------------------ products
        s.on("POST", "/wx/product/getProduct", c -> {
            JsonObject v = c.valueObject();
            String cc = str(v, "countryCode"), type = str(v, "type");
            JsonObject carrier = s.carrier(v.get("carrierId").getAsInt());
            if (!str(carrier, "countryCode").equals(cc)) throw notFound("该国家下没有此运营商");
            return s.all("products").stream().filter(p -> p.get("carrierId").equals(carrier.get("id"))
                    && (type == null || "ALL".equals(type) || type.equals(str(p, "type")))).collect(Collectors.toList());
        });
        s.on("POST", "/wx/product/getExchangeProduct", c -> {
            JsonObject v = c.valueObject();
            JsonObject carrier = s.carrier(v.get("carrierId").getAsInt());
            return s.all("exchangeProducts").stream().filter(p -> str(p, "countryCode").equals(str(v, "countryCode"))
                    && str(p, "carrierName").equals(str(carrier, "carrierName"))).collect(Collectors.toList());
        });
        s.on("GET", "/wx/product/get/{id}", c -> s.product(c.intVar(0)));

        // ------------------------------------------------------------ news
        s.on("GET", "/wx/news/countryList/{cc}", c -> {
            s.country(c.var(0));
            return s.all("news").stream().filter(n -> str(n, "countryCode").equals(c.var(0)))
                    .sorted(Comparator.comparing((JsonObject n) -> n.get("order").getAsInt()).thenComparing(n -> n.get("id").getAsInt()))
                    .map(n -> pub(n, "content", "images")).collect(Collectors.toList());
        });
        s.on("GET", "/wx/news/get/{id}", c -> {
            JsonObject n = s.find("news", "id", String.valueOf(c.intVar(0)), "文章");
            return s.o("news", pub(n, "content", "images"), "imageTextNews", s.o("id", n.get("id"), "content", n.get("content"), "newsImageSet", n.get("images")));
        });

        // ------------------------------------------------------------ pre-order and orders
        s.on("POST", "/wx/charge/preOrder/v2", c -> {
            JsonObject v = c.valueObject();
            JsonObject product = s.product(v.get("productId").getAsInt());
            boolean batch = v.has("batch") && v.get("batch").getAsBoolean(), noDiscount = batch || "CN".equals(str(product, "countryCode"));
            List<JsonObject> coupons = noDiscount ? List.of()
                    : c.user.usableCoupons().stream().filter(cp -> fits(cp, product)).collect(Collectors.toList());
            JsonObject best = coupons.stream().max(Comparator.comparing(cp -> cp.get("ivalue").getAsInt())).orElse(null);
            String selection = best != null ? "coupon" : !noDiscount && c.user.points >= 200 ? "point" : null;
            List<JsonObject> wait = c.user.trades().stream().filter(t -> !t.batch && "APP".equals(t.paySource) && t.status().equals("new_order"))
                    .sorted(Comparator.comparing((Trade t) -> !t.product.get("id").equals(product.get("id"))))
                    .map(t -> s.goodsOrder(t, t.goods.get(0))).collect(Collectors.toList());
            return s.o("selection", selection, "uuid", best == null ? null : str(best, "uuid"), "couponList", coupons,
                    "point", c.user.points, "userWaitOrder", wait, "payChannel", s.seed.get("payChannel"));
        });
        s.on("POST", "/wx/charge/order", c -> submit(s, c, false));
        s.on("POST", "/wx/charge/batch/order", c -> submit(s, c, true));
        s.on("POST", "/wx/charge/again/pay", c -> {
            Trade t = s.trade(c.user, c.valueString());
            if (!t.status().equals("new_order")) throw bad("订单已支付或已关闭，无法再次支付");
            t.payInfo = s.payInfo(t);
            return t.payInfo;
        });
        s.on("POST", "/wx/charge/cancelOrder", c -> {
            Trade t = s.trade(c.user, c.valueString());
            if (t.status().equals("close")) return null;
            if (!t.status().equals("new_order")) throw bad("订单已支付，无法关闭");
            t.goods.forEach(g -> g.status = "close");
            t.updated = now();
            if (t.point > 0) c.user.addPoints("ADD", t.point, "ORDER_CLOSE", "订单关闭退回积分 " + t.outTradeNo);
            c.user.coupons.stream().filter(cp -> str(cp, "uuid").equals(t.couponUuid)).forEach(cp -> cp.addProperty("status", "NOT_USE"));
            return null;
        });
        s.on("POST", "/wx/order/user", c -> {
            JsonElement v = c.value();
            if (!v.isJsonNull() && v.getAsString().length() < 7) throw bad("查询月份格式不正确");
            String month = v.isJsonNull() ? null : v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                    ? fmt(LocalDateTime.ofInstant(Instant.ofEpochMilli(v.getAsLong()), ZONE)).substring(0, 7) : v.getAsString().substring(0, 7);
            List<Trade> list = c.user.trades().stream().filter(t -> month == null || fmt(t.created).startsWith(month)).collect(Collectors.toList());
            Map<String, Double> sums = new LinkedHashMap<>();
            for (Trade t : list) sums.merge(fmt(t.created).substring(0, 7), t.payPrice * t.goods.stream().filter(g -> g.pay).count(), Double::sum);
            List<JsonObject> months = sums.entrySet().stream().map(e -> s.o("key", e.getKey(), "dvalue", money(e.getValue()))).collect(Collectors.toList());
            return s.o("list", s.page(list.stream().map(s::order).collect(Collectors.toList()), c.page(), c.pageSize()), "month", months);
        });
        s.on("GET", "/wx/order/unifiedDetail/{no}", c -> s.order(s.trades.stream()
                .filter(t -> t.userId == c.user.id && t.outTradeNo.equals(c.var(0))).findFirst().orElseThrow(() -> notFound("订单详细信息未找到"))));
        s.on("GET", "/wx/order/detail/{no}", c -> s.order(s.trades.stream()
                .filter(t -> t.userId == c.user.id && t.goods.stream().anyMatch(g -> g.yqqNo.equals(c.var(0)))).findFirst().orElseThrow(() -> notFound("订单详细信息未找到"))));
        s.on("GET", "/wx/order/batch/record/{no}", c -> {
            Trade t = s.trade(c.user, c.var(0));
            return t.goods.stream().map(g -> s.goodsOrder(t, g)).collect(Collectors.toList());
        });
        s.on("POST", "/wx/order/batchOrderExcel", c -> {
            String email = c.q("email"), no = c.q("outTradeNo");
            if (email == null || !EMAIL.matcher(email.trim()).matches()) throw bad("邮箱格式不正确");
            if (no == null || no.isBlank()) throw bad("订单号不能为空");
            s.trade(c.user, no.trim());
            return true;
        });

        // ------------------------------------------------------------ complaints
        s.on("POST", "/wx/userComplain/add", c -> {
            JsonObject v = c.valueObject();
            String reason = str(v, "reason"), contact = str(v, "contact");
            if (reason == null || reason.isBlank()) throw bad("请填写投诉原因");
            if (reason.length() > 500) throw bad("投诉原因不能超过500字");
            if (contact == null || contact.isBlank()) throw bad("请填写联系方式");
            if (!v.has("productOrderId") || v.get("productOrderId").isJsonNull()) throw bad("订单不能为空");
            int orderId = v.get("productOrderId").getAsInt();
            Goods g = s.goods(c.user, orderId);
            JsonObject old = s.complaints.get(orderId);
            if (old != null && !"FINISHED".equals(str(old, "status"))) throw bad("该订单已有处理中的投诉");
            String now = fmt(now());
            JsonObject cp = s.o("id", ++s.seq, "contact", contact.trim(), "handlerUser", null, "handlerUserCpCode", null, "status", "NEW",
                    "created", now, "updated", now, "reason", reason.trim(), "serverReply", null, "productOrderId", orderId);
            s.complaints.put(orderId, cp);
            g.complain = true;
            return cp;
        });
        s.on("GET", "/wx/userComplain/get/{id}", c -> {
            s.goods(c.user, c.intVar(0));
            return s.complaints.get(c.intVar(0)); // null: no complaint yet
        });
        s.on("POST", "/wx/userComplain/close/{id}", c -> {
            s.goods(c.user, c.intVar(0));
            JsonObject cp = s.complaints.get(c.intVar(0));
            if (cp == null) throw notFound("投诉不存在");
            boolean resolved = Boolean.parseBoolean(c.q("resolved"));
            cp.addProperty("status", "FINISHED");
            cp.addProperty("updated", fmt(now()));
            cp.addProperty("serverReply", resolved ? "用户确认问题已解决" : "用户关闭投诉（未解决）");
            return cp;
        });
    }

    static User login(BackendStub s, Call c, String code) {
        if (code == null || code.isBlank()) throw bad("授权码不能为空，请重新授权登录");
        if (c.q("appId") == null || c.q("appId").isBlank()) throw bad("appId不能为空");
        User u = s.user(code.trim());
        c.ex.getResponseHeaders().set("token", s.token(u, ttl().toMillis()));
        return u;
    }

    static int intQuery(Call c, String name) {
        try { return Integer.parseInt(c.q(name)); } catch (RuntimeException e) { throw bad(name + "不能为空"); }
    }

    static final Comparator<JsonObject> LATEST = Comparator.comparing((JsonObject m) -> str(m, "updated")).thenComparing(m -> m.get("id").getAsInt());

    static List<Goods> paidGoods(User u) {
        return u.trades().stream().flatMap(t -> t.goods.stream()).filter(g -> g.pay).collect(Collectors.toList());
    }

    static JsonObject lastMsisdn(User u) {
        return u.msisdns.stream().max(LATEST).orElse(null);
    }

    /** The app's CouponUtils.filterCouponToProduct rule. */
    static boolean fits(JsonObject coupon, JsonObject product) {
        String cc = str(coupon, "countryCode"), products = str(coupon, "products");
        if (cc != null && !cc.equals(str(product, "countryCode"))) return false;
        if (!"ALL".equals(str(coupon, "type")) && !str(coupon, "type").equals(str(product, "type"))) return false;
        if (products != null && !products.isBlank() && !Arrays.asList(products.split(",")).contains(str(product, "id"))) return false;
        return coupon.get("ilimits").getAsLong() <= product.get("price").getAsDouble() * 100;
    }

    /** POST /wx/charge/order (ChargeInfoVo) and /wx/charge/batch/order (BatchChargeInfoVo): makes an unpaid order. */
    static Object submit(BackendStub s, Call c, boolean batch) {
        JsonObject v = c.valueObject();
        User u = c.user;
        if (!v.has("productId") || v.get("productId").isJsonNull()) throw bad("商品不能为空");
        JsonObject product = s.product(v.get("productId").getAsInt());
        if (str(v, "code") != null && !str(v, "code").equals(str(product, "code"))) throw bad("商品信息已变更，请刷新后重试");
        String payment = str(v, "payment");
        if (payment == null || !PAYMENTS.contains(payment) || !s.seed.getAsJsonObject("payChannel").has(payment)) throw bad("请选择支付方式");
        JsonObject country = s.country(str(product, "countryCode")), carrier = s.carrier(product.get("carrierId").getAsInt());
        List<String> accounts = new ArrayList<>();
        if (batch) {
            JsonArray arr = v.get("accounts") instanceof JsonArray a ? a : new JsonArray();
            if (arr.size() < 2) throw bad("批量充值至少需要2个号码");
            if (arr.size() > 1000) throw bad("批量充值最多1000个号码");
            for (JsonElement e : arr) accounts.add(checkNumber(country, e.getAsString()));
            if (new HashSet<>(accounts).size() != accounts.size()) throw bad("号码重复，请去重后再提交");
        } else {
            if (str(v, "account") == null || str(v, "account").isBlank()) throw bad("请输入充值号码");
            accounts.add(checkNumber(country, str(v, "account")));
        }
        Trade t = new Trade();
        t.product = product; t.country = country; t.carrier = carrier; t.userId = u.id; t.batch = batch;
        t.originalPrice = product.get("price").getAsDouble();
        t.payPrice = t.originalPrice;
        String selection = batch ? null : str(v, "selection");
        boolean first = !batch && v.has("isFirstDiscount") && v.get("isFirstDiscount").getAsBoolean();
        boolean cn = "CN".equals(str(country, "countryCode"));
        if (first) {
            if (!product.get("firstDiscount").getAsBoolean() || !u.firstCharge()) throw bad("不满足首单优惠条件");
            t.firstDiscount = true;
            t.payPrice = product.get("firstPrice").getAsDouble();
        } else if ("point".equals(selection)) {
            int pts = v.has("point") && !v.get("point").isJsonNull() ? v.get("point").getAsInt() : 0;
            if (cn) throw bad("该国家暂不支持使用积分");
            if (pts <= 0 || pts > u.points) throw bad("积分不足");
            if (pts >= cents(t.originalPrice)) throw bad("积分抵扣不能超过订单金额");
            t.point = pts;
            t.selection = "point";
            t.payPrice = money(t.originalPrice - pts / 100.0);
        } else if ("coupon".equals(selection)) {
            if (cn) throw bad("该国家暂不支持使用优惠券");
            JsonObject cp = u.usableCoupons().stream().filter(x -> str(x, "uuid").equals(str(v, "uuid"))).findFirst()
                    .orElseThrow(() -> bad("优惠券不可用"));
            if (!fits(cp, product)) throw bad("该优惠券不适用于此商品");
            t.couponUuid = str(cp, "uuid");
            t.selection = "coupon";
            t.payPrice = Math.max(0.01, money(t.originalPrice - cp.get("value").getAsDouble()));
        }
        // state changes only after every check passed
        if (t.point > 0) u.addPoints("SUB", t.point, "ORDER", "订单积分抵扣");
        u.coupons.stream().filter(x -> str(x, "uuid").equals(t.couponUuid)).forEach(x -> x.addProperty("status", "IN_USE"));
        t.id = ++s.seq;
        t.outTradeNo = s.orderNo("GC");
        t.created = t.updated = now();
        t.payment = payment;
        t.tradeType = str(v, "tradeType") == null ? "APP" : str(v, "tradeType");
        t.paySource = str(v, "paySource") == null ? "APP" : str(v, "paySource");
        t.appid = str(v, "appid");
        String mch = str(v, "mchId");
        t.mchId = mch != null && !mch.isBlank() ? mch
                : str(s.seed.getAsJsonObject("payChannel").getAsJsonArray(payment).get(0).getAsJsonObject(), "mchId");
        t.body = str(country, "cname") + " " + str(carrier, "carrierName") + " " + str(product, "name")
                + (str(product, "info") == null ? "" : " / " + str(product, "info"));
        for (String a : accounts) {
            Goods g = new Goods();
            g.id = ++s.seq;
            g.yqqNo = s.orderNo("YQ");
            g.account = a;
            t.goods.add(g);
        }
        s.trades.add(t);
        if (!batch) saveMsisdn(s, u, country, carrier, accounts.get(0));
        t.payInfo = s.payInfo(t);
        return s.o("payInfo", t.payInfo, "outTradeNo", t.outTradeNo, "orderCode", t.goods.get(0).yqqNo);
    }

    /** Adds the number to the user's saved numbers, or counts one more top-up on it. */
    static void saveMsisdn(BackendStub s, User u, JsonObject country, JsonObject carrier, String msisdn) {
        String now = fmt(now());
        for (JsonObject m : u.msisdns)
            if (str(m, "msisdn").equals(msisdn) && str(m, "countryCode").equals(str(country, "countryCode"))) {
                m.addProperty("count", m.get("count").getAsInt() + 1);
                m.addProperty("updated", now);
                m.add("carrierId", carrier.get("id"));
                m.add("carrierName", carrier.get("carrierName"));
                return;
            }
        u.msisdns.add(s.o("id", ++s.seq, "created", now, "updated", now, "userId", u.id, "msisdn", msisdn,
                "countryCode", str(country, "countryCode"), "carrierName", str(carrier, "carrierName"), "carrierId", carrier.get("id").getAsInt(),
                "count", 1, "visible", true));
    }
}
