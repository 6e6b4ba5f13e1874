/*
 * Holds the state of a suspended MusicRepository.loadMore call, keeping a SearchResultMapper with
 * the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMoreContinuation extends ContinuationImpl {
    public SearchResultMapper mapper;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadMoreContinuation(MusicRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry into loadMore; the frame follows a zero int and a null.
        label |= Integer.MIN_VALUE;
        return owner.loadMore(0, null, this);
    }
}
