/*
 * Suspension state for SearchService.fetchPodcastEpisodes. The decoder, the serializer and an int
 * index are saved here, and invokeSuspend passes this object last when calling
 * fetchPodcastEpisodes again.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPodcastEpisodesContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * The int local that fetchPodcastEpisodes needs back on resume.
	 */
	public int index;
	public Object result;
	public int label;

	public FetchPodcastEpisodesContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchPodcastEpisodes(null, 0, this);
	}
}
