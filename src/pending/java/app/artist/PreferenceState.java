package app.artist;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import app.input.LambdaDispatcher;

// State whose writes are persisted to the preferences store.
public final class PreferenceState implements androidx.compose.runtime.MutableState {
    public final androidx.compose.runtime.State $state;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Context $context;
    public final Preferences.Key $key;

    public PreferenceState(androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Preferences.Key key) {
        this.$state = mutableState;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$key = key;
    }

    // setter function
    @Override // androidx.compose.runtime.MutableState
    public final kotlin.jvm.functions.Function1 a() {
        // Kind 1 makes the setter forward to this object, so writes go through setValue and reach
        // the store.
        return new LambdaDispatcher(this, 1);
    }

    // current value
    @Override // androidx.compose.runtime.MutableState
    public final Object f() {
        return this.$state.getValue();
    }

    @Override // androidx.compose.runtime.MutableState, androidx.compose.runtime.State
    public final Object getValue() {
        return this.$state.getValue();
    }

    @Override // androidx.compose.runtime.MutableState
    public final void setValue(Object value) {
        PlayerContent content = new PlayerContent(this.$context, this.$key, value, null);
        mi.h0_2.F(this.$scope, null, null, content, 3);
    }
}
