/*
 * Carries MusicRepository.reloadMapped across suspension. The mapper is stored here, and
 * invokeSuspend records the resumed value and re-enters reloadMapped with this object.
 */
package app.genre;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadMappedContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	/**
	 * Keeps the SearchResultMapper available once reloadMapped resumes.
	 */
	public SearchResultMapper mapper;
	public Object result;
	public int label;

	public ReloadMappedContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.reloadMapped(null, this);
	}
}
