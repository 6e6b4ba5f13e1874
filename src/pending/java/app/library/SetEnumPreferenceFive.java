package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

public final class SetEnumPreferenceFive extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Preferences.Key<String> $key;
    public final Enum<?> $value;
    public Object L$0;

    public SetEnumPreferenceFive(Preferences.Key<String> key, Enum<?> value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetEnumPreferenceFive setEnumPreferenceFive = new SetEnumPreferenceFive(this.$key, this.$value, continuation);
        setEnumPreferenceFive.L$0 = obj;
        return setEnumPreferenceFive;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((SetEnumPreferenceFive) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(lh.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Stores the enum constant's name under the key
        ((MutablePreferences) this.L$0).set(this.$key, this.$value.name());
        return lh.a0_2.a;
    }
}
