/*
 * Resume state for SearchService.fetchPodcastChannel. Index, flags, decoder and serializer live
 * here, and invokeSuspend passes this object as the third argument, ahead of the two booleans.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPodcastChannelContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public int index;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * Set on each resume before fetchPodcastChannel runs again.
	 */
	public Object result;
	public int label;

	public FetchPodcastChannelContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchPodcastChannel(0, null, this, false, false);
	}
}
