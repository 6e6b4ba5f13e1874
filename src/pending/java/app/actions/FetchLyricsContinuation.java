/*
 * Holds suspend state for MenuDialogs.fetchLyrics. On resume it saves the result, marks the label,
 * and re-enters fetchLyrics with itself so that function continues from the saved step.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchLyricsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FetchLyricsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of existing state; the lower bits still hold
        // the step label.
        this.label |= Integer.MIN_VALUE;
        return MenuDialogs.fetchLyrics(null, this);
    }
}
