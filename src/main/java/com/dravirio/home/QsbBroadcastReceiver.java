/*
 * Reloads the fragment's search widget on every broadcast it receives, whatever the intent's
 * action or extras; the filter given at registration decides which broadcasts arrive.
 */
package com.dravirio.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class QsbBroadcastReceiver extends BroadcastReceiver {
    public final QsbContainerView.QsbFragment fragment;

    public QsbBroadcastReceiver(QsbContainerView.QsbFragment qsbFragment) {
        this.fragment = qsbFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.fragment.reloadWidget();
    }
}
