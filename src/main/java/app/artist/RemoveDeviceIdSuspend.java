/*
 * Edit block that removes the generator's device id key from a MutablePreferences receiver. create
 * binds a receiver to a fresh instance, and invoke runs the body at once; the body has no
 * suspension point, so it finishes within that call.
 */
package app.artist;

import androidx.datastore.preferences.core.MutablePreferences;

import com.talvito.ellavan.utils.DeviceIdGenerator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveDeviceIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final DeviceIdGenerator generator;

    public RemoveDeviceIdSuspend(DeviceIdGenerator deviceIdGenerator, Continuation continuation) {
        super(2, continuation);
        this.generator = deviceIdGenerator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares this generator; the receiver is stored in prefs for
        // invokeSuspend to cast.
        RemoveDeviceIdSuspend removeDeviceIdSuspend = new RemoveDeviceIdSuspend(this.generator, continuation);
        removeDeviceIdSuspend.prefs = obj;
        return removeDeviceIdSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A receiver that is not MutablePreferences fails this cast; Unit is returned whatever the
        // body returns.
        RemoveDeviceIdSuspend removeDeviceIdSuspend = (RemoveDeviceIdSuspend) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeDeviceIdSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).remove(this.generator.deviceIdKey);
        return Unit.INSTANCE;
    }
}
