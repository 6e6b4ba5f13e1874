/*
 * A DataStore edit block that writes an enum as its name string. The key and the value are fixed
 * at construction and carried into every copy that create makes for a MutablePreferences.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores the enum's name under the given preference key.
public final class SaveEnumPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final Preferences.Key key;
    /**
     * The value is written through name(), so a null value would throw when the block runs.
     */
    public final Enum value;

    public SaveEnumPreferenceAction(Preferences.Key key, Enum r12, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = r12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same key and value, so one action writes the same entry each time it
        // runs.
        SaveEnumPreferenceAction saveEnumPreferenceAction = new SaveEnumPreferenceAction(this.key, this.value, continuation);
        saveEnumPreferenceAction.preferences = obj;
        return saveEnumPreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEnumPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.value.name());
        return Unit.INSTANCE;
    }
}
