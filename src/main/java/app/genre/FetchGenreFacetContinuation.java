/*
 * Suspension state for SearchService.genreFacet. The decoder, the serializer and both flags
 * persist in these fields, and invokeSuspend hands the resumed value back by calling genreFacet
 * with this object.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGenreFacetContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * genreFacet reads its resumed value from this field, not from the call's arguments.
	 */
	public Object result;
	public int label;

	public FetchGenreFacetContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.genreFacet(null, null, false, false, 0, 0, this);
	}
}
