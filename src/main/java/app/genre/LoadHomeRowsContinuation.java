/*
 * Holds the state of a suspended MusicRepository.loadHomeRows call, carrying the SearchOptions
 * filters with the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadHomeRowsContinuation extends ContinuationImpl {
    public SearchOptions filters;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadHomeRowsContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a re-entry into loadHomeRows through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadHomeRows(null, this);
    }
}
