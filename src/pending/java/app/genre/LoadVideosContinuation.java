/*
 * Resume state for MusicRepository.loadVideos. Only result and label persist, and invokeSuspend
 * re-enters loadVideos with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVideosContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	/**
	 * loadVideos reads the awaited value from here.
	 */
	public Object result;
	public int label;

	public LoadVideosContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadVideos(null, null, this);
	}
}
