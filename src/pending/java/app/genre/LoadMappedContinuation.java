/*
 * Carries MusicRepository.loadMapped across suspension. Its SearchResultMapper is held in a field,
 * and invokeSuspend stores the resumed value and calls loadMapped again.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMappedContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	/**
	 * Keeps the mapper reachable after loadMapped resumes.
	 */
	public SearchResultMapper mapper;
	public Object result;
	public int label;

	public LoadMappedContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadMapped(null, this);
	}
}
