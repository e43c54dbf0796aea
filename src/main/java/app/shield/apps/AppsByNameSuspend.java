package app.shield.apps;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class AppsByNameSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final String appName;
    public final AppRepository repository;

    public AppsByNameSuspend(AppRepository repository, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.appName = packageName;
        this.repository = repository;
    }

    /**
     * Copies the captured arguments into a fresh instance, so each run gets its own continuation
     * state.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.appName;
        return new AppsByNameSuspend(this.repository, str, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        // Starts the new instance with Unit as its initial result; the instance it is called on is
        // not run.
        return ((AppsByNameSuspend) create((kotlinx.coroutines.CoroutineScope) x, (kotlin.coroutines.Continuation) y)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Timber.a("get apps by name %s", this.appName);
        // The lookup finishes in one step, so the suspension marker is never returned.
        return this.repository.appDao.findByPackageName(this.appName);
    }
}
