/*
 * Holds the state of a suspended MusicRepository.loadNext call, keeping a SearchResultMapper state
 * with the resumed result and step label.
 */
package app.genre;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNextContinuation extends ContinuationImpl {
    public SearchResultMapper state;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadNextContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry; loadNext receives null and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadNext(null, this);
    }
}
