/*
 * Holds the owning GuestNameCollector, the resumed result and the label for a suspended
 * GuestNameCollector.submitName call, and calls submitName again on resume.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF2 extends ContinuationImpl {
    public int label;
    public final GuestNameCollector owner;
    public Object result;

    public EmitContinuationF2(GuestNameCollector guestNameCollector, Continuation continuation) {
        super(continuation);
        this.owner = guestNameCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is ORed into label first; submitName gets null and this same frame.
        return this.owner.submitName(null, this);
    }
}
