/*
 * A continuation for a suspended call on DragOutline: invokeSuspend stores the result and
 * re-enters owner.resume with itself.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedInvocation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DragOutline owner;

    public SuspendedInvocation(DragOutline dragOutline, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dragOutline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the
        // lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
