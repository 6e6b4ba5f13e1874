/*
 * Edit block with the same steps as SaveEnumPreference: it writes the selected enum constant's
 * name under a string key. create gives each run a fresh copy holding the preferences in L$0, and
 * invoke runs that copy at once and returns Unit.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores the name of the selected enum value under the given preference key. */
public final class SaveEnumPreferenceAlt extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    public Object L$0;
    public final Preferences.Key<String> $preferenceKey;
    /**
     * Any enum type fits, because only name() is used.
     */
    public final Enum<?> $selectedType;

    public SaveEnumPreferenceAlt(Preferences.Key<String> $preferenceKey, Enum<?> $selectedType, Continuation completion) {
        super(2, completion);
        this.$preferenceKey = $preferenceKey;
        this.$selectedType = $selectedType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveEnumPreferenceAlt invocation = new SaveEnumPreferenceAlt(this.$preferenceKey, this.$selectedType, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        SaveEnumPreferenceAlt invocation = (SaveEnumPreferenceAlt) create(mm, (Continuation) value);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // L$0 is only set by create, so invokeSuspend can only work on a copy made by create, as
        // invoke does.
        MutablePreferences $this$edit =
                (MutablePreferences) this.L$0;
        CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For a constant named LIGHT the stored string is LIGHT and the key's previous value is
        // replaced; a null selection throws NullPointerException at name() before anything is
        // written.
        $this$edit.set($preferenceKey, $selectedType.name());
        return Unit.INSTANCE;
    }
}
