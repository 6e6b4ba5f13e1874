/*
 * Suspend lambda that writes one enum constant into a preferences edit. create binds the
 * MutablePreferences argument to a fresh copy carrying the same key and value, and invokeSuspend
 * on that copy stores value.name() under key. invoke runs the copy straight through and returns
 * Unit, because the body never suspends.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnumPreferenceStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    /**
     * Set only by create. The instance built by the constructor holds null here, so invokeSuspend
     * must run on a copy made by create.
     */
    public Object preferences;

    public final Enum value;

    public EnumPreferenceStore(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumPreferenceStore store = new EnumPreferenceStore(this.key, this.value, continuation);
        store.preferences = obj;
        return store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnumPreferenceStore store = (EnumPreferenceStore) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        store.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        je.r8_2.K(obj);
        // The constant's name, not its ordinal, is stored; a constant named DARK is saved as the
        // string "DARK".
        mutablePreferences.set(this.key, this.value.name());
        return Unit.INSTANCE;
    }
}
