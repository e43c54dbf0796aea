/*
 * A no-argument callback for the lockscreen walkthrough dialog: kind 0 only dismisses it, and any
 * other kind records the step as done and logs a skip event without dismissing.
 */
package app.onboarding;

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog;
import com.dravirio.home.util.AnalyticsUtils;

public final class LockscreenSkipAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final WalkthroughLockscreenDialog dialog;

    public LockscreenSkipAction(WalkthroughLockscreenDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                dialog.dismissAllowingStateLoss();
                break;
            default:
                dialog.completeStep();
                AnalyticsUtils.trackEventWithOptions("lockscreen_skip_clicked", null, 14, null);
        }
        // Returns Unit to satisfy the Function0 result.
        return kotlin.Unit.INSTANCE;
    }
}
