/*
 * Holds the state of a suspended SearchService.fetchGenre call: a Json codec, a ResultSerializer,
 * the isFirst and isRetry flags, an offset, the resumed result and the step label.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;

import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import serial.ResultSerializer;

public final class FetchGenreContinuation extends ContinuationImpl {
    public Json codec;
    public ResultSerializer serializer;
    public boolean isFirst;
    public boolean isRetry;
    public int offset;
    public Object result;
    public int label;
    public final SearchService owner;

    public FetchGenreContinuation(SearchService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Here the frame is the third argument of fetchGenre, placed before the two boolean flags.
        return owner.fetchGenre(0, null, this, false, false);
    }
}
