/*
 * Shows a ShieldLockscreenDialogFragment over an otherwise empty activity for the package named in
 * the PACKAGE_NAME extra. It turns the fragment's PIN result into a broadcast limited to this app.
 * The activity finishes as soon as it pauses, closes without an animation, and ignores back
 * presses.
 */
package com.dravirio.home.shield.ui.activities;

import app.shield.base.DensityBaseActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirio.home.shield.ui.fragments.PinResultListener;
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment;

import timber.log.Timber;

public final class TransparentActivity extends DensityBaseActivity implements PinResultListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null when the extra is missing, and it is passed on unchecked as arg_pkg.
        String packageName = getIntent().getStringExtra("PACKAGE_NAME");

        // Skipped on recreation, since the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment shieldLockscreenDialogFragment = new ShieldLockscreenDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("arg_placement", "foreground_service");
            arguments.putString("arg_pkg", packageName);
            arguments.putBoolean("arg_should_open", true);
            shieldLockscreenDialogFragment.setArguments(arguments);

            fragmentTransaction.add(android.R.id.content, shieldLockscreenDialogFragment, null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, such as switching away, ends the activity, so returning to the lock screen
        // needs a new launch.
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations makes the close instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPinSuccess(String packageName) {
        Timber.a(":::: activity pin success callback");
        Intent intent = new Intent("com.your.package.ACTION_PIN_SUCCESS");
        intent.putExtra("packageName", packageName);
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public final void onPinFailure() {
        Timber.a(":::: activity pin fail callback");
        Intent intent = new Intent("com.your.package.ACTION_PIN_FAILURE");
        intent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public final void onBackPressed() {}
}
