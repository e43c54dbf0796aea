package update

import com.dravirio.home.shield.ui.ShieldMainView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Passes each install-state update of an in-app update to the Shield page. */
class InstallStateListener(
    private val view: ShieldMainView,
    private val manager: AppUpdateManager,
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        ShieldMainView.handleInstallState(view, manager, state)
    }
}
