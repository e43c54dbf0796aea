/*
 * Gson type token that captures ArrayList<String> for generic deserialization.
 */
package com.dravirio.home.shield.data.managers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ShieldPreferenceManager$getScannedSsidList$type$1 extends TypeToken<ArrayList<String>> {
}
