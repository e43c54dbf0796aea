package com.dravirio.home.shield.ui.activities;

import app.shield.base.DensityBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirio.home.shield.ui.fragments.FAQFragment;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.LayoutIds;

public final class FAQActivity extends DensityBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, so ResourceIds.faq_layout exists when the transaction below
        // refers to it.
        setContentView(LayoutIds.activity_faq);

        // A new FAQFragment is built on the first onCreate and given the tag "faqDialog".
        if (savedInstanceState == null) {
            FAQFragment fragment = new FAQFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(ResourceIds.faq_layout, fragment, "faqDialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
