package com.dravirio.home.shield.ui.activities;

import app.shield.base.DensityBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.dravirio.home.shield.ui.fragments.FAQFragment;
import com.dravirio.home.IdRes;
import com.dravirio.home.LayoutRes;

public final class FAQActivity extends DensityBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, so IdRes.faq_layout exists when the transaction below
        // refers to it.
        setContentView(LayoutRes.activity_faq);

        // A new FAQFragment is built on every onCreate and given the tag "faqDialog".
        FAQFragment fragment = new FAQFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.d(IdRes.faq_layout, fragment, "faqDialog");
        fragmentTransaction.f(true);
    }
}
