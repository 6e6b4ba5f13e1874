/*
 * Adapts an upstream Flow by choosing, on each collect call, one mapping collector from the kind
 * fixed at construction, and routes every upstream value through it to the downstream collector.
 * Kinds 0 to 26 select PreferenceFlowMapper variants, while 27, 28 and every other value select
 * PreferenceMapper variants. The wrapper holds no mutable state. Each collection builds its own
 * mapper and calls collect on the upstream flow again, so one FlowMapper can be collected more
 * than once.
 */
package app.util;

import app.search.PreferenceFlowMapper;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.prefs.PreferenceMapper;

/**
 * Implements Flow directly, so it can be used wherever a Flow is expected, and nothing runs until
 * collect is called.
 */
public final class FlowMapper implements Flow {
    /**
     * Selects the mapping. It is read only inside collect and is not range-checked, so values
     * outside 0 to 28, negatives included, fall through to the default branch.
     */
    public final int kind;
    /**
     * Upstream source. collect passes the caller's continuation to it, so any suspension happens
     * inside the upstream collection.
     */
    public final Flow flow;

    /**
     * Arguments come in the order flow then kind, the reverse of the field declarations.
     */
    public FlowMapper(Flow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    // Wraps the collector in the mapper selected by kind and collects the upstream flow into it.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 19 map to PreferenceFlowMapper variant kind + 1, kinds 20 to 22 to kind + 2,
        // and kinds 23 to 26 to kind + 3. Kinds 27 and 28 map to PreferenceMapper variants 0 and
        // 1, and everything else maps to PreferenceMapper variant 3.
        switch (this.kind) {
            case 0: {
                // The mapper wraps the downstream collector, so whatever the mapper emits goes
                // straight to the caller's collector.
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 1);
                // Upstream collection either runs to completion or suspends here. Exceptions from
                // upstream or from the mapper leave collect unchanged, since nothing here catches
                // them.
                Object result = this.flow.collect(mapper, continuation);
                // COROUTINE_SUSPENDED is passed back so the caller suspends too and is later
                // resumed through the same continuation. Any other return means collection
                // finished, and Unit is returned in place of whatever upstream returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Differs from kind 0 only in the variant passed, here 2. The same pattern holds for
            // each branch up to kind 19.
            case 1: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 2);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 3);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 4);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // For example, kind 4 builds variant 5 and returns Unit once upstream completes
            // without suspending.
            case 4: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 5);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 6);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 6: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 7);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 8);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 8: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 9);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 10);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 10: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 11);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 11: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 12);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 12: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 13);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 13: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 14);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 14: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 15);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 15: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 16);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 16: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 17);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 17: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 18);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 18: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 19);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 19: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 20);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // The variant number skips from here on: kind 20 selects variant 22, not 21.
            case 20: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 22);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 21: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 23);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 22: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 24);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // A second skip: kind 23 selects variant 26, and kinds 24 to 26 follow at kind + 3.
            case 23: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 26);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 24: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 27);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 25: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 28);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 26: {
                PreferenceFlowMapper mapper = new PreferenceFlowMapper(collector, 29);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kind 27 switches to the PreferenceMapper type with variant 0. This branch and the
            // next two use the same suspend-or-Unit return as the others.
            case 27: {
                PreferenceMapper mapper = new PreferenceMapper(collector, 0);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Kind 28 selects PreferenceMapper variant 1.
            case 28: {
                PreferenceMapper mapper = new PreferenceMapper(collector, 1);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Catches kind 29 and up as well as every negative kind, all sent to PreferenceMapper
            // variant 3. A kind outside the table therefore still collects, using this mapping,
            // instead of failing.
            default: {
                PreferenceMapper mapper = new PreferenceMapper(collector, 3);
                Object result = this.flow.collect(mapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
