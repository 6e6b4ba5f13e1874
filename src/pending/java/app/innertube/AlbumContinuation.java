/*
 * A Kotlin coroutine frame for resuming ContentFilterRepository.album. Its fields hold a String, a
 * repository, an AlbumItem, a flag and an int next to the resumed value, and invokeSuspend
 * re-enters album with this object.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.obdenix.innertube.models.AlbumItem;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.album}. */
public final class AlbumContinuation extends ContinuationImpl {

    public String L$0;
    public ContentFilterRepository L$1;
    public AlbumItem L$2;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public AlbumContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001; a
        // label that already has the bit stays the same.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.album(null, false, this);
        // COROUTINE_SUSPENDED goes back unchanged so the caller knows the coroutine is still
        // waiting; any finished value passes through lowered.Results.box first.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
