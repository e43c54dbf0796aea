// Stand-in for the VPN provider's REST API (install check, login of an unpaid account, server list), answering from stubs/data/vpn.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Serves the VPN API under /api/ and its fallback-domain mirrors: the account is unpaid (free product only), the server list comes from servers.json. */
final class VpnApiHandler implements HttpHandler {
    private final File dir;

    VpnApiHandler(File dir) {
        this.dir = dir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StubServer.body(exchange);
        switch (path) {
            case "/api/public/install" -> json(exchange, "{\"status\":\"success\"}");
            case "/api/public/mobilelogin", "/api/public/packages" -> file(exchange, "account.json");
            case "/api/public/timestamp-ip", "/api/public/timestamp-ip/non-premium" ->
                    json(exchange, "{\"last_update\":" + new File(dir, "servers.json").lastModified() / 1000 + "}");
            case "/api/serverlist/", "/api/non-premium-serverlist/" -> file(exchange, "servers.json");
            default -> {
                // The fallback mirrors list no other API domain.
                if (path.startsWith("/acmevpn-fallback/")) json(exchange, "{\"api\":[]}");
                else StubServer.respond(exchange, 404, "text/plain", "not found");
            }
        }
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        StubServer.respond(exchange, 200, "application/json", Files.readAllBytes(new File(dir, name).toPath()));
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        StubServer.respond(exchange, 200, "application/json", body);
    }
}
