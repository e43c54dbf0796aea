/*
 * Subclass of AppUtils that only passes its capacity to the superclass constructor.
 */
package animation.spring;

import app.util.AppUtils;

public final class FrameTask extends AppUtils {
    public FrameTask(int capacity) {
        super(capacity);
    }
}
