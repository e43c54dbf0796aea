/*
 * An RxJava Action that dismisses the held dialog when run; kind 1 calls callSuperDismiss and
 * every other value calls callSuperDismissAllowingStateLoss.
 */
package app.shortcuts2;

import com.dravirio.home.views.LauncherLoadingDialog;

import io.reactivex.functions.Action;

public final class LauncherDialogAction implements Action {
    public final int kind;
    public final LauncherLoadingDialog dialog;

    public LauncherDialogAction(LauncherLoadingDialog bottomSheetDialogFragment, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialogFragment;
    }

    public final void run() {
        // Kind is fixed at construction, so each instance always takes the same dismissal path.
        switch (this.kind) {
            case 1:
                LauncherLoadingDialog.callSuperDismiss(this.dialog);
                return;
            default:
                LauncherLoadingDialog.callSuperDismissAllowingStateLoss(this.dialog);
                return;
        }
    }
}
