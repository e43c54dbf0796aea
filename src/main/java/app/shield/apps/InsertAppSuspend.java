package app.shield.apps;

import com.dravirio.home.shield.data.models.App;

import kotlin.jvm.functions.Function2;

public final class InsertAppSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final AppRepository repository;
    public final App app;

    public InsertAppSuspend(AppRepository repository, App app, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.app = app;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertAppSuspend(this.repository, this.app, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        // Runs a fresh copy from create, passing Unit as the initial result.
        return ((InsertAppSuspend) create((kotlinx.coroutines.CoroutineScope) x, (kotlin.coroutines.Continuation) y)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The row id from the insert is boxed, because the coroutine result must be an Object.
        return new Long(this.repository.appDao.insertAppReturningId(this.app));
    }
}
