/*
 * A fragment lifecycle callback that runs as a fragment's view is being torn down. It looks up
 * whichever descendant holds focus and asks it to drop focus. It does nothing when the fragment
 * has no view or nothing inside it is focused.
 */
package com.dravirio.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

/**
 * Clears any focus held inside the fragment's view.
 */
public final class FocusClearingFragmentCallbacks extends FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        View view = f.getView();
        if (view == null) return;
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
