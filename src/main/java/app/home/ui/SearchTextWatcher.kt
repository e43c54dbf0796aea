/*
 * Reacts to text typed into one of several input fields, with the integer kind choosing which
 * screen it serves: an uninstall survey, an app-lock search, an unsubscribe survey or, for any
 * other value, the ad feed search. Nearly all the work happens in afterTextChanged, which casts
 * the held fragment and binding to the concrete types for that kind, so a kind paired with the
 * wrong fragment throws ClassCastException. The survey kinds re-tint their choice buttons and hint
 * text and make submit fully opaque, the app-lock kind forwards the query to its view model, and
 * the ad feed kind starts a search.
 */
package app.home.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dravirio.home.ColorResIds
import com.dravirio.home.settings.UnInstallSurveyFragment
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.UnsubscribePremiumFragment
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import app.databinding.AppLockBindingBase
import app.databinding.QuickSearchBaseBinding
import app.databinding.SurveyBindingBase
import app.databinding.UnsubscribePremiumBinding

/**
 * Callers pass 0, 1 or 2 for the survey, app-lock and unsubscribe screens; every other number
 * selects the ad feed.
 */
class SearchTextWatcher(val fragment: Fragment, val binding: ViewDataBinding,
                        val kind: Int) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            // These three kinds do nothing per keystroke; they are only updated once the edit
            // completes, in afterTextChanged.
            UninstallSurvey, AppLockSearch, UnsubscribePremium -> {
                return
            }
            else -> {
                // Any other kind belongs to the ad feed search field.
                fragment as AdFeedFragment
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            UninstallSurvey -> {
                if (editable.isNullOrBlank()) {
                    // A blank answer needs no further handling.
                }
                // The fragment's binding must be non-null here, or the !! throws; the submit
                // button comes from the watcher's own binding instead.
                val binding = (fragment as UnInstallSurveyFragment).binding!!
                listOf(
                    binding.one,
                    binding.two,
                    binding.three,
                    binding.four,
                    binding.five
                ).forEach {
                    // Every edit re-applies the primary dark tint to all five options, whatever
                    // the text is.
                    it.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorResIds.primaryDark
                        )
                    )
                }
                binding.edited.setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, ColorResIds.primaryDark))
                )
                (this.binding as SurveyBindingBase).submitButton.alpha = 1f
            }
            UnsubscribePremium -> {
                if (editable.isNullOrBlank()) {
                    // A blank answer needs no further handling.
                }
                val binding = (fragment as UnsubscribePremiumFragment).binding!!
                listOf(
                    binding.cbQuestion1,
                    binding.cbQuestion2,
                    binding.cbQuestion3,
                    binding.cbQuestion4
                ).forEach {
                    it.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorResIds.primaryDark
                        )
                    )
                }
                binding.etUserInput.setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, ColorResIds.primaryDark))
                )
                (this.binding as UnsubscribePremiumBinding).mbSubmit.alpha = 1f
            }
            // The full current string is sent on each change; the clear button is VISIBLE after
            // typing "ab" and GONE once both characters are deleted.
            AppLockSearch -> {
                (fragment as AppLockFragment).appLockViewModel.setSearchQuery(editable.toString())
                (binding as AppLockBindingBase).mboundView2.qsbClearButton.visibility =
                    if (editable != null && editable.isNotEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                // A search runs only when suggestedSearch is non-null; otherwise typing changes
                // nothing but the mic button.
                val search = editable.toString()
                if (search.isEmpty()) {
                    // Reading the lateinit adapter fails if it has not been set up yet.
                    (fragment as AdFeedFragment).run {
                        mSearchAdapter
                    }
                } else {
                    (fragment as AdFeedFragment).suggestedSearch?.let {
                        (fragment as AdFeedFragment).searchViewModel.search(search, it)
                    }
                }
                (binding as QuickSearchBaseBinding).run {
                    // For example, the mic button is visible for "" and gone for "a".
                    micButton.visibility = if (search.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * These constants are private, so outside code cannot name them and passes the raw numbers.
     */
    private companion object {
        const val UninstallSurvey = 0
        const val AppLockSearch = 1
        const val UnsubscribePremium = 2
    }
}
