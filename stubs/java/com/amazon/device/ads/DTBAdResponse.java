// Stand-in for the Amazon APS bid response; the stand-in never bids, so nothing extends it.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public abstract class DTBAdResponse {
    public abstract int getAdCount();

    public abstract List<?> getDtbAds();

    public abstract String getCrid();

    public abstract Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams();

    public abstract String getImpressionUrl();

    public abstract int getVideoSkipAfterDurationInSeconds();

    public abstract DTBAdLoader getAdLoader();
}
