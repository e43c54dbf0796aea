// Stand-in for the AppLovin MAX waterfall info.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    String getName();

    long getLatencyMillis();

    MaxAd getLoadedAd();

    List<?> getNetworkResponses();
}
