/*
 * Keeps MusicRepository.refreshCachedEntry across suspension. Its String key and long value are
 * stored in fields, and invokeSuspend calls refreshCachedEntry again with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshCachedEntryContinuation extends ContinuationImpl {
	/**
	 * key and value are the locals that refreshCachedEntry restores on resume.
	 */
	public String key;
	public final MusicRepository repository;
	public long value;
	public Object result;
	public int label;

	public RefreshCachedEntryContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.refreshCachedEntry(null, this);
	}
}
