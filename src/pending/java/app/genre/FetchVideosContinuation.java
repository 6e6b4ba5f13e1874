/*
 * Holds the state of a suspended SearchService.fetchVideos call: the isFirst and isRetry flags, a
 * Json codec, a ResultSerializer, the resumed result and the step label.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;

import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import serial.ResultSerializer;

public final class FetchVideosContinuation extends ContinuationImpl {
    public boolean isFirst;
    public boolean isRetry;
    public Json codec;
    public ResultSerializer serializer;
    public Object result;
    public int label;
    public final SearchService owner;

    public FetchVideosContinuation(SearchService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry; fetchVideos takes only two flags before this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideos(false, false, this);
    }
}
