/*
 * Holds a second SearchViewModel3 reference in model, plus the owner, resumed result and label,
 * for a suspended searchLocal$content_freefullsrcRelease call.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
    public SearchViewModel3 model;
    public final SearchViewModel3 owner;
    public Object result;
    public int label;

    public ModelContinuation(SearchViewModel3 searchViewModel3, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming ORs the sign bit into label and calls searchLocal again with null and this
        // frame.
        return this.owner.searchLocal$content_freefullsrcRelease(null, this);
    }
}
