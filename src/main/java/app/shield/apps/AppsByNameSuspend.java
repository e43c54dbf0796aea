package app.shield.apps;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class AppsByNameSuspend extends za.i_2 implements Function2 {
    public final String appName;
    public final AppRepository repository;

    public AppsByNameSuspend(AppRepository repository, String packageName, xa.d_2 continuation) {
        super(2, continuation);
        this.appName = packageName;
        this.repository = repository;
    }

    /**
     * Copies the captured arguments into a fresh instance, so each run gets its own continuation
     * state.
     */
    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        String str = this.appName;
        return new AppsByNameSuspend(this.repository, str, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        // Starts the new instance with Unit as its initial result; the instance it is called on is
        // not run.
        return ((AppsByNameSuspend) create((Sa.B_2) x, (xa.d_2) y)).invokeSuspend(ta.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(obj);
        Timber.a("get apps by name %s", this.appName);
        // The lookup finishes in one step, so the suspension marker is never returned.
        return this.repository.appDao.findByPackageName(this.appName);
    }
}
