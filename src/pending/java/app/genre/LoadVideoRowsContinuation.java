/*
 * Holds the state of a suspended MusicRepository.loadVideoRows call, carrying the SearchOptions
 * filters with the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVideoRowsContinuation extends ContinuationImpl {
    public SearchOptions filters;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadVideoRowsContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into loadVideoRows through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadVideoRows(null, null, this);
    }
}
