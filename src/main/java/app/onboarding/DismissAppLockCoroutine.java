/*
 * A coroutine body that, when run, marks the app-lock walkthrough step done and then dismisses its
 * dialog, tolerating state loss. It never suspends, so one invoke runs it to the end.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog;

import kotlin.jvm.functions.Function2;

public final class DismissAppLockCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WalkthroughAppLockDialog dialog;

    public DismissAppLockCoroutine(WalkthroughAppLockDialog dialog, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped, and each new instance shares the same dialog.
        return new DismissAppLockCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws.
        DismissAppLockCoroutine p = (DismissAppLockCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        p.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any dialog call is made.
        kotlin.ResultKt.throwOnFailure(obj);
        WalkthroughAppLockDialog dialog = this.dialog;
        dialog.completeStep();
        dialog.dismissAllowingStateLoss();
        return kotlin.Unit.INSTANCE;
    }
}
