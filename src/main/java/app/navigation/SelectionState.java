/*
 * Tracks a selection: its range and selected index start at -1 rather than 0, while both flags
 * start false.
 */
package app.navigation;

public final class SelectionState {
    public final Span range;
    public boolean hasChanged;
    public int selectedIndex;
    public boolean isVisible;

    public SelectionState() {
        Span initSpan = new Span();
        initSpan.end = -1;
        initSpan.start = -1;
        this.range = initSpan;
        this.selectedIndex = -1;
    }
}
