/*
 * A Flow that, when collected, collects its upstream through a new MappingCollector wrapping the
 * downstream collector, with the mapping mode chosen from a fixed index. The localOnly flag is
 * passed to that collector unchanged. Each collect call builds its own collector, so separate
 * collections share no collector state. collect returns the suspended marker so that the caller
 * suspends, or returns Unit once the upstream finishes.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchableFlow implements Flow {
    /**
     * Read on every collect call. Any value outside 0 to 22 falls to the default mode.
     */
    public final int index;
    /**
     * Passed unchanged to every MappingCollector this flow creates.
     */
    public final boolean $localOnly;
    /**
     * The source flow, collected again on each call to collect with nothing cached between calls.
     */
    public final Flow $upstream;

    /**
     * The parameter order differs from the field order: the flow comes first, then localOnly, then
     * index.
     */
    public SwitchableFlow(Flow flow, boolean localOnly, int index) {
        this.index = index;
        this.$upstream = flow;
        this.$localOnly = localOnly;
    }

    // Each index selects the mapping mode handed to MappingCollector.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        // The index maps to a shifted mode, not the same number. Indexes 0 to 3 give modes 3 to 6,
        // 4 to 6 give 8 to 10, and 7 to 22 give 12 to 27; anything else gives 28. This switch
        // therefore never picks modes 0 to 2, 7 or 11.
        switch (this.index) {
            // Index 0 gives mode 3, the lowest mode this switch produces.
            case 0: {
                // Upstream values reach the downstream collector only through this wrapper.
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 3), completion);
                // The suspended marker is returned as it is so that the caller suspends. Any other
                // upstream result is replaced by Unit, so the value the upstream returns is
                // dropped.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 4), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 5), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Index 3 gives mode 6, and the next case jumps to 8, passing over 7.
            case 3: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 6), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Example: index 4 leads to mode 8 here.
            case 4: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 8), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 9), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 10), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // From index 7 on, the offset is 5: index 7 gives 12, so mode 11 is passed over.
            case 7: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 12), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 8: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 13), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 9: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 14), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 10: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 15), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 11: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 16), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Index 12 gives 17, keeping the offset of 5 that holds up to index 22.
            case 12: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 17), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 13: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 18), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 14: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 19), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 15: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 20), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 16: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 21), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 17: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 22), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 18: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 23), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 19: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 24), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 20: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 25), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 21: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 26), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Index 22 is the last explicit case, giving mode 27.
            case 22: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 27), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Catches index 23 and above, as well as any negative index, and maps them all to mode
            // 28.
            default: {
                Object collected = this.$upstream.collect(new MappingCollector(flowCollector, this.$localOnly, 28), completion);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
