/*
 * Holds the state of a suspended MusicRepository.loadGenres call, carrying a repository field
 * alongside the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGenresContinuation extends ContinuationImpl {
    public MusicRepository repository;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadGenresContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into loadGenres through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadGenres(null, this);
    }
}
