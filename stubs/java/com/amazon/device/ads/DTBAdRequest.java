// Stand-in for the Amazon APS bid request: every request ends in a NO_FILL error through the callback, no network.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest implements DTBAdLoader {
    private DTBAdSize[] sizes = new DTBAdSize[0];
    private String slotGroupName;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    @Override
    public String getSlotGroupName() {
        return slotGroupName;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(
            () -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No Fill", this)));
    }
}
