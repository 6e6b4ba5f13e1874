/*
 * Suspension state for SearchService.playlist. The decoder, the serializer and two flags persist
 * here, and invokeSuspend passes the resumed value on by calling playlist with this object.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPlaylistContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * Written on resume and read by playlist when it continues.
	 */
	public Object result;
	public int label;

	public FetchPlaylistContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.playlist(null, false, false, this);
	}
}
