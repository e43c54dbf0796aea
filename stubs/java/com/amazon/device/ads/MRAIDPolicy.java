// Stand-in for the Amazon APS MRAID policy.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
