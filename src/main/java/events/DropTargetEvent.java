package events;

/**
 * Where the dragged item is, in drag-layer coordinates, when it enters a drop target.
 */
public class DropTargetEvent {
    public final int x;
    public final int y;

    public DropTargetEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
