package app.shield.apps;

import com.dravirio.home.shield.data.models.App;

import kotlin.jvm.functions.Function2;

public final class DeleteAppSuspend extends za.i_2 implements Function2 {
    public final AppRepository repository;
    public final App app;

    public DeleteAppSuspend(AppRepository repository, App app, xa.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.app = app;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        return new DeleteAppSuspend(this.repository, this.app, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        DeleteAppSuspend coroutine = (DeleteAppSuspend) create((Sa.B_2) x, (xa.d_2) y);
        ta.p_2 unit = ta.p_2.a;
        // The result is discarded and Unit is returned, which holds because invokeSuspend never
        // suspends.
        coroutine.invokeSuspend(unit);
        
        return unit;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(obj);
        // Goes straight through the DAO, with no span opened here, unlike the update and
        // delete-all paths.
        this.repository.appDao.deleteApp(this.app);

        return ta.p_2.a;
    }
}
