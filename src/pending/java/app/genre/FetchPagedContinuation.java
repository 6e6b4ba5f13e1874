/*
 * Holds the state of a suspended SearchService.fetchPaged call: a Json codec, a ResultSerializer,
 * the isFirst and isRetry flags, a limit and offset, the resumed result and the step label.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;

import java.io.IOException;

import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import serial.ResultSerializer;

public final class FetchPagedContinuation extends ContinuationImpl {
    public Json codec;
    public ResultSerializer serializer;
    public boolean isFirst;
    public boolean isRetry;
    public int limit;
    public int offset;
    public Object result;
    public int label;
    public final SearchService owner;

    public FetchPagedContinuation(SearchService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The frame is the last of fetchPaged's seven arguments, and the sign bit set above marks
        // the call as a re-entry.
        return owner.fetchPaged(null, null, false, false, 0, 0, this);
    }
}
