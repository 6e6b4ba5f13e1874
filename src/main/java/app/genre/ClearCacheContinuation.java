/*
 * Keeps the suspended state of MusicRepository.clearCache. On resume, invokeSuspend records the
 * value and re-enters clearCache with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCacheContinuation extends ContinuationImpl {
	/**
	 * Holding the Mutex here lets the resumed call work on the same lock instance.
	 */
	public kotlinx.coroutines.sync.Mutex mutex;
	public final MusicRepository repository;
	public Object result;
	public int label;

	public ClearCacheContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.clearCache(this);
	}
}
