/*
 * A coroutine frame for resuming ContentFilterRepository.albumSongs. It keeps an AlbumItem, a
 * List, a Set and three ints beside the resumed value, and invokeSuspend calls albumSongs again
 * with both object arguments null and this frame as the continuation.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.obdenix.innertube.models.AlbumItem;
import java.util.List;
import java.util.Set;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.albumSongs}. */
public final class AlbumSongsContinuation extends ContinuationImpl {

    public AlbumItem L$0;
    public List L$1;
    public Set L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public AlbumSongsContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set and the low bits survive, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.albumSongs(null, null, this);
        // The suspended marker is returned as is; a finished value is passed through
        // lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
