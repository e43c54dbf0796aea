// Stand-in for the AppLovin MAX load/display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    MaxAdWaterfallInfo getWaterfall();

    String getAdLoadFailureInfo();
}
