/*
 * Resume state for MusicRepository.loadAlbumPage. No locals are saved beyond result and label, and
 * invokeSuspend re-enters loadAlbumPage with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Only label and result carry state between suspensions.
 */
public final class LoadAlbumPageContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	public Object result;
	public int label;

	public LoadAlbumPageContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadAlbumPage(0, null, null, this);
	}
}
