/*
 * Resume state for SearchService.curatedPlaylist. The Json decoder, the KSerializer and the two
 * flags live here while the call is suspended, and invokeSuspend feeds the resumed value back into
 * curatedPlaylist.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCuratedPlaylistContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * Receives the value delivered on resume; the re-entered function reads it from here.
	 */
	public Object result;
	public int label;

	public FetchCuratedPlaylistContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.curatedPlaylist(null, false, false, this);
	}
}
