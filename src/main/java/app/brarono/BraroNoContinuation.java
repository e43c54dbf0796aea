/*
 * Carries a suspended BraroNoView.sendImpressions call; invokeSuspend stores the resumed result
 * and calls sendImpressions again with this same object.
 */
package app.brarono;

import com.dravirio.home.ads.brarono.BraroNoView;

import java.util.Iterator;

public final class BraroNoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pendingResult;
    public Iterator keywordIterator;
    public final BraroNoView blockView;
    public int suspendState;

    public BraroNoContinuation(BraroNoView view, kotlin.coroutines.jvm.internal.ContinuationImpl su) {
        super(su);
        this.blockView = view;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Only the sign bit is set; the lower bits of suspendState keep their value.
        this.suspendState |= Integer.MIN_VALUE;
        return this.blockView.sendImpressions(this);
    }
}
