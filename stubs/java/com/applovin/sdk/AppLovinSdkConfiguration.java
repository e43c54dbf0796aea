// Stand-in for the AppLovin SDK configuration handed to SdkInitializationListener: the country is the device's.
package com.applovin.sdk;

import java.util.Locale;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
