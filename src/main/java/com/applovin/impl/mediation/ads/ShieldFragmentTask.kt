package com.applovin.impl.mediation.ads

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import com.dravirio.home.shield.ui.fragments.HomeFragment

// Runnables posted to views; [kind] selects the step. Kind 11: the shield home, posted after it
// resumes, counts as on screen and starts its ad load when ready. Kind 9: the hide-apps search
// field lost focus, so the keyboard goes away.
class ShieldFragmentTask(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                val fragment = target as HomeFragment
                fragment.isScreenActive = true
                fragment.startScanIfReady()
            }
            9 -> {
                val fragment = target as HideAppsFragment
                if (fragment.view == null) return
                val searchInput = fragment.binding.shieldAppsBinding.qsbAutoCompleteTextView
                (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(searchInput.windowToken, 0)
            }
        }
    }
}
