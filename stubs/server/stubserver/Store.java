// Stand-in for the app's backend server, in-memory, for runs and tests on this machine:
// the data (seeded from seed.json, then changed by the calls) and the helpers the routes share.
package stubserver;

import com.google.gson.*;

import java.text.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import static stubserver.StubServer.GSON;

public class Store {
    private final Map<String, List<JsonObject>> data = new HashMap<>();
    final JsonObject seed;
    final String url;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;

    Store(String seedText, String url) {
        this.url = url;
        seed = JsonParser.parseString(seedText).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray())
                for (JsonElement x : e.getValue().getAsJsonArray()) get(e.getKey()).add(x.getAsJsonObject());
    }

    public List<JsonObject> get(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String name, String key, Object value) {
        for (JsonObject o : get(name)) if (String.valueOf(value).equals(s(o, key))) return o;
        return null;
    }

    JsonObject bartender(int userId) {
        return find("bartenders", "userId", userId);
    }

    JsonObject alcohol(int id) {
        return find("alcohols", "id", id);
    }

    JsonObject stock(int bartender, int alcohol) {
        for (JsonObject k : get("stocks")) if (i(k, "bartenderId") == bartender && i(k, "alcoholId") == alcohol) return k;
        return null;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return get(name).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> mine(String name, JsonObject user) {
        return where(name, o -> i(o, "userId") == i(user, "id"));
    }

    JsonObject own(String name, StubServer.Req r) {
        return own(name, r.i("id"), r.user);
    }

    JsonObject own(String name, Object id, JsonObject user) {
        JsonObject o = find(name, "id", id);
        check(o != null && i(o, "userId") == i(user, "id"), "记录不存在");
        return o;
    }

    /** New records go first, so lists read newest first. */
    JsonObject add(String name, JsonObject o) {
        o.addProperty("id", ++lastId);
        get(name).add(0, o);
        return o;
    }

    int nextId() {
        return ++lastId;
    }

    void wallet(JsonObject user, int type, double amount, String explain) {
        String k = type == 1 ? "integral" : "balance";
        user.add(k, GSON.toJsonTree(type == 1 ? (Object) (int) (i(user, k) + amount) : money(d(user, k) + amount)));
        add("walletLogs", obj("userId", i(user, "id"), "walletType", type, "inOrOut", amount >= 0 ? 1 : 2,
                "amount", money(Math.abs(amount)), "explain", explain, "createTime", time(0)));
    }

    /** A message for the user; pushType and refId form the PushMessage the app routes by. */
    void notify(int userId, String pushType, int refId, String text) {
        JsonObject m = add("msgs", obj("userId", userId, "type", 1, "linkType", 0, "name", text, "createTime", time(0),
                "detail", GSON.toJson(obj("type", pushType, "orderId", "" + refId)), "readBy", new JsonArray()));
        m.add("msgId", m.get("id"));
    }

    static JsonObject obj(Object... kv) {
        return set(new JsonObject(), kv);
    }

    static JsonObject set(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static Object done(Object ignored) {
        return null;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms == 0 ? System.currentTimeMillis() : ms));
    }

    static <T> T need(T x, String msg) {
        check(x != null, msg);
        return x;
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new StubServer.Refusal(1, msg);
    }

    static List<Integer> ids(String text) {
        List<Integer> l = new ArrayList<>();
        if (text != null) for (String t : text.split(",")) if (!t.trim().isEmpty()) l.add(Integer.parseInt(t.trim()));
        return l;
    }

    /** BaseList shape; page counts from 1, pageSize 0 means all. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        int from = size <= 0 ? (page > 1 ? all.size() : 0) : Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return obj("list", all.subList(from, to), "totalCount", all.size());
    }

    static JsonObject page(List<JsonObject> all, StubServer.Req r) {
        return page(all, r.i("page"), r.i("pageSize"));
    }

    /** orders text like ",saleTotal desc" or ", distances asc". */
    static void sort(List<JsonObject> l, String orders) {
        if (orders == null || orders.trim().isEmpty()) return;
        String[] f = orders.replace(",", " ").trim().split("\\s+");
        String k = f[0].equalsIgnoreCase("disprice") ? "price" : f[0];
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> d(o, k));
        l.sort(f.length > 1 && f[1].equals("desc") ? c.reversed() : c);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return money(12742 * Math.asin(Math.sqrt(a)));
    }
}
