/*
 * Continuation frame for PreferenceEnumMapper.emit: when resumed, it stores the result, sets the
 * top bit of label, and calls emit again with a null value and itself as the continuation.
 */
package app.ui;

import app.settings.PreferenceEnumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumMapper collector;

    public FlowCollectorContinuation(PreferenceEnumMapper lockScreenRecommendationCollector, Continuation continuation) {
        super(continuation);
        this.collector = lockScreenRecommendationCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
