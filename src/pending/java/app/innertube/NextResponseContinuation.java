/*
 * A coroutine frame for resuming ContentFilterRepository.next. Beside the resumed value it carries
 * two WatchEndpoints, a repository, a String, an ArrayList, an Integer, a LinkedHashMap, a
 * NextResponse and an int, and invokeSuspend calls next again with two null arguments and this
 * frame.
 */
package app.innertube;

import com.obdenix.innertube.models.WatchEndpoint;
import com.obdenix.innertube.models.response.NextResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.next}. */
public final class NextResponseContinuation extends ContinuationImpl {

    public WatchEndpoint L$0;
    public ContentFilterRepository L$1;
    public String L$2;
    public ArrayList L$3;
    /**
     * A boxed Integer, so unlike the int field it can hold null.
     */
    public Integer L$4;
    public LinkedHashMap L$5;
    public NextResponse L$6;
    public WatchEndpoint L$7;
    public int I$0;
    public Object result;
    public int label;

    public final ContentFilterRepository this$0;

    public NextResponseContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 3 becomes 0x80000003; a label that
        // already has the bit is left as it is.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.next(null, null, this);
        // The suspended marker returns unchanged so the caller keeps waiting; any finished value
        // is passed through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
