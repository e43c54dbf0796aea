/*
 * Gson type token that keeps the ArrayList<String> element type at runtime.
 */
package com.dravirio.home.shield.data.managers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ShieldPreferenceManager$getSsidList$type$1 extends TypeToken<ArrayList<String>> {
}
