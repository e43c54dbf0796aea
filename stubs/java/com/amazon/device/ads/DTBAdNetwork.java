// Stand-in for the Amazon APS mediation network names.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
