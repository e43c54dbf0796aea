/*
 * Sends named method calls to the settings content provider of the package in
 * AppIdentity.settingsPackage and returns the Bundle it replies with.
 */
package com.dravirio.home;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import app.config.AppIdentity;

/**
 * Call helper for the settings provider.
 */
public abstract class SettingsProviderHelper {
    public static final Uri settingsUri = Uri.parse("content://" + AppIdentity.settingsPackage + "/settings");

    public static Bundle querySettings(ContentResolver contentResolver, String what) {
        // No argument and no extras are passed, so the method name alone selects the call.
        return contentResolver.call(settingsUri, what, null, null);
    }
}
