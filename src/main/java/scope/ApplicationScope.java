package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The process-wide coroutine scope: work that outlives any screen, such as billing.
 */
public final class ApplicationScope implements CoroutineScope {
    public static final ApplicationScope INSTANCE = new ApplicationScope();

    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    private ApplicationScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
