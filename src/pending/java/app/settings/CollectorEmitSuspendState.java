/*
 * A second resumption frame for ContentRepository.emit that works like CollectorEmitContinuation.
 * Its label is kept in rpCollectorSuspendState$1, and the resume result in
 * rpCollectorSuspendState.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitSuspendState extends ContinuationImpl {
    public final ContentRepository rpCollector;
    public Object rpCollectorSuspendState;
    public int rpCollectorSuspendState$1;

    public CollectorEmitSuspendState(ContentRepository contentRepository, Continuation continuation) {
        super(continuation);
        this.rpCollector = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rpCollectorSuspendState = obj;
        // The sign bit is ORed into the previous value, so the lower bits holding the label stay
        // intact; for example, 1 becomes Integer.MIN_VALUE + 1.
        int previousLabel = this.rpCollectorSuspendState$1;
        // mark the continuation as resumed before re-entering emit
        this.rpCollectorSuspendState$1 = previousLabel | Integer.MIN_VALUE;
        return this.rpCollector.emit(null, this);
    }
}
