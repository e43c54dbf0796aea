package helper

import android.view.View
import com.dravirio.home.shield.ui.fragments.LockscreenStateObserver
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import lockcode.CodeChangeListener

/**
 * Follows the code typed on the lockscreen keypad. When creating a PIN a full code shows Next;
 * when unlocking it is checked at once against the stored PIN (the fragment's message).
 */
class LockscreenHelper(private val fragment: ShieldLockscreenFragment) : CodeChangeListener {

    override fun onCodeCompleted(code: String) {
        fragment.updateButtonVisibility(code.length)
        if (fragment.hasNoPin) {
            fragment.binding?.keyNext?.visibility = View.VISIBLE
        } else {
            fragment.viewModel.checkPin(fragment.message, code)
                .observe(fragment.viewLifecycleOwner, LockscreenStateObserver(fragment, 1))
        }
    }

    override fun onCodeNotCompleted(code: String) {
        fragment.updateButtonVisibility(code.length)
        if (fragment.hasNoPin) {
            fragment.binding?.keyNext?.visibility = View.INVISIBLE
        }
    }
}
