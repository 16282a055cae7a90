// Stand-in backend (stubs/server), not the real service the app was written for: a small HTTP server
// (JDK com.sun.net.httpserver + Gson) answering the app's endpoints in the envelope of CONTRACT.md,
// with in-memory state seeded from seed.json. Main host at "/", the second host (`urlname: douyin`)
// under "/douyin/". Tests and the launcher start it in-process on a free port and set the system
// property sgay.base.url to baseUrl(); alone: java -cp target/classes:<gson jar> server.StubServer 8090
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The route table: one area of the backend per class (see Area). */
    static Area[] areas() {
        return new Area[]{
                new AccountRoutes(),
                new AddressRoutes(),
                new ConfigRoutes(),
                new FileRoutes(),
                new ShopRoutes(),
                new ServiceOrderRoutes(),
                new MallRoutes(),
                new CartRoutes(),
                new MallOrderRoutes(),
                new MallOrderListRoutes(),
                new AfterSalesRoutes(),
                new GroupRoutes(),
                new PackageRoutes(),
                new AppointmentRoutes(),
                new VoucherRoutes(),
                new PointRoutes(),
                new PayRoutes(),
                new HomeRoutes(),
                new SearchRoutes(),
                new PromoterRoutes(),
                new NewUserVoucherRoutes(),
                new DemandRoutes(),
                new BillRoutes(),
                new AuntOrderRoutes(),
                new CollectionRoutes(),
                new PromotionRoutes(),
                new MessageRoutes(),
                new ShareRoutes(),
                new LegacyRoutes(),
        };
    }

    /** The server started last (the one the static accessors read). */
    private static volatile StubServer current;

    private HttpServer http;
    private ExecutorService pool;
    private Store store;

    /** Starts on the port (0 = a free one), with fresh state from seed.json. */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        store = Store.fromSeed();
        Router router = new Router(store);
        for (Area area : areas()) {
            area.register(router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", router::serve);
        http.start();
        current = this;
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
        if (current == this) {
            current = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server's state, for tests that check what the app wrote (lock it while reading). */
    public Store store() {
        return store;
    }

    /** The main base URL, ending in "/" (the value for sgay.base.url). */
    public String baseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** The last SMS code "sent" to the phone (null when none), as printed "[stub-sms] <mobile> <code>". */
    public static String lastSmsCode(String mobile) {
        Store s = currentStore();
        synchronized (s) {
            Store.SmsCode c = s.smsCodes.get(mobile);
            return c == null ? null : c.code;
        }
    }

    /** The answer of the last image captcha handed out (null when none). */
    public static String lastCaptcha() {
        Store s = currentStore();
        synchronized (s) {
            return s.lastCaptcha;
        }
    }

    private static Store currentStore() {
        StubServer s = current;
        if (s == null || s.store == null) {
            throw new IllegalStateException("no stub server running");
        }
        return s.store;
    }

    /** Runs the server alone: argument = port (default 8090). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub-server] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
