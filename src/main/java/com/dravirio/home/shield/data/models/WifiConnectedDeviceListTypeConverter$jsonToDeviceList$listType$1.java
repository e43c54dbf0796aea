/*
 * Gson type token for a List of WifiConnectedDevice, letting Gson build typed list elements from
 * JSON.
 */
package com.dravirio.home.shield.data.models;

import app.security.WifiConnectedDevice;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WifiConnectedDeviceListTypeConverter$jsonToDeviceList$listType$1 extends TypeToken<List<? extends WifiConnectedDevice>> {
}
