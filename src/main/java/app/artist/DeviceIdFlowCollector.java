/*
 * Flow that relays an upstream flow through a DeviceIdFlowMapper, built anew for each collection
 * around the downstream collector and the shared generator. The variant fixed at construction
 * picks the mapper mode: 0 gives mode 0, and any other value gives mode 1.
 */
package app.artist;

import com.talvito.ellavan.utils.DeviceIdGenerator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceIdFlowCollector implements Flow {
    public final int variant;
    public final Flow upstream;
    public final DeviceIdGenerator generator;

    public DeviceIdFlowCollector(Flow flow, DeviceIdGenerator deviceIdGenerator, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.generator = deviceIdGenerator;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Either branch hands the suspension marker back unchanged so the caller suspends; any
        // other completion value is replaced by Unit, the result of a finished collect.
        switch (variant) {
            case 0: {
                Object objCollect = this.upstream.collect(new DeviceIdFlowMapper(flowCollector, this.generator, 0), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
            }
            default: {
                Object objCollect2 = this.upstream.collect(new DeviceIdFlowMapper(flowCollector, this.generator, 1), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : unit;
            }
        }
    }
}
