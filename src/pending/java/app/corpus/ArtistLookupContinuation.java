/*
 * Suspension state for SubsetRepository.loadSnapshot: it records the resumed result, marks label,
 * and re-enters the static loadSnapshot with the repository and itself.
 */
package app.corpus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class ArtistLookupContinuation extends ContinuationImpl {
    public final SubsetRepository this$0;
    public int label;
    public Object result;

    public ArtistLookupContinuation(SubsetRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR keeps the low bits of label, so the saved state number survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        return SubsetRepository.loadSnapshot(this.this$0, this);
    }
}
