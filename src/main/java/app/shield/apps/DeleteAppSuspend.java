package app.shield.apps;

import com.dravirio.home.shield.data.models.App;

import kotlin.jvm.functions.Function2;

public final class DeleteAppSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final AppRepository repository;
    public final App app;

    public DeleteAppSuspend(AppRepository repository, App app, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.app = app;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeleteAppSuspend(this.repository, this.app, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        DeleteAppSuspend coroutine = (DeleteAppSuspend) create((kotlinx.coroutines.CoroutineScope) x, (kotlin.coroutines.Continuation) y);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result is discarded and Unit is returned, which holds because invokeSuspend never
        // suspends.
        coroutine.invokeSuspend(unit);
        
        return unit;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Goes straight through the DAO, with no span opened here, unlike the update and
        // delete-all paths.
        this.repository.appDao.deleteApp(this.app);

        return kotlin.Unit.INSTANCE;
    }
}
