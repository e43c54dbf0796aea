package com.dravirio.home.shield.ui.activities;

import app.shield.base.DensityBaseActivity;

import app.databinding.ViewBaseBinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirio.home.shield.ui.fragments.HideAppsFragment;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.LayoutIds;

import timber.log.Timber;

public final class HideAppsActivity extends DensityBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.a("onCreate");

        // Inflating this layout provides ResourceIds.hide_app_layout for the transaction below, so it
        // must come before it.
        ViewBaseBinding binding = DataBindingUtil.setContentView(this, LayoutIds.activity_hide_apps);

        // A new HideAppsFragment is built on first creation only and given the tag
        // "hide_apps_fragment".
        if (savedInstanceState == null) {
            HideAppsFragment fragment = new HideAppsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(ResourceIds.hide_app_layout, fragment, "hide_apps_fragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
