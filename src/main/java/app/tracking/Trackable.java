package app.tracking;

/**
 * An item whose impression and click are reported (ad impressions).
 */
public interface Trackable {
}
