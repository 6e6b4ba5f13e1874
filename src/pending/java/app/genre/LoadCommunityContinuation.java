/*
 * Resume state for MusicRepository.loadCommunity. Only result and label persist, and invokeSuspend
 * re-enters loadCommunity with this object as its last argument.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCommunityContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	/**
	 * Holds the value delivered on resume until loadCommunity reads it.
	 */
	public Object result;
	public int label;

	public LoadCommunityContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadCommunity(null, null, this);
	}
}
