/*
 * MutableState over a read-only State whose writes go to the preferences store instead of to
 * $state. Reads through getValue, component1 and getState all come from $state. setValue hands the
 * context, key and new value to a PlayerContent and passes it with $scope to mi.h0_2.F. component2
 * returns this object wrapped in a LambdaDispatcher with tag 1.
 */
package app.artist;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import app.input.LambdaDispatcher;

// State whose writes are persisted to the preferences store.
public final class PreferenceState<T> implements androidx.compose.runtime.MutableState<T> {
    public final androidx.compose.runtime.State<T> $state;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Context $context;
    /**
     * The preferences key that every write from setValue targets.
     */
    public final Preferences.Key $key;

    public PreferenceState(androidx.compose.runtime.State<T> mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Preferences.Key key) {
        this.$state = mutableState;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$key = key;
    }

    // setter function
    @Override // androidx.compose.runtime.MutableState
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
        return (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 1);
    }

    // current value
    @Override // androidx.compose.runtime.MutableState
    public final T component1() {
        return this.$state.getValue();
    }

    // the state read by callers (rememberPreference(...).state.value)
    public final androidx.compose.runtime.State<T> getState() {
        return this.$state;
    }

    @Override // androidx.compose.runtime.MutableState, androidx.compose.runtime.State
    public final T getValue() {
        return this.$state.getValue();
    }

    @Override // androidx.compose.runtime.MutableState
    public final void setValue(Object value) {
        // $state is left untouched here, so what getValue returns changes only when $state itself
        // changes.
        PlayerContent content = new PlayerContent(this.$context, this.$key, value, null);
        // Each call builds its own PlayerContent; the value goes in as an Object, without a cast
        // to T.
        mi.h0_2.F(this.$scope, null, null, content, 3);
    }
}
