package tasks

import app.adapter2.TaggedHandler
import app.handlers.CallbackHolder
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment

// Kind 14: deletes the stored fingerprint key; the result goes to the dialog's kind-14 handler,
// which clears the old password and asks for a new one.
class LockscreenTask(private val fragment: ShieldLockscreenDialogFragment, private val kind: Int) : Runnable {

    override fun run() = CallbackHolder(kind).deleteFingerprintKey(TaggedHandler(fragment, kind))
}
