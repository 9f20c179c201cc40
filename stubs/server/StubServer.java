/*
 * Stand-in for the shop's server, written for runs and tests of the app. It is not the real
 * service: it serves the paths the app's api/ interfaces call, from a small data set
 * (/server/data.json), and keeps what clients post in memory, per instance.
 *
 * StubServer: lifecycle, routing and the small services (session, version, files,
 * short URLs). EstimateEndpoints serves /virtualestimate/ and /pcshop/, ShopEndpoints /api/...
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    /** One response. */
    static final class Resp {
        int status = 200;
        String contentType = "application/json; charset=UTF-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        static Resp json(Object o) {
            Resp r = new Resp();
            r.body = GSON.toJson(o).getBytes(Req.UTF8);
            return r;
        }

        static Resp text(int status, String contentType, String s) {
            Resp r = new Resp();
            r.status = status;
            r.contentType = contentType;
            r.body = s.getBytes(Req.UTF8);
            return r;
        }

        static Resp redirect(String location) {
            Resp r = text(302, "text/plain; charset=UTF-8", "");
            r.headers.put("Location", location);
            return r;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A 16x16 PNG, served for every image file. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGPQtuohCTGMahjVMHw1AAC/oPEBL+8+zQAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService executor;
    final ShopData data;
    final ShopState state;
    private final EstimateEndpoints estimate;
    private final ShopEndpoints shop;

    private StubServer(int port) throws IOException {
        data = ShopData.load();
        state = new ShopState(data);
        estimate = new EstimateEndpoints(this);
        shop = new ShopEndpoints(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" — the base URL for every api/ service. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- accessors for tests ----

    /** Creates a login session for a member and returns its `cipher` cookie value. */
    public String createSession(String memberSeq) {
        synchronized (state) {
            return state.newSession(memberSeq);
        }
    }

    /** Text fields of every posted review (insertPostScript), oldest first, plus "files" count and "memberSeq". */
    public List<Map<String, String>> getPostedReviews() {
        synchronized (state) {
            return new ArrayList<Map<String, String>>(state.reviews);
        }
    }

    /** The push registration of a device (its deviceCertificationKey): memberSeq, mobilePushAlarmState, alarmYN, userInfoSeq; null when none. */
    public Map<String, String> getPushInfo(String deviceKey) {
        synchronized (state) {
            ShopState.Push p = state.pushByDevice(null, deviceKey);
            if (p == null) return null;
            Map<String, String> m = new LinkedHashMap<String, String>();
            m.put("memberSeq", p.memberSeq);
            m.put("mobilePushAlarmState", p.mobilePushAlarmState);
            m.put("alarmYN", p.alarmYN);
            m.put("userInfoSeq", p.userInfoSeq);
            return m;
        }
    }

    /** Replaces deploy.version / deploy.isForceUpdate of the version JSON. */
    public void setDeployVersion(String version, boolean forceUpdate) {
        synchronized (state) {
            state.deployVersion = version;
            state.forceUpdate = forceUpdate;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req req = new Req(ex);
            synchronized (state) {
                r = route(req);
            }
        } catch (Exception e) {
            Map<String, Object> m = ShopData.obj("status", 500, "desc", "server error: " + e);
            r = Resp.json(m);
            r.status = 500;
        }
        if (r == null) {
            r = Resp.json(ShopData.obj("status", 404, "desc", "not found: " + ex.getRequestURI()));
            r.status = 404;
        }
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        boolean noBody = "HEAD".equalsIgnoreCase(ex.getRequestMethod()) || r.status == 204 || r.status == 304 || r.body.length == 0;
        ex.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
        if (!noBody) {
            OutputStream os = ex.getResponseBody();
            os.write(r.body);
            os.close();
        }
        ex.close();
    }

    /** "http://host:port/" as the client addressed this server (for image and short URLs). */
    String base(Req req) {
        String host = req.header("Host");
        if (host == null || host.isEmpty() || host.contains("_") || host.toLowerCase().contains("test")) {
            host = "127.0.0.1:" + getPort();
        }
        return "http://" + host + "/";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** memberSeq of the session named by the `cipher` cookie (or a cipher field), else null. */
    String sessionMember(Req req) {
        String m = state.memberOfCipher(req.cookies.get("cipher"));
        if (m == null) m = state.memberOfCipher(req.param("cipher"));
        return m;
    }

    /**
     * Routes on the path. Matching is by suffix so that paths Retrofit resolved relative to a base
     * URL with a path (no leading slash in the annotation) still land on the same endpoint.
     */
    private Resp route(Req req) {
        String p = req.path;
        if (p.endsWith("/virtualestimate/") || p.endsWith("/virtualestimate")) return estimate.handle(req);
        if (p.endsWith("/pcshop/") || p.endsWith("/pcshop")) return estimate.handlePcshop(req);
        if (p.contains("/api/searchapi/") || p.contains("/api/pricecompare/") || p.contains("/api/marketplace/")
                || p.contains("/api/shop/") || p.contains("/api/pns/")) {
            return shop.handle(req);
        }
        if (p.endsWith("/api_ui/suggestKeyword.json.php")) return shop.conversionKeyword(req);
        if (p.endsWith("/v3/shorten")) return shop.bitly(req);
        if (p.startsWith("/GenFiles/JSON/MobileApp/version/") && p.endsWith(".json")) return version();
        if (p.endsWith("/api/logout")) return logout(req);
        if (p.endsWith("/rest/checkSession")) return checkSession(req);
        if (p.startsWith("/s/")) return shop.followShortUrl(p.substring(3));
        if (p.startsWith("/files/")) return file(p);
        return null;
    }

    // ---- small services ----

    private Resp version() {
        JsonObject v = data.root.version.deepCopy();
        if (state.deployVersion != null) {
            JsonObject deploy = v.getAsJsonObject("deploy");
            deploy.add("version", new JsonPrimitive(state.deployVersion));
            deploy.add("isForceUpdate", new JsonPrimitive(state.forceUpdate));
        }
        return Resp.json(v);
    }

    private Resp file(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        if (!name.endsWith(".png") && !name.endsWith(".jpg") && !name.endsWith(".jpeg") && !name.endsWith(".gif")) return null;
        Resp r = new Resp();
        r.contentType = "image/png";
        r.body = PNG;
        return r;
    }

    private Resp checkSession(Req req) {
        String member = state.memberOfCipher(req.cookies.get("cipher"));
        boolean ok = member != null;
        return Resp.json(ShopData.obj("status", "200",
                "desc", ok ? "valid session" : "no session",
                "data", ok ? "true" : "false",
                "timestamp", String.valueOf(System.currentTimeMillis())));
    }

    private Resp logout(Req req) {
        String cipher = req.param("cipher");
        if (cipher == null) cipher = req.cookies.get("cipher");
        boolean removed = cipher != null && state.sessions.remove(cipher) != null;
        return Resp.text(200, "text/plain; charset=UTF-8", removed ? "ok" : "no session");
    }

    static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
