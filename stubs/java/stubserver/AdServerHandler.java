// Stand-in for the in-house ad server (keyword block, native and app-view interstitial ads, impression posts): answers from stubs/data/adp/inventory.tsv.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GET /ad/brarono, /ad/native, /ad/appviewinterstitial with PlacementId (required) and AdCount:
 * the first AdCount inventory entries of that kind, each with a click URL to a search on this
 * server and a post-impression URL. POST /ad/impression records the posted body. A request without
 * a PlacementId gets 400; a kind without inventory an empty "Ads" list with response code 3 (no
 * inventory).
 */
public final class AdServerHandler implements HttpHandler {
    private final File inventory;
    /** Bodies posted to /ad/impression, in order. */
    public final List<String> impressions = new CopyOnWriteArrayList<>();

    public AdServerHandler(File inventory) {
        this.inventory = inventory;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/impression")) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                impressions.add(out.toString(StandardCharsets.UTF_8));
            }
            respond(exchange, 200, "{}");
            return;
        }
        String kind = path.endsWith("/brarono") ? "brarono" : path.endsWith("/native") ? "native"
                : path.endsWith("/appviewinterstitial") ? "interstitial" : null;
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String placementId = query.get("PlacementId");
        if (kind == null || placementId == null || placementId.isEmpty()) {
            respond(exchange, kind == null ? 404 : 400, "{\"Error\":\"PlacementId required\"}");
            return;
        }
        int count = query.containsKey("AdCount") ? Integer.parseInt(query.get("AdCount")) : 1;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray ads = new JsonArray();
        int id = 0;
        for (String line : Files.readAllLines(inventory.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            id++;
            if (!f[0].equals(kind) || ads.size() >= count) continue;
            JsonObject email = new JsonObject();
            email.addProperty("From", f[3]);
            email.addProperty("Subject", f[4]);
            email.addProperty("Body", f[5]);
            email.addProperty("AdvertiserUrl", f[6]);
            email.addProperty("CTA", f[7]);
            JsonObject postBody = new JsonObject();
            postBody.addProperty("E", placementId + ":" + id);
            JsonObject meta = new JsonObject();
            meta.add("Body", postBody);
            meta.addProperty("ImpressionURL", base + "/ad/impression");
            JsonObject ad = new JsonObject();
            ad.addProperty("Keyword", f[1]);
            ad.addProperty("AdId", id);
            ad.addProperty("PrimaryTag", f[2]);
            ad.add("EmailContent", email);
            ad.addProperty("clickUrl", base + "/search?q=" + URLEncoder.encode(f[1], StandardCharsets.UTF_8)
                    + "&PlacementId=" + URLEncoder.encode(placementId, StandardCharsets.UTF_8));
            ad.add("postTrackingMeta", meta);
            ads.add(ad);
        }
        JsonObject response = new JsonObject();
        response.add("Ads", ads);
        if (ads.size() == 0) {
            JsonObject mediation = new JsonObject();
            mediation.addProperty("AdmobResponseCode", 3);
            response.add("AdmobMediationMeta", mediation);
        }
        respond(exchange, 200, response.toString());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
