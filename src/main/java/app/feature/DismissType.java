/*
 * Lists how an item can be dismissed; UNKNOWN_DISMISS_TYPE has ordinal zero.
 */
package app.feature;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE,
}
