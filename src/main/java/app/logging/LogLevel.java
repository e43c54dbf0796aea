/*
 * Four logging levels; ordinals follow declaration order, from NONE as 0 to BODY as 3.
 */
package app.logging;

public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY;
}
