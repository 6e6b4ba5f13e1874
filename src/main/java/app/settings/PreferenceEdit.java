package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultChecks;

/**
 * DataStore edit block that PreferenceWriter4 runs: stores the enum's constant name under the key.
 */
public final class PreferenceEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public Object preferences;
    public final Enum value;

    public PreferenceEdit(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        PreferenceEdit edit = new PreferenceEdit(this.key, this.value, completion);
        edit.preferences = obj;
        return edit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceEdit) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.value.name());
        return kotlin.Unit.INSTANCE;
    }
}
