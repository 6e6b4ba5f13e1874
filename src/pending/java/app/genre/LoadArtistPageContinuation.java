/*
 * Resume state for MusicRepository.loadArtistPage. Only result and label are kept, and
 * invokeSuspend calls loadArtistPage again with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * No other locals survive suspension here.
 */
public final class LoadArtistPageContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	public Object result;
	public int label;

	public LoadArtistPageContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadArtistPage(0, null, null, this);
	}
}
