/*
 * Edit block that writes the stored deviceId string under the generator's device id key in a
 * MutablePreferences receiver, replacing any earlier value. create binds a receiver to a fresh
 * instance and invoke runs the body straight away; with no suspension point the body ends inside
 * that call.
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

public final class SetDeviceIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final DeviceIdGenerator generator;
    public final String deviceId;

    public SetDeviceIdSuspend(DeviceIdGenerator deviceIdGenerator, String str, Continuation continuation) {
        super(2, continuation);
        this.generator = deviceIdGenerator;
        this.deviceId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same generator and id string; the receiver goes into prefs for
        // invokeSuspend.
        SetDeviceIdSuspend setDeviceIdSuspend = new SetDeviceIdSuspend(this.generator, this.deviceId, continuation);
        setDeviceIdSuspend.prefs = obj;
        return setDeviceIdSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A receiver that is not MutablePreferences fails this cast; Unit is returned whatever the
        // body returns.
        SetDeviceIdSuspend setDeviceIdSuspend = (SetDeviceIdSuspend) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setDeviceIdSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(this.generator.deviceIdKey, this.deviceId);
        return Unit.INSTANCE;
    }
}
