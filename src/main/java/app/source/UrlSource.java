package app.source;

/**
 * An item that carries the URLs it opens and reports to (ad impressions).
 */
public interface UrlSource {
}
