/*
 * Suspension state for SubsetCacheManager.syncSubsets, keeping a Mutex and an int across
 * suspension along with label and result. invokeSuspend stores the resumed value and re-enters
 * syncSubsets with itself.
 */
package app.corpus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import org.jetbrains.annotations.NotNull;

public final class SyncSubsetsContinuation extends ContinuationImpl {
    public Mutex mutex;
    public int I$0;
    public int label;
    public final SubsetCacheManager this$0;
    public Object result;

    public SyncSubsetsContinuation(SubsetCacheManager subsetCacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subsetCacheManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR keeps the low bits of label, so the saved step survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncSubsets(this);
    }
}
