/*
 * Wraps an upstream Flow so that each collection runs through a fresh PreferencesFlowOperator
 * placed around the downstream collector, with the operator's second constructor argument picked
 * from index. collect follows the Kotlin suspending-call convention: it either finishes and
 * returns Unit, or it hands back the suspension marker unchanged so the caller suspends. The
 * upstream flow and index are fixed at construction and shared by every collection, and nothing
 * else is kept between calls.
 */
package app.database.migration;

import app.core4.PreferencesFlowOperator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the operator variant: values 0 to 15 map to the argument index + 6, and every other
     * value, negative ones included, falls to the default case and gets 22.
     */
    public final int index;
    /**
     * Source flow; it is collected again on each call to collect and is not cached here.
     */
    public final Flow upstream;

    public IndexedFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    /**
     * Builds a new PreferencesFlowOperator for this call only, so repeated collections never share
     * an operator instance, then hands the whole collection to upstream with the caller's
     * continuation. Example: index 3 reaches case 3 and wraps the collector with argument 9, while
     * index 16 or -1 reaches the default and uses 22.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new PreferencesFlowOperator(collector, 6), $completion);
                // COROUTINE_SUSPENDED must be returned as is. Replacing it with Unit would tell
                // the caller that collection had finished while upstream is still running and will
                // later resume through $completion.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                // Reached only when upstream completed without suspending; Unit is the normal
                // completion value of a suspending function that returns nothing.
                return Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new PreferencesFlowOperator(collector, 7), $completion);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new PreferencesFlowOperator(collector, 8), $completion);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new PreferencesFlowOperator(collector, 9), $completion);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new PreferencesFlowOperator(collector, 10), $completion);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new PreferencesFlowOperator(collector, 11), $completion);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.collect(new PreferencesFlowOperator(collector, 12), $completion);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.collect(new PreferencesFlowOperator(collector, 13), $completion);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return Unit.INSTANCE;
            case 8:
                Object collect9 = this.upstream.collect(new PreferencesFlowOperator(collector, 14), $completion);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.collect(new PreferencesFlowOperator(collector, 15), $completion);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return Unit.INSTANCE;
            case 10:
                Object collect11 = this.upstream.collect(new PreferencesFlowOperator(collector, 16), $completion);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                Object collect12 = this.upstream.collect(new PreferencesFlowOperator(collector, 17), $completion);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = this.upstream.collect(new PreferencesFlowOperator(collector, 18), $completion);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                Object collect14 = this.upstream.collect(new PreferencesFlowOperator(collector, 19), $completion);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                Object collect15 = this.upstream.collect(new PreferencesFlowOperator(collector, 20), $completion);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return Unit.INSTANCE;
            case 15:
                Object collect16 = this.upstream.collect(new PreferencesFlowOperator(collector, 21), $completion);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return Unit.INSTANCE;
            // Covers index values outside 0 to 15. Index 16 still matches the index + 6 pattern,
            // but negative and larger values also land here.
            default:
                Object collect17 = this.upstream.collect(new PreferencesFlowOperator(collector, 22), $completion);
                if (collect17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect17;
                }
                return Unit.INSTANCE;
        }
    }
}
