/*
 * Suspension state for SubsetCacheManager.refreshIfStale: it stores the resumed result, marks
 * label, and calls refreshIfStale again with itself so work continues from the saved label.
 */
package app.corpus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class RefreshIfStaleContinuation extends ContinuationImpl {
    public int label;
    public final SubsetCacheManager this$0;
    public Object result;

    public RefreshIfStaleContinuation(SubsetCacheManager subsetCacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subsetCacheManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR keeps the low bits of label, so the saved state number survives while the sign bit is
        // set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshIfStale(this);
    }
}
