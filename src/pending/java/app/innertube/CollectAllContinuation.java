/*
 * A coroutine frame for resuming ContentFilterRepository.collectAll. It holds one int beside the
 * resumed value, and invokeSuspend hands this frame back to collectAll, which takes no other
 * argument.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.collectAll}. */
public final class CollectAllContinuation extends ContinuationImpl {

    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public CollectAllContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // collectAll is declared to return Serializable, and the COROUTINE_SUSPENDED enum constant
        // fits that type as well.
        Serializable outcome = this.this$0.collectAll(this);
        // Suspension is passed up unchanged; any other outcome goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
