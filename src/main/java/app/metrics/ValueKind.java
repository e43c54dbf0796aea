package app.metrics;

/**
 * Two kinds of metric value, a plain number or a time.
 */
public enum ValueKind {

    NUMERIC,

    TIME,
}
