package app.onboarding;

import Sa.B_2;

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that completes the app-lock step and then dismisses the dialog. It never
 * suspends.
 */
public final class DismissAppLockCoroutine extends za.i_2 implements Function2 {
    public final WalkthroughAppLockDialog dialog;

    public DismissAppLockCoroutine(WalkthroughAppLockDialog dialog, xa.d_2 continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        return new DismissAppLockCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so the body can run more than once.
        DismissAppLockCoroutine p = (DismissAppLockCoroutine) create((B_2) obj, (xa.d_2) obj2);
        ta.p_2 unit = ta.p_2.a;
        p.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(obj);
        WalkthroughAppLockDialog dialog = this.dialog;
        // The step completes before dismissal. dismissAllowingStateLoss avoids an exception if the
        // host's state is already saved.
        dialog.completeStep();
        dialog.dismissAllowingStateLoss();
        return ta.p_2.a;
    }
}
