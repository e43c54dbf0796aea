// Stand-in for the cloud virus-scan lookup (POST /v5/virus/scan): submitted packages are looked up by MD5 and package name in stubs/data/threats/threats.tsv.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers {"pks":[...]} with one entry per submitted package found on the threat list: the
 * package's short key (characters 0-2, 15-16 and 29-31 of its MD5) and the listed virus id.
 * Packages not on the list get no entry, which the scanner records as clean.
 */
final class VirusScanHandler implements HttpHandler {
    private final File threats;

    VirusScanHandler(File threats) {
        this.threats = threats;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, Integer> byMd5 = new HashMap<>();
        Map<String, Integer> byPackage = new HashMap<>();
        for (String line : Files.readAllLines(threats.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (line.startsWith("#") || fields.length < 3) continue;
            (fields[0].equals("md5") ? byMd5 : byPackage).put(fields[1].toUpperCase(Locale.ROOT), Integer.valueOf(fields[2]));
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject().getAsJsonArray("pks")) {
            JsonObject pkg = element.getAsJsonObject();
            String md5 = pkg.has("md5") ? pkg.get("md5").getAsString().toUpperCase(Locale.ROOT) : "";
            String name = pkg.has("nm") ? pkg.get("nm").getAsString().toUpperCase(Locale.ROOT) : "";
            Integer vid = byMd5.containsKey(md5) ? byMd5.get(md5) : byPackage.get(name);
            if (vid == null || md5.length() < 32) continue;
            JsonObject verdict = new JsonObject();
            verdict.addProperty("md5", md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32));
            verdict.addProperty("vid", vid);
            found.add(verdict);
        }
        JsonObject answer = new JsonObject();
        answer.add("pks", found);
        StubServer.respond(exchange, 200, "application/json", answer.toString());
    }
}
