/*
 * Resume state for SearchService.fetchCategories. The decoder, the serializer and two flags
 * persist here, and invokeSuspend hands the resumed value back by calling fetchCategories with
 * this object.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCategoriesContinuation extends ContinuationImpl {
	public kotlinx.serialization.json.Json decoder;
	public boolean flag1;
	public boolean flag2;
	public final SearchService service;
	public kotlinx.serialization.KSerializer serializer;
	/**
	 * fetchCategories reads the awaited value from this field when it continues.
	 */
	public Object result;
	public int label;

	public FetchCategoriesContinuation(SearchService searchservice, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		service = searchservice;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return service.fetchCategories(false, false, this);
	}
}
