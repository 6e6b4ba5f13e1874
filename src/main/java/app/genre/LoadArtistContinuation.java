/*
 * Holds the state of a suspended MusicRepository.loadArtist call: the resumed result and the step
 * label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadArtistContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadArtistContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a re-entry into loadArtist through this frame, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return owner.loadArtist(null, null, this);
    }
}
