/*
 * Carries the suspended state of HomeViewModel2.saveSelections$content_freefullsrcRelease. On
 * resume it stores the result, sets the sign bit of label and calls that method again.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationA3 extends ContinuationImpl {
    public int label;
    public final HomeViewModel2 owner;
    public Object result;

    public EmitContinuationA3(HomeViewModel2 homeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three value arguments are null, and this frame is the continuation.
        return this.owner.saveSelections$content_freefullsrcRelease(null, null, null, this);
    }
}
