package app.shield.apps;

public final class AppRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppRepository savedRepository;
    public long savedId;
    public int label;
    public Object result;
    public final AppRepository repository;

    public AppRepositoryContinuation(AppRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl su) {
        super(su);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so waitForApps picks up from the state saved in
        // this object.
        this.label |= Integer.MIN_VALUE;
            return this.repository.waitForApps(0L, this);

    }
}
