/*
 * Holds the state of a suspended MusicRepository.search call, keeping the query string with the
 * resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public String query;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public SearchContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets search recognise a re-entry through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.search(null, null, this);
    }
}
