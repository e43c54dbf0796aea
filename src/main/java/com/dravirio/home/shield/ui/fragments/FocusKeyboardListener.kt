/*
 * Shows or hides the soft keyboard as a search field gains or loses focus, for one of two
 * fragments chosen by type: 0 casts the fragment to AppLockFragment, and any other value casts it
 * to HideAppsFragment. When focus is lost, the app-lock branch hides the keyboard and collapses
 * its search bar. The other branch posts a task to the view instead.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment

class FocusKeyboardListener(
    val fragment: DialogFragment,
    val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // This cast throws if type 0 is paired with a fragment of another class.
                val f = fragment as AppLockFragment
                if (!hasFocus) {
                    // Hide keyboard
                    val inputMethodManager = f.context?.getSystemService("input_method") as InputMethodManager
                    val searchBar = f.binding?.mboundView2?.qsbAutoCompleteTextView
                    inputMethodManager.hideSoftInputFromWindow(searchBar?.windowToken, 0)
                    f.expandSearchBar(false)
                } else {
                    // Show keyboard
                    val inputMethodManager = f.context?.getSystemService("input_method") as InputMethodManager
                    // toggleSoftInput flips the keyboard state rather than only showing it, so the
                    // result depends on the keyboard being hidden when focus arrives.
                    inputMethodManager.toggleSoftInput(2, 0)
                }
            }
            else -> {
                val f = fragment as HideAppsFragment
                if (!hasFocus) {
                    view!!.post(com.applovin.impl.mediation.ads.ShieldFragmentTask(f, 9))
                } else {
                    // With as?, this branch does nothing when there is no context or service.
                    val inputMethodManager = f.context?.getSystemService("input_method") as? InputMethodManager
                    if (inputMethodManager != null) {
                        val searchInput = f.binding.shieldAppsBinding.qsbAutoCompleteTextView
                        // Focus is requested first because the input method shows only for a
                        // focused view.
                        searchInput.requestFocus()
                        inputMethodManager.showSoftInput(f.binding.shieldAppsBinding.qsbAutoCompleteTextView, 1)
                    }
                }
            }
        }
    }
}
