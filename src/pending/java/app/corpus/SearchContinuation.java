/*
 * Suspension state for SubsetCacheManager.fetchSubsets, carrying a mutex, an int, a
 * female-blocking flag and prefs across suspension. invokeSuspend stores the resumed value in
 * prefs, since there is no result field, and re-enters fetchSubsets with false and itself.
 */
package app.corpus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import org.jetbrains.annotations.NotNull;

public final class SearchContinuation extends ContinuationImpl {
    public Object prefs;
    public Mutex mutex;
    public boolean isFemaleBlockingEnabled;
    public int I$0;
    public int label;
    public final SubsetCacheManager this$0;

    public SearchContinuation(SubsetCacheManager subsetCacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subsetCacheManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.prefs = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSubsets(false, this);
    }
}
