/*
 * Hosts a settings fragment that is filled with build details read from the app component.
 * onCreate copies the application id, version name, version code, product id and tracking name
 * into a configuration object as strings. It hands that object to a new fragment and places the
 * fragment in the layout's container. Back handling finishes the activity when the back stack
 * holds exactly one entry.
 */
package com.dravirio.home.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.ralvino.ui.fragments.SettingsLauncherConfigFragment;

import config.AppConfig;

import com.ralvino.ui.fragments.SettingsLauncherConfiguration;

public final class HiddenSettings extends AppCompatActivity {
    @Override
    public final void onBackPressed() {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Exactly one back-stack entry closes the activity outright; any other count goes to the
        // default back handling.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutIds.activity_hidden_settings);
        final AppConfig.App properties = LauncherApp.buildComponent(this).getAppInfo();
        // String.valueOf turns any value into text, and a null object reference becomes the text
        // "null", so these fields are never left null.
        final String appId = String.valueOf(properties.getApplicationId());
        final SettingsLauncherConfigFragment fragment = new SettingsLauncherConfigFragment();
        final SettingsLauncherConfiguration configuration = new SettingsLauncherConfiguration();
        configuration.appId = appId;
        configuration.appVersion = String.valueOf(properties.getVersionName());
        configuration.buildId = String.valueOf(properties.getVersionCode());
        configuration.configId = String.valueOf(properties.getProductId());
        configuration.channel = String.valueOf(properties.getTrackingName());
        fragment.setConfiguration(configuration);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.getClass();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replace clears whatever already sits in the container, so running onCreate again after a
        // recreate swaps in a fresh fragment instead of stacking a second one. The transaction is
        // not added to the back stack.
        transaction.replace(ResourceIds.settings_hidden_fragment_container, fragment, null);
        // This commits even if the activity's state has already been saved, at the price of the
        // change being dropped if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
