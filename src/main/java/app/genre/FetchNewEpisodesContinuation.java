/*
 * Resume state for SearchService.newEpisodes. Besides the decoder, the serializer and the flags,
 * it saves an int index, and invokeSuspend re-enters newEpisodes with this object.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchNewEpisodesContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	/**
	 * The int local that newEpisodes needs back after it resumes.
	 */
	public int index;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	public Object result;
	public int label;

	public FetchNewEpisodesContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.newEpisodes(0, false, false, this);
	}
}
