/*
 * Copies the value of a state holder into a snapshot list as a coroutine body selected by variant.
 * create builds a fresh instance with the same list, state and variant, invoke runs that fresh
 * instance at once, and invokeSuspend does the work without suspending. The list and source are
 * the caller's own references, not copies, so changes land directly in the caller's list.
 */
package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import app.prefs.r8_2;

public final class SnapshotListSyncer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final SnapshotStateList list;
    public final androidx.compose.runtime.MutableState source;

    public SnapshotListSyncer(SnapshotStateList list, androidx.compose.runtime.MutableState source, kotlin.coroutines.Continuation continuation, int variant) {
        // The 2 passed to super is the lambda's arity, matching the two arguments invoke takes.
        super(2, continuation);
        this.variant = variant;
        this.list = list;
        this.source = source;
    }

    /**
     * Each call returns a new instance bound to the given continuation, and value is ignored.
     * Variants 0 to 4 keep their number; every other value, negative ones included, becomes 5,
     * which invokeSuspend handles through the same default branch.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SnapshotListSyncer(this.list, this.source, continuation, 0);
            case 1:
                return new SnapshotListSyncer(this.list, this.source, continuation, 1);
            case 2:
                return new SnapshotListSyncer(this.list, this.source, continuation, 2);
            case 3:
                return new SnapshotListSyncer(this.list, this.source, continuation, 3);
            case 4:
                return new SnapshotListSyncer(this.list, this.source, continuation, 4);
            default:
                return new SnapshotListSyncer(this.list, this.source, continuation, 5);
        }
    }

    /**
     * Every branch is the same: build a copy through create, run its invokeSuspend directly with
     * lh.a0_2.a as the result, and return lh.a0_2.a whatever the copy returned. The casts throw
     * ClassCastException if scope is not a CoroutineScope or continuation is not a Continuation.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.Unit unit = lh.a0_2.a;
        switch (this.variant) {
            case 0: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
            default: {
                SnapshotListSyncer syncer = (SnapshotListSyncer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
                syncer.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                // Variant 0 treats source as a flag: it sets it to false through
                // StateFlags.setFlag and then empties the list without reading the source's value.
                StateFlags.setFlag(this.source, false);
                this.list.clear();
                return lh.a0_2.a;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                SnapshotStateList snapshotStateList = this.list;
                // Variants 1 and 4 clear the list and then add the whole current value, so the
                // list ends equal to that value: list [a, b] with value [c] ends as [c]. These two
                // cast the value to List without a null check.
                snapshotStateList.clear();
                snapshotStateList.addAll((List) this.source.getValue());
                return lh.a0_2.a;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                SnapshotStateList snapshotStateList = this.list;
                snapshotStateList.clear();
                // Variants 2 and 3 and any other value return with an empty list when the value is
                // null. Otherwise they fill the list as variants 1 and 4 do.
                List values = (List) this.source.getValue();
                if (values != null) {
                    snapshotStateList.addAll(values);
                    return lh.a0_2.a;
                }
                return lh.a0_2.a;
            }
            case 3: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                SnapshotStateList snapshotStateList = this.list;
                snapshotStateList.clear();
                List values = (List) this.source.getValue();
                if (values != null) {
                    snapshotStateList.addAll(values);
                    return lh.a0_2.a;
                }
                return lh.a0_2.a;
            }
            case 4: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                SnapshotStateList snapshotStateList = this.list;
                snapshotStateList.clear();
                snapshotStateList.addAll((List) this.source.getValue());
                return lh.a0_2.a;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                SnapshotStateList snapshotStateList = this.list;
                snapshotStateList.clear();
                List values = (List) this.source.getValue();
                if (values != null) {
                    snapshotStateList.addAll(values);
                    return lh.a0_2.a;
                }
                return lh.a0_2.a;
            }
        }
    }
}
