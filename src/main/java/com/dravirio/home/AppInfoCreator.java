/*
 * Rebuilds an AppInfo from a Parcel. Fields are read in a fixed order that must match the writer:
 * intent, icon, shortcut flag, component, cell X and Y, installed flag, title.
 */
package com.dravirio.home;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        AppInfo appItem = new AppInfo();
        appItem.isInstalled = false;
        appItem.cellX = 0;
        appItem.cellY = 0;
        appItem.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        appItem.icon = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        // The shortcut flag takes one byte while the installed flag takes a whole int compared
        // with 1, so the writer must use the same widths.
        appItem.isShortcut = parcel.readByte() != 0;
        appItem.componentName = (ComponentName) parcel.readParcelable(ComponentName.class.getClassLoader());
        appItem.cellX = parcel.readInt();
        appItem.cellY = parcel.readInt();
        appItem.isInstalled = parcel.readInt() == 1;
        appItem.title = parcel.readString();
        return appItem;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppInfo[i];
    }
}
