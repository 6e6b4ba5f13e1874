/*
 * Resume state for MusicRepository.loadGenrePage. options is kept across suspension, and
 * invokeSuspend stores the resumed value before re-entering loadGenrePage with this object.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGenrePageContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	public SearchOptions options;
	public Object result;
	public int label;

	public LoadGenrePageContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadGenrePage(0, null, null, this);
	}
}
