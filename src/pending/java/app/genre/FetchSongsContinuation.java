/*
 * Holds the state of a suspended SearchService.fetchSongs call: a Json codec, a ResultSerializer,
 * the isFirst and isRetry flags, the resumed result and the step label.
 */
package app.genre;

import com.talvito.ellavan.search.SearchService;

import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import serial.ResultSerializer;

public final class FetchSongsContinuation extends ContinuationImpl {
    public Json codec;
    public ResultSerializer serializer;
    public boolean isFirst;
    public boolean isRetry;
    public Object result;
    public int label;
    public final SearchService owner;

    public FetchSongsContinuation(SearchService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets fetchSongs tell a re-entry through this frame from a new call.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchSongs(null, false, false, this);
    }
}
