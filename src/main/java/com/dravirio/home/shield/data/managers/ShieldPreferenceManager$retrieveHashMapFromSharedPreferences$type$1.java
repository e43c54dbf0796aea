/*
 * Gson type token that captures HashMap<String, Long>, so values deserialize as Long.
 */
package com.dravirio.home.shield.data.managers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ShieldPreferenceManager$retrieveHashMapFromSharedPreferences$type$1 extends TypeToken<HashMap<String, Long>> {
}
