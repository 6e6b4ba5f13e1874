/*
 * Keeps SearchService.fetchPodcastDetail alive across suspension. Only a decoder and a serializer
 * are saved, and invokeSuspend re-enters fetchPodcastDetail with this object.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPodcastDetailContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * fetchPodcastDetail reads its resumed value from here.
	 */
	public Object result;
	public int label;

	public FetchPodcastDetailContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchPodcastDetail(null, this);
	}
}
