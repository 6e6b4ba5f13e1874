/*
 * Carries the saved progress of a suspended MappingCollector.emit call and hands control back to
 * emit when the coroutine resumes.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector $collector;
    public int label;
    public Object result;

    public EmitContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.$collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, while the low bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
