package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend frame for loadPlaylist, keeping the playlist id and options alive until resume.
 */
public final class LoadPlaylistContinuation extends ContinuationImpl {
    public String playlistId;
    public SearchOptions options;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadPlaylistContinuation(
        MusicRepository owner,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells loadPlaylist this frame is resumed; the placeholder nulls go unused,
        // the playlist id and options are restored from this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadPlaylist(null, null, this);
    }
}
