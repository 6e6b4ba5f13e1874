/*
 * Keeps MusicRepository.loadCachedEntry across suspension. A String key and a long value are
 * saved, and invokeSuspend re-enters loadCachedEntry with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCachedEntryContinuation extends ContinuationImpl {
	/**
	 * key and value are the locals the resumed function reads back.
	 */
	public String key;
	public final MusicRepository repository;
	public long value;
	public Object result;
	public int label;

	public LoadCachedEntryContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadCachedEntry(null, this);
	}
}
