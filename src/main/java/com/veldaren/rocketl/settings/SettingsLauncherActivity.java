/*
 * Hosts the launcher settings screen by loading its layout and putting SettingsLauncherFragment
 * into the container. It adds the fragment only on a fresh start, since after recreation the
 * fragment manager restores it, and adding it again would stack a duplicate.
 */
package com.veldaren.rocketl.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.applock.launcher.R;

public class SettingsLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_settings);

        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.settings_main_fragment_container, SettingsLauncherFragment.newInstance(), SettingsLauncherFragment.class.getSimpleName())
                    .commit();
        }
    }

}
