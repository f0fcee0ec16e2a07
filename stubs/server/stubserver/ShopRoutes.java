// Stand-in for the app's backend server, in-memory, for runs and tests on this machine:
// catalogue, cart, orders and their status, payment, the bartender's order handling, reviews and refunds.
package stubserver;

import com.google.gson.*;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import java.util.*;

import static stubserver.Store.*;

class ShopRoutes {
    static final String[] STATUS = {"", "待付款", "待接单", "待配送", "配送中", "待评价", "已完成", "已取消", "已退款", "已完成"};
    private static final String[] FILTERS = {"type", "brand", "degrees", "volume", "origin", "price"};
    private final Store st;

    ShopRoutes(Store st, Map<String, Route> m) {
        this.st = st;
        m.put("GET alcohol/parameter/dictionary/query", r -> page(st.get("parameters"), 0, 0));
        m.put("GET alcohol/query", this::alcohols);
        m.put("GET alcohol/detail", this::alcohol);
        m.put("GET comment/query", r -> page(st.where("comments", c -> i(c, "alcoholId") == r.i("alcoholId")
                && (r.i("bartenderId") == 0 || i(c, "bartenderId") == r.i("bartenderId"))), r));
        m.put("POST user/shopping/cart/add", r -> toCart(r, r.i("bartenderId"), Math.max(1, r.i("num"))));
        m.put("POST user/shopping/cart/alcohol/add", r -> toCart(r,
                i(need(nearest(r.i("alcoholId"), r.d("lat"), r.d("lon")), "附近暂无酒保"), "userId"), 1));
        m.put("GET user/shopping/cart/query", this::cart);
        m.put("POST user/shopping/cart/update", r -> {
            check(r.i("num") > 0, "数量错误");
            return done(set(st.own("carts", r), "num", r.i("num")));
        });
        m.put("POST user/shopping/cart/del", r -> done(st.get("carts").removeIf(c -> ids(r.s("ids")).contains(i(c, "id")) && i(c, "userId") == r.uid())));
        m.put("POST user/shopping/cart/collect", r -> {
            for (int id : ids(r.s("ids"))) {
                JsonObject c = st.own("carts", id, r.user);
                UserRoutes.collect(st, r.user, 1, i(c, "alcoholId"));
                st.get("carts").remove(c);
            }
            return null;
        });
        m.put("POST user/order/showInfo", this::quote);
        m.put("POST user/order/create", this::create);
        m.put("POST user/pay", this::pay);
        m.put("POST user/leaseOrderPayInfo", this::pay);
        m.put("POST user/pay/get", r -> bill(r).get("paid"));
        m.put("GET user/order/query", r -> page(st.where("orders", o -> i(o, "userId") == r.uid()
                && (!r.has("type") || i(o, "type") == r.i("type")) && in(o, r.s("status"))), r));
        m.put("GET user/order/detail", this::detail);
        m.put("POST user/order/cancel", r -> {
            JsonObject o = st.own("orders", r);
            check(i(o, "status") < 5, "订单不可取消");
            return status(payBack(o), 7);
        });
        m.put("POST user/order/takeOver", this::takeOver);
        m.put("GET user/order/comment/info", this::commentInfo);
        m.put("POST user/order/comment", this::comment);
        m.put("POST user/order/refund/apply", this::refund);
        m.put("GET user/order/refund/query", r -> page(st.where("refunds", f -> i(f, "true".equals(r.s("isBartender"))
                ? "bartenderId" : "userId") == r.uid() && (!r.has("status") || i(f, "status") == r.i("status"))), r));
        m.put("GET user/order/refund/detail", r -> st.own("refunds", r));
        m.put("GET user/bartender/order/wait", r -> page(st.where("orders", o -> i(o, "bartenderId") == r.uid() && in(o, r.s("status"))), r));
        m.put("POST user/bartender/order/receipt", r ->
                status(set(carried(r, 2), "expectTime", time(System.currentTimeMillis() + 30 * 60000L)), 3));
        m.put("POST user/bartender/order/cancel", r -> status(payBack(carried(r, 2)), 7));
        m.put("POST user/bartender/order/confirm", r -> {
            JsonObject o = carried(r, 3);
            for (JsonObject l : lines(o)) {
                JsonObject k = st.stock(i(o, "bartenderId"), i(l, "alcoholId"));
                if (k != null) k.addProperty("realStock", Math.max(0, i(k, "realStock") - i(l, "num")));
            }
            return status(o, 4);
        });
    }

    static double price(JsonObject a) {
        return d(a, i(a, "isDisCount") == 1 ? "disPrice" : "salePrice");
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("alcohols")) l.add(e.getAsJsonObject());
        return l;
    }

    /** The closest open bartender who has the wine on the shelf (distance ignored when the place is unknown). */
    private JsonObject nearest(int alcohol, double lat, double lng) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject b : st.get("bartenders")) {
            JsonObject k = st.stock(i(b, "userId"), alcohol);
            double km = lat == 0 && lng == 0 ? 0 : km(lat, lng, d(b, "lat"), d(b, "lng"));
            if (k == null || i(k, "status") != 1 || i(k, "realStock") <= 0 || i(b, "hasStart") != 1 || i(b, "status") == 1
                    || km > d(b, "distance") || km >= bd) continue;
            best = b;
            bd = km;
        }
        return best;
    }

    private JsonObject wine(JsonObject a, JsonObject user) {
        return set(copy(a), "price", price(a), "hasCollect", user != null && UserRoutes.collected(st, user, 1, i(a, "id")) ? 1 : 0);
    }

    /** The catalogue; with bartenderId, that bartender's wines (all of them for himself, those on the shelf for others). */
    private Object alcohols(Req r) {
        int bid = r.i("bartenderId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.get("alcohols")) {
            JsonObject w = wine(a, r.user), k = st.stock(bid, i(a, "id"));
            if (bid != 0 && (k == null || bid != r.uid() && i(k, "status") != 1)
                    || r.has("isPreSale") && i(a, "isPreSale") != r.i("isPreSale")
                    || r.has("keyword") && !s(a, "name").contains(r.s("keyword").trim()) || !filtered(a, r)) continue;
            out.add(k == null ? w : set(w, "realStock", i(k, "realStock"), "status", i(k, "status")));
        }
        sort(out, r.s("orders"));
        return page(out, r);
    }

    /** Filter keys carry parameter ids; a wine passes a key when one of the chosen names fits it. */
    private boolean filtered(JsonObject a, Req r) {
        for (String key : FILTERS) {
            boolean ok = !r.has(key);
            for (int id : ids(r.s(key))) {
                String n = String.valueOf(s(st.find("parameters", "id", id), "name"));
                String[] lh = n.split("-");
                ok |= key.equals("price") ? lh[0].matches("[\\d.]+") && price(a) >= Double.parseDouble(lh[0])
                        && (lh.length < 2 || price(a) <= Double.parseDouble(lh[1])) : n.equals(s(a, key));
            }
            if (!ok) return false;
        }
        return true;
    }

    private Object alcohol(Req r) {
        JsonObject a = need(st.alcohol(r.i("id")), "酒水不存在");
        List<JsonObject> cs = st.where("comments", c -> i(c, "alcoholId") == i(a, "id"));
        return set(wine(set(a, "browse", i(a, "browse") + 1), r.user), "coupons", st.get("coupons"),
                "bartenderDTO", r.i("bartenderId") != 0 ? st.bartender(r.i("bartenderId")) : nearest(i(a, "id"), r.d("lat"), r.d("lon")),
                "comments", cs.subList(0, Math.min(3, cs.size())), "commentCount", cs.size());
    }

    private Object toCart(Req r, int bartender, int num) {
        int alcohol = r.i("alcoholId");
        need(st.alcohol(alcohol), "酒水不存在");
        need(st.bartender(bartender), "酒保不存在");
        for (JsonObject c : st.mine("carts", r.user))
            if (i(c, "alcoholId") == alcohol && i(c, "bartenderId") == bartender) return done(set(c, "num", i(c, "num") + num));
        return done(st.add("carts", obj("userId", r.uid(), "alcoholId", alcohol, "bartenderId", bartender, "num", num)));
    }

    private Object cart(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.mine("carts", r.user)) {
            JsonObject a = st.alcohol(i(c, "alcoholId")), b = st.bartender(i(c, "bartenderId"));
            out.add(obj("id", i(c, "id"), "alcoholId", i(a, "id"), "alcoholName", s(a, "name"), "alcoholImgUrl", s(a, "imgUrl"),
                    "bartenderId", i(b, "userId"), "bartenderName", s(b, "name"), "price", "" + d(a, "salePrice"),
                    "disPrice", "" + price(a), "num", "" + i(c, "num"), "isDisCount", i(a, "isDisCount")));
        }
        return page(out, r);
    }

    /** The priced goods of an order body (OrderShowInfoBody / OrderCreateBody), in the OrderShowInfo shape. */
    private JsonObject quote(Req r) {
        JsonArray lines = new JsonArray();
        double amount = 0, pay = 0;
        int n = 0;
        for (JsonElement e : r.json.getAsJsonArray("entityList")) {
            JsonObject en = e.getAsJsonObject(), a = need(st.alcohol(i(en, "alcoholId")), "酒水不存在");
            int num = i(en, "quantity");
            check(num > 0, "数量错误");
            lines.add(obj("id", st.nextId(), "cartId", i(en, "id"), "alcoholId", i(a, "id"), "name", s(a, "name"),
                    "imgUrl", s(a, "imgUrl"), "num", num, "realNum", num, "disPrice", price(a), "salePrice", d(a, "salePrice"),
                    "purchPrice", d(a, "purchPrice"), "isDisCount", i(a, "isDisCount")));
            amount += d(a, "salePrice") * num;
            pay += price(a) * num;
            n += num;
        }
        check(n > 0, "请选择商品");
        final double goods = pay;
        JsonObject addr = null;
        for (JsonObject ad : st.mine("addresses", r.user)) if (addr == null || i(ad, "isDefault") == 1) addr = ad;
        return obj("type", r.i("type"), "bartenderId", r.i("bartenderId"), "alcohols", lines, "totalNum", n,
                "amount", money(amount), "disCountAmount", money(amount - pay), "deliveryAmount", 0, "coupponAmount", 0,
                "integralAmount", money(Math.min(i(r.user, "integral") / 100.0, pay)), "realAmount", money(pay),
                "tip", s(st.seed.getAsJsonObject("settings"), "tip"), "giftStr", "", "userAddressDTO", addr,
                "coupons", st.where("userCoupons", c -> i(c, "userId") == r.uid() && i(c, "status") == 2 && d(c, "limitAmount") <= goods));
    }

    /** A new unpaid order: coupon and integral (100 = 1 yuan) taken off, the address copied in, the cart lines removed. */
    private Object create(Req r) {
        JsonObject q = quote(r), u = r.user, ad = st.own("addresses", r.i("userAddressId"), u);
        JsonObject b = r.i("type") == 1 ? need(st.bartender(r.i("bartenderId")), "附近暂无酒保") : null;
        double real = d(q, "realAmount");
        if (r.has("couponId")) {
            JsonObject c = st.own("userCoupons", r.i("couponId"), u);
            check(i(c, "status") == 2 && d(c, "limitAmount") <= real, "优惠券不可用");
            set(c, "status", 3);
            set(q, "coupponAmount", d(c, "reliefAmount"));
            real = Math.max(0, real - d(c, "reliefAmount"));
        }
        double ia = "true".equals(r.s("useIntegral")) ? Math.min(d(q, "integralAmount"), real) : 0;
        if (ia > 0) st.wallet(u, 1, -Math.ceil(ia * 100), "订单抵扣");
        for (String k : new String[]{"acceptName", "mobile", "regions", "location", "lat", "lng"}) q.add(k, ad.get(k));
        long now = System.currentTimeMillis();
        JsonObject o = st.add("orders", set(q, "integralAmount", ia, "realAmount", money(real - ia), "userId", i(u, "id"),
                "orderNo", "JB" + now, "receiptId", i(b, "userId"), "bartenderName", s(b, "name"), "remark", r.s("description"),
                "paid", false, "reserveTime", r.s("reserveTime"), "distribute", r.i("distribute"), "billStatus", 0, "payTypeStr", "",
                "createTime", time(now), "expireTime", time(now + 30 * 60000L)));
        status(set(o, "orderId", i(o, "id")), 1);
        for (JsonObject l : lines(o)) st.get("carts").remove(st.find("carts", "id", i(l, "cartId")));
        return obj("id", i(o, "id"), "realAmount", d(o, "realAmount"));
    }

    private Object status(JsonObject o, int s) {
        set(o, "status", s, "statusStr", STATUS[s]);
        st.notify(i(o, "userId"), s == 8 ? "4" : "1", i(o, s == 8 ? "refundId" : "id"), "订单" + s(o, "orderNo") + STATUS[s]);
        return null;
    }

    private static boolean in(JsonObject o, String statuses) {
        return statuses == null || statuses.isEmpty() || ids(statuses).contains(i(o, "status"));
    }

    private JsonObject bill(Req r) {
        String t = r.s("orderType");
        return st.own("JIU".equals(t) ? "orders" : "CZ".equals(t) ? "recharges" : "BZJ".equals(t) ? "bonds" : "-", r.i("orderId"), r.user);
    }

    /** WeChat (payType 1) only answers the SDK parameters: nothing is paid here. Balance (4) pays at once. */
    private Object pay(Req r) {
        JsonObject o = bill(r), u = r.user;
        boolean order = o.has("orderNo");
        check(!o.get("paid").getAsBoolean() && (!order || i(o, "status") == 1), "订单不可支付");
        // The prepay id and sign are made up here rather than issued by WeChat Pay, so the WeChat
        // SDK would not accept them as a real payment.
        if (r.i("payType") == 1)
            return obj("appid", "wxstub", "partnerid", "1900000109", "prepayid", "wx" + st.nextId(), "noncestr", "" + st.nextId(),
                    "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "STUB");
        check(r.i("payType") == 4 && !"CZ".equals(r.s("orderType")), "暂不支持该支付方式");
        check(d(u, "balance") >= d(o, "realAmount"), "余额不足");
        st.wallet(u, 2, -d(o, "realAmount"), order ? "订单支付" : "缴纳保证金");
        set(o, "paid", true);
        if (!order) return done(set(st.bartender(i(u, "id")), "status", 2));
        long now = System.currentTimeMillis();
        set(o, "payType", 4, "payTypeStr", "余额支付", "payTime", time(now), "timeoutTime", time(now + 10 * 60000L),
                "endReceiptTime", time(now + 10 * 60000L));
        if (i(o, "bartenderId") != 0) st.notify(i(o, "bartenderId"), "11", i(o, "id"), "您有新的订单" + s(o, "orderNo"));
        return status(o, i(o, "type") == 1 ? 2 : 3);
    }

    private JsonObject payBack(JsonObject o) {
        if (o.get("paid").getAsBoolean()) st.wallet(st.find("users", "id", i(o, "userId")), 2, d(o, "realAmount"), "订单退款");
        return o;
    }

    private JsonObject carried(Req r, int status) {
        JsonObject o = need(st.find("orders", "id", r.i("id")), "订单不存在");
        check(i(o, "bartenderId") == r.uid() && i(o, "status") == status, "订单状态已变化");
        return o;
    }

    private Object detail(Req r) {
        JsonObject o = need(st.find("orders", "id", r.i("id")), "订单不存在");
        check(i(o, "userId") == r.uid() || i(o, "bartenderId") == r.uid(), "订单不存在");
        if (i(o, "status") == 1 && s(o, "expireTime").compareTo(time(0)) < 0) status(o, 7);
        return set(copy(o), "bartenderDTO", st.bartender(i(o, "bartenderId")));
    }

    /** Delivered (told by the bartender or the customer): the bartender's sales and income, the customer's integral. */
    private Object takeOver(Req r) {
        JsonObject o = need(st.find("orders", "id", r.i("id")), "订单不存在"), b = st.bartender(i(o, "bartenderId"));
        check(i(o, "status") == 4 && (i(o, "userId") == r.uid() || i(o, "bartenderId") == r.uid()), "订单状态已变化");
        set(o, "doneTime", time(0));
        if (b != null) {
            set(b, "saleTotal", i(b, "saleTotal") + i(o, "totalNum"));
            st.wallet(st.find("users", "id", i(b, "userId")), 2, d(o, "realAmount"), "订单收入");
        }
        st.wallet(st.find("users", "id", i(o, "userId")), 1, (int) d(o, "realAmount"), "购物奖励");
        return status(o, 5);
    }

    private Object commentInfo(Req r) {
        JsonObject o = st.own("orders", r), b = st.bartender(i(o, "bartenderId"));
        JsonArray dtos = new JsonArray();
        for (JsonObject l : lines(o))
            dtos.add(obj("alcoholImgUrl", s(l, "imgUrl"), "alcoholName", s(l, "name"), "disPrice", d(l, "disPrice"),
                    "price", d(l, "salePrice"), "isDisCount", i(l, "isDisCount"), "bartenderId", i(o, "bartenderId"),
                    "oprductId", i(l, "id"), "productId", i(l, "alcoholId"), "score", 5));
        return obj("orderId", i(o, "id"), "bartenderId", i(b, "userId"), "bartenderImgUrl", s(b, "imgUrl"),
                "bartenderName", s(b, "name"), "bartenderScore", d(b, "score"), "saleTotal", i(b, "saleTotal"), "commentDTOs", dtos);
    }

    private Object comment(Req r) {
        JsonObject o = st.own("orders", r.i("orderId"), r.user), u = r.user;
        check(i(o, "status") == 5, "订单不可评价");
        for (JsonElement e : r.json.getAsJsonArray("commentDTOs")) {
            JsonObject c = e.getAsJsonObject();
            check(!blank(s(c, "content")), "请填写评价");
            st.add("comments", obj("alcoholId", i(c, "productId"), "bartenderId", i(o, "bartenderId"), "userId", i(u, "id"),
                    "userName", s(u, "nickname"), "userAvatar", s(u, "portraitUri"), "content", s(c, "content"),
                    "imgUrl", s(c, "imgUrl") == null ? "" : s(c, "imgUrl"), "score", d(c, "score"), "createTime", time(0)));
        }
        return status(set(o, "score", r.d("score")), 6);
    }

    /** A refund is granted at once: the money goes back to the balance; with nothing left the order is refunded. */
    private Object refund(Req r) {
        JsonObject o = st.own("orders", r);
        check(i(o, "status") == 5 || i(o, "status") == 6, "订单不可退款");
        JsonArray goods = new JsonArray();
        double amount = 0;
        for (JsonElement e : r.json.getAsJsonArray("refundAlcohols")) {
            JsonObject want = e.getAsJsonObject(), line = null;
            for (JsonObject l : lines(o)) if (i(l, "id") == i(want, "oalcoholId")) line = l;
            check(line != null && i(want, "num") > 0 && i(want, "num") <= i(line, "realNum"), "退款酒水数量错误");
            set(line, "realNum", i(line, "realNum") - i(want, "num"));
            goods.add(set(copy(line), "num", i(want, "num")));
            amount += d(line, "disPrice") * i(want, "num");
        }
        check(goods.size() > 0, "请选择要退款的酒水");
        amount = money(Math.min(amount, d(o, "realAmount")));
        JsonObject f = st.add("refunds", obj("orderId", i(o, "id"), "userId", i(o, "userId"), "bartenderId", i(o, "bartenderId"),
                "refundNo", "TK" + System.currentTimeMillis(), "status", 2, "statusStr", "退款成功", "refundAmount", amount,
                "realAmount", amount, "ratio", 1, "description", r.s("description"), "imgs", r.s("imgs"), "remarks", "",
                "refundAlcohols", goods, "createTime", time(0), "handleTime", time(0)));
        st.wallet(r.user, 2, amount, "订单退款");
        set(o, "refundId", i(f, "id"));
        if (lines(o).stream().allMatch(l -> i(l, "realNum") == 0)) return status(o, 8);
        st.notify(i(o, "userId"), "4", i(f, "id"), "退款成功" + s(f, "refundNo"));
        return null;
    }
}
