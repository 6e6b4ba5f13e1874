/*
 * Holds the state of a suspended MusicRepository.loadAlbums call, carrying the SearchOptions
 * filters and a SearchResultMapper state with the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAlbumsContinuation extends ContinuationImpl {
    public SearchOptions filters;
    public SearchResultMapper state;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadAlbumsContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into loadAlbums through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadAlbums(null, null, this);
    }
}
