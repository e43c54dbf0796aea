package app.brarono;

import Sa.E_2;
import Sa.N_2;

import Va.j0_2;

import com.quarevel.adp.brarono.TrendingKeywordManager;

import java.util.List;

public final class KeywordRepository implements KeywordsCallback {
    public static final io.sentry.hints.j_2 lock = new io.sentry.hints.j_2();
    public static volatile KeywordRepository instance; // singleton
    public final Object source;

    public KeywordRepository(BraroNoViewModel viewModel) {
        this.source = viewModel;
    }

    /**
     * The callbacks below cast source to BraroNoViewModel, so they throw ClassCastException
     * on an instance built here.
     */
    public KeywordRepository() {
        this.source = new TrendingKeywordManager("https://ads.example");
    }

    public Object fetchKeywords(String keyword, String type, KeywordsCallback callback, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        Za.f_2 dispatcher = N_2.a;
        Object result = E_2.L(Za.e_2.c, new KeywordLoadCoroutine(type, this, keyword, callback, null), continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Any result that is not the suspension marker collapses to Unit, so callers only ever get
        // the marker or Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public void onFailure() {
        // Failure is published as a KeywordsError state.
        j0_2 state = ((BraroNoViewModel) this.source).keywordsState;
        state.i(null, new KeywordsError("Failed to load keywords"));
    }

    @Override
    public void onSuccess(List list) {
        j0_2 state = ((BraroNoViewModel) this.source).keywordsState;
        state.i(null, new KeywordsSuccess(list));
    }
}
