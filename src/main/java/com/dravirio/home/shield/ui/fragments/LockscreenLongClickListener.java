/*
 * Long-press handler on the lockscreen that clears any entered code and calls
 * updateButtonVisibility(0) on the fragment. It returns true, so the long press is consumed.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;

import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;

import app.databinding.LockscreenBinding;

public final class LockscreenLongClickListener implements View.OnLongClickListener {

    public final ShieldLockscreenFragment fragment;

    public LockscreenLongClickListener(ShieldLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        LockscreenBinding binding = fragment.binding;
        // A missing binding or code view skips the clear, but the button update still runs.
        if (binding != null) {
            LockscreenCodeView codeView = binding.codeView;
            if (codeView != null) {
                codeView.clearCode();
            }
        }

        fragment.updateButtonVisibility(0);
        return true;
    }
}
