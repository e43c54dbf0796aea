package com.dravirio.home;

import android.appwidget.AppWidgetHost;
import android.content.Context;

import java.util.ArrayList;

/**
 * The launcher's widget host. Each observer runs when the installed widget providers change.
 */
public class PinObserver extends AppWidgetHost {
    public static final int HOST_ID = 1024;

    public final ArrayList<Runnable> observers = new ArrayList<>();

    public PinObserver(Context context) {
        super(context, HOST_ID);
    }

    @Override
    protected void onProvidersChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
