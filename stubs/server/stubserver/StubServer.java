// Stand-in for the app's backend server, in-memory, for runs and tests on this machine.
// HTTP and the WebSocket share one MockWebServer port; every reply is computed from the request and the Store.
package stubserver;

import com.google.gson.*;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import okhttp3.mockwebserver.Dispatcher;
import okio.Buffer;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.*;

import static stubserver.Store.*;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    interface Route {
        Object handle(Req r);
    }

    /** A refused call: the reply carries this status (101 = not logged in) and message. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<WebSocket, Integer> socks = new ConcurrentHashMap<>();
    private Store store;

    public static StubServer start(int port) throws IOException {
        return start(port, "stubs/server/seed.json");
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        LOG.setLevel(Level.WARNING);
        StubServer s = new StubServer();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest rq) {
                return s.answer(rq);
            }
        });
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        s.store = new Store(seed.replace("${server}", s.url()), s.url());
        new ShopRoutes(s.store, s.routes);
        new UserRoutes(s.store, s.routes);
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public Store store() {
        return store;
    }

    /** The SMS code last "sent" to this mobile. */
    public synchronized String codeFor(String mobile) {
        return store.codes.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private synchronized MockResponse answer(RecordedRequest rq) {
        HttpUrl u = rq.getRequestUrl();
        String path = u.encodedPath().replaceFirst("^/(jiubao/api/v1/)?", "");
        if (path.equals("socket")) return socket(u);
        if (path.startsWith("files/")) return file(path.substring(6));
        Route h = routes.get(rq.getMethod() + " " + path);
        if (h == null) h = routes.get(rq.getMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
        if (h == null) return new MockResponse().setResponseCode(404);
        try {
            Req r = new Req(rq, store);
            if (path.startsWith("user/") && !path.startsWith("user/verify/")) r.me();
            Object out = h.handle(r);
            return out instanceof MockResponse ? (MockResponse) out : reply(0, null, out);
        } catch (Refusal e) {
            return reply(e.status, e.getMessage(), null);
        }
    }

    private static MockResponse reply(int status, String error, Object data) {
        JsonObject o = obj("status", status, "error", error, "data", data);
        return raw(GSON.toJson(o), "application/json; charset=utf-8");
    }

    static MockResponse raw(String body, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(body);
    }

    private MockResponse file(String name) {
        byte[] b = store.files.get(name);
        return b == null ? png() : raw("", "image/jpeg").setBody(new Buffer().write(b));
    }

    static MockResponse png() {
        return raw("", "image/png").setBody(new Buffer().write(PNG));
    }

    private MockResponse socket(HttpUrl u) {
        Integer uid = store.tokens.get(u.queryParameter("tokenId"));
        return uid == null ? new MockResponse().setResponseCode(401) : new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket w, Response response) {
                socks.put(w, uid);
            }

            @Override
            public void onMessage(WebSocket w, String text) {
                onText(w, uid, text);
            }

            @Override
            public void onClosing(WebSocket w, int code, String reason) {
                socks.remove(w);
                w.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket w, Throwable t, Response response) {
                socks.remove(w);
            }
        });
    }

    /** A bartender's frame {"message":"{\"lat\":..,\"lng\":..}","type":..} moves him and goes to his customers and his own screens. */
    private synchronized void onText(WebSocket from, int uid, String text) {
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            if (m.has("receiptId")) { // a customer asks where the bartender is
                JsonObject b = store.bartender(m.get("message").getAsInt());
                if (b != null) from.send(position(b));
                return;
            }
            JsonObject b = store.bartender(uid);
            JsonElement in = JsonParser.parseString(m.get("message").getAsString());
            if (b == null || !in.isJsonObject() || !in.getAsJsonObject().has("lat")) return;
            b.add("lat", in.getAsJsonObject().get("lat"));
            b.add("lng", in.getAsJsonObject().get("lng"));
            for (Map.Entry<WebSocket, Integer> s : socks.entrySet()) if (s.getValue() == uid || carries(uid, s.getValue())) s.getKey().send(position(b));
        } catch (RuntimeException ignored) {
            // not a frame this server understands
        }
    }

    private boolean carries(int bartender, int customer) {
        for (JsonObject o : store.get("orders"))
            if (i(o, "bartenderId") == bartender && i(o, "userId") == customer && (i(o, "status") == 3 || i(o, "status") == 4))
                return true;
        return false;
    }

    private static String position(JsonObject b) {
        return GSON.toJson(obj("message", GSON.toJson(obj("lat", d(b, "lat"), "lng", d(b, "lng"))), "type", "1"));
    }

    /** One call: query, form and top-level JSON fields in one map, the JSON body, the caller (or null). */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final String type;
        final byte[] raw;
        JsonObject json = new JsonObject();
        final JsonObject user;

        Req(RecordedRequest rq, Store st) {
            HttpUrl u = rq.getRequestUrl();
            for (String n : u.queryParameterNames()) p.put(n, u.queryParameter(n));
            type = String.valueOf(rq.getHeader("Content-Type"));
            raw = rq.getBody().readByteArray();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart")) {
                // files: read by the upload route
            } else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } else if (!text.isEmpty()) {
                HttpUrl f = HttpUrl.get("http://x/?" + text);
                for (String n : f.queryParameterNames()) p.put(n, f.queryParameter(n));
            }
            Integer uid = st.tokens.get(rq.getHeader("tokenId"));
            user = uid == null ? null : st.find("users", "id", uid);
        }

        int uid() {
            return Store.i(user, "id");
        }

        JsonObject me() {
            if (user == null) throw new Refusal(101, "请先登录");
            return user;
        }

        String s(String k) {
            return p.get(k);
        }

        boolean has(String k) {
            return p.get(k) != null && !p.get(k).isEmpty();
        }

        int i(String k) {
            return has(k) ? (int) Double.parseDouble(p.get(k)) : 0;
        }

        double d(String k) {
            return has(k) ? Double.parseDouble(p.get(k)) : 0;
        }
    }
}
