/*
 * Carries SearchService.curatedPlaylists across suspension. Its decoder, serializer and flags are
 * saved in these fields, and invokeSuspend re-enters curatedPlaylists with this object once a
 * value arrives.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCuratedPlaylistsContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * Set from the resume argument before the function runs again.
	 */
	public Object result;
	public int label;

	public FetchCuratedPlaylistsContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.curatedPlaylists(false, false, this);
	}
}
