// Stand-in for the AppLovin SDK configuration handed to SdkInitializationListener; it carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
