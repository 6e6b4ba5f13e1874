/*
 * Carries SearchService.fetchPodcastGenres across suspension. It keeps only the decoder and the
 * serializer, and invokeSuspend calls fetchPodcastGenres with this object as the sole argument.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPodcastGenresContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * fetchPodcastGenres takes the awaited value from this field.
	 */
	public Object result;
	public int label;

	public FetchPodcastGenresContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchPodcastGenres(this);
	}
}
