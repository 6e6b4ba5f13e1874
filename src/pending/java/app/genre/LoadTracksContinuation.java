/*
 * Holds the state of a suspended MusicRepository.loadTracks call, with a repository field beside
 * the resumed result and step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTracksContinuation extends ContinuationImpl {
    public MusicRepository repository;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadTracksContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into loadTracks, which takes three arguments before this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadTracks(null, null, null, this);
    }
}
