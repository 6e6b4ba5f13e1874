/*
 * Continuation for PreferenceEnumReader.emit. On resumption it stores the result, sets the sign
 * bit of label and re-enters emit with a null value and itself, returning whatever emit gives
 * back.
 */
package app.library;

import app.ui2.PreferenceEnumReader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationTwo extends ContinuationImpl {
    public final PreferenceEnumReader $flow;
    public int label;
    public Object result;

    public FlowEmitContinuationTwo(PreferenceEnumReader preferenceEnumReader, Continuation continuation) {
        super(continuation);
        this.$flow = preferenceEnumReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so emit resumes with this continuation
        this.label |= Integer.MIN_VALUE;
        return this.$flow.emit(null, this);
    }
}
