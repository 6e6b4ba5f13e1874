/*
 * Carries SearchService.fetchGenrePage across suspension, including an int index. In this call the
 * continuation is the third argument, ahead of the two booleans, so reordering the arguments would
 * break the call.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGenrePageContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	/**
	 * The int local that fetchGenrePage restores after it resumes.
	 */
	public int index;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	public Object result;
	public int label;

	public FetchGenrePageContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchGenrePage(0, null, this, false, false);
	}
}
