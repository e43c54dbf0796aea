// Stand-in for the Amazon APS ad loader that errors and responses point back to.
package com.amazon.device.ads;

public interface DTBAdLoader {
    String getSlotGroupName();
}
