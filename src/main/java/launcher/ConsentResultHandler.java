package launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Receives the launcher's consent answer (whether ads may be requested).
 */
public final class ConsentResultHandler implements Function1<Boolean, Unit> {
    public final int kind;

    public ConsentResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean canRequestAds) {
        Timber.a("Consent resolved, canRequestAds=%s", canRequestAds);
        return Unit.INSTANCE;
    }
}
