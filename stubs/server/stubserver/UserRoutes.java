// Stand-in for the app's backend server, in-memory, for runs and tests on this machine: accounts, wallet,
// addresses, favourites, coupons, messages, invoices, news, home, uploads, the bartender's shop and statistics.
package stubserver;

import com.google.gson.*;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.regex.Pattern;

import static stubserver.Store.*;
import static stubserver.StubServer.GSON;

class UserRoutes {
    private static final String[] ADDRESS = {"acceptName", "provinceId", "cityId", "districtId", "mobile", "location", "isDefault", "regions", "lat", "lng"};
    private static final String[] SHOP = {"name", "notice", "mobile", "region", "proviceId", "cityId", "districtId", "location",
            "lat", "lng", "beginTime", "endTime", "time", "maxCount", "distance", "imgUrl", "backImgUrl"};
    private final Store st;
    private final Random random = new Random();

    UserRoutes(Store st, Map<String, Route> m) {
        this.st = st;
        JsonObject settings = st.seed.getAsJsonObject("settings");
        m.put("GET user/verify/getVerifyCode", r -> code(r.s("mobile"), r.i("type")));
        m.put("GET user/verify/getMobileCode", r -> code(r.s("mobile"), -1));
        m.put("GET user/verify/generateCaptcha", r -> obj("captchaId", "" + st.nextId()));
        m.put("GET user/verify/captcha/*", r -> StubServer.png());
        m.put("POST user/verify/login", this::login);
        m.put("POST user/verify/register", this::register);
        m.put("POST user/verify/forgetPassword", r -> {
            JsonObject u = need(st.find("users", "mobile", r.s("phone")), "用户不存在");
            checkCode(r.s("phone"), r.s("verify"));
            return password(u, r);
        });
        m.put("POST user/changePassword", r -> {
            check(s(r.user, "password").equals(r.s("oldPassword")), "原密码错误");
            return password(r.user, r);
        });
        m.put("GET user/detail", r -> {
            JsonObject v = copy(r.user);
            v.remove("password");
            return v;
        });
        m.put("POST user/update", r -> {
            for (String[] k : new String[][]{{"nickName", "nickname"}, {"avatar", "portraitUri"}, {"gender", "gender"}})
                if (r.has(k[0])) r.user.addProperty(k[1], r.s(k[0]));
            return null;
        });
        m.put("GET home/encrypt", r -> StubServer.raw(s(settings, "kefuUrl"), "text/plain; charset=utf-8"));
        m.put("GET home/get", r -> set(copy(st.seed.getAsJsonObject("home")), "alcohols", st.where("alcohols", a -> i(a, "isPreSale") == 0)));
        m.put("GET home/img", r -> obj("paramName", r.s("paramName"), "paramValue", s(settings, r.s("paramName"))));
        m.put("GET qrcode/get", r -> StubServer.png());
        m.put("GET open/city/query", r -> page(st.get("cities"), 0, 0));
        m.put("GET regions/allRegionVues", r -> st.get("regions"));
        m.put("POST files", this::upload);
        m.put("GET news/type/query", r -> page(st.get("newsTypes"), r));
        m.put("GET news/query", r -> page(st.where("news", n -> i(n, "typeId") == r.i("typeId")), r));
        m.put("GET news/details", r -> need(st.find("news", "id", r.i("id")), "资讯不存在"));
        m.put("POST user/business/wine/add", r -> done(add("businessWines", r)));
        m.put("POST user/bartender/attest/sub", this::attest);

        m.put("GET user/user/wallet/detail", r -> obj("balance", d(r.user, "balance"), "integral", i(r.user, "integral")));
        m.put("GET user/user/balance/query", r -> logs(r, r.i("walletType")));
        m.put("GET user/user/balance/parter/query", r -> logs(r, 3));
        m.put("GET user/user/balance/invite/query", r -> logs(r, 4));
        m.put("GET user/partner/info", this::inviter);
        m.put("GET user/inviter/info", this::inviter);
        m.put("GET user/fans/list", r -> {
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject f : st.where("users", u -> i(u, "inviterId") == r.uid()))
                fans.add(obj("nickname", s(f, "nickname"), "portraitUri", s(f, "portraitUri"), "createTime", s(f, "createTime")));
            return page(fans, r);
        });
        m.put("POST user/order/recharge/create", r -> {
            check(r.d("amount") > 0, "请选择充值金额");
            return st.add("recharges", obj("userId", r.uid(), "amount", r.d("amount"), "realAmount", r.d("amount"), "paid", false));
        });
        m.put("POST user/cash/out/apply", this::cashOut);
        m.put("GET user/cash/out/query", r -> page(st.mine("cashOuts", r.user), r));
        m.put("GET user/cash/out/details", r -> st.own("cashOuts", r));

        m.put("GET user/user/bank/query", r -> page(st.mine("banks", r.user), 0, 0));
        m.put("GET user/user/bank/verify/query", r -> new JsonObject());
        m.put("POST user/user/bank/add", r -> done(add("banks", r)));
        m.put("POST user/user/bank/update", r -> done(fill(st.own("banks", r), r)));
        m.put("POST user/user/bank/del", r -> st.get("banks").remove(st.own("banks", r)));

        m.put("GET user/address/query", r -> page(st.mine("addresses", r.user), 0, 0));
        m.put("GET user/address/details", r -> st.own("addresses", r));
        m.put("POST user/address/add", r -> address(obj("userId", r.uid()), r));
        m.put("POST user/address/update", r -> address(st.own("addresses", r), r));
        m.put("POST user/address/setDefault", r -> deflt(st.own("addresses", r), r));
        m.put("POST user/address/delete", r -> st.get("addresses").remove(st.own("addresses", r)));

        m.put("GET user/user/collect/query", this::collects);
        m.put("POST user/user/collect/add", r -> collect(st, r.user, r.i("type"), r.i("aboutId")));
        m.put("POST user/user/collect/cancelByType", r -> st.get("collects").removeIf(c -> i(c, "userId") == r.uid()
                && i(c, "type") == r.i("type") && i(c, "aboutId") == r.i("aboutId")));

        m.put("GET user/coupon/can", r -> page(st.where("coupons", c -> !claimed(r, c)), 0, 0));
        m.put("POST user/coupon/receive", this::receive);
        m.put("GET user/coupon/query", r -> {
            String today = time(0).substring(0, 10);
            for (JsonObject c : st.mine("userCoupons", r.user))
                if (i(c, "status") == 2 && s(c, "expireDate").compareTo(today) < 0) c.addProperty("status", 4);
            return page(st.where("userCoupons", c -> i(c, "userId") == r.uid() && (!r.has("status")
                    || i(c, "status") == r.i("status")) && (!r.has("limitAmount") || d(c, "limitAmount") <= r.d("limitAmount"))), r);
        });

        m.put("GET user/msg/type/query", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.get("msgTypes")) out.add(set(copy(t), "count", msgs(r, i(t, "id")).stream().filter(x -> !read(x, r)).count()));
            return out;
        });
        m.put("GET user/msg/query", r -> msgs(r, r.i("type")));
        m.put("POST user/msg/read", r -> {
            JsonObject x = need(st.find("msgs", "id", r.i("id")), "消息不存在");
            if (!read(x, r)) x.getAsJsonArray("readBy").add(r.uid());
            return null;
        });

        m.put("GET user/user/bill/order", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", v -> invoiceable(v, r))) out.add(set(copy(o), "saleValue", d(o, "realAmount")));
            return page(out, 0, 0);
        });
        m.put("POST user/user/bill/amount/get", r -> billAmount(r));
        m.put("GET user/user/bill/detail", r -> {
            JsonObject last = null;
            for (JsonObject v : st.mine("invoices", r.user)) if (i(v, "billType") == r.i("type")) last = v;
            return last == null ? null : GSON.fromJson(s(last, "billInfo"), JsonObject.class);
        });
        m.put("POST user/user/bill/invoice", this::invoice);
        m.put("GET user/bill/invoice/query", r -> page(st.where("invoices", v -> i(v, "userId") == r.uid()
                && (!r.has("status") || i(v, "status") == r.i("status"))), 0, 0));
        m.put("GET user/bill/invoice/detail", r -> st.own("invoices", r));

        m.put("GET bartender/query", this::bartenders);
        m.put("GET bartender/detail", r -> set(copy(need(st.bartender(r.i("id")), "酒保不存在")),
                "hasCollect", r.user != null && collected(st, r.user, 2, r.i("id")) ? 1 : 0,
                "promotions", st.where("promotions", p -> i(p, "userId") == r.i("id") && i(p, "status") == 2)));
        m.put("POST user/bartender/setInfo", r -> {
            JsonObject b = bar(r);
            for (String k : SHOP) if (r.json.has(k)) b.add(k, r.json.get(k));
            return null;
        });
        m.put("POST user/bartender/setReceipt", r -> done(set(bar(r), "hasStart", r.i("hasStart"), "beginTime", r.s("beginTime"),
                "endTime", r.s("endTime"), "maxCount", r.i("maxCount"), "distance", r.d("distance"))));
        m.put("POST user/order/bond/create", r -> {
            check(i(bar(r), "status") == 1, "保证金已缴纳");
            return st.add("bonds", obj("userId", r.uid(), "realAmount", d(bar(r), "bailAmount"), "paid", false));
        });
        m.put("POST user/bartender/bond/back", r -> {
            check(i(bar(r), "status") != 1, "未缴纳保证金");
            st.wallet(r.user, 2, d(set(bar(r), "status", 1), "bailAmount"), "退还保证金");
            return null;
        });
        m.put("GET user/bartender/promotion/query", r -> page(st.mine("promotions", r.user), 0, 0));
        m.put("GET bartender/promotion/detail", r -> need(st.find("promotions", "id", r.i("id")), "促销不存在"));
        m.put("POST user/bartender/promotion/add", r -> fill(st.add("promotions", obj("userId", i(bar(r), "userId"), "status", 2)), r));
        m.put("POST user/bartender/promotion/update", r -> fill(st.own("promotions", r), r));
        m.put("POST user/bartender/promotion/del", r -> st.get("promotions").remove(st.own("promotions", r)));
        m.put("POST user/bartender/stock/up", r -> done(set(stock(r), "status", 1)));
        m.put("POST user/bartender/stock/down", r -> done(set(stock(r), "status", 2)));
        m.put("POST user/bartender/stock/out", r -> {
            JsonObject k = stock(r);
            check(r.i("quantity") > 0 && r.i("quantity") <= i(k, "realStock"), "出库数量错误");
            k.addProperty("realStock", i(k, "realStock") - r.i("quantity"));
            return st.add("stockRecords", obj("userId", r.uid(), "alcoholId", r.i("id"), "quantity", r.i("quantity"),
                    "remark", r.s("remark"), "name", s(st.alcohol(r.i("id")), "name"), "createTime", time(0)));
        });
        m.put("GET user/stock/record/query", r -> page(st.mine("stockRecords", r.user), r));
        m.put("GET user/bartender/statis/query", this::statis);
        m.put("GET user/bartender/statis/detail", this::statisDetail);
    }

    static boolean collected(Store st, JsonObject user, int type, int about) {
        return !st.where("collects", c -> i(c, "userId") == i(user, "id") && i(c, "type") == type && i(c, "aboutId") == about).isEmpty();
    }

    static Object collect(Store st, JsonObject user, int type, int about) {
        need(type == 1 ? st.alcohol(about) : st.bartender(about), "收藏对象不存在");
        if (!collected(st, user, type, about)) st.add("collects", obj("userId", i(user, "id"), "type", type, "aboutId", about));
        return null;
    }

    private Object code(String mobile, int type) {
        check(mobile != null && mobile.matches("1\\d{10}"), "请输入正确的手机号");
        JsonObject u = st.find("users", "mobile", mobile);
        check(type != 0 || u == null, "该手机号已注册");
        check(type != 1 || u != null, "用户不存在");
        st.codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private void checkCode(String mobile, String code) {
        check(code != null && code.equals(st.codes.get(mobile)), "验证码错误");
        st.codes.remove(mobile);
    }

    private Object password(JsonObject u, Req r) {
        check(r.has("password"), "请输入密码");
        u.addProperty("password", r.s("password"));
        return null;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, i(u, "id"));
        return obj("tokenId", token, "userId", i(u, "id"), "userType", i(u, "userType"));
    }

    private Object login(Req r) {
        if (r.s("password") != null) {
            JsonObject u = st.find("users", "mobile", r.s("phone"));
            check(u != null && s(u, "password").equals(r.s("password")), "手机号或密码错误");
            return session(u);
        }
        checkCode(r.s("mobile"), r.s("verify"));
        return session(need(st.find("users", "mobile", r.s("mobile")), "用户不存在"));
    }

    private Object register(Req r) {
        String mobile = r.s("phone");
        check(mobile != null && mobile.matches("1\\d{10}"), "请输入正确的手机号");
        check(st.find("users", "mobile", mobile) == null, "该手机号已注册");
        check(r.has("password"), "请输入密码");
        checkCode(mobile, r.s("verify"));
        return session(st.add("users", set(copy(st.seed.getAsJsonObject("newUser")), "mobile", mobile, "password", r.s("password"),
                "userNo", mobile, "nickname", r.s("nickname"), "portraitUri", r.s("portraitUri"), "createTime", time(0),
                "inviterCode", Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase())));
    }

    private JsonObject fill(JsonObject o, Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getKey().equals("id")) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private JsonObject add(String name, Req r) {
        return fill(st.add(name, set(r.json.deepCopy(), "userId", r.uid(), "createTime", time(0))), r);
    }

    private Object address(JsonObject a, Req r) {
        for (String k : ADDRESS) if (r.json.has(k)) a.add(k, r.json.get(k));
        for (String k : new String[]{"acceptName", "mobile", "location"}) check(!blank(s(a, k)), "请填写完整信息");
        if (!a.has("id")) st.add("addresses", a);
        return st.mine("addresses", r.user).size() == 1 || i(a, "isDefault") == 1 ? deflt(a, r) : null;
    }

    private Object deflt(JsonObject a, Req r) {
        for (JsonObject o : st.mine("addresses", r.user)) o.addProperty("isDefault", o == a ? 1 : 0);
        return null;
    }

    /** Multipart: one "file1" part gets the bare File1CallBack reply, "file" parts a list of urls. */
    private Object upload(Req r) {
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        boolean single = false;
        for (String part : all.split(Pattern.quote("--" + r.type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("filename=")) continue;
            single |= part.substring(0, h).contains("name=\"file1\"");
            String name = st.nextId() + ".jpg";
            st.files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            urls.add(obj("url", st.url + "/files/" + name));
        }
        check(urls.size() > 0, "请选择图片");
        return single ? StubServer.raw(GSON.toJson(obj("state", "SUCCESS", "url", urls.get(0))), "application/json") : urls;
    }

    /** A bartender application is approved at once: the user becomes a bartender who still owes the margin. */
    private Object attest(Req r) {
        add("attests", r);
        JsonObject u = r.user;
        if (st.bartender(i(u, "id")) != null) return null;
        u.addProperty("userType", 2);
        st.get("bartenders").add(set(copy(st.seed.getAsJsonObject("newBartender")), "userId", i(u, "id"), "name", r.s("realName"),
                "mobile", r.s("mobile"), "region", r.s("region"), "proviceId", r.i("provinceId"), "cityId", r.i("cityId"),
                "districtId", r.i("districtId"), "imgUrl", s(u, "portraitUri")));
        for (JsonObject a : st.get("alcohols"))
            st.add("stocks", obj("bartenderId", i(u, "id"), "alcoholId", i(a, "id"), "realStock", 10, "status", 2));
        return null;
    }

    private Object logs(Req r, int type) {
        return page(st.where("walletLogs", l -> i(l, "userId") == r.uid() && i(l, "walletType") == type), r);
    }

    private Object inviter(Req r) {
        double profit = st.mine("walletLogs", r.user).stream().filter(l -> i(l, "walletType") == 3).mapToDouble(l -> d(l, "amount")).sum();
        return obj("inviterCode", s(r.user, "inviterCode"), "inviterCount", st.where("users", u -> i(u, "inviterId") == r.uid()).size(),
                "totalProfit", money(profit), "totalIntegral", 0);
    }

    private Object cashOut(Req r) {
        double amount = r.d("amount");
        check(amount > 0, "提现金额应大于0");
        check(amount <= d(r.user, "balance"), "余额不足");
        JsonObject card = r.i("type") == 1 ? st.own("banks", r.i("bankId"), r.user) : null;
        check(r.i("type") == 1 || r.has("realName"), "请填写真实姓名");
        st.wallet(r.user, 2, -amount, "提现");
        return st.add("cashOuts", obj("userId", r.uid(), "type", r.i("type"), "amount", amount, "bankId", r.i("bankId"),
                "bankName", s(card, "bankName"), "bankNo", s(card, "bankNo"), "realName", r.s("realName"), "status", 1,
                "statusStr", "审核中", "createTime", time(0)));
    }

    private Object collects(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("collects", c -> i(c, "userId") == r.uid() && i(c, "type") == r.i("type"))) {
            JsonObject a = r.i("type") == 1 ? st.alcohol(i(c, "aboutId")) : st.bartender(i(c, "aboutId"));
            out.add(obj("id", i(c, "id"), "aboutId", i(c, "aboutId"), "imgUrl", s(a, "imgUrl"), "name", s(a, "name"),
                    "score", d(a, "score"), "saleTotal", i(a, "saleTotal"), "isDisCount", i(a, "isDisCount"),
                    "disPrice", ShopRoutes.price(a), "price", d(a, "salePrice"), "address", s(a, "location")));
        }
        return page(out, r);
    }

    private boolean claimed(Req r, JsonObject coupon) {
        return !st.where("userCoupons", k -> i(k, "userId") == r.uid() && i(k, "couponId") == i(coupon, "id")).isEmpty();
    }

    private Object receive(Req r) {
        for (JsonObject c : r.has("id") ? Collections.singletonList(need(st.find("coupons", "id", r.i("id")), "优惠券不存在")) : st.get("coupons")) {
            check(!r.has("id") || !claimed(r, c), "已领取");
            if (!claimed(r, c)) st.add("userCoupons", obj("userId", r.uid(), "couponId", i(c, "id"), "couponName", s(c, "couponName"),
                    "reliefAmount", d(c, "reliefAmount"), "limitAmount", i(c, "limitAmount"), "remark", s(c, "remark"), "status", 2,
                    "expireDate", LocalDate.now().plusDays(i(c, "days")).toString()));
        }
        return null;
    }

    private List<JsonObject> msgs(Req r, int type) {
        return st.where("msgs", x -> i(x, "type") == type && (i(x, "userId") == 0 || i(x, "userId") == r.uid()));
    }

    private static boolean read(JsonObject msg, Req r) {
        return msg.getAsJsonArray("readBy").contains(new JsonPrimitive(r.uid()));
    }

    private boolean invoiceable(JsonObject o, Req r) {
        return i(o, "userId") == r.uid() && (i(o, "status") == 5 || i(o, "status") == 6) && i(o, "billStatus") == 0;
    }

    private double billAmount(Req r) {
        double sum = 0;
        for (int id : ids(r.s("ids"))) {
            JsonObject o = st.find("orders", "id", id);
            check(o != null && invoiceable(o, r), "订单不可开票");
            sum += d(o, "realAmount");
        }
        return money(sum);
    }

    private Object invoice(Req r) {
        double amount = billAmount(r);
        check(amount > 0, "请选择订单");
        JsonObject bill = r.json.has("userBill") ? r.json.getAsJsonObject("userBill").deepCopy() : new JsonObject();
        check(s(bill, "companyName") != null, "请填写抬头");
        for (int id : ids(r.s("ids"))) st.find("orders", "id", id).addProperty("billStatus", 1);
        st.add("invoices", obj("userId", r.uid(), "ids", r.s("ids"), "amount", amount, "billType", r.i("billType"),
                "billInfo", GSON.toJson(set(bill, "type", r.i("billType"))), "status", 1, "statusStr", "待开票",
                "addressInfo", GSON.toJson(st.own("addresses", r.i("addressId"), r.user)), "logistics", "", "logisticsNo", "", "createTime", time(0)));
        return null;
    }

    private Object bartenders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.get("bartenders"))
            if (i(b, "status") != 1 && (!r.has("keyword") || s(b, "name").contains(r.s("keyword").trim())))
                out.add(set(copy(b), "distances", r.d("lat") == 0 && r.d("lng") == 0 ? 0 : km(r.d("lat"), r.d("lng"), d(b, "lat"), d(b, "lng"))));
        sort(out, r.s("orders"));
        return page(out, r);
    }

    private JsonObject bar(Req r) {
        return need(st.bartender(r.uid()), "您还不是酒保");
    }

    private JsonObject stock(Req r) {
        return need(st.stock(r.uid(), r.i("id")), "库存不存在");
    }

    private List<JsonObject> sold(Req r) {
        return st.where("orders", o -> i(o, "bartenderId") == r.uid() && (i(o, "status") == 5 || i(o, "status") == 6));
    }

    /** Sales per day (type 1), month (2) or year (3) from the orders delivered between the two dates. */
    private Object statis(Req r) {
        int len = r.i("type") == 3 ? 4 : r.i("type") == 2 ? 7 : 10;
        Map<String, JsonObject> at = new TreeMap<>();
        for (JsonObject o : sold(r)) {
            String day = s(o, "doneTime").substring(0, 10);
            if (day.compareTo(r.s("beginUpdateTime")) < 0 || day.compareTo(r.s("endUpdateTime")) > 0) continue;
            JsonObject b = at.computeIfAbsent(day.substring(0, len), k -> obj("time", k));
            set(b, "totalSaleValue", money(d(b, "totalSaleValue") + d(o, "realAmount")), "totalSaleTotal", i(b, "totalSaleTotal")
                    + i(o, "totalNum"), "totalBusinessValue", money(d(b, "totalBusinessValue") + d(o, "amount")));
        }
        return page(new ArrayList<>(at.values()), 0, 0);
    }

    private Object statisDetail(Req r) {
        double sale = 0, business = 0, cost = 0;
        int num = 0;
        List<JsonObject> orders = sold(r);
        for (JsonObject o : orders) {
            sale += d(o, "realAmount");
            business += d(o, "amount");
            num += i(o, "totalNum");
            for (JsonElement e : o.getAsJsonArray("alcohols")) cost += d(e.getAsJsonObject(), "purchPrice") * i(e.getAsJsonObject(), "num");
        }
        return obj("userId", r.uid(), "saleValue", money(sale), "businessValue", money(business), "saleTotal", num,
                "totalNum", orders.size(), "totalPurchase", money(cost), "profit", money(sale - cost), "score", d(bar(r), "score"));
    }
}
