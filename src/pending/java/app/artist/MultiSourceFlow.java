/*
 * Flow whose collect picks one of three wirings by kind. Kind 0 collects upstream through a
 * FlowOperatorCollector that gets a Preferences.Key and the transform. Kind 1 casts upstream to
 * FlowMapper and gives the collector a Direction and a CategoryViewModel. Any other kind joins
 * upstream and secondary through the transform as a three-argument function. The casts happen in
 * collect, so wrong types fail only when the flow is collected.
 */
package app.artist;

import androidx.datastore.preferences.core.Preferences;

import app.paging.Direction;
import app.prefs.CategoryViewModel;
import app.util.FlowMapper;

public final class MultiSourceFlow implements kotlinx.coroutines.flow.Flow {
    // selects how the upstream is collected
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final Object secondary;
    public final Object transform;

    public MultiSourceFlow(kotlinx.coroutines.flow.Flow upstream, Object secondary, Object transform, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.secondary = secondary;
        this.transform = transform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(pi.i_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        Object unit = lh.a0_2.a;
        Object transform = this.transform;
        Object secondary = this.secondary;
        kotlinx.coroutines.flow.Flow upstream = this.upstream;
        switch (this.kind) {
            case 0: {
                Object collected = upstream.collect(new FlowOperatorCollector(0, flowCollector, (Preferences.Key) secondary, transform), continuation);
                // The suspended marker is handed back so the caller suspends too; any other
                // outcome means collection finished, and the Unit value is returned.
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 1: {
                // upstream must really be a FlowMapper here, and secondary and transform a
                // Direction and a CategoryViewModel, or collect throws ClassCastException.
                Object collected = ((FlowMapper) upstream).collect(new FlowOperatorCollector(1, flowCollector, (Direction) secondary, (CategoryViewModel) transform), continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            default: {
                // combines both flows through the transform
                kotlinx.coroutines.flow.Flow[] flows = {upstream, (kotlinx.coroutines.flow.Flow) secondary};
                // The transform has to be both a SuspendLambda and a Function3; the second
                // constructor checks the SuspendLambda part when the flow is built.
                Object combined = qi.c_2.a(new pi.n0_2((kotlin.jvm.functions.Function3) (kotlin.coroutines.jvm.internal.SuspendLambda) transform, null), continuation, flowCollector, flows);
                return combined == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? combined : unit;
            }
        }
    }

    public MultiSourceFlow(kotlinx.coroutines.flow.Flow upstream, kotlinx.coroutines.flow.Flow secondarySource, kotlin.jvm.functions.Function3 transform) {
        // Fixing kind at 2 sends collect to the default branch.
        this.kind = 2;
        this.upstream = upstream;
        this.secondary = secondarySource;
        this.transform = (kotlin.coroutines.jvm.internal.SuspendLambda) transform;
    }
}
