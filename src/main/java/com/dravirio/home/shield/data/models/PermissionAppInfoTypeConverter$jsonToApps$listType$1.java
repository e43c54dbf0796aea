/*
 * Gson type token for a List of PermissionAppInfo, so JSON elements become typed objects.
 */
package com.dravirio.home.shield.data.models;

import app.security.PermissionAppInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PermissionAppInfoTypeConverter$jsonToApps$listType$1 extends TypeToken<List<? extends PermissionAppInfo>> {
}
