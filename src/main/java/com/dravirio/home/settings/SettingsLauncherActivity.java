/*
 * Shows the launcher settings screen by adding a SettingsLauncherFragment to the layout's main
 * container on first creation only.
 */
package com.dravirio.home.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;

public class SettingsLauncherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutIds.activity_launcher_settings);
        // After a recreate the fragment manager restores the fragment itself.
        if (bundle != null) return;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.getClass();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The tag lets other code look up this fragment by name later on.
        transaction.add(ResourceIds.settings_main_fragment_container, new SettingsLauncherFragment(), "SettingsLauncherFragment");
        // A plain commit throws if state has already been saved, which cannot happen yet during
        // onCreate.
        transaction.commit();
    }
}
