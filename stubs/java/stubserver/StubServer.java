// Stand-in for the remote services the app calls (cloud scan lookup, search suggestions, feeds, config documents, VPN API): one local HTTP server answering from the files in stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A loopback HTTP server on a free port. Each endpoint registers a handler under its path; paths
 * under /data/ are served from the data folder (system property stub.data, default stubs/data).
 * start() publishes the base URL (no trailing slash) in the system property stub.server.url.
 */
public final class StubServer {
    public static final String BASE_URL_PROPERTY = "stub.server.url";
    public static final String DATA_PROPERTY = "stub.data";

    /** The bodies posted to the analytics events endpoint, in arrival order. */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private static StubServer running;

    /** The in-house ad server's endpoints (/ad/...), which record the impressions posted to them. */
    public final AdServerHandler ads;

    private final HttpServer server;
    private final File dataDir;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/", this::serveFile);
        handle("/complete/search", new SuggestHandler(data("search/words.txt")));
        ContentHandler content = new ContentHandler(data("feed/content.tsv"));
        handle("/content/", content);
        handle("/articletag", content);
        ads = new AdServerHandler(data("adp/inventory.tsv"));
        server.createContext("/ad/", ads);
        // The app's own remote config documents (GET /config/NAME, any query): data/config/NAME.json.
        handle("/config/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/config/".length());
            File file = data("config/" + name + ".json");
            if (name.contains("/") || name.contains("..") || !file.isFile()) {
                respond(exchange, 404, "text/plain", "not found");
            } else {
                respond(exchange, 200, "application/json", Files.readAllBytes(file.toPath()));
            }
        });
        // The scan SDKs' licence check (verify): the stand-in refuses every key.
        handle("/verify", exchange -> respond(exchange, 403, "text/plain", "invalid key"));
        handle("/v5/virus/scan", new VirusScanHandler(data("threats/threats.tsv")));
        handle("/api/", new VpnApiHandler(data("vpn")));
        handle("/acmevpn-fallback/", new VpnApiHandler(data("vpn")));
        // The analytics client's events (JSON objects): recorded as received.
        handle("/app/launcher/event", exchange -> {
            events.add(body(exchange));
            respond(exchange, 200, "application/json", "{}");
        });
        server.start();
    }

    /** Starts the server once per process on a free port; later calls return the running one. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(0, new File(System.getProperty(DATA_PROPERTY, "stubs/data")));
            System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
            System.clearProperty(BASE_URL_PROPERTY);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The file under the data folder, e.g. data("threats/list.txt"). */
    public File data(String name) {
        return new File(dataDir, name);
    }

    /** Routes every request whose path starts with path to handler. */
    public void handle(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** The decoded query parameters; a repeated name keeps its last value. */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void respond(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        respond(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/data/".length());
            File file = data(name);
            // Only files inside the data folder are served.
            if (name.contains("..") || !file.isFile()) {
                respond(exchange, 404, "text/plain", "not found");
                return;
            }
            String type = Files.probeContentType(file.toPath());
            respond(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }
}
