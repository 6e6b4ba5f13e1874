/*
 * Three-argument suspend lambda that pairs a value with a Boolean: variant 0 takes a
 * MediaMetadata, any other variant a FormatEntity. invoke builds a fresh instance holding the two
 * values and runs its body at once, which returns a kotlin Pair without suspending.
 */
package app.cast;

import app.db.entities.FormatEntity;
import app.paging.MediaMetadata;
import app.prefs.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class PairingSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in both invoke and invokeSuspend; invoke gives each new instance 0 or 1
     * to match its own branch.
     */
    public final int variant;

    public Object item;
    public boolean flag;

    public PairingSuspend(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        return switch (variant) {
            case 0 -> {
                MediaMetadata mediaMetadata = (MediaMetadata) first;
                boolean booleanValue = (Boolean) second;
                Continuation continuation = (Continuation) completion;
                // A new object per call keeps item and flag separate for each invocation; writing
                // them into this shared instance would let concurrent calls overwrite each other.
                PairingSuspend job = new PairingSuspend(3, continuation, 0);
                job.item = mediaMetadata;
                job.flag = booleanValue;
                yield job.invokeSuspend(Unit.INSTANCE);
            }

            default -> {
                FormatEntity artistEntity = (FormatEntity) first;
                boolean booleanValue = (Boolean) second;
                Continuation continuation = (Continuation) completion;
                PairingSuspend job = new PairingSuspend(3, continuation, 1);
                job.item = artistEntity;
                job.flag = booleanValue;
                yield job.invokeSuspend(Unit.INSTANCE);
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return switch (variant) {
            case 0 -> {
                MediaMetadata mediaMetaData = (MediaMetadata)this.item;
                boolean z = this.flag;
                // Rethrows when the resumed value is a failure result; otherwise yields the pair,
                // e.g. invoke(meta, true, cont) returns Pair(meta, true).
                ResultKt.throwOnFailure(obj);
                yield new Pair(mediaMetaData, Boolean.valueOf(z));
            }

            default -> {
                FormatEntity artistEntity = (FormatEntity)this.item;
                boolean z = this.flag;
                ResultKt.throwOnFailure(obj);
                yield new Pair(artistEntity, Boolean.valueOf(z));
            }
        };
    }
}
