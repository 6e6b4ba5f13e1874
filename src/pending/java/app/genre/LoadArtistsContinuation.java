/*
 * Holds the state of a suspended MusicRepository.loadArtists call, carrying the SearchOptions
 * filters and a SearchResultMapper state with the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadArtistsContinuation extends ContinuationImpl {
    public SearchOptions filters;
    public SearchResultMapper state;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadArtistsContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into loadArtists through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadArtists(null, null, this);
    }
}
