/*
 * Resumption frame for ContentRepository.emit. It stores the result it is resumed with, flags its
 * label, and re-enters emit with itself as the continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public int label;
    public final ContentRepository rpCollector;
    public Object rpCollectorSuspendState;

    public CollectorEmitContinuation(ContentRepository contentRepository, Continuation continuation) {
        super(continuation);
        this.rpCollector = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume result is kept in this field before emit is called again, so it is already
        // set when emit receives this frame.
        this.rpCollectorSuspendState = obj;
        int previousLabel = this.label;
        // mark the continuation as resumed before re-entering emit
        this.label = previousLabel | Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, is handed straight back to the
        // caller.
        return this.rpCollector.emit(null, this);
    }
}
