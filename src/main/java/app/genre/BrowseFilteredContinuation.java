/*
 * Keeps the state of MusicRepository.browseFiltered while it is suspended. invokeSuspend stores
 * the resumed value and calls browseFiltered again with this object, so the function picks up at
 * its recorded label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrowseFilteredContinuation extends ContinuationImpl {
	/**
	 * query, mapper and options hold the suspended function's locals until it resumes.
	 */
	public String query;
	public final MusicRepository repository;
	public SearchResultMapper mapper;
	public SearchOptions options;
	public Object result;
	public int label;

	public BrowseFilteredContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.browseFiltered(null, null, null, this);
	}
}
