// Stand-in for the search suggestion service (the toolbar XML of /complete/search): suggestions are the phrases of stubs/data/search/words.txt that start with the typed text.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * GET /complete/search?q=...: a toplevel document with one CompleteSuggestion per phrase of the
 * word list that starts with q (case-insensitive), in list order, at most ten. A missing or empty q
 * gets an empty document.
 */
public final class SuggestHandler implements HttpHandler {
    private final File words;

    public SuggestHandler(File words) {
        this.words = words;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The app sends spaces as '+' inside the encoded query, so a '+' is read as a space.
        String prefix = StubServer.query(exchange).getOrDefault("q", "").replace('+', ' ').trim().toLowerCase(Locale.ROOT);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        int count = 0;
        if (!prefix.isEmpty()) {
            for (String line : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#") || !line.toLowerCase(Locale.ROOT).startsWith(prefix)) continue;
                xml.append("<CompleteSuggestion><suggestion data=\"").append(escape(line)).append("\"/></CompleteSuggestion>");
                if (++count == 10) break;
            }
        }
        xml.append("</toplevel>");
        StubServer.respond(exchange, 200, "text/xml; charset=ISO-8859-1", xml.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
