// Stand-in for the featured content service of the feeds (featured and tagged articles, article pages, impressions): answers from stubs/data/feed/content.tsv.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GET /content/featured?count=&skip= and /articletag?tags=&count=&skip=: {"Content": [...]}, the
 * articles of the data file (those carrying one of the tags, for /articletag) from position skip,
 * at most count. Each article's click URL is its page /content/article/{id} on this server and its
 * impression URL /content/impression?id={id}, which records the id.
 */
public final class ContentHandler implements HttpHandler {
    private final File content;
    /** Article ids whose impression was reported, in order. */
    public final List<String> impressions = new CopyOnWriteArrayList<>();

    public ContentHandler(File content) {
        this.content = content;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StubServer.query(exchange);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/content/impression")) {
            impressions.add(query.getOrDefault("id", ""));
            StubServer.respond(exchange, 200, "application/json", "{}");
            return;
        }
        if (path.startsWith("/content/article/")) {
            String id = path.substring("/content/article/".length());
            for (String[] f : articles()) {
                if (f[0].equals(id)) {
                    StubServer.respond(exchange, 200, "text/html; charset=utf-8", "<html><head><title>" + f[4]
                            + "</title></head><body><h1>" + f[4] + "</h1><p>" + f[5] + "</p></body></html>");
                    return;
                }
            }
            StubServer.respond(exchange, 404, "text/plain", "not found");
            return;
        }
        List<String> tags = path.startsWith("/articletag") ? Arrays.asList(query.getOrDefault("tags", "").split(",")) : null;
        int count = Integer.parseInt(query.getOrDefault("count", "4"));
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        JsonArray items = new JsonArray();
        int position = 0;
        for (String[] f : articles()) {
            if (tags != null && Arrays.stream(f[1].split(",")).noneMatch(tags::contains)) continue;
            if (position++ < skip || items.size() >= count) continue;
            JsonObject item = new JsonObject();
            item.addProperty("ContentId", f[0]);
            item.addProperty("Date", f[2]);
            item.addProperty("DisplayUrl", f[3]);
            item.addProperty("Title", f[4]);
            item.addProperty("Description", f[5]);
            item.addProperty("ImageUrl", "");
            item.addProperty("ClickUrl", base + "/content/article/" + f[0]);
            item.addProperty("ImpressionUrl", base + "/content/impression?id=" + f[0]);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("Content", items);
        StubServer.respond(exchange, 200, "application/json", response.toString());
    }

    private List<String[]> articles() throws IOException {
        return Files.readAllLines(content.toPath(), StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                .map(line -> line.split("\t"))
                .toList();
    }
}
