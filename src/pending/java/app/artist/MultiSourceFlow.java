package app.artist;

import androidx.datastore.preferences.core.Preferences;

import app.paging.Direction;
import app.prefs.CategoryViewModel;
import app.util.FlowMapper;

public final class MultiSourceFlow implements pi.h_2 {
    // selects how the upstream is collected
    public final int kind;
    public final pi.h_2 upstream;
    public final Object secondary;
    public final Object transform;

    public MultiSourceFlow(pi.h_2 upstream, Object secondary, Object transform, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.secondary = secondary;
        this.transform = transform;
    }

    @Override // pi.Flow
    public final Object collect(pi.i_2 flowCollector, ph.c_2 continuation) {
        Object unit = lh.a0_2.a;
        Object transform = this.transform;
        Object secondary = this.secondary;
        pi.h_2 upstream = this.upstream;
        // Kind 0 passes each value through a collector keyed by a preference; kind 1 maps paging
        // values through the view model; any other kind combines two flows.
        switch (this.kind) {
            case 0: {
                Object collected = upstream.collect(new FlowOperatorCollector(0, flowCollector, (Preferences.Key) secondary, transform), continuation);
                // The collected result is returned only while collection is suspended; after it
                // finishes, Unit is returned.
                return collected == qh.a_2.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 1: {
                Object collected = ((FlowMapper) upstream).collect(new FlowOperatorCollector(1, flowCollector, (Direction) secondary, (CategoryViewModel) transform), continuation);
                return collected == qh.a_2.COROUTINE_SUSPENDED ? collected : unit;
            }
            default: {
                // combines both flows through the transform
                pi.h_2[] flows = {upstream, (pi.h_2) secondary};
                // The transform is called with the latest value from each flow and emits to
                // flowCollector whenever either flow produces a value.
                Object combined = qi.c_2.a(new pi.n0_2((ai.f_2) (rh.i_2) transform, null), continuation, flowCollector, flows);
                return combined == qh.a_2.COROUTINE_SUSPENDED ? combined : unit;
            }
        }
    }

    public MultiSourceFlow(pi.h_2 upstream, pi.h_2 secondarySource, ai.f_2 transform) {
        // This constructor always selects the combining path, with secondary used as the second
        // flow.
        this.kind = 2;
        this.upstream = upstream;
        this.secondary = secondarySource;
        this.transform = (rh.i_2) transform;
    }
}
