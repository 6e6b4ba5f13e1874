package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend frame for loadPlaylist with only result and label saved.
 */
public final class LoadPlaylistContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadPlaylistContinuation(
        MusicRepository owner,
        ContinuationImpl continuation
    ) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells loadPlaylist this frame is resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.loadPlaylist(null, this);
    }
}
