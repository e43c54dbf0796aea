package launcher;

import ads.settings.AdFlags;
import app.analytics.AdsSdkInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Receives the launcher's consent answer (whether ads may be requested). Once ads may be requested,
 * the ad networks are set up as the start's remote-config fetch does, whichever of the two comes last.
 */
public final class ConsentResultHandler implements Function1<Boolean, Unit> {
    public final int kind;

    public ConsentResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean canRequestAds) {
        Timber.a("Consent resolved, canRequestAds=%s", canRequestAds);
        if (canRequestAds) {
            AdsSdkInitializer.initNetworks(AdFlags.isAdmobEnabled());
        }
        return Unit.INSTANCE;
    }
}
