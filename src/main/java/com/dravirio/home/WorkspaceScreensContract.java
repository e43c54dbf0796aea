/*
 * Content URI for the workspaceScreens table of the provider in AppIdentity.settingsPackage, with
 * BaseColumns names.
 */
package com.dravirio.home;

import android.net.Uri;
import android.provider.BaseColumns;

import app.config.AppIdentity;

public abstract class WorkspaceScreensContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + AppIdentity.settingsPackage + "/workspaceScreens");

}
