package app.genre;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for MusicRepository.loadPlaylist, keeping the playlist id and options alive
 * until resume.
 */
public final class LoadPlaylistContinuation extends ContinuationImpl {
	public String playlistId;
	public final MusicRepository repository;
	public SearchOptions options;
	public Object result;
	public int label;

	public LoadPlaylistContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		// Placeholder nulls; the playlist id is restored from this continuation, and the call may
		// throw IOException.
		return repository.loadPlaylist(null, null, this);
	}
}
