/*
 * Holds the state of a suspended static SearchStatus.check call: a boolean flag, the resumed
 * result and the step label. Unlike the other frames it has no owner.
 */
package app.genre;

import coroutines.Resumable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStatusContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;

    public SearchStatusContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SearchStatus.check(null, this);
    }
}
