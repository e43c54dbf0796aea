package app.metrics;

/**
 * Tells whether a smaller or a larger metric value scores better.
 */
public enum ScoreDirection {

    LowerIsBetter,

    HigherIsBetter,
}
