package app.shield.apps;

import com.dravirio.home.shield.data.models.App;

import kotlin.jvm.functions.Function2;

public final class InsertAppSuspend extends za.i_2 implements Function2 {
    public final AppRepository repository;
    public final App app;

    public InsertAppSuspend(AppRepository repository, App app, xa.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.app = app;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        return new InsertAppSuspend(this.repository, this.app, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        // Runs a fresh copy from create, passing Unit as the initial result.
        return ((InsertAppSuspend) create((Sa.B_2) x, (xa.d_2) y)).invokeSuspend(ta.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(obj);
        // The row id from the insert is boxed, because the coroutine result must be an Object.
        return new Long(this.repository.appDao.insertAppReturningId(this.app));
    }
}
