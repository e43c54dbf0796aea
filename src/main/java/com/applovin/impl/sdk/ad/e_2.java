package com.applovin.impl.sdk.ad;

/**
 * App callbacks of the core config and analytics client, chosen by kind (project code filed under
 * an SDK name): 16 listens to the core config, 18 and 19 are analytics updates.
 */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
