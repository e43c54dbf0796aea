/*
 * A mutable start and end pair; the empty constructor leaves both at zero.
 */
package app.navigation;

public final class Span {
    public int start;
    public int end;

    public Span(int s, int e) {
        this.start = s;
        this.end = e;
    }

    public Span() {
    }
}
